/*
 * Walks the language flow through LanguageChangerActivity. On a first launch the first row is
 * marked, and Save stores the tapped row's code and goes on to the intro, then the start screen,
 * then home. On a later launch the saved language is marked, Save goes straight to the start
 * screen, and later screens use the saved locale. rows forces a layout pass, so view holders exist
 * for marked and for the taps. What one pickAndSave call saves carries into the rest of the same
 * test.
 */
package com.Brisatec.hiddencameradetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Brisatec.hiddencameradetector.Activities.AppIntroActivity;
import com.Brisatec.hiddencameradetector.Activities.StartActivity;
import com.Brisatec.hiddencameradetector.languagemodule.LanguageChangerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /**
     * Measuring and laying out the list by hand makes the adapter bind its rows, so
     * findViewHolderForAdapterPosition can return holders for the positions used here, up to 4.
     */
    private static RecyclerView rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    /**
     * A row counts as marked when its check image is VISIBLE, and the row must already be laid out
     * or the holder lookup returns null.
     */
    private static boolean marked(RecyclerView rv, int row) {
        return rv.findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.checkImageView).getVisibility() == View.VISIBLE;
    }

    /** Taps a row, saves and returns the screen Save started. */
    private static String pickAndSave(int row) {
        LanguageChangerActivity lang = Robolectric.buildActivity(LanguageChangerActivity.class).setup().get();
        rows(lang).findViewHolderForAdapterPosition(row).itemView.performClick();
        lang.findViewById(R.id.saveButton).performClick();
        // Save must finish the language screen as well as start the next one.
        assertTrue(lang.isFinishing());
        // Returns the class name, so callers can compare it with Class.getName.
        return shadowOf(lang).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Builds the given screen, taps the button and returns the class name of the screen that tap
     * started.
     */
    private static String clickAndNext(Class<? extends Activity> cls, int button) {
        Activity a = Robolectric.buildActivity(cls).setup().get();
        a.findViewById(button).performClick();
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchMarksFirstRowThenSaveLeadsThroughIntroAndStart() {
        LanguageChangerActivity lang = Robolectric.buildActivity(LanguageChangerActivity.class).setup().get();
        RecyclerView rv = rows(lang);
        // No language has been saved yet, so row 0 is the marked one.
        assertTrue(marked(rv, 0));
        // On a first launch, tapping row 3 and saving opens the intro, and the next line shows
        // that row 3 stores fr.
        assertEquals(AppIntroActivity.class.getName(), pickAndSave(3));
        assertEquals("fr", MyApplicaton.getAppComponent().getLanguage());
        assertEquals(StartActivity.class.getName(), clickAndNext(AppIntroActivity.class, R.id.intro_next));
        assertEquals(MainActivity.class.getName(), clickAndNext(StartActivity.class, R.id.start_button));
    }

    @Test
    public void secondLaunchMarksSavedLanguageAndLaterScreensUseIt() {
        // This first save, of row 4, makes the screen built next a later launch.
        pickAndSave(4);
        LanguageChangerActivity lang = Robolectric.buildActivity(LanguageChangerActivity.class).setup().get();
        RecyclerView rv = rows(lang);
        assertTrue(marked(rv, 4));
        // Only one row is marked at a time.
        assertTrue(!marked(rv, 0));
        // Save without any tap keeps row 4's language and goes straight to StartActivity.
        lang.findViewById(R.id.saveButton).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(lang).getNextStartedActivity().getComponent().getClassName());
        assertEquals("de", MyApplicaton.getAppComponent().getLanguage());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity's first locale is de, so a screen built after the save picks up the stored
        // code.
        assertEquals("de", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void saveWithoutATapKeepsTheSavedLanguage() {
        MyApplicaton.getAppComponent().saveLanguage("de");
        // Clears the static pending language on companion, so Save has no tapped choice to store.
        LanguageChangerActivity.companion.setLanguage(null);
        LanguageChangerActivity lang = Robolectric.buildActivity(LanguageChangerActivity.class).setup().get();
        lang.findViewById(R.id.saveButton).performClick();
        // With nothing pending, Save leaves the stored de as it was.
        assertEquals("de", MyApplicaton.getAppComponent().getLanguage());
    }

    @Test
    public void backOpensHome() {
        LanguageChangerActivity lang = Robolectric.buildActivity(LanguageChangerActivity.class).setup().get();
        // Back on the language screen opens home and finishes this screen, rather than just
        // returning.
        lang.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(lang).getNextStartedActivity().getComponent().getClassName());
        assertTrue(lang.isFinishing());
    }
}
