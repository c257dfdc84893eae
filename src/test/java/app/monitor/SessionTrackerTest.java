/*
 * Runs SessionTracker against a local BookServer on the port of the app's api_base_url, then
 * checks which report requests reached it.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lemomomel.yuedu.R;

import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.Set;

import bookserver.BookServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionTrackerTest {

    private BookServer server;

    @Before
    public void startServer() throws Exception {
        server = new BookServer(BookServer.DEFAULT_CATALOG);
        // Only the port is taken from the configured base URL, and the server listens there for
        // the tracker's requests.
        server.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls every 50 ms, at most 100 times (about five seconds), until at least count requests
     * have reached path; it returns what arrived even when fewer, leaving the failure to the
     * assertions.
     */
    private List<Map<String, String>> await(String path, int count) throws InterruptedException {
        for (int i = 0; i < 100 && server.received(path).size() < count; i++) Thread.sleep(50);
        return server.received(path);
    }

    @Test
    public void firstSessionReportsFirstOpenThenOpenAndClose() throws Exception {
        SessionTracker.getInstance().startSession();
        SessionTracker.getInstance().endSession();

        List<Map<String, String>> events = await("report/event", 2);
        // Each report goes out on its own IO thread, so they may arrive in either order.
        assertEquals(Set.of("open", "close"), Set.of(events.get(0).get("act"), events.get(1).get("act")));
        // A first session must report first_open exactly once, with a non-empty time.
        List<Map<String, String>> firstOpen = await("report/first_open", 1);
        assertEquals(1, firstOpen.size());
        assertFalse(firstOpen.get(0).get("first_open_time").isEmpty());
    }
}
