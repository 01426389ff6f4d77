/*
 * Builds the first tab as a plain ListView over the Hub's items, each row showing an Obj's photo,
 * name and text through the item layout. Tapping a row starts LoadingActivity and passes that
 * row's drawable resource id as the "img" int extra.
 */
package sj.omegle.lkgoe.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import sj.omegle.lkgoe.Hub;
import sj.omegle.lkgoe.R;
import sj.omegle.lkgoe.activity.LoadingActivity;
import sj.omegle.lkgoe.obj.Obj;

public class Fragment1 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list itself is the fragment's whole view, so no layout file is inflated for the tab.
        ListView list = new ListView(inflater.getContext());

        // Resource id 0 is never used, because getView is overridden and inflates R.layout.item
        // itself.
        list.setAdapter(new ArrayAdapter<Obj>(inflater.getContext(), 0, Hub.getItems()) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
                // A recycled row is reused as it is, and only its three fields are rewritten
                // below.
                if (view == null)
                    view = inflater.inflate(R.layout.item, parent, false);
                Obj obj = getItem(position);
                ((ImageView) view.findViewById(R.id.photo)).setImageResource(obj.photo);
                ((TextView) view.findViewById(R.id.name)).setText(obj.name);
                ((TextView) view.findViewById(R.id.text)).setText(obj.text);
                return view;
            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's Obj, so the extra carries its drawable
                // id.
                Obj obj = (Obj) parent.getItemAtPosition(position);
                startActivity(new Intent(getActivity(), LoadingActivity.class).putExtra("img", obj.photo));
            }
        });

        return list;
    }
}
