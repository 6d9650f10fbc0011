/*
 * Shows the intro layout. Its next button starts StartActivity and then finishes this screen, so
 * pressing Back on the start screen cannot return to the intro.
 */
package com.Brisatec.hiddencameradetector.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.Brisatec.hiddencameradetector.R;

/**
 * Intro shown once, on the first launch; its button leads on to the start screen.
 */
public class AppIntroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_intro);
        findViewById(R.id.intro_next).setOnClickListener(view -> {
            startActivity(new Intent(this, StartActivity.class));
            finish();
        });
    }
}
