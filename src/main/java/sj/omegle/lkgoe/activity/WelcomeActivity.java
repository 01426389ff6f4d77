package sj.omegle.lkgoe.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import sj.omegle.lkgoe.R;

public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
    }

    public void onClickAuth(View v) {
        startActivity(new Intent(this, AuthActivity.class));
        finish();
    }

    public void onClickMain(View v) {
        getSharedPreferences("PREFS", MODE_PRIVATE).edit().putBoolean("auth", true).apply();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

}
