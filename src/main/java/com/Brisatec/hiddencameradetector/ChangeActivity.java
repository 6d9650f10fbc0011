/*
 * Only inflates activity_change and hides the support action bar, so the tips layout is shown
 * without a title bar.
 */
package com.Brisatec.hiddencameradetector;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Static tips screen for changing rooms and fitting rooms, opened from TipsActivity.
 */
public class ChangeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change);
        getSupportActionBar().hide();
    }
}
