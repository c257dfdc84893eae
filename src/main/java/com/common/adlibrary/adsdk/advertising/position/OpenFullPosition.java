package com.common.adlibrary.adsdk.advertising.position;

import org.json.JSONObject;

/**
 * 启动全屏开屏广告: a full-screen open ad, ready to show once the network fills it.
 */
public class OpenFullPosition extends AdPosition {

    public OpenFullPosition(JSONObject json) {
        // Format "open". With no container, a fill only sets the ready flag.
        super(json, "open");
    }
}
