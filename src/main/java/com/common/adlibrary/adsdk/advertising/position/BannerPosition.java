package com.common.adlibrary.adsdk.advertising.position;

import org.json.JSONObject;

/**
 * 阅读底部横幅广告: a banner ad put into the container given to adLoad.
 */
public class BannerPosition extends AdPosition {

    public BannerPosition(JSONObject json) {
        // Asks the network for the "banner" format. It shows only when a container is given.
        super(json, "banner");
    }
}
