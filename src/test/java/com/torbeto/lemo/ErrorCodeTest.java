package com.torbeto.lemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lemomomel.yuedu.R;
import com.sun.net.httpserver.HttpServer;
import com.torbeto.lemo.reader.ReaderTextUtils;
import com.torbeto.lemo.ui.MainActivity;
import com.torbeto.lemo.ui.activity.BkdetActvityn;
import com.torbeto.lemo.ui.homeFragment.SortMall;
import com.torbeto.vfrtr.utils.SpUtils;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.util2.AppHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Error codes: a server answer's error code goes through LoadingObserver to App.buildConfig; -100 restarts
 * the main screen, any other code shows the screen's error view, whose retry loads again.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorCodeTest {

    /** What the stand-in server answers to every request. */
    private volatile String answer;
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        SpUtils.putString(AppHelper.KEY_GID, "1");
        int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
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
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static MainActivity openCategories() {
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
        waitFor(main::isFinishing);
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertEquals(View.GONE, errorView(main).getVisibility());
    }

    @Test
    public void otherCodeShowsErrorViewAndRetryLoadsAgain() throws Exception {
        answer = "{\"code\":\"500\",\"info\":\"server busy\"}";
        MainActivity main = openCategories();
        View error = errorView(main);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("server busy", ((TextView) error.findViewById(R.id.tv_base_error)).getText().toString());
        assertTrue(!main.isFinishing());

        answer = "{\"code\":\"200\",\"info\":\"ok\",\"data\":[]}";
        error.findViewById(R.id.tv_base_retry).performClick();
        View loading = ((View) error.getParent()).findViewById(R.id.ll_base_loading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void detailRetryLoadsTheDetailAgain() throws Exception {
        answer = "{\"code\":\"500\",\"info\":\"server busy\"}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BkdetActvityn.class).putExtra("bid", "1001");
        BkdetActvityn detail = Robolectric.buildActivity(BkdetActvityn.class, intent).setup().get();
        View error = detail.findViewById(R.id.ll_base_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);

        answer = "{\"code\":\"200\",\"info\":\"ok\",\"data\":{\"bid\":\"1001\",\"title\":\"青云剑途\",\"description\":\"简介\"}}";
        error.findViewById(R.id.tv_base_retry).performClick();
        TextView title = detail.findViewById(R.id.tv_book_title_001);
        waitFor(() -> ReaderTextUtils.convertText("青云剑途").equals(title.getText().toString()));
    }
}
