/*
 * Static access point for the Application object that delegates each call to
 * BaseApplication.getInstance(), so callers need not refer to BaseApplication directly.
 */
package com.torbeto.vfrtr.utils;

import android.app.Application;

import com.torbeto.vfrtr.basedf.BaseApplication;

/**
 * 描述：
 *  用Holder 持有Application类, 其他地方需要用到的时候直接直接引用app的context
 */

public final class ApplicationHolder {

    /**
     * 获取Application Context
     */
    public static Application getApplication() {
        return BaseApplication.getInstance();
    }

}
