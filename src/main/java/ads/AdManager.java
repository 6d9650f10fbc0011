/*
 * Keeps one static FullscreenAd shared by every screen. loadInterstitial builds and loads a new
 * one only while the class-wide FullscreenAd.isLoaded flag is false, and startWithAd shows a
 * loaded ad before it launches the target for a result.
 */
package ads;

import android.app.Activity;
import android.content.Intent;

import com.Brisatec.hiddencameradetector.R;

import fullscreen.FullscreenAd;

/**
 * Holds the app's one fullscreen ad. Screens are opened through startWithAd, which shows the ad
 * first when one is loaded.
 */
public final class AdManager {
    /**
     * Stays null until the first loadInterstitial call that finds no ad loaded.
     */
    private static FullscreenAd interstitialAd;

    private AdManager() {
    }

    public static void loadInterstitial(Activity activity) {
        if (!FullscreenAd.isLoaded()) {
            interstitialAd = new FullscreenAd(activity);
            interstitialAd.load(activity.getString(R.string.fullscreen));
        }
    }

    public static void preload(Activity activity) {
        loadInterstitial(activity);
    }

    public static void startWithAd(Activity activity, Intent intent, int requestCode) {
        if (FullscreenAd.isLoaded() && interstitialAd != null) {
            interstitialAd.show();
        }
        // Runs whether or not an ad was shown, so the target screen always opens.
        activity.startActivityForResult(intent, requestCode);
    }
}
