package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torbeto.lemo.bean.BookDetailBean;
import com.torbeto.lemo.reader.IdHasher;
import com.torbeto.lemo.reader.bean.BookChapterBean;
import com.torbeto.lemo.reader.bean.BookRecordBean;
import com.torbeto.lemo.reader.bean.CollBookBean;
import com.torbeto.lemo.reader.bean.SearchBean;
import com.torbeto.vfrtr.basedf.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BookRecordStoreTest.StoreApp.class)
public class BookRecordStoreTest {

    /** An application that only sets up BaseApplication, which the store opens its database on. */
    public static class StoreApp extends BaseApplication {
        @Override
        public String getChannel() {
            return "test";
        }
    }

    private static CollBookBean detailBook(String bid, String title) {
        BookDetailBean detail = new BookDetailBean();
        detail.setBid(bid);
        detail.setTitle(title);
        detail.setIsserial("1");
        detail.setLastchaptertitle("第一章");
        detail.setUpdated(1700000000L);
        return detail.createCollBookBean();
    }

    private static List<String> shelfIds(String... ours) {
        List<String> ids = new ArrayList<>();
        for (CollBookBean bean : BookRecordStore.getInstance().getCollBooks()) {
            if (Arrays.asList(ours).contains(bean.get_id())) ids.add(bean.get_id());
        }
        return ids;
    }

    @Test
    public void shelfIsNewestReadFirstAndDeletes() {
        BookRecordStore store = BookRecordStore.getInstance();
        CollBookBean old = detailBook("shelf-old", "旧书");
        old.setLastRead("2001-01-01T00:00:00");
        store.saveCollBook(old);
        store.saveCollBook(detailBook("shelf-new", "新书"));
        CollBookBean middle = detailBook("shelf-mid", "中书");
        middle.setLastRead("2011-01-01T00:00:00");
        store.saveCollBook(middle);
        assertEquals(Arrays.asList("shelf-new", "shelf-mid", "shelf-old"), shelfIds("shelf-new", "shelf-mid", "shelf-old"));
        assertEquals("中书", store.getCollBook("shelf-mid").getTitle());

        store.deleteCollBook(store.getCollBook("shelf-mid"));
        assertNull(store.getCollBook("shelf-mid"));
        assertEquals(Arrays.asList("shelf-new", "shelf-old"), shelfIds("shelf-new", "shelf-mid", "shelf-old"));
    }

    @Test
    public void searchHistoryIsNewestFirstWithoutRepeatsAndClears() {
        BookRecordStore store = BookRecordStore.getInstance();
        store.clearSearchHistory();
        long time = 1000;
        // as the search screen saves a query
        for (String keyWord : new String[]{"斗罗", "凡人", "斗罗", "遮天"}) {
            SearchBean searchBean = store.findSearchRecord(keyWord);
            if (searchBean == null) searchBean = new SearchBean();
            searchBean.set_id(time++);
            searchBean.setTitle(keyWord);
            store.saveSearchRecord(searchBean);
        }
        List<String> titles = new ArrayList<>();
        for (SearchBean bean : store.getSearchHistory()) titles.add(bean.getTitle());
        assertEquals(Arrays.asList("遮天", "斗罗", "凡人"), titles);

        store.clearSearchHistory();
        assertTrue(store.getSearchHistory().isEmpty());
    }

    @Test
    public void readingRecordSurvivesAndIsReplaced() {
        BookRecordStore store = BookRecordStore.getInstance();
        assertNull(store.getRecord("record-1"));
        BookRecordBean record = new BookRecordBean();
        record.setBookId("record-1");
        record.setCurrentChapter(3);
        record.setPagePos(2);
        record.setProgress("0.25");
        store.saveRecord(record);

        BookRecordBean again = new BookRecordBean();
        again.setBookId("record-1");
        again.setCurrentChapter(4);
        again.setPagePos(0);
        again.setProgress("0.5");
        store.saveRecord(again);

        int found = 0;
        for (BookRecordBean bean : store.getBookRecords()) {
            if (bean.getBookId().equals("record-1")) {
                found++;
                assertEquals(4, bean.getCurrentChapter());
                assertEquals(0, bean.getPagePos());
                assertEquals("0.5", bean.getProgress());
            }
        }
        assertEquals(1, found);
    }

    @Test
    public void chapterListKeepsItsOrderAndIsReplaced() {
        BookRecordStore store = BookRecordStore.getInstance();
        store.saveBookChapters("chapters-1", chapters("chapters-1", "9", "10", "2"));
        store.saveBookChapters("chapters-2", chapters("chapters-2", "9"));
        store.saveBookChapters("chapters-1", chapters("chapters-1", "10", "2", "9", "11"));

        List<String> ids = new ArrayList<>();
        for (BookChapterBean bean : store.getBookChapters("chapters-1")) ids.add(bean.getChapterId());
        assertEquals(Arrays.asList("10", "2", "9", "11"), ids);
        assertEquals(1, store.getBookChapters("chapters-2").size());
    }

    private static List<BookChapterBean> chapters(String bid, String... chapterIds) {
        // as the detail screen builds them from the server's chapter list
        List<BookChapterBean> beans = new ArrayList<>();
        for (String id : chapterIds) {
            BookChapterBean bean = new BookChapterBean();
            bean.setId(IdHasher.hash(id + bid));
            bean.setChapterId(id);
            bean.setBookId(bid);
            bean.setTitle("第" + id + "章");
            beans.add(bean);
        }
        return beans;
    }
}
