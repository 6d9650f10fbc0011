/*
 * Menu of room-by-room tips. Each click handler builds an intent for one tips screen (changing
 * room, outside, bedroom, bathroom) and hands it to AdManager.startWithAd with 0. onCreate applies
 * the saved locale, loads an interstitial and fills the placeholder frame with a native ad.
 */
package com.Brisatec.hiddencameradetector;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;
import app.ads.NativeAdManager;
import config.AdConfig;
import settings.LocaleHelper;

public class TipsActivity extends AppCompatActivity {
    String tag = "Tag";

    public void Changinroom(View view) {
        Intent nexIntent = new Intent(this, ChangeActivity.class);
        AdManager.startWithAd(this, nexIntent, 0);
    }

    public void outside(View view) {
        Intent nexIntent = new Intent(this, outActivity.class);
        AdManager.startWithAd(this, nexIntent, 0);
    }

    public void Bedroom(View view) {
        Intent nexIntent = new Intent(this, BedActivity.class);
        AdManager.startWithAd(this, nexIntent, 0);
    }

    public void Bathroom(View view) {
        Intent nexIntent = new Intent(this, BathActivity.class);
        AdManager.startWithAd(this, nexIntent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Locale is applied before super.onCreate, so the inflated layout picks up the chosen
        // language.
        LocaleHelper.applyLocale(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);
        AdManager.loadInterstitial(this);
        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
        new NativeAdManager().loadAd(this, frameLayout, getString(R.string.PHD_native), AdConfig.of(this));
    }
}
