/* Stand-in for the ad SDK's AdRequest (no ad or consent service can be had here). */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
