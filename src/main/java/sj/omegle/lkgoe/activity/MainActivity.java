package sj.omegle.lkgoe.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import sj.omegle.lkgoe.R;
import sj.omegle.lkgoe.fragment.Fragment1;
import sj.omegle.lkgoe.fragment.Fragment2;
import sj.omegle.lkgoe.fragment.Fragment3;

public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    FragmentManager fm = getSupportFragmentManager();
    Fragment fr1, fr2, fr3, active;
    TextView title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        title = findViewById(R.id.title);
        setSupportActionBar(findViewById(R.id.toolbar));
        fm = getSupportFragmentManager();

        fr1 = savedInstanceState == null ? new Fragment1() : fm.findFragmentByTag("1");
        fr2 = savedInstanceState == null ? new Fragment2() : fm.findFragmentByTag("2");
        fr3 = savedInstanceState == null ? new Fragment3() : fm.findFragmentByTag("3");

        active = fr1.isHidden() ? fr2.isHidden() ? fr3 : fr2 : fr1;
        title.setText(getString(R.string.menu1));

        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        /* Reverse */

        if (savedInstanceState == null) {
            fm.beginTransaction().add(R.id.layout, fr3, "3").hide(fr3).commit();
            fm.beginTransaction().add(R.id.layout, fr2, "2").hide(fr2).commit();
            fm.beginTransaction().add(R.id.layout, fr1, "1").commit();
        }

        ((BottomNavigationView)findViewById(R.id.menu)).setOnNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        switch (menuItem.getItemId()) {

            case R.id.action1:

                fm.beginTransaction().hide(active).show(fr1).commit();
                active = fr1;
                title.setText(getString(R.string.menu1));

                return true;

            case R.id.action2:

                fm.beginTransaction().hide(active).show(fr2).commit();
                active = fr2;
                title.setText(getString(R.string.menu2));

                return true;

            case R.id.action3:

                fm.beginTransaction().hide(active).show(fr3).commit();
                active = fr3;
                title.setText(getString(R.string.menu3));

                return true;

            default : return false;

        }
    }

}
