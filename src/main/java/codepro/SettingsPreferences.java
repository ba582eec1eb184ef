/*
 * Wraps one private SharedPreferences file named by NAME. getString returns defaultValue for a key
 * never written, and putString saves with apply, which updates memory at once and writes to disk
 * in the background.
 */
package codepro;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings, kept as strings in the app's shared preferences.
 */
public class SettingsPreferences {
    private static final String NAME = "settings";

    private SharedPreferences preferences;

    public SettingsPreferences(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
