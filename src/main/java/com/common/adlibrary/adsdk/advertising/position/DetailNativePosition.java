package com.common.adlibrary.adsdk.advertising.position;

import org.json.JSONObject;

/**
 * 书籍详情原生广告: a native ad put into the container given to adLoad.
 */
public class DetailNativePosition extends AdPosition {

    public DetailNativePosition(JSONObject json) {
        // Format "native", the same as ReaderNativePosition; only the JSON config differs.
        super(json, "native");
    }
}
