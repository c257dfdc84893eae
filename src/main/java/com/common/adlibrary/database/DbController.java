/*
 * Single process-wide access point to the "adclickrecord.db" database. It opens the file through
 * DaoMaster.DevOpenHelper and keeps one DaoSession with its click and punishment DAOs. Click rows
 * are stored, looked up by id, counted over time windows, and deleted once they are older than 15
 * days. Punishment rows are added, counted by type, and read back by latest resume time. Every
 * count method loads the full matching list and returns its size.
 */
package com.common.adlibrary.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

import org.greenrobot.greendao.query.QueryBuilder;

public class DbController {
    /**
     * volatile is needed so the double-checked locking in getInstance never hands out a partly
     * built instance.
     */
    private static volatile DbController mDbController;
    private AdClickDao clickRecordDao;
    private PunishDao punishmentDao;
    private DaoSession mDaoSession;
    private DaoMaster.DevOpenHelper mHelper;
    private Context context;
    /**
     * Read only by the fallback paths in the two database getters; the constructor passes the same
     * file name as a literal.
     */
    String dbname = "adclickrecord.db";
    private DaoMaster mDaoMaster;


    public DbController(Context context) {
        this.context = context;
        /**
         * 创建数据库Helper。
         */
        mHelper = new DaoMaster.DevOpenHelper(context, "adclickrecord.db", null);
        // Opening for writing creates the file and tables on first use, and on a version change
        // triggers DevOpenHelper's drop-and-recreate.
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        clickRecordDao = mDaoSession.getAdClickDao();
        punishmentDao = mDaoSession.getPunishDao();

    }


    /**
     * 单一实例
     *
     * @param context
     * @return instance
     */
    public static DbController getInstance(Context context) {

        // Only the first call's context is used; later calls get the existing instance and their
        // context argument is ignored.
        if (mDbController == null) {
            synchronized (DbController.class) {
                if (mDbController == null) {
                    mDbController = new DbController(context);
                }
            }
        }
        return mDbController;
    }


