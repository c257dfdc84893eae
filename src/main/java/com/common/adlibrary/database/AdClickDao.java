/*
 * Maps AdClick entities to rows of the AD_CLICK table for greenDAO, which calls these overrides
 * when it inserts, updates and loads rows. The same column order is used everywhere: each Property
 * ordinal is the cursor offset used by readEntity, one less than the parameter index used by
 * bindValues, and the column position in createTable. Time is kept as a java.util.Date in memory
 * and as an INTEGER of epoch milliseconds in the table. The _id key is filled in by SQLite on
 * insert and written back into the entity through updateKeyAfterInsert.
 */
package com.common.adlibrary.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
* <p> 广告点击 </p>
*/
public class AdClickDao extends AbstractDao<AdClick, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name as a literal, so a rename has to
     * change all three places.
     */
    public static final String TABLENAME = "AD_CLICK";

    /**
     * Properties of entity AdClick.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal (0 here) is both the cursor offset read in readEntity and the bind index
         * minus one. The true flag marks this as the primary key, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Adid = new Property(1, String.class, "adid", false, "ADID");
        public final static Property Position = new Property(2, String.class, "position", false, "POSITION");
        public final static Property Adnetwork = new Property(3, String.class, "adnetwork", false, "ADNETWORK");
        public final static Property Adtype = new Property(4, String.class, "adtype", false, "ADTYPE");
        /**
         * Typed as Date, but bindValues stores getTime(), so the column holds epoch milliseconds.
         */
        public final static Property Time = new Property(5, Date.class, "time", false, "TIME");
        public final static Property Redundancyone = new Property(6, String.class, "redundancyone", false, "REDUNDANCYONE");
        public final static Property Redundancytwo = new Property(7, String.class, "redundancytwo", false, "REDUNDANCYTWO");
        public final static Property Redundancythree = new Property(8, String.class, "redundancythree", false, "REDUNDANCYTHREE");
        public final static Property Redundancyfour = new Property(9, String.class, "redundancyfour", false, "REDUNDANCYFOUR");
        public final static Property Redundancyfive = new Property(10, String.class, "redundancyfive", false, "REDUNDANCYFIVE");
    }


    /**
     * Builds the DAO from its config alone, with no session attached.
     */
    public AdClickDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * Used by DaoSession, which passes itself so that the DAO and its session are linked.
     */
    public AdClickDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call does nothing; with false, CREATE fails when the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id INTEGER PRIMARY KEY" makes _id the SQLite rowid, so an insert that binds NULL there
        // gets a new id assigned. No other column has a NOT NULL constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"AD_CLICK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ADID\" TEXT," + // 1: adid
                "\"POSITION\" TEXT," + // 2: position
                "\"ADNETWORK\" TEXT," + // 3: adnetwork
                "\"ADTYPE\" TEXT," + // 4: adtype
                "\"TIME\" INTEGER," + // 5: time
                "\"REDUNDANCYONE\" TEXT," + // 6: redundancyone
                "\"REDUNDANCYTWO\" TEXT," + // 7: redundancytwo
                "\"REDUNDANCYTHREE\" TEXT," + // 8: redundancythree
                "\"REDUNDANCYFOUR\" TEXT," + // 9: redundancyfour
                "\"REDUNDANCYFIVE\" TEXT);"); // 10: redundancyfive
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that isn't there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AD_CLICK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdClick entity) {
        // Prepared statements are reused, and a null field skips its bind. Clearing first makes
        // sure a skipped parameter is NULL and doesn't keep the value bound for the previous
        // entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind index 1 is Property ordinal 0 plus one. When id is null nothing is bound, so
            // SQLite assigns the rowid.
            stmt.bindLong(1, id);
        }
 
        String adid = entity.getAdid();
        if (adid != null) {
            stmt.bindString(2, adid);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(3, position);
        }
 
        String adnetwork = entity.getAdnetwork();
        if (adnetwork != null) {
            stmt.bindString(4, adnetwork);
        }
 
        String adtype = entity.getAdtype();
        if (adtype != null) {
            stmt.bindString(5, adtype);
        }
 
        java.util.Date time = entity.getTime();
        if (time != null) {
            // Stored as milliseconds since the epoch; for example, a Date whose getTime() is 1500
            // is written as 1500.
            stmt.bindLong(6, time.getTime());
        }
 
        String redundancyone = entity.getRedundancyone();
        if (redundancyone != null) {
            stmt.bindString(7, redundancyone);
        }
 
        String redundancytwo = entity.getRedundancytwo();
        if (redundancytwo != null) {
            stmt.bindString(8, redundancytwo);
        }
 
        String redundancythree = entity.getRedundancythree();
        if (redundancythree != null) {
            stmt.bindString(9, redundancythree);
        }
 
        String redundancyfour = entity.getRedundancyfour();
        if (redundancyfour != null) {
            stmt.bindString(10, redundancyfour);
        }
 
        String redundancyfive = entity.getRedundancyfive();
        if (redundancyfive != null) {
            stmt.bindString(11, redundancyfive);
        }
    }

    /**
     * Same binding as the SQLiteStatement overload, but through greenDAO's DatabaseStatement
     * wrapper. The two must stay identical or rows will differ depending on which statement type
     * is used.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AdClick entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String adid = entity.getAdid();
        if (adid != null) {
            stmt.bindString(2, adid);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(3, position);
        }
 
        String adnetwork = entity.getAdnetwork();
        if (adnetwork != null) {
            stmt.bindString(4, adnetwork);
        }
 
        String adtype = entity.getAdtype();
        if (adtype != null) {
            stmt.bindString(5, adtype);
        }
 
        java.util.Date time = entity.getTime();
        if (time != null) {
            stmt.bindLong(6, time.getTime());
        }
 
        String redundancyone = entity.getRedundancyone();
        if (redundancyone != null) {
            stmt.bindString(7, redundancyone);
        }
 
        String redundancytwo = entity.getRedundancytwo();
        if (redundancytwo != null) {
            stmt.bindString(8, redundancytwo);
        }
 
        String redundancythree = entity.getRedundancythree();
        if (redundancythree != null) {
            stmt.bindString(9, redundancythree);
        }
 
        String redundancyfour = entity.getRedundancyfour();
        if (redundancyfour != null) {
            stmt.bindString(10, redundancyfour);
        }
 
        String redundancyfive = entity.getRedundancyfive();
        if (redundancyfive != null) {
            stmt.bindString(11, redundancyfive);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets greenDAO read an entity whose columns start partway along a wider
        // cursor; the key is the first of the entity's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AdClick readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset+0 to offset+10 in Property order. Each NULL
        // column becomes null, and TIME is turned back into a Date from its millisecond value.
        AdClick entity = new AdClick( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // adid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // position
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // adnetwork
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // adtype
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // redundancyone
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // redundancytwo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // redundancythree
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // redundancyfour
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // redundancyfive
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AdClick entity, int offset) {
        // Refreshes an existing instance in place: any NULL column overwrites the matching field
        // with null rather than leaving the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPosition(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAdnetwork(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAdtype(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setRedundancyone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRedundancytwo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRedundancythree(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRedundancyfour(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRedundancyfive(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AdClick entity, long rowId) {
        // Gives the entity the rowid SQLite just assigned, so that hasKey is true afterwards and
        // later updates and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AdClick entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdClick entity) {
        // Needs a non-null entity; an id of null means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update and refresh on AdClick entities.
        return true;
    }
    
}
