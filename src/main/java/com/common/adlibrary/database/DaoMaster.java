/*
 * Registers the DAOs for the AD_CLICK and Punish tables under schema version 1 and creates
 * sessions that share their configs. OpenHelper creates both tables the first time a database file
 * is opened. DevOpenHelper responds to any version change by dropping both tables and creating
 * them again, so every stored row is lost. newDevSession opens a database with that helper and
 * returns a session in one step.
 */
package com.common.adlibrary.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers. Raising it makes an existing database go through onUpgrade,
     * which with DevOpenHelper wipes both tables.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AdClickDao.createTable(db, ifNotExists);
        PunishDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AdClickDao.dropTable(db, ifExists);
        PunishDao.dropTable(db, ifExists);
    }
    
    public static DaoSession newDevSession(Context context, String name) {
        // Opens, or creates, the database file for writing on the calling thread before the master
        // is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig to daoConfigMap. DaoSession looks configs up in that
        // map, so a DAO left out here has no entry and construction of the session fails.
        registerDaoClass(AdClickDao.class);
        registerDaoClass(PunishDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The Session identity scope makes a session return the same object each time it loads a
        // given row.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
    
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
        
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough here, because onCreate runs only when the database file has no
            // schema yet.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade!
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Tables are dropped first and then recreated by onCreate, so the new tables start
            // empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
