/*
 * Builds one Retrofit service for the ad endpoints and keeps it, and builds it again only when
 * AppConfig.statisticsBaseUrl no longer equals the URL it was built with. Each endpoint posts a
 * form body made of its named fields plus the caller's common map. Each reply arrives as an RxJava
 * Single, parsed by Gson.
 */
package api;

import app.util.AppConfig;

import com.common.adlibrary.adsdk.bean.AdBean;

import java.util.Map;

import io.reactivex.rxjava3.core.Single;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Client of the ad-config service at AppConfig.statisticsBaseUrl: the ad positions, click and
 * punishment reports. A new base URL set by AdFactory.syncAdConfig is picked up on the next call.
 */
public class AdApi {

    /**
     * The cached service and the base URL it was built for. Both are read and written only inside
     * the synchronized getInstance.
     */
    private static Api api;
    private static String baseUrl;

    public static synchronized Api getInstance() {
        // The URLs are compared by value. For example, a stored "a/" against a current "b/" forces
        // a rebuild, while an equal string reuses the service. Retrofit rejects a base URL that
        // does not end in '/'.
        if (api == null || !AppConfig.statisticsBaseUrl.equals(baseUrl)) {
            baseUrl = AppConfig.statisticsBaseUrl;
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    public interface Api {

        /**
         * Asks for the position list for this app version and channel. The common map adds its
         * entries as further form fields.
         */
        @FormUrlEncoded
        @POST("ad/config")
        Single<AdBean> fetchAdConfig(@Field("version") String version, @Field("channel") String channel,
                                     @Field("nsc") String activeStart, @Field("nci") String registerChannel,
                                     @FieldMap Map<String, String> common);

        /**
         * Reports one click on one ad id at one position, naming the ad's network and type. The
         * key field is sent as the caller passes it.
         */
        @FormUrlEncoded
        @POST("ad/click")
        Single<AdBean> reportClick(@Field("nsc") String activeStart, @Field("nci") String registerChannel, @Field("adid") String adId,
                                   @Field("position") String position, @Field("adnetwork") String adNetwork,
                                   @Field("adtype") String adType, @Field("key") String key,
                                   @FieldMap Map<String, String> common);

        /**
         * This reply is kept as a raw ResponseBody, so nothing is parsed into an AdBean.
         */
        @FormUrlEncoded
        @POST("ad/click/max_interstitial")
        Single<ResponseBody> reportMaxInterstitialClick(@Field("adid") String adId, @Field("adtype") String adType,
                                                        @Field("adnetwork") String adNetwork, @Field("position") String position,
                                                        @FieldMap Map<String, String> common);

        /**
         * Reports a punishment of the given type. start_time and end_time are sent as the caller
         * formats them.
         */
        @FormUrlEncoded
        @POST("ad/punish")
        Single<AdBean> reportPunish(@Field("nsc") String activeStart, @Field("nci") String registerChannel, @Field("type") String punishType,
                                    @Field("start_time") String startTime, @Field("end_time") String endTime,
                                    @FieldMap Map<String, String> common);
    }
}
