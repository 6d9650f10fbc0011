/*
 * Asks ConnectivityManager for the active network. of returns false when there is none, and also
 * when one exists but is not yet connected.
 */
package config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the screens whether ads may be shown: only while the device has a connected network.
 */
public final class AdConfig {
    private AdConfig() {
    }

    public static boolean of(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
