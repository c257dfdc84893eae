/*
 * Maps BookRecordBean objects to rows of the BOOK_RECORD_BEAN table for greenDAO, one row per book
 * id holding a chapter index, a page index and a progress text. The Properties indexes, the CREATE
 * TABLE column order, the 1-based bind positions in bindValues and the 0-based cursor offsets in
 * readEntity all describe the same four columns, so adding or moving a column means changing all
 * of them together. Rows are found by the book id text, not by SQLite rowid.
 */
package com.torbeto.lemo.bean.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torbeto.lemo.reader.bean.BookRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO for reading records, one row per book keyed by "BOOK_ID" (text); column indexes in
 * Properties must match the cursor offsets and bind positions below.
 */
public class BookRecordBeanDao extends AbstractDao<BookRecordBean, String> {

    public static final String TABLENAME = "BOOK_RECORD_BEAN";

    public BookRecordBeanDao(DaoConfig config) {
        super(config);
    }

    public BookRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Properties of entity BookRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 with the true flag marks the primary key, which readKey and readEntity read at
         * offset + 0.
         */
        public final static Property BookId = new Property(0, String.class, "bookId", true, "BOOK_ID");
        public final static Property CurrentChapter = new Property(1, int.class, "currentChapter", false, "CURRENT_CHAPTER");
        public final static Property PagePos = new Property(2, int.class, "pagePos", false, "PAGE_POS");
        public final static Property Progress = new Property(3, String.class, "progress", false, "PROGRESS");
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left untouched; the open helper's onCreate
        // passes false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_RECORD_BEAN\" (" + //
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: bookId
                "\"CURRENT_CHAPTER\" INTEGER NOT NULL ," + // 1: currentChapter
                "\"PAGE_POS\" INTEGER NOT NULL ," + // 2: pagePos
                "\"PROGRESS\" TEXT);"); // 3: progress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookRecordBean entity) {
        // Statements are reused between rows, so earlier bindings are cleared first; any parameter
        // left unbound then reads as NULL.
        stmt.clearBindings();

        String bookId = entity.getBookId();
        // A null book id is not bound, which leaves BOOK_ID NULL, and the NOT NULL primary key
        // then rejects the row.
        if (bookId != null) {
            stmt.bindString(1, bookId);
        }
        // The two int fields are always bound, matching their NOT NULL INTEGER columns; a record
        // at chapter 3, page 12 binds 3 at position 2 and 12 at position 3.
        stmt.bindLong(2, entity.getCurrentChapter());
        stmt.bindLong(3, entity.getPagePos());

        String progress = entity.getProgress();
        // A null progress stays NULL in PROGRESS, and readEntity turns that back into null.
        if (progress != null) {
            stmt.bindString(4, progress);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookRecordBean entity) {
        // Same binding rules as the DatabaseStatement variant above.
        stmt.clearBindings();

        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(1, bookId);
        }
        stmt.bindLong(2, entity.getCurrentChapter());
        stmt.bindLong(3, entity.getPagePos());

        String progress = entity.getProgress();
        if (progress != null) {
            stmt.bindString(4, progress);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public BookRecordBean readEntity(Cursor cursor, int offset) {
        // Columns 1 and 2 are read without a null check because the schema forbids NULL there; the
        // two text columns map NULL back to null.
        BookRecordBean entity = new BookRecordBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // bookId
                cursor.getInt(offset + 1), // currentChapter
                cursor.getInt(offset + 2), // pagePos
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // progress
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookRecordBean entity, int offset) {
        // Same column mapping as the method above, but it fills an object that already exists
        // instead of making a new one.
        entity.setBookId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCurrentChapter(cursor.getInt(offset + 1));
        entity.setPagePos(cursor.getInt(offset + 2));
        entity.setProgress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(BookRecordBean entity, long rowId) {
        // The key is the book id, not the rowid, so the entity keeps its own key.
        return entity.getBookId();
    }

    @Override
    public String getKey(BookRecordBean entity) {
        if (entity != null) {
            return entity.getBookId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookRecordBean entity) {
        // An entity whose book id is null counts as having no key.
        return entity.getBookId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update and refresh records in place.
        return true;
    }

}
