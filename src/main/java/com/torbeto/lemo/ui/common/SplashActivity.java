/*
 * Shows a splash image, starts ad setup, and after a countdown sends the user to either the guide
 * screen or the main screen. processLogic sets the image, hooks up the jump button and calls main,
 * which initializes app data, starts the countdown and then begins ad setup. Each countdown round
 * lasts 2.5 s; while an ad position exists but is not ready, the countdown restarts up to three
 * times. The timer's end and the jump click both lead to toMainActivity, which chooses the screen
 * from AppHelper.hasGid(). mCountDownTimer is shared by these paths and set to null wherever it is
 * cancelled.
 */
package com.torbeto.lemo.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.common.adlibrary.adsdk.advertising.AdFactory;
import com.lemomomel.yuedu.R;
import com.torbeto.lemo.App;
import com.torbeto.lemo.language.LocaleAwareAppCompatActivity;
import com.torbeto.lemo.reader.PreferenceHelper;
import com.torbeto.lemo.reader.bean.BookRecordBean;
import com.torbeto.lemo.reader.bean.CollBookBean;
import com.torbeto.lemo.reader.ReaderTextUtils;
import com.torbeto.lemo.ui.MainActivity;
import com.torbeto.vfrtr.utils.AppInitUtils;
import com.torbeto.vfrtr.utils.LogUtils;
import com.torbeto.vfrtr.utils.ScreenUtils;
import com.safedk.android.utils.Logger;

import db.BookRecordStore;

import java.util.HashMap;
import java.util.List;

import app.util2.AppHelper;
import org.greenrobot.eventbus.EventBus;

/**
 * 程序启动后的欢迎页面
 */
@Deprecated
public class SplashActivity extends LocaleAwareAppCompatActivity implements View.OnClickListener {

