/*
 * Lazily creates one process-wide wrapper around the "IReader_pref_overseas" shared preferences
 * and offers string and boolean reads and writes. getInstance uses double-checked locking on a
 * volatile field. The Context from the first call opens the file, and contexts passed later are
 * ignored.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    /**
     * Static, yet set only in the constructor, so it stays null until getInstance has run once.
     */
    private static SharedPreferences preferences;
    private static volatile PrefsHelper instance;

    private PrefsHelper(Context context) {
        preferences = context.getSharedPreferences("IReader_pref_overseas", Context.MODE_MULTI_PROCESS);
    }

    public static PrefsHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefsHelper.class) {
                if (instance == null) {
                    instance = new PrefsHelper(context);
                }
            }
        }
        return instance;
    }

    public String getString(String key) {
        // A missing key reads as "", never null.
        return preferences.getString(key, "");
    }


    public String getStringWithDefault(String key, String def) {

        return preferences.getString(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

}
