/*
 * Maps CollBookBean objects to rows of the COLL_BOOK_BEAN table for greenDAO: nine text columns
 * holding a shelf book's id, title, author, intro, cover, latest chapter, update text, last-read
 * time and last-read chapter title. The Properties indexes, the CREATE TABLE column order, the
 * 1-based bind positions and the 0-based cursor offsets must stay in step, since a column added to
 * one and not the others shifts every later value. The book id text is the primary key, so rows
 * are found by it and not by rowid.
 */
package com.torbeto.lemo.bean.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torbeto.lemo.reader.bean.CollBookBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO for shelf books keyed by the book id "_ID" (text); column indexes in Properties
 * must match the cursor offsets and bind positions below. hasCp has no column.
 */
public class CollBookBeanDao extends AbstractDao<CollBookBean, String> {

    public static final String TABLENAME = "COLL_BOOK_BEAN";

    public CollBookBeanDao(DaoConfig config) {
        super(config);
    }

    public CollBookBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Properties of entity CollBookBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The leading underscore stays in the field, property and column names; index 0 is the key
         * that readKey returns.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Author = new Property(2, String.class, "author", false, "AUTHOR");
        public final static Property ShortIntro = new Property(3, String.class, "shortIntro", false, "SHORT_INTRO");
        public final static Property Cover = new Property(4, String.class, "cover", false, "COVER");
        public final static Property LastChapter = new Property(5, String.class, "lastChapter", false, "LAST_CHAPTER");
        public final static Property Updated = new Property(6, String.class, "updated", false, "UPDATED");
        public final static Property LastRead = new Property(7, String.class, "lastRead", false, "LAST_READ");
        public final static Property LastReadChapter = new Property(8, String.class, "lastReadChapter", false, "LAST_READ_CHAPTER");
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column but _ID allows NULL, so a book that lacks any of its details can still be
        // stored.
        db.execSQL("CREATE TABLE " + constraint + "\"COLL_BOOK_BEAN\" (" + //
                "\"_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "\"TITLE\" TEXT," + // 1: title
                "\"AUTHOR\" TEXT," + // 2: author
                "\"SHORT_INTRO\" TEXT," + // 3: shortIntro
                "\"COVER\" TEXT," + // 4: cover
                "\"LAST_CHAPTER\" TEXT," + // 5: lastChapter
                "\"UPDATED\" TEXT," + // 6: updated
                "\"LAST_READ\" TEXT," + // 7: lastRead
                "\"LAST_READ_CHAPTER\" TEXT);"); // 8: lastReadChapter
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLL_BOOK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollBookBean entity) {
        // Clearing first matters because a reused statement would otherwise keep the previous
        // book's value in any column whose field is null now.
        stmt.clearBindings();

        // Each field is bound only when non-null; bind position n is Properties index n - 1, so
        // title binds at 2 and is column index 1.
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(1, _id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }

        String shortIntro = entity.getShortIntro();
        if (shortIntro != null) {
            stmt.bindString(4, shortIntro);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(5, cover);
        }

        String lastChapter = entity.getLastChapter();
        if (lastChapter != null) {
            stmt.bindString(6, lastChapter);
        }

        // updated and lastRead are stored as the text given, with no date parsing; the reader
        // writes lastRead as a yyyy-MM-dd'T'HH:mm:ss string.
        String updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindString(7, updated);
        }

        String lastRead = entity.getLastRead();
        if (lastRead != null) {
            stmt.bindString(8, lastRead);
        }

        // lastReadChapter holds a chapter title, not an index, as the reader sets it when it saves
        // the shelf book.
        String lastReadChapter = entity.getLastReadChapter();
        if (lastReadChapter != null) {
            stmt.bindString(9, lastReadChapter);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollBookBean entity) {
        // Same binding rules as the DatabaseStatement variant above.
        stmt.clearBindings();

        // Positions 1 to 9 here must match the DatabaseStatement variant, since either one can be
        // used for the same insert.
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(1, _id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }

        String shortIntro = entity.getShortIntro();
        if (shortIntro != null) {
            stmt.bindString(4, shortIntro);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(5, cover);
        }

        String lastChapter = entity.getLastChapter();
        if (lastChapter != null) {
            stmt.bindString(6, lastChapter);
        }

        String updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindString(7, updated);
        }

        String lastRead = entity.getLastRead();
        if (lastRead != null) {
            stmt.bindString(8, lastRead);
        }

        String lastReadChapter = entity.getLastReadChapter();
        if (lastReadChapter != null) {
            stmt.bindString(9, lastReadChapter);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor row, so the same reader works
        // when they do not start at column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CollBookBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match the column order;
        // every column is nullable text, so each one is null-checked.
        CollBookBean entity = new CollBookBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // author
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shortIntro
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cover
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lastChapter
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // updated
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lastRead
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // lastReadChapter
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CollBookBean entity, int offset) {
        // Overwrites every mapped field of an existing entity, its id included, from the row at
        // the offset; fields without a column keep their values.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShortIntro(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCover(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastChapter(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdated(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLastRead(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLastReadChapter(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final String updateKeyAfterInsert(CollBookBean entity, long rowId) {
        // The key is the book id, not the rowid, so the entity keeps its own key.
        return entity.get_id();
    }

    @Override
    public String getKey(CollBookBean entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CollBookBean entity) {
        // Unlike getKey, this reads the entity directly, so it expects a non-null argument.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update and refresh shelf books in place.
        return true;
    }

}
