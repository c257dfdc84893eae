package com.common.adlibrary.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.m_2;
import com.blankj.utilcode.util.v;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

import t6.g_2;

public class DbController {
    private static DbController mDbController;
    private AdClickDao clickRecordDao;
    private PunishDao punishmentDao;
    private DaoSession mDaoSession;
    private DaoMaster.DevOpenHelper mHelper;
    private Context context;
    String dbname = "adclickrecord.db";
    private DaoMaster mDaoMaster;


    public DbController(Context context) {
        this.context = context;
        /**
         * 创建数据库Helper。
         */
        mHelper = new DaoMaster.DevOpenHelper(context, "adclickrecord.db", null);
        // Opening the writable database here runs onCreate or onUpgrade at once. With
        // DevOpenHelper, an upgrade clears every table.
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

        // Only the first caller's context is kept. Later calls ignore their argument.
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
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, dbname, null);
        }
        SQLiteDatabase db = mHelper.getReadableDatabase();
        return db;
    }

    /**
     * 获取可写数据库
     */
    private SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, dbname, null);
        }
        SQLiteDatabase db = mHelper.getWritableDatabase();
        return db;
    }

    public void addPuDate(Date date,int kepptime,String type){
        Punish punish = new Punish();
        punish.setKeep_time(kepptime);
        punish.setPunish_type(type);
        // Both times are stored as whole seconds, so 1,700,000,123,456 ms becomes 1,700,000,123.
        // The value passes through parseInt, so it must fit in an int (at most 2,147,483,647).
        punish.setPunish_time(Integer.parseInt(Long.toString(System.currentTimeMillis()/1000L)));
        // Resume time comes from the date argument, not from now plus kepptime. kepptime is stored
        // only as given.
        punish.setResume_time(Integer.parseInt(Long.toString(date.getTime()/1000L)));
        punishmentDao.insert(punish);
    }

    public void deleteAll() {
        // Clears only the click table; punish rows stay.
        clickRecordDao.deleteAll();
    }


    public void deletebyId(String id) {
        clickRecordDao.queryBuilder().p(AdClickDao.Properties.Id.a(id)).d().e();
    }

    public void insertOrReplace(AdClick clickRecord) {
        clickRecordDao.insertOrReplace(clickRecord);
    }

    public List<AdClick> searchAllClick() {
        g_2<AdClick> qb = clickRecordDao.queryBuilder().n(AdClickDao.Properties.Time);
        List<AdClick> recordList = qb.l();
        return recordList;
    }

    public List<AdClick> searchAllremind() {
        g_2<AdClick> qb = clickRecordDao.queryBuilder()
                .n(AdClickDao.Properties.Time);
        List<AdClick> recordList = qb.l();
        return recordList;
    }

    public List<AdClick> searchAllwarning() {
        g_2<AdClick> qb = clickRecordDao.queryBuilder()
                .n(AdClickDao.Properties.Time);
        List<AdClick> recordList = qb.l();
        return recordList;
    }
    public int searchAllwarningsize() {
        g_2<Punish> qb = punishmentDao.queryBuilder()
                .p( PunishDao.Properties.Punish_type.a("warn"));
        List<Punish> recordList = qb.l();
        return recordList.size();
    }

    public int searchAllclicksize() {
        g_2<AdClick> qb = clickRecordDao.queryBuilder()
                .n(AdClickDao.Properties.Time);
        List<AdClick> recordList = qb.l();
        return recordList.size();

    }

    public int searchAllremindsize() {
        g_2<AdClick> qb = clickRecordDao.queryBuilder()
                .n(AdClickDao.Properties.Time);
        List<AdClick> recordList = qb.l();
        return recordList.size();
    }

    /*
     * 查询最近1小时内的数据
     */
    public int searchOneHour(@Nullable  String pos) {
        g_2<AdClick> qb;
        // The first branch counts clicks from every position; only the second also matches on pos.
        if (v.a(pos)){
             qb = clickRecordDao.queryBuilder()
                    .p(AdClickDao.Properties.Time.b(DateUtils.getDateHoursAgo(1)));

        }else {
             qb = clickRecordDao.queryBuilder()
                    .p(AdClickDao.Properties.Time.b(DateUtils.getDateHoursAgo(1))
                            ,AdClickDao.Properties.Position.a(pos));
        }

        List<AdClick> recordList = qb.l(); //拿到所有数据
        return recordList.size();
    }

    /*
     * 查询最近7天内的数据
     */
    public int searchSevenDays() {
        g_2<AdClick> qb = clickRecordDao.queryBuilder()
                .p(AdClickDao.Properties.Time.b(DateUtils.getDateHoursAgo(168)));
        List<AdClick> recordList = qb.l();
        return recordList.size();
    }

    /*
     * 查询最近14天内的数据
     */
    public int searchfourteeDays() {
        g_2<AdClick> qb = clickRecordDao.queryBuilder()
                .p(AdClickDao.Properties.Time.b(DateUtils.getDateHoursAgo(336)));
        List<AdClick> recordList = qb.l();
        return recordList.size();
    }

    /*
     * 查询最近24小时内的数据
     */
    public int searchTwentyFourHour() {
        g_2<AdClick> qb = clickRecordDao.queryBuilder()
                .p(AdClickDao.Properties.Time.b(DateUtils.getDateHoursAgo(24)));
        List<AdClick> recordList = qb.l();
        return recordList.size();
    }

    public int searchTwentyFourHourforNoticeTimes() {
        // Counts only rows of type "notice"; "warn" rows are counted by searchAllwarningsize.
        g_2<Punish> qb = punishmentDao.queryBuilder()
                .p(PunishDao.Properties.Punish_time.b(DateUtils.getDateHoursAgo(24)),
               PunishDao.Properties.Punish_type.a("notice")
                );
        List<Punish> recordList = qb.l();
        m_2.j("查询过去 24小时前的  提醒  次数  " + recordList.size());
        if (recordList.size() > 1) {
            return recordList.size();
        } else {
            return recordList.size();
        }

    }

    public List<AdClick> searchByText(String page) {
        g_2<AdClick> qb = clickRecordDao.queryBuilder()
                .p(AdClickDao.Properties.Id.a(page));
        List<AdClick> recordList = qb.l();
        return recordList;
    }


    public List<Punish> getAllPunish() {
        g_2<Punish> qb = punishmentDao.queryBuilder();
        List<Punish> recordList = qb.l();
        return recordList;
    }

    public List<AdClick> getAllAdClick() {
        g_2<AdClick> qb = clickRecordDao.queryBuilder();
        List<AdClick> recordList = qb.l();
        return recordList;
    }
    public Punish getLastPunish() {

        List<Punish> punishList = punishmentDao.queryBuilder()
                .n(PunishDao.Properties.Resume_time)
                .k(1).l();


        // An empty result gives null; otherwise the first row returned is used.
        if (punishList!=null&&punishList.size()>0){
            return punishList.get(0);
        }else {
            return  null;
        }

    }
    public Date getPuDate() {
        Punish lastPunish = getLastPunish();
        if (lastPunish==null){
            return null;
        }
        // Resume time was stored in seconds, so it goes through fromUnixSeconds rather than new
        // Date(long).
        return DateUtils.fromUnixSeconds(lastPunish.getResume_time());
    }


    public List<AdClick> searchByPosAndTime(String id) {
        g_2<AdClick> qb = clickRecordDao.queryBuilder()
                .p(AdClickDao.Properties.Id.a(id),
                        AdClickDao.Properties.Id.a(id)
                );
        List<AdClick> recordList = qb.l();
        return recordList;
    }

    public long insertAdckick(AdClick adClick) {
        // Returns the rowid SQLite assigned, which updateKeyAfterInsert also writes into adClick's
        // id.
        long insert = clickRecordDao.insert(adClick);
        return insert;
    }

    public AdClick searchById(String id) {
        AdClick adClick = clickRecordDao.queryBuilder()
                .p(AdClickDao.Properties.Id.a(id))
                .c().j();
        return adClick;
    }

    public void update(AdClick adClick) {
        AdClick adClick1 = clickRecordDao.queryBuilder()
                .p(AdClickDao.Properties.Id.a(adClick.getId()))
                .c().j();
        // An id that matches no row is ignored: nothing is inserted and no error is raised.
        if (adClick1 != null) {
            clickRecordDao.update(adClick);
        }
    }

    /**
     * 删除15 天之前
     */
    public void deleteLongBeforeAdClick(){
        Calendar calendar = Calendar.getInstance();
        // Steps back 15 calendar days from now in the default time zone, keeping the time of day,
        // to form the cutoff.
        calendar.add(Calendar.DATE,-15);
        Date time = calendar.getTime();
        clickRecordDao.queryBuilder()
                .p(AdClickDao.Properties.Time.c(time))
                .d().e();
    }

}
