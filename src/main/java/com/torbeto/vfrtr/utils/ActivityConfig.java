/*
 * Applies window settings to an activity. applyConfig sets the requested orientation and, when
 * given, the soft input mode; applyDefault only asks for the keyboard to stay hidden when the page
 * opens.
 */
package com.torbeto.vfrtr.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 描述：页面窗口配置（屏幕方向、软键盘模式）
 */
public final class ActivityConfig {

    /**
     * @param orientation   屏幕方向，取 ActivityInfo.SCREEN_ORIENTATION_* 的值，1 为竖屏
     * @param softInputMode 软键盘模式，null 时不改
     */
    public static void applyConfig(Activity activity, int orientation, Integer softInputMode) {
        activity.setRequestedOrientation(orientation);
        // A null mode leaves the window's soft input mode as it was.
        if (softInputMode != null) {
            activity.getWindow().setSoftInputMode(softInputMode);
        }
    }

    /**
     * 默认配置：进入页面时不弹出软键盘
     */
    public static void applyDefault(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
