/*
 * Records each ad click in the local database and, after each click, decides whether to start a
 * punishment period. addClickRecord stores the click, then checkPunish compares click and
 * punishment counts in recent hour windows against AppConfig thresholds; addNewPunishment stores a
 * new punishment, refreshes the shared static resumeTime and reports it to the server. isPunishing
 * compares the current time with resumeTime, so resumeTime is the single state that all checks
 * read. init must run first, because it sets mDbController and loads any active end time.
 * checkShutdown separately counts repeated clicks on one impression, and the send methods report
 * clicks through AdApi.
 */
package com.common.adlibrary.adsdk.advertising;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.common.adlibrary.adsdk.bean.AdBean;
import com.common.adlibrary.database.AdClick;
import com.common.adlibrary.database.DbController;
import com.common.adlibrary.database.Punish;

import io.reactivex.rxjava3.core.SingleObserver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import api.AdApi;

import app.util.AppConfig;
import app.util.AppInfoUtils;
import app.util.Md5Helper;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 广告保护机制：
 * 每次点击保存到数据库；
 * 处罚期内不再添加新的处罚；
 * 否则按一段时间内的点击次数和提示次数添加新的处罚
 */
public class AdProtector {
    /**
     * 广告查询范围
     */
    public static final int MAX_SEARCH_DAYS = 365;
    /**
     * 警告类型
     */
    public static final String PUNISH_TYPE_WARN = "warn";
    /**
     * 提示类型
     */
    public static final String PUNISH_TYPE_NOTICE = "notice";

    /**
     * Set by init so that later init calls keep the first controller and the resumeTime already
     * loaded.
     */
    private static boolean hasInit = false;
    /**
     * Null until init runs, so addClickRecord, checkShutdown's warning path and getDebugMsg depend
     * on init having been called.
     */
    private static DbController mDbController;
    /**
     * End of the active punishment; null means no punishment is active. It is read by isPunishing,
     * getDebugMsg and getResumeTime.
     */
    private static Date resumeTime;

    /**
     * The last impression id seen by checkShutdown and how many clicks it has had in a row.
     */
    private static String lastImpId = null;
    private static int impIdClickTimes;

    /**
     * The insert comes first so that the click just made is included in the counts that
     * checkPunish reads.
     */
    public static void addClickRecord(AppCompatActivity activity, String adId, String adType, String adNetwork, String position) {
        insertAdClick(adId, adType, adNetwork, position);
        checkPunish(activity, position);
    }

    /**
     * A warning lasts 2^level days, with the level capped at 5. For example, level 0 gives 24
     * hours, level 2 gives 96 hours and level 5 gives 768 hours. Notices use AppConfig.noticeHours
     * instead. keepTime is the same length in seconds, so 48 hours gives 172800.
     */
    private static void addNewPunishment(AppCompatActivity activity, String punishType, int warnLevel) {
        int hours;
        if (punishType.equals(PUNISH_TYPE_WARN)) {
            warnLevel = warnLevel > 5 ? 5 : warnLevel;
            hours = (int) Math.pow(2, warnLevel) * 24;
        } else {
            hours = AppConfig.noticeHours;
        }
        int keepTime = hours * 60 * 60;
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        Date endDate = calendar.getTime();
        mDbController.addPunish(endDate, keepTime, punishType);
        // The end time is read back from the database rather than using endDate, so resumeTime
        // matches whatever the controller stored.
        setResumeTime(mDbController.getResumeDate());
        // The report starts on its own thread, and the end time is sent in Unix seconds.
        new Thread(() -> {
            if (endDate != null) {
                sendPunishLog(activity, punishType, Integer.toString(keepTime), Long.toString(endDate.getTime() / 1000));
            }
        }).start();
    }

