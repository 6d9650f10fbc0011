/*
 * Opens TipsActivity under Robolectric and checks its four entry rows and its ad placeholder. The
 * entry test walks the rows in layout order and follows each started intent into the page it
 * names. It then compares the page's text with the matching string resource. The ad tests read the
 * placeholder's visibility and children with the network left on or switched off.
 */
package com.Brisatec.hiddencameradetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    private static TipsActivity tips() {
        TipsActivity tips = Robolectric.buildActivity(TipsActivity.class).setup().get();
        // Runs the work posted to the main looper during setup, so it has finished before any view
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return tips;
    }

    @Test
    public void eachEntryOpensItsPageShowingItsTips() {
        TipsActivity tips = tips();
        // The rows are reached as siblings of the ad placeholder, so child i of that parent must
        // be the i-th entry. Reordering the layout would break the pairing with pages and texts.
        ViewGroup entries = (ViewGroup) tips.findViewById(R.id.fl_adplaceholder).getParent();
        Class<?>[] pages = {ChangeActivity.class, outActivity.class, BedActivity.class, BathActivity.class};
        int[] texts = {R.string.tips_change, R.string.tips_outside, R.string.tips_bed, R.string.tips_bath};
        for (int i = 0; i < pages.length; i++) {
            entries.getChildAt(i).performClick();
            Intent next = shadowOf(tips).getNextStartedActivity();
            assertEquals(pages[i].getName(), next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity page = Robolectric.buildActivity((Class<Activity>) pages[i], next).setup().get();
            String text = ((TextView) page.findViewById(R.id.tips_text)).getText().toString();
            // Checked apart from the equality so that an empty text and an empty resource cannot
            // pass together.
            assertFalse(text.isEmpty());
            assertEquals(page.getString(texts[i]), text);
        }
    }

    @Test
    public void unfilledAdLeavesPlaceholderShownAndEmpty() {
        // serveNext is never called, so the loader reports no fill; the placeholder stays visible
        // but nothing is added to it.
        ViewGroup ad = tips().findViewById(R.id.fl_adplaceholder);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(0, ad.getChildCount());
    }

    @Test
    public void offlineKeepsPlaceholderHidden() {
        // Set before tips() builds the activity, so it starts offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(View.GONE, tips().findViewById(R.id.fl_adplaceholder).getVisibility());
    }
}
