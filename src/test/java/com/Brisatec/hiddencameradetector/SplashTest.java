/*
 * Drives the Splash activity under Robolectric with a paused main looper, moving virtual time
 * forward to see when it starts LanguageChangerActivity and finishes itself. Each case sets up its
 * conditions before setup(), which takes the activity through creation and resume: a failing
 * consent update, or no active network. The shared helper asserts that nothing starts one second
 * before the expected moment and that the language screen has started one second after it. The
 * leaving case destroys the activity partway through and checks that nothing is launched
 * afterwards.
 */
package com.Brisatec.hiddencameradetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.Brisatec.hiddencameradetector.languagemodule.LanguageChangerActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The launcher screen, started as the host starts it; its log shows where it leads.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Checks that the launch falls in a two-second window around waitSeconds. With 14, it idles 13
     * seconds and expects no start, then idles 2 more (15 in all) and expects the language screen.
     * Each idleFor runs every task that falls due in that span. getNextStartedActivity consumes
     * the intent it returns, so the second call sees only a new start.
     */
    private static void leadsToLanguageScreen(Splash splash, int waitSeconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(waitSeconds - 1));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash led to " + next.getComponent().getClassName());
        assertEquals(LanguageChangerActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing is true only once Splash has called finish() on itself after the launch.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineWaitsForTheAdThenOpensTheLanguageScreen() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // A launch is expected after 13 and by 15 seconds of virtual time.
        leadsToLanguageScreen(splash, 14);
    }

    @Test
    public void failedConsentUpdateStillOpensTheLanguageScreen() {
        // Armed before setup so that the consent update Splash makes while starting fails; the
        // launch is then expected within the first two seconds.
        ConsentInformation.failNextUpdate(new FormError(2, "network error"));
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        leadsToLanguageScreen(splash, 1);
    }

    @Test
    public void leavingBeforeTheCountdownEndsOpensNothing() {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The activity is destroyed at 5 seconds, before the 14-second online launch. The next 15
        // seconds pass that point, so a launch still pending after destroy would show up below.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void offlineOpensTheLanguageScreenAfterOneSecond() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the offline state; it is set before setup so that Splash sees
        // it as it starts.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        leadsToLanguageScreen(splash, 1);
    }
}
