/*
 * Wraps one SharedPreferences file, Novel_shared_pref, behind a lazily created singleton. The
 * typed getters return the caller's default, or the text "null" for strings, when reading fails
 * for any reason. The put methods write through an editor with apply.
 */
package com.torbeto.lemo.reader;

import android.content.Context;
import android.content.SharedPreferences;

import com.torbeto.lemo.App;
import com.torbeto.vfrtr.basedf.BaseApplication;

/**
 * 得到 SharedPreferences 对象
 */
public class PreferenceHelper {
    private static PreferenceHelper  instance;

    private PreferenceHelper() {

        try {

            Context context;
            // Uses the App instance as context and falls back to the BaseApplication context when
            // it is null; any exception here is swallowed and leaves preferences null.
            context= App.getInstance();
            if (context==null){
                context= BaseApplication.getAppContext();
            }
            preferences = context.getSharedPreferences("Novel_shared_pref",
                    Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE);
        } catch (Exception e) {
        }

    }

    public static PreferenceHelper getInstance() {
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both passed it from each building one.
        if (instance == null) {
            synchronized (PreferenceHelper.class) {
                if (instance == null) {
                    instance = new PreferenceHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Static, so it belongs to the class rather than the instance, and only the constructor sets
     * it.
     */
    private static SharedPreferences preferences;

    public boolean getBoolean(String name, boolean defaultValue) {
        try {
            return preferences.getBoolean(name, defaultValue);
        } catch (Exception e) {
        }
        return defaultValue;
    }
    public int getInt(String name, int defaultValue) {
        try {
            return preferences.getInt(name, defaultValue);
        } catch (Exception e) {
        }
        return defaultValue;
    }
    public String getString(String name) {
        try {
            // A missing key comes back as the literal string "null", not a Java null, so callers
            // must compare against that text.
            return preferences.getString(name, "null");
        } catch (Exception e) {
        }
        return "null";
    }
    public void putBoolean(String name, boolean value) {
        // Unlike the getters these catch nothing, so with preferences unset edit() throws
        // NullPointerException; apply updates memory at once and writes to disk asynchronously.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(name, value);
        editor.apply();
    }
    public void putInt(String name, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(name, value);
        editor.apply();
    }
    public void putString(String name, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(name, value);
        editor.apply();
    }
}
