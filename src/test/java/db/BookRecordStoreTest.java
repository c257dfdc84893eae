package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torbeto.lemo.bean.BookDetailBean;
import com.torbeto.lemo.reader.bean.CollBookBean;
import com.torbeto.lemo.reader.bean.SearchBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store behind the shelf (job 4) and the search history (job 11). */
@RunWith(RobolectricTestRunner.class)
public class BookRecordStoreTest {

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
}
