package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lemomomel.yuedu.R;
import com.torbeto.lemo.bean.BookBean;
import com.torbeto.lemo.bean.BookListBean;
import com.torbeto.vfrtr.netswork.basbean.BaseResultBean;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.AppHelper;
import bookserver.BookServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private BookServer server;

    @Before
    public void startServer() throws Exception {
        server = new BookServer(BookServer.DEFAULT_CATALOG);
        server.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The sign header over the params, plus the common parameters, as the screens send them. */
    private static Map<String, String> headers(Map<String, String> params) {
        Map<String, String> headers = new HashMap<>();
        headers.put("sign", AppHelper.signParams(params));
        return AppHelper.addCommonParams(headers);
    }

    private static List<String> bids(BaseResultBean<BookListBean> result) {
        List<String> bids = new ArrayList<>();
        for (BookBean book : result.getData().getBooks()) bids.add(book.getBid());
        return bids;
    }

    @Test
    public void categoryBooksFilterAndPage() {
        Map<String, String> params = new HashMap<>();
        params.put("cid", "-1");
        params.put("isserial", "2");
        params.put("wordcount", "100,300");
        params.put("start", "0");
        params.put("limit", "20");
        assertEquals(List.of("1004"), bids(ApiClient.getInstance().getSortBookList(headers(params), params).blockingFirst()));

        params.clear();
        params.put("cid", "6");
        params.put("start", "1");
        params.put("limit", "20");
        BaseResultBean<BookListBean> page = ApiClient.getInstance().getSortBookList(headers(params), params).blockingFirst();
        assertEquals(List.of("2006"), bids(page));
        assertEquals(2, page.getData().getTotal());

        // A sign that does not cover what is sent is refused.
        Map<String, String> headers = headers(params);
        params.put("start", "0");
        try {
            ApiClient.getInstance().getSortBookList(headers, params).blockingFirst();
            throw new AssertionError("unsigned change accepted");
        } catch (HttpException e) {
            assertEquals(403, e.code());
        }
    }

    @Test
    public void searchMatchesTitleOrAuthor() {
        Map<String, String> params = new HashMap<>();
        params.put("query", "温如玉");
        List<String> titles = new ArrayList<>();
        for (BookBean book : ApiClient.getInstance().getSearchResult(headers(params), params).blockingFirst().getSearch()) {
            titles.add(book.getTitle());
        }
        assertEquals(List.of("长安月下", "你是我的晴天"), titles);
        assertEquals(List.of("温如玉"), ApiClient.getInstance().getSearchTips(headers(params), params).blockingFirst().getKeyword());

        params.put("query", "晴天");
        assertEquals(List.of("你是我的晴天"), ApiClient.getInstance().getSearchTips(headers(params), params).blockingFirst().getKeyword());

        params.put("query", "没有这本书");
        assertTrue(ApiClient.getInstance().getSearchResult(headers(params), params).blockingFirst().getSearch().isEmpty());
    }

    @Test
    public void chapterTextComesFromTheCatalog() {
        assertEquals("他说自己从不相信天气预报。\n她说那你以后看我的。",
                ApiClient.getInstance().getChapterContent("2003", "2").blockingFirst().getData());
    }
}
