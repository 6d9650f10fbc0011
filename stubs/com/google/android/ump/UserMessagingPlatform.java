/* Stand-in for the consent SDK's UserMessagingPlatform (no ad or consent service can be had here). */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return ConsentInformation.INSTANCE;
    }

    // Would show the consent form if one were required; here none ever is.
    public static void loadAndShowConsentFormIfRequired(Activity activity, OnFormDismissedListener listener) {
        if (listener != null) {
            listener.onFormDismissed(null);
        }
    }

    public interface OnFormDismissedListener {
        void onFormDismissed(FormError error);
    }
}
