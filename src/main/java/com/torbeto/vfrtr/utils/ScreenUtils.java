/*
 * Screen and app information helpers: display height in pixels, the app's version name, full
 * physical screen height, and a one-time notch guess from the aspect ratio. getRealScreenHeight
 * caches one Point per orientation in sizeCache and falls back to getScreenHeight whenever the
 * real size cannot be read. hasNotch stores its answer in two volatile flags after the first call.
 */
package com.torbeto.vfrtr.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 描述：屏幕的尺寸辅助类
 */

public final class ScreenUtils {


    /**
     * Two slots, one per orientation group; each is filled once and reused for the rest of the
     * process, so a later display change is not seen.
     */
    @NonNull
    private static volatile Point[] sizeCache = new Point[2];

    public static int getScreenHeight(@Nullable Context context) {
        if (context != null) {
            // Height from the current display metrics, which can leave out system bars; a null
            // context gives 0.
            return context.getResources().getDisplayMetrics().heightPixels;
        }
        return 0;
    }

    public static String getAppVersionName() {
        PackageManager manager = ApplicationHolder.getApplication().getPackageManager();
        String version = "";
        try {
            PackageInfo info = manager.getPackageInfo(ApplicationHolder.getApplication().getPackageName(), 0);
            // Concatenating with "" turns a null versionName into the text "null".
            version = "" + info.versionName;
        } catch (Exception e) {
            LogUtils.logException(e);
            // A lookup failure yields "0.0" rather than the empty starting value.
            return "0.0";
        }
        return version;
    }


    public static int getRealScreenHeight(@Nullable Context context) {
        try {
            // Display.getRealSize exists only from API 17, so older versions use the metrics
            // height.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return getScreenHeight(context);
            }
            int index;
            if (context != null) {
                // Portrait maps to slot 0.
                index = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 0 : 1;
            } else {
                index = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 0 : 1;
            }
            if (sizeCache[index] == null) {
                WindowManager wm;
                if (context != null) {
                    wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                } else {
                    wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                }
                // Without a WindowManager nothing is cached, so the next call tries again.
                if (wm == null) {
                    return getScreenHeight(context);
                }
                Display defaultDisplay = wm.getDefaultDisplay();
                Point size = new Point();
                defaultDisplay.getRealSize(size);
                sizeCache[index] = size;
            }
            return sizeCache[index].y;
        } catch (Exception e) {
            e.printStackTrace();
            return getScreenHeight(context);
        }
    }

    private static volatile boolean notchChecked;
    private static volatile boolean notchDetected;
    /**
     * 判断是否含有刘海屏
     *
     * @param context 上下文
     * @return 判断结果
     */
    public static boolean hasNotch(Context context) {
        // 按屏幕长边与短边之比（>= 1.97）判断，结果只计算一次
        if (notchChecked) {
            return notchDetected;
        }
        // The flag is set before the work, so an early return below fixes the answer at false for
        // every later call.
        notchChecked = true;
        notchDetected = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            float width, height;
            // Ordering the sides as long over short makes the test the same in both orientations;
            // for example, 1080x2340 gives 2.17 and counts, while 1080x1920 gives 1.78 and does
            // not.
            if (point.x < point.y) {
                width = point.x;
                height = point.y;
            } else {
                width = point.y;
                height = point.x;
            }
            if (height / width >= 1.97f) {
                notchDetected = true;
            }
        }
        return notchDetected;
    }
}
