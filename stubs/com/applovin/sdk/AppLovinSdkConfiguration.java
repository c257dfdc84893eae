// Stand-in for AppLovin's AppLovinSdkConfiguration (ad service, not rebuilt): what
// AppLovinSdk.initializeSdk hands to its listener; the stand-in has no settings to report.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
