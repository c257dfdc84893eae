/*
 * Passes the application to the utilcode library's Utils.init, which sets that library up at
 * startup.
 */
package com.torbeto.vfrtr.utils;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * 描述：启动时初始化工具库
 */
public final class AppInitUtils {

    public static void init(Application application) {
        Utils.init(application);
    }
}
