/*
 * Converts dp and sp to whole pixels with the application's display metrics; the cast truncates,
 * so 3 dp at density 1.5 gives 4.5 and returns 4.
 */
package com.torbeto.lemo.reader;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.torbeto.lemo.App;

public class DimenUtils {

    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getDisplayMetrics());

    }

    public static int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getDisplayMetrics());
    }

    public static DisplayMetrics getDisplayMetrics() {
        return App.getInstance().getResources().getDisplayMetrics();
    }


}
