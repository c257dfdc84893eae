package com.common.adlibrary.adsdk.advertising;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.common.adlibrary.R;

import app.util.AppConfig;
import app.util.AppInfoUtils;

public class TTAdManagerHolder {

    /**
     * Retries are posted on the main looper. A successful init clears every pending retry.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    //重新初始化次数
    private static int reCount;

    private synchronized static PAGConfig buildConfig(String appId) {
        // The values passed here are fixed: child-directed 0, GDPR consent 1, do-not-sell 0, and
        // multi-process support on.
        return new PAGConfig.Builder().appId(appId).appIcon(R.mipmap.app_icon)
                .setChildDirected(0)
                .setGDPRConsent(1)
                .setDoNotSell(0)
                .setPackageName(AppConfig.sessionId)
                .debugLog(false).supportMultiProcess(true).build();
    }

    public synchronized static void init(Context context, String appId) {
        // Skips re-initialising once the SDK reports success.
        if (PAGSdk.isInitSuccess()) {
            return;
        }

        PAGSdk.init(context, buildConfig(appId), new PAGSdk.PAGInitCallback() {
            @Override
            public void success() {
                mHandler.removeCallbacksAndMessages(null);
            }

            @Override
            public void fail(int code, String msg) {
                // 仅在 Android 9 以上且 isLowMemory 成立时重新初始化
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P || !AppInfoUtils.isLowMemory(context)) {
                    return;
                }

                // The first retry is posted immediately. Later retries are spaced 30 seconds
                // apart.
                mHandler.post(() -> reInitAd(context, appId));
            }
        });
    }

    // 失败后每隔 30s 重新初始化，重试次数超过 3 次后不再重试
    private synchronized static void reInitAd(Context context, String appId) {
        if (PAGSdk.isInitSuccess()) {
            return;
        }
        // This check and the one in fail together bound the retry chain to three retries. reCount
        // rises before each delayed retry runs.
        if (reCount >= 3) {
            return;
        }

        PAGSdk.init(context, buildConfig(appId), new PAGSdk.PAGInitCallback() {

            /**
             * 执行初始化成功
             */
            @Override
            public void success() {
                // Resetting the count lets a later failure cycle start over with a full set of
                // retries.
                reCount = 0;
                mHandler.removeCallbacksAndMessages(null);
            }

            /**
             * 执行初始化失败
             * @param code 失败码
             * @param msg 错误信息
             */
            @Override
            public void fail(int code, String msg) {
                if (reCount >= 3) {
                    return;
                }

                mHandler.postDelayed(() -> {
                    // The counter rises before reInitAd starts, so the next init's fail callback
                    // sees the new value.
                    reCount++;
                    reInitAd(context, appId);
                }, 30000);

            }
        });

    }

}