    /**
     * 获取可读数据库
     */
    private SQLiteDatabase getReadableDatabase() {
        // The constructor always sets mHelper, so this branch only matters if the field is later
        // set to null.
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, dbname, null);
        }
        return mHelper.getReadableDatabase();
    }

    /**
     * 获取可写数据库
     */
    private SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, dbname, null);
        }
        return mHelper.getWritableDatabase();
    }

    public void addPunish(Date date,int keepTime,String type){
        Punish punish = new Punish();
        punish.setKeep_time(keepTime);
        punish.setPunish_type(type);
        // Seconds since the epoch; for example, 1,700,000,000,123 ms becomes 1,700,000,000.
        // Integer.parseInt throws NumberFormatException once the seconds exceed 2,147,483,647.
        punish.setPunish_time(Integer.parseInt(Long.toString(System.currentTimeMillis()/1000L)));
        // Resume time comes from the date argument, not from now plus keepTime. keepTime is stored
        // only as given.
        punish.setResume_time(Integer.parseInt(Long.toString(date.getTime()/1000L)));
        // Inserts a new row; the Punish table is never pruned by this class.
        punishmentDao.insert(punish);
    }

    public void deleteAll() {
        // Empties only the click table; Punish rows stay.
        clickRecordDao.deleteAll();
    }


    public void deleteById(String id) {
        // Deletes the row through SQL without detaching it, so a copy already cached in the
        // session may still be returned later.
        clickRecordDao.queryBuilder().where(AdClickDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void insertOrReplace(AdClick clickRecord) {
        // Replaces the row with the same id if there is one, and inserts otherwise.
        clickRecordDao.insertOrReplace(clickRecord);
    }

    public List<AdClick> searchAllClick() {
        // Newest clicks first, because of the descending order on Time.
        QueryBuilder<AdClick> qb = clickRecordDao.queryBuilder().orderDesc(AdClickDao.Properties.Time);
        return qb.list();
    }

    /**
     * Runs the same unfiltered query as searchAllClick and returns every click row.
     */
    public List<AdClick> searchAllRemind() {
        QueryBuilder<AdClick> qb = clickRecordDao.queryBuilder()
                .orderDesc(AdClickDao.Properties.Time);
        return qb.list();
    }

    /**
     * Runs the same unfiltered query as searchAllClick.
     */
    public List<AdClick> searchAllWarning() {
        QueryBuilder<AdClick> qb = clickRecordDao.queryBuilder()
                .orderDesc(AdClickDao.Properties.Time);
        return qb.list();
    }
    /**
     * Counts "warn" rows of every age, with no time limit.
     */
    public int searchAllWarningSize() {
        QueryBuilder<Punish> qb = punishmentDao.queryBuilder()
                .where( PunishDao.Properties.Punish_type.eq("warn"));
        return qb.list().size();
    }

    /**
     * Counts every click row; the ordering has no effect on the count.
     */
    public int searchAllClickSize() {
        QueryBuilder<AdClick> qb = clickRecordDao.queryBuilder()
                .orderDesc(AdClickDao.Properties.Time);
        return qb.list().size();

    }

    /**
     * Returns the same total as searchAllClickSize.
     */
    public int searchAllRemindSize() {
        QueryBuilder<AdClick> qb = clickRecordDao.queryBuilder()
                .orderDesc(AdClickDao.Properties.Time);
        return qb.list().size();
    }

    /*
     * 查询最近1小时内的数据
     */
    public int searchOneHour(@Nullable  String pos) {
        QueryBuilder<AdClick> qb;
        // StringUtils.isEmpty is true for both null and "", so either one counts clicks at every
        // position.
        if (StringUtils.isEmpty(pos)){
             qb = clickRecordDao.queryBuilder()
                    .where(AdClickDao.Properties.Time.gt(DateUtils.getDateHoursAgo(1)));

        }else {
             qb = clickRecordDao.queryBuilder()
                    .where(AdClickDao.Properties.Time.gt(DateUtils.getDateHoursAgo(1))
                            ,AdClickDao.Properties.Position.eq(pos));
        }

        return qb.list().size(); //拿到所有数据
    }

    /*
     * 查询最近7天内的数据
     */
    public int searchSevenDays() {
        // 168 hours is 7 × 24.
        QueryBuilder<AdClick> qb = clickRecordDao.queryBuilder()
                .where(AdClickDao.Properties.Time.gt(DateUtils.getDateHoursAgo(168)));
        return qb.list().size();
    }

    /*
     * 查询最近14天内的数据
     */
    public int searchFourteenDays() {
        // 336 hours is 14 × 24.
        QueryBuilder<AdClick> qb = clickRecordDao.queryBuilder()
                .where(AdClickDao.Properties.Time.gt(DateUtils.getDateHoursAgo(336)));
        return qb.list().size();
    }

    /*
     * 查询最近24小时内的数据
     */
    public int searchTwentyFourHour() {
        // Counts clicks at any position within the last 24 hours.
        QueryBuilder<AdClick> qb = clickRecordDao.queryBuilder()
                .where(AdClickDao.Properties.Time.gt(DateUtils.getDateHoursAgo(24)));
        return qb.list().size();
    }

    /**
     * Example: with now at 1,700,086,400 s the cutoff is 1,700,000,000 s. A notice with
     * punish_time 1,700,000,001 is counted, and one at exactly 1,700,000,000 is not.
     */
    public int searchTwentyFourHourForNoticeTimes() {
        // Counts only rows of type "notice"; "warn" rows are counted by searchAllWarningSize.
        // Punish_time is stored in whole seconds, so the cutoff is given in seconds too.
        QueryBuilder<Punish> qb = punishmentDao.queryBuilder()
                .where(PunishDao.Properties.Punish_time.gt(DateUtils.getDateHoursAgo(24).getTime() / 1000L),
               PunishDao.Properties.Punish_type.eq("notice")
                );
        List<Punish> recordList = qb.list();
        // Logs the count at error level on every call.
        LogUtils.e("查询过去 24小时前的  提醒  次数  " + recordList.size());
        if (recordList.size() > 1) {
            return recordList.size();
        } else {
            return recordList.size();
        }

    }

    public List<AdClick> searchByText(String id) {
        // Matches on the Id column.
        QueryBuilder<AdClick> qb = clickRecordDao.queryBuilder()
                .where(AdClickDao.Properties.Id.eq(id));
        return qb.list();
    }


    public List<Punish> getAllPunish() {
        QueryBuilder<Punish> qb = punishmentDao.queryBuilder();
        return qb.list();
    }

    public List<AdClick> getAllAdClick() {
        QueryBuilder<AdClick> qb = clickRecordDao.queryBuilder();
        return qb.list();
    }
    public Punish getLastPunish() {

        // Chooses the row with the largest resume time, which is not always the row inserted last.
        List<Punish> punishList = punishmentDao.queryBuilder()
                .orderDesc(PunishDao.Properties.Resume_time)
                .limit(1).list();


        // Returns null when the Punish table is empty.
        if (punishList!=null&&punishList.size()>0){
            return punishList.get(0);
        }else {
            return  null;
        }

    }
    public Date getResumeDate() {
        Punish lastPunish = getLastPunish();
        // With no punishment on record there is no resume date, so callers must handle null.
        if (lastPunish==null){
            return null;
        }
        return DateUtils.fromUnixSeconds(lastPunish.getResume_time());
    }


    public List<AdClick> searchByPosAndTime(String id) {
        QueryBuilder<AdClick> qb = clickRecordDao.queryBuilder()
                .where(AdClickDao.Properties.Id.eq(id),
                        AdClickDao.Properties.Id.eq(id)
                );
        return qb.list();
    }

    public long insertAdClick(AdClick adClick) {
        // Returns the new row id; the DAO also writes that id back into adClick.
        return clickRecordDao.insert(adClick);
    }

    public AdClick searchById(String id) {
        // Id is the primary key, so at most one row matches; unique returns null when none does.
        return clickRecordDao.queryBuilder()
                .where(AdClickDao.Properties.Id.eq(id))
                .build().unique();
    }

    public void update(AdClick adClick) {
        // The update runs only when a row with the same id already exists; otherwise the call does
        // nothing and never inserts.
        AdClick storedAdClick = clickRecordDao.queryBuilder()
                .where(AdClickDao.Properties.Id.eq(adClick.getId()))
                .build().unique();
        if (storedAdClick != null) {
            clickRecordDao.update(adClick);
        }
    }

    /**
     * 删除15 天之前
     */
    public void deleteLongBeforeAdClick(){
        // The cutoff is 15 days before now, at the current time of day. Example: run at noon on
        // the 20th, it deletes clicks older than noon on the 5th.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE,-15);
        Date time = calendar.getTime();
        // lt is strict, and rows whose TIME is NULL never match, so neither kind is deleted.
        clickRecordDao.queryBuilder()
                .where(AdClickDao.Properties.Time.lt(time))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

}
