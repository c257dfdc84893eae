/*
 * Drives app screens against a local HttpServer on the api_base_url port, whose replies each test
 * sets. By default every path gets answer, while /book/ paths first take the replies queued in
 * pages. waitFor runs the main looper in 100 ms steps for up to 200 rounds, so that network
 * callbacks posted to the main thread can run before a condition is checked. The tests cover how
 * the code in a reply is handled, how the error and loading views change on retry, what the detail
 * screen does without its data, and which requests lists make for later pages.
 */
package com.torbeto.lemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lemomomel.yuedu.R;
import com.sun.net.httpserver.HttpServer;
import com.torbeto.lemo.bean.BookCityMultiItem;
import com.torbeto.lemo.bean.RankSortBean;
import com.torbeto.lemo.reader.ReaderTextUtils;
import com.torbeto.lemo.ui.MainActivity;
import com.torbeto.lemo.ui.Taps;
import com.torbeto.lemo.ui.activity.ActvitynBklist;
import com.torbeto.lemo.ui.activity.BkdetActvityn;
import com.torbeto.lemo.ui.activity.BookListFragment;
import com.torbeto.lemo.ui.activity.SorActvityn;
import com.torbeto.lemo.ui.activity.abotActvityn;
import com.torbeto.lemo.ui.homeFragment.SortMall;
import com.torbeto.vfrtr.utils.SpUtils;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.util2.AppHelper;
import db.BookRecordStore;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Error codes: a server answer's error code goes through LoadingObserver to App.buildErrorView; -100 restarts
 * the main screen, any other code shows the screen's error view, whose retry loads again. Also what the
 * lists and the detail screen do with a failed or later page, from a server that answers as told.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorCodeTest {

    /**
     * A reply whose code is neither 200 nor -100; the error view is expected to show its info
     * text.
     */
    private static final String FAILED = "{\"code\":\"500\",\"info\":\"server busy\"}";

    /** What the stand-in server answers to every request, but for the book pages queued in pages. */
    private volatile String answer;
    /**
     * Replies for /book/ paths, each used once and in order; when the queue is empty, those paths
     * fall back to answer.
     */
    private final Queue<String> pages = new ConcurrentLinkedQueue<>();
    /** The paths asked for, in order. */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        SpUtils.putString(AppHelper.KEY_GID, "1");
        int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
        // Binds to localhost on the port taken from api_base_url, so the app's own requests reach
        // this server; a backlog of 0 leaves the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            // poll returns null on an empty queue, so answer is sent then; paths outside /book/
            // never touch the queue.
            String next = path.startsWith("/book/") ? pages.poll() : null;
            byte[] body = (next != null ? next : answer).getBytes(StandardCharsets.UTF_8);
            // Every reply has HTTP status 200, so an error shows only in the code field of the
            // JSON body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round gives 100 ms of looper time and 20 ms of real sleep, which lets the server
        // thread answer; the final assert fails the test if the condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static MainActivity openCategories() {
        // mainPos 2 opens the main screen on the page whose fragment is tagged main_page_2, the
        // SortMall that errorView reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("mainPos", 2);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static View errorView(MainActivity main) {
        SortMall sortMall = (SortMall) main.getSupportFragmentManager().findFragmentByTag("main_page_2");
        return sortMall.getView().findViewById(R.id.ll_base_error);
    }

    @Test
    public void codeMinus100RestartsMainScreen() throws Exception {
        answer = "{\"code\":\"-100\",\"info\":\"login expired\"}";
        MainActivity main = openCategories();
        // A -100 reply finishes this main screen and starts MainActivity again as a new task that
        // clears the old one, and the error view stays hidden.
        waitFor(main::isFinishing);
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The whole flag set is compared, so any extra flag on the restart intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertEquals(View.GONE, errorView(main).getVisibility());
    }

    @Test
    public void otherCodeShowsErrorViewAndRetryLoadsAgain() throws Exception {
        answer = FAILED;
        MainActivity main = openCategories();
        View error = errorView(main);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("server busy", ((TextView) error.findViewById(R.id.tv_base_error)).getText().toString());
        assertTrue(!main.isFinishing());

        // An empty success reply for the retry: the loading view shows at once, and both the
        // loading and error views end hidden.
        answer = "{\"code\":\"200\",\"info\":\"ok\",\"data\":[]}";
        error.findViewById(R.id.tv_base_retry).performClick();
        View loading = ((View) error.getParent()).findViewById(R.id.ll_base_loading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void detailRetryLoadsTheDetailAgain() throws Exception {
        answer = FAILED;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BkdetActvityn.class).putExtra("bid", "1001");
        BkdetActvityn detail = Robolectric.buildActivity(BkdetActvityn.class, intent).setup().get();
        View error = detail.findViewById(R.id.ll_base_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);

        // The title is compared after ReaderTextUtils.convertText, because the screen shows the
        // converted form of the server's title.
        answer = "{\"code\":\"200\",\"info\":\"ok\",\"data\":{\"bid\":\"1001\",\"title\":\"青云剑途\",\"description\":\"简介\"}}";
        error.findViewById(R.id.tv_base_retry).performClick();
        TextView title = detail.findViewById(R.id.tv_book_title_001);
        waitFor(() -> ReaderTextUtils.convertText("青云剑途").equals(title.getText().toString()));
    }

    @Test
    public void detailControlsOpenAndSaveNothingWithoutTheDetail() throws Exception {
        Taps.enable();
        answer = FAILED;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BkdetActvityn.class).putExtra("bid", "1002");
        BkdetActvityn detail = Robolectric.buildActivity(BkdetActvityn.class, intent).setup().get();
        waitFor(() -> detail.findViewById(R.id.ll_base_error).getVisibility() == View.VISIBLE);
        // With the detail failed, tapping the intro, add-to-shelf and read controls, and then the
        // first chapter item, must start no screen and save no shelf book for bid 1002.
        for (int control : new int[]{R.id.bd_intro_more_view, R.id.ll_add_book_self, R.id.tv_start_read}) {
            Taps.tap(detail.findViewById(control));
        }
        ((ListView) detail.findViewById(R.id.iv_category_read_nnn)).performItemClick(null, 0, 0);
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertNull(BookRecordStore.getInstance().getCollBook("1002"));
    }

    /** Six books from the given number on: the fewest with which every list asks for the next page. */
    private static String page(int first) {
        StringBuilder books = new StringBuilder();
        for (int i = first; i < first + 6; i++) {
            // Joins bids first to first + 5 with commas; for example, page(6) gives books 6 to 11,
            // each titled with its own number.
            books.append(i == first ? "" : ",").append("{\"bid\":\"").append(i).append("\",\"title\":\"书").append(i).append("\"}");
        }
        return "{\"code\":\"200\",\"info\":\"ok\",\"data\":{\"books\":[" + books + "]}}";
    }

    private static RankSortBean sortBean() {
        RankSortBean sortBean = new RankSortBean();
        sortBean.setId("11");
        sortBean.setTitle("男生热销榜");
        return sortBean;
    }

    /** Shows the list's last row, its load-more row, and taps it; true once the list holds more than rows. */
    private static boolean tapLastRowUntil(RecyclerView list, int rows) {
        // The last adapter item is the load-more row after the books. With one page of six books
        // it sits at index 6, so tapLastRowUntil(list, 6) stays false until a second page makes it
        // index 12.
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        View row = list.getLayoutManager().findViewByPosition(last);
        // findViewByPosition returns null until the scroll has laid the row out, so the tap then
        // waits for a later round of waitFor.
        if (row != null) row.performClick();
        return last > rows;
    }

    @Test
    public void aFailedLaterPageIsAskedForAgainFromItsLoadMoreRow() throws Exception {
        for (Class<? extends Activity> screen : Arrays.asList(SorActvityn.class, ActvitynBklist.class)) {
            // Each screen gets page 0 and then the failed reply for its second page; after that,
            // /book/ falls back to answer, page 6, so the list only grows if its load-more row
            // asks again after the failure.
            pages.addAll(Arrays.asList(page(0), FAILED));
            answer = page(6);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("sortBean", sortBean());
            RecyclerView list = Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.recycler);
            waitFor(() -> tapLastRowUntil(list, 6));
            // Both queued replies were used, so the failed second page was really requested before
            // the retry.
            assertTrue(pages.isEmpty());
        }
    }

    @Test
    public void laterClassPagesComeFromTheFirstPagesListAndRankOn() throws Exception {
        // Every request gets books 0 to 5, so each later page only makes the list longer.
        answer = page(0);
        for (boolean sort : new boolean[]{true, false}) {
            asked.clear();
            abotActvityn host = Robolectric.buildActivity(abotActvityn.class).setup().get();
            host.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, BookListFragment.newInstance(sortBean(), sort, !sort)).commitNow();
            RecyclerView list = host.findViewById(R.id.recycler);
            // The index of the last row passes 12 only after three pages: 18 books plus the
            // load-more row puts it at 18, while two pages leave it at 12.
            waitFor(() -> tapLastRowUntil(list, 12));
            if (sort) {
                // The sort list must never ask /book/list for its later pages.
                assertFalse(asked.toString(), asked.contains("/book/list"));
            } else {
                // In the rank list, item 6 is the first book of page two, and its rank continues
                // from page one: 7, one past the six books before it.
                BookCityMultiItem firstOfPageTwo = ((BaseQuickAdapter<BookCityMultiItem, ?>) list.getAdapter()).getItem(6);
                assertEquals(7, firstOfPageTwo.getBookbean().getTopPos());
            }
        }
    }
}
