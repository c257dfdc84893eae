// Stand-in for AppLovin's AppLovinPrivacySettings (ad service, not rebuilt): the stand-in SDK
// serves no ads and collects nothing, so there is no data these consent flags could govern.
package com.applovin.sdk;

import android.content.Context;

/**
 * Ignored here; AppLovin stores it.
 */
public class AppLovinPrivacySettings {
    public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser, Context context) {
    }

    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
    }

    public static void setDoNotSell(boolean doNotSell, Context context) {
    }
}
