package com.torbeto.vfrtr.utils;

import android.content.res.Resources;

/**
 * 描述：dp 与 px 的转换
 */
public final class DensityUtils {

    /**
     * dp 转 px，四舍五入
     */
    public static int dp2px(float dp) {
        // Uses the system display density. For example, 10dp at density 2.75 gives 27.5 + 0.5 =
        // 28.0, so 28px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
