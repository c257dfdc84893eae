/*
 * Writes messages to Logcat under the single tag "LogUtils": log at info level, and debug and
 * logException at debug level, the latter with the throwable's stack trace.
 */
package com.torbeto.vfrtr.utils;

import android.util.Log;

/**
 * 描述：调试日志输出
 */
public final class LogUtils {

    private static final String TAG = "LogUtils";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * 打印捕获到的异常
     */
    public static void logException(Throwable e) {
        Log.d(TAG, "exception", e);
    }
}
