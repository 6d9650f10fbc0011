/* Stand-in for the consent SDK's ConsentInformation (no ad or consent service can be had here). */
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    static final ConsentInformation INSTANCE = new ConsentInformation();

    private boolean updated;
    private FormError nextError;

    private ConsentInformation() {
    }

    // True once ads may be requested, i.e. after an update has completed.
    public boolean canRequestAds() {
        // Unlike the SDK, where canRequestAds can already be true at launch from consent stored in
        // an earlier session, this stays false until an update succeeds in this process.
        return updated;
    }

    // Only tests call this: the next update fails with the error and ads may not be requested.
    public static void failNextUpdate(FormError error) {
        INSTANCE.updated = false;
        INSTANCE.nextError = error;
    }

    // With no consent service the update completes at once and no consent is required.
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnUpdateSuccessListener onSuccess, OnUpdateFailureListener onFailure) {
        if (nextError != null) {
            FormError error = nextError;
            nextError = null;
            onFailure.onUpdateFailure(error);
            return;
        }
        updated = true;
        if (onSuccess != null) {
            onSuccess.onUpdateSuccess();
        }
    }

    public interface OnUpdateSuccessListener {
        void onUpdateSuccess();
    }

    public interface OnUpdateFailureListener {
        void onUpdateFailure(FormError error);
    }
}
