/*
 * Shows the privacy screen; the activity only inflates activity_privacy as its content and has no
 * other behaviour.
 */
package sj.omegle.lkgoe.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import sj.omegle.lkgoe.R;

public class PrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }

}
