/*
 * Inflates the start layout and wires its button to open MainActivity. It then finishes itself, so
 * this screen drops out of the back stack and is not passed through again on the way back.
 */
package com.Brisatec.hiddencameradetector.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.Brisatec.hiddencameradetector.MainActivity;
import com.Brisatec.hiddencameradetector.R;

/**
 * Start screen shown after the language screen; its button opens the home screen.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.start_button).setOnClickListener(view -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
