package com.common.adlibrary.adsdk.advertising.position;

import org.json.JSONObject;

/**
 * 阅读内容原生广告: a native ad put into the container given to adLoad.
 */
public class ReaderNativePosition extends AdPosition {

    public ReaderNativePosition(JSONObject json) {
        // Format "native", the same as DetailNativePosition; only the JSON config differs.
        super(json, "native");
    }
}
