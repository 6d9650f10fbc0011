/* Stand-in for the ad SDK's native AdLoader (no ad or consent service can be had here). */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private static NativeAd next;

    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    // Test hook: the next loadAd delivers this ad, then it is used up.
    public static void serveNext(NativeAd ad) {
        next = ad;
    }

    // Completes at once: a served ad if a test gave one, otherwise no fill.
    public void loadAd(AdRequest request) {
        NativeAd ad = next;
        next = null;
        if (ad == null) {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(3, "No fill"));
            }
            return;
        }
        if (nativeListener != null) {
            nativeListener.onNativeAdLoaded(ad);
        }
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        /**
         * Context and unit id are ignored here; the SDK's builder uses them to request ads for
         * that unit.
         */
        public Builder(Context context, String unitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * Options are dropped, so AdChoices placement has no effect.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
