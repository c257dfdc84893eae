/*
 * Records uncaught exceptions. Once install has run, every uncaught throwable on any thread lands
 * in uncaughtException. There it is timestamped, its stack trace is turned into text and saved
 * through BookRecordStore, and it is then passed to whichever handler was the default before
 * install. If there was none, the process is killed after a two-second pause. The singleton keeps
 * that earlier handler in its field between install and a crash.
 */
package app.monitor;

import android.os.Process;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import db.BookRecordStore;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
    private static CrashReporter instance;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashReporter() {}

    public static synchronized CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    /**
     * Prints the trace into an in-memory writer and returns the text, or an empty string if
     * printing throws.
     */
    private String stackTraceToString(Throwable throwable) {
        PrintWriter pw = null;
        try {
            StringWriter sw = new StringWriter();
            pw = new PrintWriter(sw);
            throwable.printStackTrace(pw);
            return sw.toString();
        } catch (Exception e) {
            return "";
        } finally {
            if (pw != null) {
                pw.close();
            }
        }
    }

    public void install() {
        // The handler is captured before it is replaced; without this, the chain in
        // uncaughtException would lose the platform's own crash handling.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        long now = System.currentTimeMillis();
        // A new formatter is built on each call, and a tab separates the time from the trace in
        // the saved entry.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String nowTimeStr = sdf.format(new Date(now));
        String log = stackTraceToString(e);
        BookRecordStore.getInstance().saveLog("crash_log", "log", nowTimeStr + "\t" + log);
        e.printStackTrace();

        // If nothing was installed before, no other code ends the process, so it is killed here
        // after a pause.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        } else {
            // manually exit
            try {
                Thread.sleep(2000);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            Process.killProcess(Process.myPid());
        }
    }
}
