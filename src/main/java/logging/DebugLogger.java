/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package logging;

import android.util.Log;

/**
 * 调试日志
 */
public final class DebugLogger {

    private static final String TAG = "DebugLogger";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
