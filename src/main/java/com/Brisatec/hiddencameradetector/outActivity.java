/*
 * Static screen: it shows the outside-tips layout with the action bar hidden, and has no other
 * behaviour.
 */
package com.Brisatec.hiddencameradetector;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class outActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outside);
        getSupportActionBar().hide();
    }
}
