/*
 * Builds the book server's Retrofit service once, lazily, and offers a transformer that runs its
 * Observables on the IO pool and delivers them on the main thread. Most GET calls take a
 * caller-built header map and query map, while the report calls post form fields. Gson parses most
 * replies into a BaseResultBean wrapper. The search calls return their beans without the wrapper.
 */
package api;

import com.lemomomel.yuedu.R;
import com.torbeto.lemo.bean.BookCity;
import com.torbeto.lemo.bean.BookDetailBean;
import com.torbeto.lemo.bean.BookListBean;
import com.torbeto.lemo.bean.ChapterBean;
import com.torbeto.lemo.bean.SearchResultBean;
import com.torbeto.lemo.bean.SortBean;
import com.torbeto.lemo.bean.TopQueryBean;
import com.torbeto.vfrtr.netswork.basbean.BaseResultBean;
import com.torbeto.vfrtr.utils.ApplicationHolder;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Client of the book server. The base URL is the api_base_url string resource. Calls that take
 * two maps send the first (sign and common parameters) as request headers and the second (the
 * signed parameters) as the query.
 */
public class ApiClient {

    /**
     * Built once. The base URL is read from resources only on first use, so a later change to that
     * resource is not picked up.
     */
    private static Api api;

    public static synchronized Api getInstance() {
        // getInstance is synchronized, so two threads cannot both see null here and build two
        // services.
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(ApplicationHolder.getApplication().getString(R.string.api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    /**
     * Subscribes on the IO scheduler and delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // Used as observable.compose(ApiClient.applySchedulers()). The request then runs on the IO
        // pool and its callbacks run on the main thread, where they may touch views.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public interface Api {

        /**
         * Returns the book city page data inside the usual wrapper.
         */
        @GET("book/city")
        Observable<BaseResultBean<BookCity>> fetchBookCity(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

        /**
         * The wrapper's data is a list of sorts, not a single bean.
         */
        @GET("book/sort")
        Observable<BaseResultBean<ArrayList<SortBean>>> getSortList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

        /**
         * The books of one sort, chosen by the query parameters, come back as a BookListBean.
         */
        @GET("book/sort/books")
        Observable<BaseResultBean<BookListBean>> getSortBookList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

        @GET("book/class")
        Observable<BaseResultBean<BookListBean>> getClassBooks(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

        /**
         * With "bid" the books recommended beside that book, with "class_id" a class list.
         */
        @GET("book/list")
        Observable<BaseResultBean<BookListBean>> getBookList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

        /**
         * The detail of the book named in params.
         */
        @GET("book/detail")
        Observable<BaseResultBean<BookDetailBean>> getBookDetail(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

        /**
         * The chapter list of the book named in params.
         */
        @GET("book/chapters")
        Observable<BaseResultBean<ChapterBean>> getChapters(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

        /**
         * The text of one chapter; data is the chapter's text.
         */
        @GET("book/chapter")
        Observable<BaseResultBean<String>> getChapterContent(@Query("bid") String bookId, @Query("cid") String chapterId);

        /**
         * This call and the two search calls below return their beans directly, with no
         * BaseResultBean around them.
         */
        @GET("search/top")
        Observable<TopQueryBean> getTopQuery(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

        @GET("search/tips")
        Observable<TopQueryBean> getSearchTips(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

        @GET("search/result")
        Observable<SearchResultBean> getSearchResult(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

        /**
         * bid and cid name the book and chapter, as in the GET calls. The common map adds its
         * entries as further form fields.
         */
        @FormUrlEncoded
        @POST("report/read")
        Observable<BaseResultBean<Object>> reportRead(@Field("bid") String bid, @Field("cid") String cid, @Field("ref") String ref,
                                                      @Field("timestamp") String timestamp, @Field("nsc") String nsc,
                                                      @Field("nci") String nci, @FieldMap Map<String, String> common);

        /**
         * These three posts take a single map, so every form field comes from params and none is
         * added here.
         */
        @FormUrlEncoded
        @POST("report/log")
        Observable<BaseResultBean<Object>> postLog(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("report/event")
        Observable<BaseResultBean<Object>> postEvent(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("report/first_open")
        Observable<BaseResultBean<Object>> postFirstOpen(@FieldMap Map<String, String> params);
    }
}
