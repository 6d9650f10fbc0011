/* Stand-in for the interstitial (fullscreen) ad SDK (no ad or consent service can be had here). */
package fullscreen;

import android.app.Activity;

public class FullscreenAd {
    private static boolean loaded;
    private static boolean fillNext;

    public FullscreenAd(Activity activity) {
    }

    // Test hook: the next load fills.
    public static void serveNext() {
        fillNext = true;
    }

    public static boolean isLoaded() {
        return loaded;
    }

    // Completes at once; with nothing served the load is unfilled and the flag is left as it is.
    public void load(String unitId) {
        if (fillNext) {
            fillNext = false;
            loaded = true;
        }
    }

    // Showing consumes the loaded ad; with nothing loaded this does nothing.
    public void show() {
        loaded = false;
    }
}
