// Stand-in for SafeDK's Logger (the ad-monitor service is not rebuilt): writes the message to the
// Android debug log.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
