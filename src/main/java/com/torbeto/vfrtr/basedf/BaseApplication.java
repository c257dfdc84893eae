package com.torbeto.vfrtr.basedf;

import android.app.Application;
import android.content.Context;

/**
 * Application base: keeps the instance for ApplicationHolder and PreferenceHelper once onCreate
 * has run.
 */
public abstract class BaseApplication extends Application {

    /**
     * This is null until onCreate runs; getAppContext throws NullPointerException before then.
     */
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * 渠道名
     */
    public abstract String getChannel();

    /**
     * What AppInitUtils.init sets the libraries up with: this application.
     */
    public Application getInitData() {
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate, so anything reached from super sees no instance yet.
        instance = this;
    }
}