    /**
     * The rules are tried in order and the first match wins, so every warning rule takes
     * precedence over both notice rules. The warning level is the number of warnings in the last
     * 365 days, capped at 5, so warnings escalate. With two earlier warnings, the next one lasts
     * 2^2*24 = 96 hours.
     */
    private static void checkPunish(AppCompatActivity activity, String position) {
        if (isPunishing()) {
            debug("【保护结果】正在惩罚期内，不添加新的惩罚");
            return;
        }
        List<AdClick> adclicks = mDbController.getAllAdClick();
        List<Punish> punishes = mDbController.getAllPunish();
        // A null position counts clicks on every position.
        int c = countAdClick(adclicks, null, 24);
        if (c >= AppConfig.clicksPerDayForWarn) {
            debug("广告警告：如果24小时内，广告位点击达到" + AppConfig.clicksPerDayForWarn + "次");
            int num = countPunish(punishes, PUNISH_TYPE_WARN, MAX_SEARCH_DAYS * 24);
            if (num > 5) {
                num = 5;
            }
            addNewPunishment(activity, PUNISH_TYPE_WARN, num);
        } else if (countPunish(punishes, PUNISH_TYPE_NOTICE, 24) >= AppConfig.noticesPerDayForWarn) {
            debug("广告警告：过去24小时，提醒" + AppConfig.noticesPerDayForWarn + "次");
            int num = countPunish(punishes, PUNISH_TYPE_WARN, MAX_SEARCH_DAYS * 24);
            if (num > 5) {
                num = 5;
            }
            addNewPunishment(activity, PUNISH_TYPE_WARN, num);
        } else if (countAdClick(adclicks, null, 24 * 7) >= AppConfig.clicksPerWeekForWarn) {
            debug("广告警告：如果7日内，广告位点击达到" + AppConfig.clicksPerWeekForWarn + "次");
            int num = countPunish(punishes, PUNISH_TYPE_WARN, MAX_SEARCH_DAYS * 24);
            if (num > 5) {
                num = 5;
            }
            addNewPunishment(activity, PUNISH_TYPE_WARN, num);
        } else if (countAdClick(adclicks, null, 24 * 14) >= AppConfig.clicksPerTwoWeeksForWarn) {
            debug("广告警告：如果14日内，广告位点击达到" + AppConfig.clicksPerTwoWeeksForWarn + "次");
            int num = countPunish(punishes, PUNISH_TYPE_WARN, MAX_SEARCH_DAYS * 24);
            if (num > 5) {
                num = 5;
            }
            addNewPunishment(activity, PUNISH_TYPE_WARN, num);
        } else if (countAdClick(adclicks, position, 1) >= AppConfig.positionClicksPerHourForNotice) {
            debug("广告提示：如果一小时内，同一个广告位点击达到" + AppConfig.positionClicksPerHourForNotice + "次");

            addNewPunishment(activity, PUNISH_TYPE_NOTICE, -1);
        } else if (countAdClick(adclicks, null, 1) >= AppConfig.clicksPerHourForNotice) {
            debug("广告提示：如果一小时内，广告点击达到" + AppConfig.clicksPerHourForNotice + "次");

            addNewPunishment(activity, PUNISH_TYPE_NOTICE, -1);
        } else {
            // This runs only when no rule fired: if the last 360 hours (15 days) hold at least 10
            // clicks, the controller's deleteLongBeforeAdClick is called.
            if (countAdClick(adclicks, null, 360) >= 10) {
                mDbController.deleteLongBeforeAdClick();
            }
        }

    }

    /**
     * Tracks repeated clicks on the same impression. The clickLimit-th click on one impId adds a
     * warning and returns true. A clickLimit of 1 or less turns this off. Switching to a new impId
     * resets the count to 1.
     */
    public static synchronized boolean checkShutdown(AppCompatActivity activity, String impId, String adId, int clickLimit) {
        // Null ids return false without changing the tracked impression.
        if (impId == null || adId == null) {
            return false;
        }
        // Without this check, clickLimit=1 would never trigger, because the first click only
        // records the id.
        if (clickLimit <= 1) {
            return false;
        }

        // With clickLimit 3, the first click on A sets the count to 1, the second makes it 2 and
        // the third reaches 3, which warns and returns true. A fourth click on A raises the count
        // to 4, so it warns again, because the count is never reset on the same id.
        if (lastImpId != null && lastImpId.equals(impId)) {
            impIdClickTimes++;
            if (impIdClickTimes >= clickLimit) {
                // The warning level comes from AppConfig.repeatClickWarnLevel, not from past
                // warnings.
                addNewPunishment(activity, PUNISH_TYPE_WARN, AppConfig.repeatClickWarnLevel);
                return true;
            }

            return false;
        }

        lastImpId = impId;
        impIdClickTimes = 1;
        return false;
    }

    /**
     * Counts clicks made in the last given number of hours. When StringUtils.isEmpty(position) is
     * true, every click counts; otherwise only clicks whose position equals the filter count. An
     * empty or null list gives 0.
     */
    private static int countAdClick(List<AdClick> adclicks, String position, int hours) {
        int num = 0;
        if (adclicks == null || adclicks.size() == 0) {
            return num;
        }

        // Only clicks strictly after this cutoff are counted. For hours = 24, the cutoff is this
        // moment yesterday.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, -hours);
        Date timeago = calendar.getTime();

        for (AdClick a : adclicks) {
            if (a.getTime().after(timeago)) {
                if (StringUtils.isEmpty(position) || a.getPosition().equals(position)) {
                    num++;
                }
            }
        }
        return num;
    }

