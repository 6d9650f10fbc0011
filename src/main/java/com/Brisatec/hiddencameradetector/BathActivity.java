/*
 * Only inflates activity_bath and hides the support action bar, so the tips layout is shown
 * without a title bar.
 */
package com.Brisatec.hiddencameradetector;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Static tips screen for bathrooms, opened from TipsActivity.
 */
public class BathActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bath);
        getSupportActionBar().hide();
    }
}
