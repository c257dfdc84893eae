// Stand-in for Pangle's PAGSdk (ad service, not rebuilt): init keeps the config and reports
// success. The stand-in never loads or shows an ad: loadAd always reports no fill.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.view.View;

public class PAGSdk {
    private static PAGConfig config;

    public interface PAGInitCallback {
        void success();

        void fail(int code, String msg);
    }

    public interface PAGAdListener {
        void onAdLoaded(View adView);

        void onError(int code, String message);

        void onAdClicked(String impId);
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    public static void init(Context context, PAGConfig pagConfig, PAGInitCallback callback) {
        config = pagConfig;
        // Always succeeds here; Pangle can report fail.
        callback.success();
    }

    public static void loadAd(Context context, String slotId, String format, PAGAdListener listener) {
        listener.onError(20001, "no fill");
    }
}
