/* Stand-in for the consent SDK's ConsentInformation (no ad or consent service can be had here). */
package consent;

import android.app.Activity;

public class ConsentInformation {
    static final ConsentInformation INSTANCE = new ConsentInformation();

    private boolean updated;

    private ConsentInformation() {
    }

    // True once ads may be requested, i.e. after an update has completed.
    public boolean a() {
        return updated;
    }

    // With no consent service the update completes at once and no consent is required.
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnUpdateSuccessListener onSuccess, OnUpdateFailureListener onFailure) {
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