    /**
     * Added to mShowTime, so each countdown round lasts 2500 ms.
     */
    public static final int SPLASH_SHOW_TIME_ERROR = 100;
    public static final int SPLASH_SHOW_TIME_TICK = 1000;
    private final int mShowTime = 2400;
    private Context context;
    private boolean isHavePermission = false;
    /**
     * Capped at 3 in onFinish, so the longest wait is four rounds, 4 × 2500 = 10000 ms.
     */
    private int mRestartCount = 0;
    /**
     * Null when no timer runs, which lets executeCountDownTimer build a fresh one.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player2_splash;
    }

    @Override
    protected void processLogic() {
        context = this;
        if (PreferenceHelper.getInstance().getInt("shared_read_convert_type", 0) == 1) {
            ImageView ivSplashContainer = findViewById(R.id.iv_splash_container);
            ivSplashContainer.setImageResource(R.drawable.img_splash);
        } else {
            ImageView ivSplashContainer = findViewById(R.id.iv_splash_container);
            ivSplashContainer.setImageResource(R.drawable.img_splash);
        }

        // ll_jump lets the user skip the wait; onClick handles it.
        findViewById(R.id.ll_jump).setOnClickListener(this);
        main();
    }

    @Override
    protected String loadingText() {
        return ReaderTextUtils.convertText("正在加载...");
    }

    @Override
    public void onRetryLoad() {
        super.onRetryLoad();
    }

    /**
     * 倒计时显示时间
     */
    private void executeCountDownTimer() {
        // A new timer is built only when the field is null, so a restart must clear it first, as
        // onFinish does.
        if (mCountDownTimer == null) {
            // Each round lasts 2500 ms (mShowTime plus SPLASH_SHOW_TIME_ERROR) and ticks every
            // second; only onFinish does work.
            mCountDownTimer = new CountDownTimer(mShowTime + SPLASH_SHOW_TIME_ERROR, SPLASH_SHOW_TIME_TICK) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // Restart the countdown (at most 3 times) while the ad is not ready yet
                    if (AppHelper.adPosition != null) {
                        // Example: the ad is not ready after rounds one to three, so mRestartCount
                        // goes 1, 2, 3; after round four the count is 3 and the user moves on even
                        // though the ad is still not ready.
                        if (!AppHelper.adPosition.isReadyToShow() && mRestartCount < 3) {
                            mCountDownTimer.cancel();
                            // Clearing the field makes the call below build a new timer instead of
                            // restarting this one.
                            mCountDownTimer = null;
                            mRestartCount++;
                            executeCountDownTimer();
                        } else {
                            toMainActivity("");
                        }
                    } else {
                        // With no ad position there is nothing to wait for.
                        toMainActivity("");
                    }
                }
            };
        }
        mCountDownTimer.start();
    }

    /**
     * Returns 0 when any collected book has a reading record with progress of at least 0.005,
     * otherwise 1; the caller passes the result as the "mainPos" extra. Example: a matching
     * progress of "0.01" gives 0, while only "0.001" gives 1.
     */
    private int getMainActPos() {
        try {
            List<CollBookBean> bookBeans = BookRecordStore.getInstance().getCollBooks();
            List<BookRecordBean> recordBeanList = BookRecordStore.getInstance().getBookRecords();
            if (bookBeans != null && recordBeanList != null) {
                for (int i = 0; i < bookBeans.size(); i++) {
                    String bookId = bookBeans.get(i).get_id();
                    for (int j = 0; j < recordBeanList.size(); j++) {
                        // A record with a null id or a non-numeric progress throws here and is
                        // skipped, so the remaining records are still checked.
                        try {
                            if (bookId.equals(recordBeanList.get(j).getBookId())) {
                                float progress = Float.parseFloat(recordBeanList.get(j).getProgress());
                                LogUtils.debug("=======progress=====" + progress);
                                if (progress >= 0.005) {
                                    return 0;
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached when either list is null or a store call throws.
        return 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When the flag is set, leaving the screen stops the timer and closes the activity without
        // navigating.
        if (isHavePermission) {
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.ll_jump) {
            // Cancelling first stops onFinish from triggering a second navigation after this
            // click.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }
            toMainActivity("");
        }
    }

    /**
     * link becomes the "link" extra of whichever screen opens; every call shown here passes an
     * empty string.
     */
    private void toMainActivity(final String link) {
        // The handler uses the looper of the calling thread, so navigation runs after the current
        // click or timer callback returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Any timer still stored is stopped here, whichever path led to this call.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
                // Without a stored gid the user goes to the guide screen; otherwise they go
                // straight to the main screen.
                if (!AppHelper.hasGid()) {
                    Intent intent = new Intent(context, GrGuidActvityn.class);
                    // If the target activity is already in the task, CLEAR_TOP closes the
                    // activities above it instead of stacking a new copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("link", link);
                    startActivityWithLog(SplashActivity.this, intent);
                    finish();
                } else {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("link", link);
                    // getMainActPos reads the book store synchronously at this point, on the
                    // posting thread.
                    intent.putExtra("mainPos", getMainActPos());
                    startActivityWithLog(SplashActivity.this, intent);
                    finish();

                }
            }
        });


    }

    /**
     * App init data is set up first; the timer then starts before initAd, so the splash time limit
     * runs regardless of how long ad setup takes.
     */
    private void main() {
        AppInitUtils.init(App.getInstance().getInitData());

        executeCountDownTimer();
        initAd();

    }

    private void initAd() {
        try {
            // Describes the device and the app build to the ad config service; "_t" is the current
            // time in whole seconds.
            HashMap<String, String> params = new HashMap<>();
            params.put("uuid", AppHelper.getUuid());
            params.put("channel", "store");
            params.put("vs", Build.VERSION.RELEASE + "");
            params.put("_t", String.valueOf(System.currentTimeMillis() / 1000));
            params.put("pbv", "v" + ScreenUtils.getAppVersionName());
            params.put("os", "Android");
            params.put("mf", Build.BRAND);
            params.put("app", "LMNovel");
            params.put("ml", Build.MODEL);
            AdFactory.syncAdConfig("https://v2.adconfig.example", this, "LMNovel", getPackageName(),
                    AppHelper.getVpnState(), AppHelper.getSimCarrierType(), params);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The config sync and the ad load sit in separate try blocks, so a failed sync still lets
        // the load run.
        try {
            int chapterCount = AppHelper.getReaderChapterCount();
            if (chapterCount > -40) {
                // Stored in the shared AppHelper.adPosition, which onFinish checks for readiness.
                AppHelper.adPosition = AdFactory.getInstance(this, "adjsonOpenFull");
                if (AppHelper.adPosition != null) {
                    AppHelper.adPosition.adLoad(this, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the intent from the given activity after logging a fixed trace line; a null intent is
     * ignored after the log.
     */
    public static void startActivityWithLog(Activity activity, Intent intent)
        {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
            if (intent == null)
            {
                return;
            }
            activity.startActivity(intent);
        }

}
