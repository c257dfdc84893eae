package com.common.adlibrary.adsdk.advertising.position;

import org.json.JSONObject;

/**
 * 阅读内容全屏广告(插屏): a full-screen interstitial ad, ready to show once the network fills it.
 */
public class ReaderFullPosition extends AdPosition {

    public ReaderFullPosition(JSONObject json) {
        // Format "interstitial". With no container, a fill only sets the ready flag.
        super(json, "interstitial");
    }
}
