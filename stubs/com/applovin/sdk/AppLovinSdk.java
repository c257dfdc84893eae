// Stand-in for AppLovin's AppLovinSdk (ad service, not rebuilt): one instance per process that
// keeps its mediation provider; initializeSdk reports at once that it is ready. It never loads or
// shows an ad: loadAd always reports no fill.
package com.applovin.sdk;

import android.content.Context;
import android.view.View;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private String mediationProvider;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public interface AdListener {
        void onAdLoaded(View adView);

        void onAdLoadFailed(int code, String message);

        void onAdClicked(String impId);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        getInstance(context);
        if (listener != null) {
            // Called at once; AppLovin calls back only after its init finishes.
            listener.onSdkInitialized(new AppLovinSdkConfiguration() {
            });
        }
    }

    public void loadAd(String adUnitId, String format, AdListener listener) {
        listener.onAdLoadFailed(204, "no fill");
    }
}
