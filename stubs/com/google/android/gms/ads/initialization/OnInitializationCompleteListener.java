/* Stand-in for the ad SDK's initialization callback (no ad or consent service can be had here). */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
