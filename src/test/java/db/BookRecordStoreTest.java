/*
 * Checks BookRecordStore's search history: a keyword saved twice must leave a single entry. The
 * loop mimics the search screen by reusing the record found for a keyword, stamping it with a
 * rising _id and saving it. getSearchHistory is then expected to list entries with the highest _id
 * first.
 */
package db;

import static org.junit.Assert.assertEquals;

import com.torbeto.lemo.reader.bean.SearchBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search history's store: a query searched again appears once, at its newest place. */
@RunWith(RobolectricTestRunner.class)
public class BookRecordStoreTest {

    @Test
    public void searchHistoryKeepsARepeatedQueryOnceAtItsNewestPlace() {
        BookRecordStore store = BookRecordStore.getInstance();
        store.clearSearchHistory();
        long time = 1000;
        // as the search screen saves a query
        for (String keyWord : new String[]{"斗罗", "凡人", "斗罗", "遮天"}) {
            SearchBean searchBean = store.findSearchRecord(keyWord);
            if (searchBean == null) searchBean = new SearchBean();
            // _id runs 1000 to 1003, so the second 斗罗 gets 1002, above 凡人's 1001 and below 遮天's
            // 1003, which gives the expected order 遮天, 斗罗, 凡人.
            searchBean.set_id(time++);
            searchBean.setTitle(keyWord);
            store.saveSearchRecord(searchBean);
        }
        List<String> titles = new ArrayList<>();
        for (SearchBean bean : store.getSearchHistory()) titles.add(bean.getTitle());
        assertEquals(Arrays.asList("遮天", "斗罗", "凡人"), titles);
    }
}
