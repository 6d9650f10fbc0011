/* Stand-in for the ad SDK's NativeAdOptions (no ad or consent service can be had here). */
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    public static final int ADCHOICES_TOP_RIGHT = 1;

    private NativeAdOptions() {
    }

    public static class Builder {
        /**
         * Ignored here; the SDK puts the AdChoices icon in the given corner.
         */
        public Builder setAdChoicesPlacement(int placement) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
