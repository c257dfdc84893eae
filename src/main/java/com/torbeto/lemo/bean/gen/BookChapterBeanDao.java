package com.torbeto.lemo.bean.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torbeto.lemo.reader.bean.BookChapterBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO for chapter-list rows keyed by "_id" (IdHasher.hash of chapter id + book id);
 * column indexes in Properties must match the cursor offsets and bind positions below.
 */
public class BookChapterBeanDao extends AbstractDao<BookChapterBean, Long> {

    public static final String TABLENAME = "BOOK_CHAPTER_BEAN";

    public BookChapterBeanDao(DaoConfig config) {
        super(config);
    }

    public BookChapterBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Properties of entity BookChapterBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ChapterId = new Property(1, String.class, "chapterId", false, "CHAPTER_ID");
        public final static Property BookId = new Property(2, String.class, "bookId", false, "BOOK_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Link = new Property(4, String.class, "link", false, "LINK");
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" is a hash, not the rowid: the rowid keeps the order the chapters were saved in.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_CHAPTER_BEAN\" (" + //
                "\"_id\" INTEGER NOT NULL UNIQUE ," + // 0: id
                "\"CHAPTER_ID\" TEXT," + // 1: chapterId
                "\"BOOK_ID\" TEXT," + // 2: bookId
                "\"TITLE\" TEXT," + // 3: title
                "\"LINK\" TEXT);"); // 4: link
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_CHAPTER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookChapterBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(2, chapterId);
        }

        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(3, bookId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(5, link);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookChapterBean entity) {
        // Same binding rules as the DatabaseStatement variant above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(2, chapterId);
        }

        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(3, bookId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(5, link);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BookChapterBean readEntity(Cursor cursor, int offset) {
        BookChapterBean entity = new BookChapterBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // chapterId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bookId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // link
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookChapterBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChapterId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBookId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLink(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(BookChapterBean entity, long rowId) {
        // The key is the hashed id set before saving, not the rowid.
        return entity.getId();
    }

    @Override
    public Long getKey(BookChapterBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookChapterBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
