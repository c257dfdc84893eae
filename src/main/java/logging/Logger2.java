package logging;

import android.util.Log;

/**
 * 调试日志
 */
public final class Logger2 {

    private static final String TAG = "Logger2";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
