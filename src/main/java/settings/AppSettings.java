/*
 * Keeps its values in the private app_settings file. Each setter opens its own editor and applies
 * it, so a write is visible at once and reaches disk later.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved language and the app's flag, kept in SharedPreferences.
 */
public class AppSettings {
    private final SharedPreferences preferences;

    public AppSettings(Context context) {
        preferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public void saveLanguage(String code) {
        // Passing null removes the key, so getLanguage then returns null again.
        preferences.edit().putString("language", code).apply();
    }

    /**
     * Null while no language has been saved.
     */
    public String getLanguage() {
        return preferences.getString("language", null);
    }

    public void setFlag(boolean flag) {
        preferences.edit().putBoolean("flag", flag).apply();
    }
}
