/*
 * Maps Punish objects to and from the PUNISH table through greenDAO. It creates and drops the
 * table, binds an entity's five fields to statement slots, and builds entities back from cursor
 * columns. Properties fixes the column order: index 0 to 4 are _id, KEEP_TIME, PUNISH_TYPE,
 * PUNISH_TIME and RESUME_TIME. createTable, both bindValues and both readEntity methods must keep
 * that order. After an insert, the new row id is written back into the entity.
 */
package com.common.adlibrary.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* <p> 广告惩罚 </p>
*/
public class PunishDao extends AbstractDao<Punish, Long> {

    /**
     * The table name, the same one quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "PUNISH";

    /**
     * Properties of entity Punish.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only Id carries the primary-key flag (true), mapped to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Keep_time = new Property(1, int.class, "keep_time", false, "KEEP_TIME");
        public final static Property Punish_type = new Property(2, String.class, "punish_type", false, "PUNISH_TYPE");
        public final static Property Punish_time = new Property(3, int.class, "punish_time", false, "PUNISH_TIME");
        public final static Property Resume_time = new Property(4, int.class, "resume_time", false, "RESUME_TIME");
    }


    public PunishDao(DaoConfig config) {
        super(config);
    }

    public PunishDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept instead of causing an SQL error. With
        // false, creating a table that already exists fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUNISH\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"KEEP_TIME\" INTEGER NOT NULL ," + // 1: keep_time
                "\"PUNISH_TYPE\" TEXT," + // 2: punish_type
                "\"PUNISH_TIME\" INTEGER NOT NULL ," + // 3: punish_time
                "\"RESUME_TIME\" INTEGER NOT NULL );"); // 4: resume_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is missing fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUNISH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Punish entity) {
        // Clears old bindings first. A reused statement would otherwise keep the previous entity's
        // id or type in a slot this entity leaves null.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 unbound, which is NULL, so SQLite gives the INTEGER PRIMARY KEY
        // a new rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Slots are 1-based, so the property at index n binds at n + 1. For example, keep_time at
        // index 1 binds at slot 2.
        stmt.bindLong(2, entity.getKeep_time());

        String punish_type = entity.getPunish_type();
        // A null punish_type stays NULL. Its column is the only one without NOT NULL.
        if (punish_type != null) {
            stmt.bindString(3, punish_type);
        }
        stmt.bindLong(4, entity.getPunish_time());
        stmt.bindLong(5, entity.getResume_time());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Punish entity) {
        // The same binding as the SQLiteStatement version above, for greenDAO's DatabaseStatement.
        // Keep the two methods in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getKeep_time());

        String punish_type = entity.getPunish_type();
        if (punish_type != null) {
            stmt.bindString(3, punish_type);
        }
        stmt.bindLong(4, entity.getPunish_time());
        stmt.bindLong(5, entity.getResume_time());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this entity's columns start partway through a row. For example, offset 3
        // reads the id from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Punish readEntity(Cursor cursor, int offset) {
        // The three int columns are declared NOT NULL in createTable, so they are read without a
        // null check. The id and type may be NULL.
        Punish entity = new Punish( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // keep_time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // punish_type
            cursor.getInt(offset + 3), // punish_time
            cursor.getInt(offset + 4) // resume_time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Punish entity, int offset) {
        // Refreshes an existing entity in place, using the same column layout as the constructor
        // read above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeep_time(cursor.getInt(offset + 1));
        entity.setPunish_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPunish_time(cursor.getInt(offset + 3));
        entity.setResume_time(cursor.getInt(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(Punish entity, long rowId) {
        // Writes the row id from the insert back into the entity, so it can then be updated or
        // deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Punish entity) {
        // A null entity gives a null key rather than an error.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Punish entity) {
        // An entity counts as stored only once it has an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Punish rows may be changed in place by their key.
        return true;
    }

}
