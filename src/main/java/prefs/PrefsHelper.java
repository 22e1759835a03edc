package prefs;

import android.content.SharedPreferences;

/**
 * One-value writes and reads on a SharedPreferences file. Writes use apply(), so the in-memory
 * value changes at once and the disk write follows in the background.
 */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static void putString(String key, SharedPreferences preferences, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void putLong(SharedPreferences preferences, String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** The stored string, or "" when the key is missing. */
    public static String getString(SharedPreferences preferences, String key) {
        String value = preferences.getString(key, "");
        return value == null ? "" : value;
    }
}
