/*
 * Launch screen. It decides whether to run an ad flow before opening the language screen. With no
 * network it goes straight there. Otherwise it gathers ad consent through the User Messaging
 * Platform, then loads a full-screen ad and waits up to 13 seconds for it. Every failure or
 * refusal path ends in goToLanguageScreen, which waits one second and replaces the splash with the
 * language screen. adTimer is shared between loadAds, stopCountdown and onDestroy.
 */
package com.Brisatec.hiddencameradetector;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;
import fullscreen.FullscreenAd;
import settings.LocaleHelper;

import com.Brisatec.hiddencameradetector.languagemodule.LanguageChangerActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class Splash extends AppCompatActivity {
    private FullscreenAd interstitialAd;
    private CountDownTimer adTimer;
    /**
     * Simple class name, used as the tag for consent error logs.
     */
    private final String tag = Splash.class.getSimpleName();
    private ConsentInformation consentInformation;

    private void loadAds() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        if (isNetworkAvailable()) {
            Log.d("internet", "if");
            AdManager.loadInterstitial(Splash.this);
            interstitialAd = new FullscreenAd(this);
            interstitialAd.load(getResources().getString(R.string.fullscreen));
            // Waits up to 13 seconds for the ad, then continues without it
            adTimer = new CountDownTimer(13000, 1000) {
                @Override
                public void onTick(long remainingMili) {
                    // Polls about once a second. Once the ad has loaded it is shown, and the timer
                    // is cancelled so that onFinish does not run.
                    if (FullscreenAd.isLoaded()) {
                        interstitialAd.show();
                        adTimer.cancel();
                        Log.d("mmmm", "ads is show");
                    }
                }

                @Override
                public void onFinish() {
                    // Reached when no ad loaded within the 13 seconds; the screen moves on without
                    // one.
                    if (!FullscreenAd.isLoaded()) {
                        goToLanguageScreen();
                    }
                }
            }.start();
        } else {
            Log.d("internet", "else");
            goToLanguageScreen();
        }
    }

    private boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Requires an active network that reports itself connected; having no active network at
        // all counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Called after the consent form has been shown or skipped. An error is only logged, and the
     * decision still rests on whether ads may now be requested.
     */
    private void onConsentUpdated(FormError error) {
        if (error != null) {
            Log.w(tag, String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        }
        if (consentInformation.canRequestAds()) {
            loadAds();
        } else {
            goToLanguageScreen();
        }
    }

    private void loadConsentForm() {
        // Shows the form only if the platform says consent is required; onConsentUpdated runs in
        // both cases.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(Splash.this, this::onConsentUpdated);
    }

    private void logConsentError(FormError error) {
        Log.w(tag, String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        goToLanguageScreen();
    }

    /**
     * Parameters are built with no options set. On a failed consent update the error is logged
     * and the language screen opens without ads.
     */
    private void requestConsent() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // Consent already obtained in an earlier run lets ads load at once without contacting the
        // consent service.
        if (consentInformation.canRequestAds()) {
            loadAds();
        } else {
            consentInformation.requestConsentInfoUpdate(this, params, this::loadConsentForm, this::logConsentError);
        }
    }

    /**
     * One-second delay before opening the language screen, unless the splash is finishing by then;
     * finish() drops the splash from the back stack.
     */
    public void goToLanguageScreen() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If it is called more than once, the first run calls finish(), so later runs see
                // isFinishing() and return, and the language screen opens only once.
                if (isFinishing()) {
                    return;
                }
                Intent intent = new Intent(Splash.this, LanguageChangerActivity.class);
                startActivity(intent);
                finish();
            }
        }, 1000);
    }

    public void stopCountdown() {
        // adTimer is set only in the online branch of loadAds, so this call relies on the caller's
        // null check, as onDestroy does.
        adTimer.cancel();
        Log.d("mmmm", "stop countdown");
    }

    @Override
    protected void onDestroy() {
        // adTimer stays null when the device was offline or consent blocked ads, so the countdown
        // is cancelled only when it was created.
        if (adTimer != null) {
            stopCountdown();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the saved locale before the layout is inflated, so the splash strings appear in
        // that language.
        LocaleHelper.applyLocale(this);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();
        // After initialization completes, the interstitial is loaded and the preload is requested
        // again.
        MobileAds.initialize(Splash.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AdManager.loadInterstitial(Splash.this);
                AdManager.preload(Splash.this);
            }
        });
        AdManager.loadInterstitial(this);
        if (isNetworkAvailable()) {
            requestConsent();
        } else {
            goToLanguageScreen();
        }
    }
}
