/*
 * Checks that AdFactory.getInstance gives null before any config is synced; after syncAdConfig
 * reads a config from a local HTTP server, each known key gives its position class and an unknown
 * key still gives null.
 */
package com.common.adlibrary.adsdk.advertising;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.common.adlibrary.adsdk.advertising.position.BannerPosition;
import com.common.adlibrary.adsdk.advertising.position.DetailNativePosition;
import com.common.adlibrary.adsdk.advertising.position.OpenFullPosition;
import com.common.adlibrary.adsdk.advertising.position.ReaderFullPosition;
import com.common.adlibrary.adsdk.advertising.position.ReaderNativePosition;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import app.util.PrefsHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** syncAdConfig stores the positions it receives; getInstance builds them (null without). */
@RunWith(RobolectricTestRunner.class)
public class AdFactoryTest {

    /**
     * Builds one config entry: the position name plus a single ad unit whose id is the name
     * followed by "-1".
     */
    private static String unit(String position) {
        return "{\"position\":\"" + position + "\",\"adunits\":[{\"adid1\":\"" + position + "-1\",\"adnetwork\":\"pangle\"}]}";
    }

    @Test
    public void syncedPositionsAreBuiltFromTheirKeysAndMissingOnesAreNull() throws Exception {
        // PrefsHelper keeps an earlier test's preferences in a static field: start empty.
        Field f = PrefsHelper.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // With preferences emptied, nothing has been synced yet, so even a known key yields no
        // position.
        assertNull(AdFactory.getInstance(activity, "adjsonBanner"));

        // A code-200 answer listing five positions: open_full, detail_native, reader_banner,
        // reader_native and reader_full, which the keys below expect as adjsonOpenFull,
        // adjsonBookDetail, adjsonBanner, adjsonReaderNative and adjsonReaderFull.
        byte[] body = ("{\"code\":200,\"paid\":\"p1\",\"data\":[" + unit("open_full") + "," + unit("detail_native") + ","
                + unit("reader_banner") + "," + unit("reader_native") + "," + unit("reader_full") + "]}")
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 binds any free port; the port actually bound is read back when the base URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/ad/config", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            AdFactory.syncAdConfig("http://localhost:" + server.getAddress().getPort(), activity, "token",
                    "session", "0", "0", new HashMap<>());
            // The result is awaited for up to 250 rounds of 20 ms, idling the main looper, until
            // the reader_full position is built; the other positions are expected to be ready by
            // then.
            for (int i = 0; i < 250 && AdFactory.getInstance(activity, "adjsonReaderFull") == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
        } finally {
            // A delay of 0 stops the server at once, whether or not the wait succeeded.
            server.stop(0);
        }
        assertTrue(AdFactory.getInstance(activity, "adjsonOpenFull") instanceof OpenFullPosition);
        assertTrue(AdFactory.getInstance(activity, "adjsonBookDetail") instanceof DetailNativePosition);
        assertTrue(AdFactory.getInstance(activity, "adjsonBanner") instanceof BannerPosition);
        assertTrue(AdFactory.getInstance(activity, "adjsonReaderNative") instanceof ReaderNativePosition);
        assertTrue(AdFactory.getInstance(activity, "adjsonReaderFull") instanceof ReaderFullPosition);
        assertNull(AdFactory.getInstance(activity, "adjsonSomethingElse"));
    }
}
