/*
 * Tracks when the app is in the foreground by counting started activities. The first start (count
 * 0 to 1) reports "open" and schedules an "active" heartbeat every ten minutes. The last stop (1
 * to 0) reports "close" and cancels the timer. Each report posts the event type, the stored
 * first-open time and the deeplink, plus AppHelper's common parameters, through ApiClient and only
 * logs the outcome. When no FIR_TIME is stored yet, startSession first sends a separate first-open
 * request. The counter moves only if this object is registered as the application's lifecycle
 * callbacks.
 */
package app.monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import api.ApiClient;

import com.torbeto.lemo.reader.PreferenceHelper;
import com.torbeto.vfrtr.netswork.basbean.BaseResultBean;
import com.torbeto.vfrtr.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.util2.AppHelper;

import observer.LoadingObserver;

public class  SessionTracker implements Application.ActivityLifecycleCallbacks{

    private static volatile SessionTracker instance;

    /**
     * Non-null only while a session is open; it is cleared on close so the next session gets a
     * fresh Timer.
     */
    private Timer timer;

    /**
     * Activities started but not yet stopped; zero means none is visible.
     */
    private int activityCount = 0;


    /**
     * Double-checked locking; the volatile field makes sure other threads see a fully built
     * instance.
     */
    public static SessionTracker getInstance() {
        if (instance == null) {
            synchronized (SessionTracker.class) {
                if (instance == null) {
                    instance = new SessionTracker();
                }
            }
        }
        return instance;
    }

    /**
     * A new task is made for each session because a TimerTask can be scheduled only once.
     */
    private TimerTask createHeartbeatTask() {
        return new TimerTask() {
            @Override
            public void run() {
                reportEvent("active");
            }
        };
    }

    /**
     * Fire and forget: a failure is only logged and never retried.
     */
    private void reportEvent(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("act", type+""); // open/close/active
        // FIR_TIME is read when each event is sent, so events after reportFirstOpen carry the
        // stored value.
        params.put("first_open_time", SpUtils.getString("FIR_TIME"));
        params.put("first_open_deeplink", PreferenceHelper.getInstance().getString("first_open_deeplink"));
        Map<String, String> requestParams = AppHelper.addCommonParams(params);
        ApiClient.getInstance().postEvent(requestParams).compose(ApiClient.applySchedulers()).subscribe(new LoadingObserver<BaseResultBean<Object>>() {
            @Override
            public void onSuccess(BaseResultBean<Object> result) {
                Log.e("onResult", "re----->" + result );
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.e("onResult", "re----->" + e  );
            }
        });
    }

    public void endSession() {
        reportEvent("close"); // 上报关闭
        if (timer != null) {
            timer.cancel();
            // A cancelled Timer rejects new tasks, so nulling it lets startSession create a new
            // one.
            timer = null;
        }
    }

    public void startSession() {
        // Seconds, not milliseconds: for example 1700000000123 ms becomes 1700000000.
        long now = System.currentTimeMillis() / 1000;
        if (TextUtils.isEmpty(SpUtils.getString("FIR_TIME"))){
            reportFirstOpen(now);
        }
        reportEvent("open"); // 上报打开
        if (timer == null) {
            timer = new Timer();
        }
        // Delay and period are both 600000 ms, so the first heartbeat comes ten minutes after
        // opening.
        timer.schedule(createHeartbeatTask(), 10 * 60 * 1000, 10 * 60 * 1000); // 10分钟
    }

    public void reportFirstOpen(long now) {
        // FIR_TIME is stored either as this time or, when a gid exists, as "0". Either way it is
        // no longer empty, so later sessions skip this call. The request itself always sends now.
        if (!AppHelper.hasGid() && TextUtils.isEmpty(SpUtils.getString("FIR_TIME"))) SpUtils.putString("FIR_TIME", now + "");
        if (AppHelper.hasGid())SpUtils.putString("FIR_TIME", (0 + ""));
        Map<String, String> params = new HashMap<>();
        params.put("first_open_time",now + "");
        params.put("first_open_deeplink", PreferenceHelper.getInstance().getString("first_open_deeplink"));
        params.put("locale", PreferenceHelper.getInstance().getString("SP_SYS_DEF_LANGUAGE"));
        Map<String, String> requestParams = AppHelper.addCommonParams(params);
        ApiClient.getInstance().postFirstOpen(requestParams).compose(ApiClient.applySchedulers()).subscribe(new LoadingObserver<BaseResultBean<Object>>() {
            @Override
            public void onSuccess(BaseResultBean<Object> result) {
                Log.e("onResult", "re----->" + result );
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Log.e("onResult", "re----->" + e  );
            }
        });
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // When one activity opens another, the new one starts before the old one stops, so the
        // count goes 1, 2, 1 and no close/open pair is sent.
        activityCount++;
        if (activityCount == 1) {
            startSession();
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        if (activityCount == 0) {
            endSession();
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
