/*
 * Reads the saved code through MyApplicaton's AppComponent. When one is set, builds a Locale from
 * it and writes it into the activity's Resources configuration in place.
 */
package settings;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.Brisatec.hiddencameradetector.MyApplicaton;

import java.util.Locale;

/**
 * Applies the saved language to an activity's resources; call it before the layout is inflated.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static void applyLocale(Activity activity) {
        String code = MyApplicaton.getAppComponent().getLanguage();
        // With no saved language, the resources keep the device's locale.
        if (code == null) {
            return;
        }
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(code));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
