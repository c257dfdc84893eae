/*
 * Application class that sets up the app's process-wide services. onCreate first stores the
 * singleton, then installs crash reporting and hooks error codes into buildErrorView. Session
 * tracking is registered only when getCurrentProcessName matches the main package name. After that
 * it configures the Kochava tracker, refreshes the locale and starts the ad SDK. startMainActivity
 * reads the static instance, so it works only after onCreate has run.
 */
package com.torbeto.lemo;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;

import app.monitor.CrashReporter;
import app.monitor.SessionTracker;

import com.common.adlibrary.adsdk.advertising.AdFactory;
import com.kochava.base.Tracker;
import com.torbeto.lemo.ui.MainActivity;
import com.torbeto.vfrtr.basedf.BaseApplication;
import com.torbeto.vfrtr.utils.ActivityStackManager;

import java.util.List;

import app.util2.AppHelper;
import observer.ErrorView;
import observer.LoadingObserver;

public class App extends BaseApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext because MultiDex.install works on the application's
        // context, which that call attaches.
        MultiDex.install(this); //方法数超的问题
    }

    /**
     * Null until onCreate assigns it, so getInstance and startMainActivity return or use null
     * before then.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public String getChannel() {
        // Fixed channel value this app reports to BaseApplication.
        return "huayan";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned right after super.onCreate, before the error listener is registered, because
        // that listener can reach startMainActivity, which needs instance.
        instance = this;
        //注册崩溃日志收集
        CrashReporter.getInstance().install();
        //注册错误码处理
        LoadingObserver.setErrorListener((code, message, isUserAlive) -> buildErrorView(code, message, isUserAlive));

        //是否为主进程
        String currentProcessName = getCurrentProcessName(this);
        // getCurrentProcessName returns null when no running process matches, so the null check
        // comes before equals; other processes skip SessionTracker.
        if (currentProcessName != null && currentProcessName.equals("com.lemomomel.yuedu")) {
            //注册包活统计
            registerActivityLifecycleCallbacks(SessionTracker.getInstance());
        }

        //注册KooChava
        Tracker.configure(new Tracker.Configuration(this.getApplicationContext())
                .setAppGuid("YOUR_KOCHAVA_APP_GUID")
                .setLogLevel(3));

        AppHelper.updateLocale();

        //注册广告
        AdFactory.adInit(this, "YOUR_AD_APP_ID");
    }

    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        super.onTerminate();
    }

    /**
     * Walks the running app processes and returns the name of the entry whose pid equals this
     * process's pid. Returns null if the list is null or no entry matches.
     */
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = null;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = activityManager
                .getRunningAppProcesses();
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo process : list) {
                if (process.pid == pid) {
                    processName = process.processName;
                    break;
                }
            }
        }
        return processName;
    }

    private static ErrorView buildErrorView(int code, String message, boolean isUserAlive) {
        ErrorView errorView = new ErrorView();
        errorView.setCode(code);
        errorView.setMessage(message);
        errorView.setUserAlive(isUserAlive);

        // Code -100 is marked handled and sends the user back to MainActivity with logout=false,
        // after clearing user info; every other code comes back unhandled.
        if (code == -100) {
            errorView.setHandled(true);
            startMainActivity(false);
        }

        return errorView;
    }

    /**
     * 清除用户信息并回到主页面
     */
    public static void startMainActivity(boolean isLogout) {
        // Any exception is caught and printed, including a NullPointerException if instance is
        // still null.
        try {
            AppHelper.clearUserInfo();
            ActivityStackManager.getInstance().finishAll();
            Intent intent = new Intent(instance, MainActivity.class);
            // NEW_TASK is required because this starts from the Application context rather than an
            // Activity. CLEAR_TASK leaves MainActivity as the only activity in the new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("logout", isLogout);
            instance.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
