/*
 * Checks that the crash reporter, once installed, writes an uncaught exception to
 * files/crash_log/log.txt and still hands the same exception to the default handler that was in
 * place before install.
 */
package app.monitor;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.torbeto.vfrtr.basedf.BaseApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {

    @Test
    public void uncaughtExceptionIsLoggedThenPassedOn() throws Exception {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        AtomicReference<Throwable> passedOn = new AtomicReference<>();
        // The recording handler is set before install, so it is the one the reporter is expected
        // to pass crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.set(e));
        try {
            CrashReporter.getInstance().install();
            IllegalStateException crash = new IllegalStateException("reader crashed");
            Thread thread = new Thread(() -> {
                throw crash;
            });
            thread.start();
            // join returns only after the dying thread has run the uncaught handler, so both the
            // hand-off and the log can be checked at once.
            thread.join();

            assertSame(crash, passedOn.get());
            File log = new File(BaseApplication.getAppContext().getFilesDir(), "crash_log/log.txt");
            String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
            assertTrue(text, text.contains("IllegalStateException: reader crashed"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
