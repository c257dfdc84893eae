/*
 * Sets up the ad SDKs once, turns cached per-position ad configuration into position objects, and
 * refreshes that configuration from a server. syncAdConfig fetches the config and writes each ad
 * position as JSON into prefs under keys such as adjsonOpenFull. It also saves the Pangle id as
 * pangleid and copies click and warning limits into AppConfig. getInstance reads those same keys
 * back, and adInit reads pangleid, so a successful syncAdConfig must have run before either can
 * see server values. Until then, getInstance returns null and adInit uses the id it is given.
 */
package com.common.adlibrary.adsdk.advertising;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.util.AppConfig;
import app.util.AppInfoUtils;
import app.util.PrefsHelper;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.common.adlibrary.adsdk.advertising.position.AdPosition;
import com.common.adlibrary.adsdk.advertising.position.BannerPosition;
import com.common.adlibrary.adsdk.advertising.position.DetailNativePosition;
import com.common.adlibrary.adsdk.advertising.position.OpenFullPosition;
import com.common.adlibrary.adsdk.advertising.position.ReaderFullPosition;
import com.common.adlibrary.adsdk.advertising.position.ReaderNativePosition;
import com.common.adlibrary.adsdk.bean.AdBean;
import com.google.gson.Gson;

import io.reactivex.rxjava3.core.SingleObserver;

import java.util.HashMap;
import java.util.List;

import api.AdApi;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import org.json.JSONObject;

public class AdFactory {
    /**
     * adInit sets this to false at the end of every call, so only the first call while it is true
     * initializes anything.
     */
    public static boolean isFirst=true;
    /**
     * nsca and ncia hold the activeStart and registerChannel values from the last syncAdConfig
     * call, exposed by getNsca and getNcia; both are "0" until that call.
     */
    private static String nsca="0";
    private static String ncia="0";

