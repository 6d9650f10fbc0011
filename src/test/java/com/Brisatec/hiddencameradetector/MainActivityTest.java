/*
 * Builds MainActivity for each test and reads, in order, the intents it starts from the shadow's
 * queue. The home cards open the camera, EMF, tips, magnetic and graph screens. The drawer items
 * open screens, start view intents, or share through a chooser, and Back opens the exit screen.
 */
package com.Brisatec.hiddencameradetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;

import com.Brisatec.hiddencameradetector.languagemodule.LanguageChangerActivity;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit creates a new test instance for each test method, so every test gets its own
     * MainActivity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * getNextStartedActivity removes the intent it returns, so each call yields the next start in
     * order.
     */
    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Compares class names, because the started intent holds a ComponentName and not a Class.
     */
    private void assertOpens(Class<?> screen) {
        assertEquals(screen.getName(), next().getComponent().getClassName());
    }

    /**
     * Checks that the next intent is ACTION_VIEW and that its data string is exactly the given
     * URI.
     */
    private void assertViews(String uri) {
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(uri, view.getDataString());
    }

    @Test
    public void cardsAndButtonsOpenTheirScreens() {
        // The other cards are reached by their position in the camera card's parent, so children
        // 2, 3 and 4 must remain tips, magnetic and graph in that order.
        ViewGroup home = (ViewGroup) main.findViewById(R.id.camera_detector_layout).getParent();
        main.findViewById(R.id.camera_detector_layout).performClick();
        assertOpens(Sifie_CameraActivity.class);
        main.findViewById(R.id.emf_detector).performClick();
        assertOpens(Hidden_EmfScanActivity.class);
        Class<?>[] screens = {TipsActivity.class, Magnetic.class, Sifie_detectbyGrap.class};
        for (int i = 0; i < screens.length; i++) {
            home.getChildAt(2 + i).performClick();
            assertOpens(screens[i]);
        }
    }

    @Test
    public void drawerItemsDoWhatTheySay() {
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // performIdentifierAction runs the item as if it had been tapped, which triggers the
        // drawer's selection handling.
        menu.performIdentifierAction(R.id.change_lang, 0);
        assertOpens(LanguageChangerActivity.class);
        menu.performIdentifierAction(R.id.nav_mag, 0);
        assertOpens(Magnetic.class);
        menu.performIdentifierAction(R.id.nav_tip, 0);
        assertOpens(TipsActivity.class);
        // The store, about and rate items each start an ACTION_VIEW with a fixed URI.
        menu.performIdentifierAction(R.id.more_apps, 0);
        assertViews("https://play.google.com/store/search?q=pub%3ASampleStudio&c=apps&hl=en");
        menu.performIdentifierAction(R.id.nav_about, 0);
        assertViews("https://samplestudio.example/2024/05/hidden-camera-detector.html");
        menu.performIdentifierAction(R.id.nav_rate, 0);
        assertViews("market://details?id=com.Brisatec.hiddencameradetector");
        menu.performIdentifierAction(R.id.nav_share, 0);
        // Share wraps an ACTION_SEND in a chooser, and the inner intent is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Checks only that the text contains the store host, not the whole message.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));
    }

    @Test
    public void backAsksToExitYesClosesAppNoReturnsHome() {
        // Back on home opens the exit screen instead of closing the app.
        main.onBackPressed();
        assertOpens(BaackAvtivity.class);
        // Yes and no each get their own exit screen, because each button finishes the activity it
        // sits on.
        BaackAvtivity yes = Robolectric.buildActivity(BaackAvtivity.class).setup().get();
        yes.findViewById(R.id.exit_yes).performClick();
        assertTrue(yes.isFinishing());
        BaackAvtivity no = Robolectric.buildActivity(BaackAvtivity.class).setup().get();
        no.findViewById(R.id.exit_no).performClick();
        // Both buttons leave their screen finishing, so these checks show each button is wired but
        // do not tell finishAffinity apart from finish.
        assertTrue(no.isFinishing());
        // Home stays alive, because Back there only started the exit screen.
        assertTrue(!main.isFinishing());
    }
}
