package com.common.adlibrary.adsdk.advertising.position;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.common.adlibrary.adsdk.advertising.AdManagement;
import com.common.adlibrary.adsdk.advertising.AdProtector;
import com.common.adlibrary.adsdk.bean.AdBean;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.List;

/**
 * One ad position, built from the JSON that AdFactory.syncAdConfig stored for it (an
 * AdBean.DataBean). adLoad walks the position's ad units in order, adid1 before adid2 of each unit,
 * and asks the unit's network for the first id whose retry interval (the unit's nst, in seconds)
 * has passed since its last failed load; a failed id is reported to AdManagement and the next id
 * is tried. A position whose puni flag is set loads nothing while AdProtector is punishing.
 */
public abstract class AdPosition {
    private final AdBean.DataBean data;
    /** The ad format asked of the network: "open", "native", "banner" or "interstitial". */
    private final String format;
    private AppCompatActivity activity;
    private ViewGroup container;
    private boolean ready;

    protected AdPosition(JSONObject json, String format) {
        // The position keeps its own parsed copy of the config. Later changes to json do not
        // affect it.
        this.data = new Gson().fromJson(json.toString(), AdBean.DataBean.class);
        this.format = format;
    }

    public boolean isReadyToShow() {
        return ready;
    }

    /**
     * @param activity  the current screen
     * @param container where a banner or native ad is put; null for full-screen positions
     */
    public void adLoad(AppCompatActivity activity, ViewGroup container) {
        // These are stored even when punishment blocks the load, and every callback uses them.
        this.activity = activity;
        this.container = container;
        // Punishment blocks only positions that opt in with puni. Others load as usual.
        if (data.isPuni() && AdProtector.isPunishing()) {
            return;
        }
        loadFrom(0);
    }

    /** Each unit holds two ids, so candidate i is the unit i / 2, its adid1 when i is even. */
    private void loadFrom(int index) {
        List<AdBean.DataBean.AdunitsBean> units = data.getAdunits();
        // Example: 3 units give candidates 0 to 5, and candidate 3 is unit 1's adid2. When no
        // candidate is eligible, nothing is requested and ready keeps its value.
        for (int i = index; i < units.size() * 2; i++) {
            AdBean.DataBean.AdunitsBean unit = units.get(i / 2);
            String adId = i % 2 == 0 ? unit.getAdid1() : unit.getAdid2();
            // Empty ids, and ids still inside their nst retry interval, are skipped.
            if (TextUtils.isEmpty(adId) || !AdManagement.isAllowToAdLoad(adId, unit.getNst())) {
                continue;
            }
            // Passing i + 1 means a failure resumes right after this candidate, so one pass never
            // retries the same id.
            request(unit, adId, i + 1);
            return;
        }
    }

    private void request(AdBean.DataBean.AdunitsBean unit, String adId, int next) {
        // The names "max" and "applovin", in any case, go to AppLovin. Every other name, null
        // included, goes to PAG.
        if ("max".equalsIgnoreCase(unit.getAdnetwork()) || "applovin".equalsIgnoreCase(unit.getAdnetwork())) {
            AppLovinSdk.getInstance(activity).loadAd(adId, format, new AppLovinSdk.AdListener() {
                @Override
                public void onAdLoaded(View adView) {
                    loaded(adView);
                }

                @Override
                public void onAdLoadFailed(int code, String message) {
                    failed(adId, next);
                }

                @Override
                public void onAdClicked(String impId) {
                    clicked(unit, adId, impId);
                }
            });
        } else {
            PAGSdk.loadAd(activity, adId, format, new PAGSdk.PAGAdListener() {
                @Override
                public void onAdLoaded(View adView) {
                    loaded(adView);
                }

                @Override
                public void onError(int code, String message) {
                    failed(adId, next);
                }

                @Override
                public void onAdClicked(String impId) {
                    clicked(unit, adId, impId);
                }
            });
        }
    }

    /** The network filled: a banner or native ad goes into its container, a full-screen one is kept ready. */
    private void loaded(View adView) {
        // Nothing but a shutdown click sets ready back to false. A new adLoad leaves it as it was.
        ready = true;
        if (container != null) {
            // Any ad already in the container is replaced.
            container.removeAllViews();
            container.addView(adView);
        }
    }

    private void failed(String adId, int next) {
        // The failure is recorded before moving on, so this id waits out its nst interval before
        // it is tried again.
        AdManagement.adFailedToLoad(adId);
        loadFrom(next);
    }

    /**
     * A click is stored and reported; the cs-th click on one impression (AdProtector.checkShutdown)
     * takes the ad down.
     */
    private void clicked(AdBean.DataBean.AdunitsBean unit, String adId, String impId) {
        AdProtector.addClickRecord(activity, adId, unit.getAdtype(), unit.getAdnetwork(), data.getPosition());
        AdProtector.sendClickLog(activity, adId, unit.getAdtype(), unit.getAdnetwork(), data.getPosition(), impId);
        // The click is stored and logged before the shutdown check, so the click that trips the
        // limit is counted too.
        if (AdProtector.checkShutdown(activity, impId, adId, unit.getCs())) {
            ready = false;
            if (container != null) {
                container.removeAllViews();
            }
        }
    }
}