    /**
     * 初始化广告SDK
     * @param context Context
     * @param id 默认的pangle广告ID
     */
    public static void adInit(Context context,String id){
        // Later calls skip every SDK init and only reassign isFirst.
        if (isFirst){
            Handler mainHandler = new Handler(Looper.getMainLooper());  //切换到UI线程
            // The worker thread only posts to the main looper, so the Pangle init actually runs on
            // the main thread. If adInit itself runs there, the init happens after the current
            // task returns.
            new Thread(() -> mainHandler.post(() -> {
                try {
                    // A pangleid saved by an earlier syncAdConfig wins; the id argument is used
                    // only when no value is stored.
                    String pangleid= PrefsHelper.getInstance(context).getStringWithDefault("pangleid",id);
                     TTAdManagerHolder.init(context,pangleid);
                }catch (Exception e){
                    e.printStackTrace();
                }
            })).start();

            // Posted after the Pangle task but from a separate thread, so the two posts are not
            // guaranteed to reach the main queue in this order.
            new Thread(() -> mainHandler.post(() -> {
                try {
                    // The fixed privacy flags are set before initializeSdk is called, so the SDK
                    // starts with them already in place.
                    AppLovinPrivacySettings.setIsAgeRestrictedUser(false, context);
                    AppLovinPrivacySettings.setHasUserConsent(true, context);

                    AppLovinPrivacySettings.setDoNotSell(false, context);

                    // The initialization callback below is empty, so nothing in this class waits
                    // for or reacts to AppLovin finishing setup.
                    AppLovinSdk.getInstance(context).setMediationProvider("max");
                    // Initialize the app lovin sdk
                    AppLovinSdk.initializeSdk(context, configuration -> {
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            })).start();

            try {
                // This runs synchronously on the caller's thread. When adInit is called on the
                // main thread, it therefore runs before either posted SDK initialization.
                AdProtector.init(context);//初始化广告保护
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        isFirst=false;
    }

    /**
     * 获取对应广告位置参数,进而处理相关的逻辑
     * @param context AppCompatActivity 需要传入当前的Activity
     * @param type 广告位的类型
     * @return 不同广告位的类
     */
    public static AdPosition getInstance(AppCompatActivity context, String type){
        // The type string is also the prefs key. A key never stored yields the default "", which
        // makes new JSONObject throw; that exception is caught and null is returned. A null type,
        // which makes the switch throw, and an unknown type also give null, so callers must
        // null-check the result.
        try {
            switch (type){
                case "adjsonOpenFull":
                    return new OpenFullPosition(new JSONObject(PrefsHelper.getInstance(context).getStringWithDefault("adjsonOpenFull","")));// /启动全屏开屏配置
                case "adjsonBookDetail":
                    return new DetailNativePosition(new JSONObject(PrefsHelper.getInstance(context).getStringWithDefault("adjsonBookDetail","")));// /书籍详情原生广告
                case "adjsonBanner":
                    return new BannerPosition(new JSONObject(PrefsHelper.getInstance(context).getStringWithDefault("adjsonBanner","")));//阅读底部横幅广告
                case "adjsonReaderNative":
                    return new ReaderNativePosition(new JSONObject(PrefsHelper.getInstance(context).getStringWithDefault("adjsonReaderNative","")));//阅读内容原生广告
                case "adjsonReaderFull":
                    return new ReaderFullPosition(new JSONObject(PrefsHelper.getInstance(context).getStringWithDefault("adjsonReaderFull","")));//阅读内容全屏广告(插屏)
                default:
                    return null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    public static String getNcia(){
        return ncia;
    }
    public static String getNsca(){
        return nsca;
    }
    /**
     * 动态请求广告ID 以及配置项
     * @param baseUrl 服务器的地址
     * @param context 当前应用程序上下文
     * @param userToken 用户的token
     * @param sessionId 会话ID
     * @param activeStart 激活渠道
     * @param registerChannel 注册渠道
     * @param commonParams 请求时携带的公共参数
     */
    public static void syncAdConfig(String baseUrl,Context context,String userToken,String sessionId,String activeStart,String registerChannel,HashMap<String,String> commonParams){
        // Only bases starting with "http" pass, so an empty, null or scheme-less base just logs
        // and returns, and nothing below is changed.
        if (baseUrl == null||baseUrl.length()==0 || !baseUrl.startsWith("http")) {
            LogUtils.e("BaseUrl is incorrect."+baseUrl);
            return;
        }
        // A base without a trailing slash gets one appended, so statisticsBaseUrl always ends in
        // "/".
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }


        // These globals are assigned before the request, so they change even if the request later
        // fails or returns a non-200 code.
        nsca=activeStart;
        ncia=registerChannel;
        AppConfig.userToken=userToken;
        AppConfig.sessionId=sessionId;
        AppConfig.statisticsBaseUrl=baseUrl;
        String version=AppInfoUtils.getVersionName(context);
        String channel=AppInfoUtils.getChannel(context);
        // The request runs on the IO scheduler, and onSuccess and onError are delivered on the
        // main thread, where prefs and AppConfig are written.
        AdApi.getInstance().fetchAdConfig(version,channel,activeStart,registerChannel,commonParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<AdBean>() {

                    // On failure, it only logs; configuration stored by earlier runs stays in
                    // effect for getInstance and adInit.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e(" 获取广告id 失败  :  "+e);
                    }

                    @Override
                    public void onSuccess(@NonNull AdBean data) {
                        LogUtils.e("AdFactory:       "+new Gson().toJson(data));
                        // A non-200 code returns before any prefs or AppConfig write, so the
                        // previous configuration and limits are kept.
                        if (data.getCode()!=200)return;

                        // Puni is positional. For example, a list of length 3 sets only
                        // positionClicksPerHourForNotice, clicksPerHourForNotice and
                        // clicksPerDayForWarn and leaves the rest unchanged.
                        if (data.getPuni()!=null){
                            //Puni 字段 匹配 AppConfig相关配置
                            if(data.getPuni().size()>0){
                                AppConfig.positionClicksPerHourForNotice=data.getPuni().get(0);
                            }
                            if(data.getPuni().size()>1){
                                AppConfig.clicksPerHourForNotice=data.getPuni().get(1);
                            }
                            if(data.getPuni().size()>2){
                                AppConfig.clicksPerDayForWarn=data.getPuni().get(2);
                            }
                            if(data.getPuni().size()>3){
                                AppConfig.noticesPerDayForWarn=data.getPuni().get(3);
                            }
                            if(data.getPuni().size()>4){
                                AppConfig.clicksPerWeekForWarn=data.getPuni().get(4);
                            }
                            if(data.getPuni().size()>5){
                                AppConfig.clicksPerTwoWeeksForWarn=data.getPuni().get(5);
                            }
                            if(data.getPuni().size()>6){
                                AppConfig.noticeHours=data.getPuni().get(6);
                            }
                            if(data.getPuni().size()>7){
                                AppConfig.repeatClickWarnLevel=data.getPuni().get(7);
                            }
                        }
                         // A null or blank id sets the paidIsNull flag but keeps the old pangleid
                         // pref, so adInit may still read a previously saved id.
                         if (data.getPaid() == null || StringUtils.isEmpty(data.getPaid().trim())){
                             PrefsHelper.getInstance(context).putBoolean("paidIsNull",true);//Pangle ID 为空
                             AppConfig.paidIsNull=true;
                         }else {
                             PrefsHelper.getInstance(context).putString("pangleid",data.getPaid());
                             AppConfig.paidIsNull=false;
                             PrefsHelper.getInstance(context).putBoolean("paidIsNull",false);
                         }

                        // Each recognised position name is saved under the key getInstance reads:
                        // detail_native goes to adjsonBookDetail, open_full to adjsonOpenFull,
                        // reader_full to adjsonReaderFull, reader_banner to adjsonBanner and
                        // reader_native to adjsonReaderNative. Positions with null or empty
                        // adunits, and unknown names, leave the stored value unchanged. If a name
                        // appears twice, the later entry overwrites the earlier one.
                        List<AdBean.DataBean> positions= data.getData();
                        if (positions.size()>0){
                            for (int i=0;i<positions.size();i++){
                                String positionName=positions.get(i).getPosition();
                                if (positions.get(i).getAdunits()!=null){
                                    switch (positionName){
                                        case "detail_native":
                                            if (positions.get(i).getAdunits().size()>0){
                                                // The whole DataBean is stored as Gson JSON;
                                                // getInstance later parses this string into a
                                                // JSONObject for the matching position class.
                                                PrefsHelper.getInstance(context).putString("adjsonBookDetail",new Gson().toJson(positions.get(i)));// /书籍详情原生广告
                                            }
                                            break;
                                        case "open_full":
                                            if (positions.get(i).getAdunits().size()>0){
                                                PrefsHelper.getInstance(context).putString("adjsonOpenFull",new Gson().toJson(positions.get(i)));// /开屏全屏广告配置
                                            }
                                            break;
                                        case "reader_full":
                                            if (positions.get(i).getAdunits().size()>0){
                                                PrefsHelper.getInstance(context).putString("adjsonReaderFull",new Gson().toJson(positions.get(i)));// /阅读内容全屏广告
                                            }
                                            break;
                                        case "reader_banner":
                                            if (positions.get(i).getAdunits().size()>0){
                                                PrefsHelper.getInstance(context).putString("adjsonBanner",new Gson().toJson(positions.get(i)));//阅读底部横幅广告
                                            }
                                            break;
                                        case "reader_native"://阅读内容原生广告
                                            if (positions.get(i).getAdunits().size()>0){
                                                PrefsHelper.getInstance(context).putString("adjsonReaderNative",new Gson().toJson(positions.get(i)));
                                            }
                                            break;
                                        // Server positions outside the five known names are
                                        // ignored and never reach prefs.
                                        default:break;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }
                });
    }
}
