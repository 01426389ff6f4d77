package sj.omegle.lkgoe.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import sj.omegle.lkgoe.R;

public class LoadingActivity extends AppCompatActivity {

    int img;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("img", img);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        setSupportActionBar(findViewById(R.id.toolbar));

        if (savedInstanceState != null && savedInstanceState.containsKey("img"))
            img = savedInstanceState.getInt("img");
        else if (getIntent() != null)
            img = getIntent().getIntExtra("img", 0);

        if (img != 0)
            ((ImageView)findViewById(R.id.img)).setImageResource(img);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