    private static int countPunish(List<Punish> punishes, String type, int hours) {
        int num = 0;
        if (punishes == null || punishes.size() == 0) {
            return num;
        }

        // Times are compared in epoch seconds. The widest window used, 365*24 = 8760 hours,
        // reaches back 31,536,000 seconds.
        int timeNow = (int) (System.currentTimeMillis() / 1000);
        int timeago = timeNow - hours * 60 * 60;

        for (Punish p : punishes) {
            if (p.getPunish_time() > timeago) {
                // An empty type counts punishments of every type.
                if (StringUtils.isEmpty(type) || p.getPunish_type().equals(type)) {
                    num++;
                }
            }
        }
        return num;
    }

    /**
     * Calls isPunishing, which may clear an expired resumeTime. The type and length shown come
     * from the last stored punishment.
     */
    public static String getDebugMsg() {
        if (isPunishing()) {
            Punish p = mDbController.getLastPunish();
            return "保护中 " + "解锁时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(resumeTime) + " " + "惩罚类型：" + p.getPunish_type() + " " + "惩罚时长：" + p.getKeep_time() + "秒";
        } else {
            return "未在惩罚期";
        }
    }

    public static Date getResumeTime() {
        if (resumeTime != null) {
            // Returns a copy so callers cannot move the shared end time.
            return (Date) resumeTime.clone();
        }
        return null;
    }

    public static void init(Context context) {
        if (hasInit) {
            return;
        }
        mDbController = DbController.getInstance(context);
        // Restores an end time stored earlier, so a punishment still applies across restarts.
        resumeTime = mDbController.getResumeDate();
        hasInit = true;
    }

    private static void insertAdClick(String adId, String adType, String adNetwork, String position) {
        // The click is stamped with the current time, which countAdClick later compares against
        // its cutoffs.
        Date d = new Date();
        AdClick ad = new AdClick();
        ad.setAdid(adId);
        ad.setAdtype(adType);
        ad.setAdnetwork(adNetwork);
        ad.setPosition(position);
        ad.setTime(d);
        mDbController.insertAdClick(ad);
    }

    /**
     * Once the end time has passed, resumeTime is cleared, so later calls return false without
     * comparing dates.
     */
    public static boolean isPunishing() {
        if (resumeTime != null) {
            if ((new Date()).before(resumeTime)) {
                return true;
            } else {
                resetResumeTime();
                return false;
            }
        } else {
            return false;
        }
    }

    private static void resetResumeTime() {
        resumeTime = null;
    }

    private static void sendAdClickLog(AppCompatActivity activity, final String adId, String adType, String adNetwork, String position, String key) {
        try {
            // The key is sent as a lower-case MD5 hash. If hashing throws, the unhashed key is
            // sent.
            key = Md5Helper.md5Lower(key);
        } catch (Exception e) {
            // 暂不处理
            e.printStackTrace();
        }

        // The request runs on the io scheduler, and results arrive on the main thread. Only
        // failures are logged.
        AdApi.getInstance()
                .reportClick(AdFactory.getNsca(), AdFactory.getNcia(), adId, position, adNetwork, adType, key, AppInfoUtils.getCommonParams(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<AdBean>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull AdBean t) {
                        t.getCode();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.e(" 每次点击上报失败  :  " + e);
                    }
                });
    }

    /**
     * Starts a new thread that runs sendAdClickLog.
     */
    public static void sendClickLog(AppCompatActivity activity, final String adId, String adType, String adNetwork, String position, String key) {
        new Thread(() -> sendAdClickLog(activity, adId, adType, adNetwork, position, key)).start();
    }

    /**
     * Uses a separate endpoint with no key and no nsca or ncia values. Both success and failure
     * are logged at info level.
     */
    public static void sendMaxInterstitialLog(AppCompatActivity activity, final String adId, String adType, String adNetwork, String position) {

        AdApi.getInstance()
                .reportMaxInterstitialClick(adId, adType, adNetwork, position, AppInfoUtils.getCommonParams(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ResponseBody>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull ResponseBody t) {
                        LogUtils.i("每次点击上报成功     " + t);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.i(" 每次点击上报失败  :  " + e);
                    }
                });
    }

    /**
     * sTime is the punishment length in seconds, and endTime is its end in Unix seconds.
     */
    private static void sendPunishLog(AppCompatActivity activity, String punishType, String sTime, String endTime) {
        AdApi.getInstance()
                .reportPunish(AdFactory.getNsca(), AdFactory.getNcia(), punishType, sTime, endTime, AppInfoUtils.getCommonParams(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<AdBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(AdBean t) {
                        t.getCode();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(" 惩罚事件  上报失败  :  " + e);
                    }
                });
    }

    /**
     * Only addNewPunishment calls this, passing the date read back from the controller.
     */
    private static void setResumeTime(Date resumeTime) {
        AdProtector.resumeTime = resumeTime;
    }

    private static void debug(String msg) {
    }
}
