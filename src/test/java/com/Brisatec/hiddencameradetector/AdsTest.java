/*
 * Drives NativeAdManager and AdManager the way the screens call them. AdLoader.serveNext and
 * FullscreenAd.serveNext queue what the next load receives, and a load with nothing queued
 * receives no ad. Every native load goes into a fresh container that starts GONE, and the main
 * looper is drained before any assertion runs. The native tests cover three cases: an empty result
 * still makes the container visible, a served ad becomes one NativeAdView with its assets bound,
 * and missing assets are hidden while disabled calls leave the container untouched. The
 * interstitial test checks that the target always starts with its request code and that showing
 * the ad uses it up.
 */
package com.Brisatec.hiddencameradetector;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import ads.AdManager;
import app.ads.NativeAdManager;
import fullscreen.FullscreenAd;

/**
 * The app's native ad manager and interstitial gate, as the screens call them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * A TipsActivity taken through setup serves as the host context for every container and every
     * start.
     */
    private final Activity host = Robolectric.buildActivity(TipsActivity.class).setup().get();

    /**
     * Starting GONE lets the visibility checks tell whether loadAd touched the container at all.
     * Idling the main looper runs the callbacks loadAd posted before the helper returns.
     */
    private FrameLayout load(NativeAdManager manager, String unit, boolean show) {
        FrameLayout container = new FrameLayout(host);
        container.setVisibility(View.GONE);
        manager.loadAd(host, container, unit, show);
        shadowOf(Looper.getMainLooper()).idle();
        return container;
    }

    /**
     * Fails unless the first child is the inflated NativeAdView, then looks up the asset view
     * inside it.
     */
    private static View asset(FrameLayout container, int id) {
        assertTrue(container.getChildAt(0) instanceof NativeAdView);
        return container.getChildAt(0).findViewById(id);
    }

    @Test
    public void noFillLeavesContainerEmptyAndTheNextCallFillsIt() {
        NativeAdManager manager = new NativeAdManager();
        FrameLayout empty = load(manager, "unit", true);
        // Even when nothing is served, the load makes the container visible, but it stays without
        // children.
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, empty.getChildCount());
        Drawable icon = new ColorDrawable(0xFF00FF00);
        // Queues an ad for the next load. The first four arguments are checked below as headline,
        // body, call to action and icon, and the last one is not checked.
        AdLoader.serveNext(new NativeAd("Head", "Body", "Install", new NativeAd.Image(icon), "Adv"));
        FrameLayout filled = load(manager, "unit", true);
        assertEquals(1, filled.getChildCount());
        assertEquals("Head", ((TextView) asset(filled, R.id.ad_headline)).getText().toString());
        assertEquals("Body", ((TextView) asset(filled, R.id.ad_body)).getText().toString());
        assertEquals("Install", ((TextView) asset(filled, R.id.ad_call_to_action)).getText().toString());
        // assertSame proves the icon view shows the served drawable object itself.
        assertSame(icon, ((ImageView) asset(filled, R.id.ad_app_icon)).getDrawable());
    }

    @Test
    public void missingAssetsAreHiddenAndDisabledCallsLeaveTheContainer() {
        NativeAdManager manager = new NativeAdManager();
        // Body, icon and the last field are null, so the ad is bound with some assets missing.
        AdLoader.serveNext(new NativeAd("Head", null, "Open", null, null));
        FrameLayout filled = load(manager, "unit", true);
        // INVISIBLE keeps the body's space in the layout, while GONE removes the icon's.
        assertEquals(View.INVISIBLE, asset(filled, R.id.ad_body).getVisibility());
        assertEquals(View.GONE, asset(filled, R.id.ad_app_icon).getVisibility());
        // The manager now holds an ad, so a broken guard would show it at once.
        for (FrameLayout untouched : new FrameLayout[]{load(manager, "unit", false), load(manager, "", true)}) {
            // Whether show is false or the unit id is empty, the call must return before touching
            // the container, so it stays GONE and empty.
            assertEquals(View.GONE, untouched.getVisibility());
            assertEquals(0, untouched.getChildCount());
        }
    }

    @Test
    public void startWithAdShowsALoadedInterstitialAndAlwaysStartsTheScreen() {
        Intent target = new Intent(host, BedActivity.class);
        // Nothing has been served yet, so no interstitial is shown, yet the screen still starts.
        AdManager.startWithAd(host, target, 5);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // assertSame shows that the caller's Intent object is passed through as given.
        assertSame(target, started.intent);
        assertEquals(5, started.requestCode);

        // Queues an interstitial, so the following loadInterstitial finds one to load.
        FullscreenAd.serveNext();
        AdManager.loadInterstitial(host);
        assertTrue(FullscreenAd.isLoaded());
        AdManager.startWithAd(host, target, 7);
        // Showing the ad uses it up: isLoaded turns false, so later starts go straight to the
        // screen until another load succeeds.
        assertFalse(FullscreenAd.isLoaded());
        assertEquals(7, shadowOf(host).getNextStartedActivityForResult().requestCode);
    }
}
