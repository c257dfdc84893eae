package db;

import android.content.Context;

import com.torbeto.lemo.bean.gen.BookRecordBeanDao;
import com.torbeto.lemo.bean.gen.CollBookBeanDao;
import com.torbeto.lemo.bean.gen.DaoMaster;
import com.torbeto.lemo.bean.gen.DaoSession;
import com.torbeto.lemo.bean.gen.SearchBeanDao;
import com.torbeto.lemo.reader.bean.BookRecordBean;
import com.torbeto.lemo.reader.bean.CollBookBean;
import com.torbeto.lemo.reader.bean.SearchBean;
import com.torbeto.vfrtr.basedf.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The local book store: shelf books, reading records and search history in the
 * greenDAO database "book_store.db", and text logs under the app's files folder.
 */
public class BookRecordStore {
    private static final String DB_NAME = "book_store.db";
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built store.
     */
    private static volatile BookRecordStore sInstance;

    private final CollBookBeanDao mCollBookDao;
    private final BookRecordBeanDao mBookRecordDao;
    private final SearchBeanDao mSearchDao;

    private BookRecordStore(Context context) {
        // On a schema version change, greenDAO's DevOpenHelper drops and recreates every table, so
        // stored books and records go.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        // No identity scope: every read builds fresh beans from the rows, so a bean a screen has
        // changed is never handed out again unsaved.
        DaoSession session = new DaoMaster(helper.getWritableDb()).newSession(IdentityScopeType.None);
        mCollBookDao = session.getCollBookBeanDao();
        mBookRecordDao = session.getBookRecordBeanDao();
        mSearchDao = session.getSearchBeanDao();
    }

    public static BookRecordStore getInstance() {
        if (sInstance == null) {
            synchronized (BookRecordStore.class) {
                if (sInstance == null) {
                    // BaseApplication.onCreate must have run, or getAppContext throws.
                    sInstance = new BookRecordStore(BaseApplication.getAppContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * Shelf books, last read first. Books with the same lastRead text keep the order they were
     * saved in, which is how the shelf's "完成" keeps a dragged order within one second.
     */
    public List<CollBookBean> getCollBooks() {
        return mCollBookDao.queryBuilder()
                .orderDesc(CollBookBeanDao.Properties.LastRead)
                .orderRaw("rowid")
                .list();
    }

    public CollBookBean getCollBook(String bookId) {
        // This returns null when no shelf book has that id.
        return mCollBookDao.load(bookId);
    }

    public void saveCollBook(CollBookBean bean) {
        // A row with the same key is overwritten whole.
        mCollBookDao.insertOrReplace(bean);
    }

    /**
     * Removes the book from the shelf only; its reading record stays, since the
     * shelf re-saves books by deleting and saving them again.
     */
    public void deleteCollBook(CollBookBean bean) {
        mCollBookDao.delete(bean);
    }

    public BookRecordBean getRecord(String bookId) {
        return mBookRecordDao.load(bookId);
    }

    public void saveRecord(BookRecordBean bean) {
        mBookRecordDao.insertOrReplace(bean);
    }

    public List<BookRecordBean> getBookRecords() {
        return mBookRecordDao.loadAll();
    }

    public SearchBean findSearchRecord(String title) {
        // limit(1) keeps unique from throwing if the title is stored more than once; it returns
        // null when there is none.
        return mSearchDao.queryBuilder()
                .where(SearchBeanDao.Properties.Title.eq(title))
                .limit(1)
                .unique();
    }

    /**
     * Saves a search under its (time) id; an older entry with the same title is replaced, so a
     * title appears once in the history.
     */
    public void saveSearchRecord(SearchBean bean) {
        // The delete runs first so the insert leaves one row per title. With no identity scope
        // there is no cache to detach from.
        mSearchDao.queryBuilder()
                .where(SearchBeanDao.Properties.Title.eq(bean.getTitle()))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        mSearchDao.insertOrReplace(bean);
    }

    /** Search history, newest first. */
    public List<SearchBean> getSearchHistory() {
        return mSearchDao.queryBuilder()
                .orderDesc(SearchBeanDao.Properties._id)
                .list();
    }

    public void clearSearchHistory() {
        mSearchDao.deleteAll();
    }

    /**
     * Appends text as one entry to files/dir/name.txt.
     */
    public void saveLog(String dir, String name, String text) {
        File folder = new File(BaseApplication.getAppContext().getFilesDir(), dir);
        // The folder is created if absent. When that fails, opening the file throws and the entry
        // is dropped.
        folder.mkdirs();
        // true opens the file in append mode, so earlier entries stay.
        try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".txt"), true)) {
            // Each entry ends with a newline; text that contains newlines spans several lines.
            out.write((text + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A write failure is only printed; the caller is not told.
            e.printStackTrace();
        }
    }
}
