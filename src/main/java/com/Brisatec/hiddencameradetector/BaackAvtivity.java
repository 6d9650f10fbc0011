/*
 * Inflates the exit layout. Yes calls finishAffinity, which finishes this screen and every screen
 * below it in the task. No finishes only this screen, so the previous one shows again.
 */
package com.Brisatec.hiddencameradetector;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Exit screen opened by Back on the home screen: yes closes the app, no returns home.
 */
public class BaackAvtivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.exit_yes).setOnClickListener(view -> finishAffinity());
        findViewById(R.id.exit_no).setOnClickListener(view -> finish());
    }
}
