/*
 * Reads and writes strings in a single private SharedPreferences file, vfrtr_sp, opened through
 * ApplicationHolder's application each time.
 */
package com.torbeto.vfrtr.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 描述：SharedPreferences 存取
 */
public final class SpUtils {

    private static final String SP_NAME = "vfrtr_sp";

    private static SharedPreferences sp() {
        return ApplicationHolder.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没有存过时返回 ""
     */
    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, but getString sees the new value at once.
        sp().edit().putString(key, value).apply();
    }
}
