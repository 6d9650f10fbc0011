/* Stand-in for the consent SDK's request parameters (no ad or consent service can be had here). */
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        /**
         * This builder has no setters, unlike the SDK's builder.
         */
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
