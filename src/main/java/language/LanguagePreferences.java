/*
 * Wraps the private language_preferences file. getBoolean defaults to true for any key that was
 * never written, and setBoolean writes with apply.
 */
package language;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags of the language screen. A flag that was never set reads as true, so "first" is true
 * until the intro has been shown once.
 */
public class LanguagePreferences {
    private final SharedPreferences preferences;

    public LanguagePreferences(Context context) {
        preferences = context.getSharedPreferences("language_preferences", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, true);
    }

    public void setBoolean(String key, Boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read made right afterwards already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }
}
