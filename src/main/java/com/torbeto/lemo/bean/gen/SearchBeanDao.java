/*
 * Maps SearchBean objects to the SEARCH_BEAN table through greenDAO's AbstractDao, which calls
 * these methods when it writes and reads rows. bindValues writes _id at statement index 1 and
 * title at index 2. readKey and readEntity read the same columns from a cursor at offset and
 * offset+1, and updateKeyAfterInsert stores a new row id back in the entity. The column order in
 * Properties, createTable, the bind indexes and the cursor offsets must stay in step.
 */
package com.torbeto.lemo.bean.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torbeto.lemo.reader.bean.SearchBean;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

public class SearchBeanDao extends AbstractDao<SearchBean, Long> {

    public static final String TABLENAME = "SEARCH_BEAN";

    public SearchBeanDao(DaoConfig config) {
        super(config);
    }

    public SearchBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Properties of entity SearchBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name;
         * ordinal 0 matches cursor offset+0 and bind index 1.
         */
        public final static Property _id = new Property(0, long.class, "_id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
    }

    /**
     * @param ifNotExists If TRUE, it adds "IF NOT EXISTS" to the DDL string: CREATE TABLE IF NOT EXISTS
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the statement becomes CREATE TABLE IF NOT EXISTS "SEARCH_BEAN" (...); with
        // false it fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: _id
                "\"TITLE\" TEXT);"); // 1: title
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public Long getKey(SearchBean entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchBean entity) {
        // Any call throws, so callers cannot use hasKey to test this entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SearchBean entity, long rowId) {
        // Writes the SQLite row id into the entity so later updates and deletes target the same
        // row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    protected final void bindValues(DatabaseStatement statement, SearchBean entity) {
        // Clearing first means a null title leaves index 2 bound as NULL rather than keeping a
        // value from an earlier entity on a reused statement.
        statement.clearBindings();
        statement.bindLong(1, entity.get_id());

        String title = entity.getTitle();
        if (title != null) {
            statement.bindString(2, title);
        }
    }

    @Override
    public SearchBean readEntity(Cursor cursor, int offset) {
        // A NULL TITLE column becomes a null title, not an empty string.
        SearchBean entity = new SearchBean( //
                cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // title
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchBean entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor form
        // above.
        entity.set_id(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }


    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchBean entity) {
        // Same binding as the DatabaseStatement variant, for the platform SQLiteStatement type.
        stmt.clearBindings();
        stmt.bindLong(1, entity.get_id());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }


}
