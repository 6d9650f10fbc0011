/*
 * Home screen that sends the user to the detector screens and handles drawer actions. Card and
 * layout taps, plus the public View-taking methods Tips, Magnetic and Graph, start their screens
 * through AdManager.startWithAd with argument 0. Drawer items call startActivity directly. The
 * locale is applied before the layout is inflated. Back presses open another activity instead of
 * leaving this one.
 */
package com.Brisatec.hiddencameradetector;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import ads.AdManager;
import settings.LocaleHelper;

import com.Brisatec.hiddencameradetector.languagemodule.LanguageChangerActivity;
import com.google.android.material.navigation.NavigationView;

/**
 * Home screen. Each feature screen is opened through AdManager.startWithAd with its intent.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {


    public ActionBarDrawerToggle drawerToggle;
     public DrawerLayout drawerLayout;
    NavigationView navigationView;
    String tag="Tag";

    /**
     * Back does not finish this activity, and the superclass is not called; BaackAvtivity is
     * started on top instead.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(MainActivity.this, BaackAvtivity.class);
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // Runs before super.onCreate and setContentView, so any locale change it makes is in
        // effect when the layout is inflated.
        LocaleHelper.applyLocale(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        navigationView = findViewById(R.id.nav_view);

        LinearLayout cameraDetectorLayout = findViewById(R.id.camera_detector_layout);
        cameraDetectorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Sifie_CameraActivity.class);
                AdManager.startWithAd(MainActivity.this, intent, 0);

            }
        });

        CardView button = findViewById(R.id.emf_detector);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Hidden_EmfScanActivity.class);
                AdManager.startWithAd(MainActivity.this, intent, 0);
            }
        });


        drawerLayout = findViewById(R.id.drawer_layout);
        this.navigationView.setNavigationItemSelectedListener(this);

        // The toggle ties the drawer to the action bar's home button. syncState draws the
        // indicator for the drawer's current state, and onOptionsItemSelected forwards home
        // presses to the toggle.
        this.drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.nav_open, R.string.nav_close);
        this.drawerLayout.addDrawerListener(this.drawerToggle);
        this.drawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home-button press to open or close the drawer; any other item
        // falls through to the default handling.
        if (this.drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void Tips(View view) {
        Intent intent = new Intent(this, TipsActivity.class);
        AdManager.startWithAd(MainActivity.this, intent, 0);
    }

    public void Magnetic(View view) {
        Intent intent = new Intent(this, Magnetic.class);
        AdManager.startWithAd(MainActivity.this, intent, 0);
    }

    public void Graph(View view) {
        Intent intent = new Intent(this, Sifie_detectbyGrap.class);
        AdManager.startWithAd(MainActivity.this, intent, 0);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Every branch returns true, so the tapped item is shown as selected. Ids not listed here
        // are also accepted without action.
        switch (menuItem.getItemId()) {
            case R.id.change_lang:
                startActivity(new Intent(this, LanguageChangerActivity.class));
                break;
            case R.id.more_apps:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub%3ASampleStudio&c=apps&hl=en"));
                startActivity(intent);
                break;
            case R.id.nav_about:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://samplestudio.example/2024/05/hidden-camera-detector.html")));
                break;
            case R.id.nav_mag:
                startActivity(new Intent(this, Magnetic.class));
                break;
            case R.id.nav_rate:
                // The market URI opens the store app. If no activity handles it,
                // ActivityNotFoundException triggers the web listing for the same package name
                // instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case R.id.nav_share:
                // Plain-text share sent through a chooser, so the user picks the target app each
                // time.
                Intent intent1 = new Intent(Intent.ACTION_SEND);
                intent1.setType("text/plain");
                intent1.putExtra(Intent.EXTRA_TEXT, "Hidden Camera detector : \nPlease Install And Share:\n https://play.google.com/store/apps/developer?id=SampleStudio \n Install Now.");
                startActivity(Intent.createChooser(intent1, "Select  Service to Share"));
                break;
            case R.id.nav_tip:
                startActivity(new Intent(this, TipsActivity.class));
                break;
        }
        return true;
    }
}
