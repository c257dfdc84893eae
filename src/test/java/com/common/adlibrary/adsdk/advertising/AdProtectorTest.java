/*
 * Exercises AdProtector's click protection against the database under Robolectric. Each test
 * clears the static state, starts the ad factory, and then feeds clicks or impression taps, so
 * that the stored punishments, their type and keep time, and the debug message can be checked.
 * resetStatics is public so other test classes can start from the same blank state. setStatic
 * writes private static fields by reflection, so renaming any of these fields makes every test
 * fail in setUp.
 */
package com.common.adlibrary.adsdk.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.common.adlibrary.database.AdClick;
import com.common.adlibrary.database.DbController;
import com.common.adlibrary.database.Punish;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class AdProtectorTest {
    private AppCompatActivity activity;
    private DbController db;

    /** AdProtector, AdFactory and DbController keep their state in statics: start each test fresh. */
    public static void resetStatics() throws Exception {
        setStatic(DbController.class, "mDbController", null);
        setStatic(AdProtector.class, "hasInit", false);
        setStatic(AdProtector.class, "resumeTime", null);
        setStatic(AdProtector.class, "lastImpId", null);
        setStatic(AdFactory.class, "isFirst", true);
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    @Before
    public void setUp() throws Exception {
        // The statics are cleared before adInit and before the database is fetched, so no flag,
        // resume time or database instance carries over from the previous test.
        resetStatics();
        Context app = RuntimeEnvironment.getApplication();
        AdFactory.adInit(app, "test-app-id");
        db = DbController.getInstance(app);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Inserts n clicks on reader_banner, dated hoursAgo hours before now, under an id other than
     * the one the tests click with.
     */
    private void oldClicks(int n, int hoursAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.HOUR_OF_DAY, -hoursAgo);
        for (int i = 0; i < n; i++) {
            db.insertAdClick(new AdClick(null, "old", "reader_banner", "pangle", "banner", c.getTime(), null, null, null, null, null));
        }
    }

    @Test
    public void clicksReaching24HourThresholdAddAWarning() {
        // The message compared here is the one getDebugMsg gives before any punishment exists.
        assertEquals("未在惩罚期", AdProtector.getDebugMsg());
        // Seven clicks from two hours ago plus the one added below make eight within the last 24
        // hours, which this test expects to reach the daily warning.
        oldClicks(7, 2);
        AdProtector.addClickRecord(activity, "u1", "banner", "pangle", "reader_banner");
        Punish p = db.getLastPunish();
        assertEquals(AdProtector.PUNISH_TYPE_WARN, p.getPunish_type());
        // A daily warning keeps for 24 * 3600 = 86400 seconds, and the debug message then shows
        // that same figure.
        assertEquals(24 * 3600, p.getKeep_time());
        assertTrue(AdProtector.isPunishing());
        String msg = AdProtector.getDebugMsg();
        assertTrue(msg, msg.startsWith("保护中") && msg.contains("warn") && msg.contains("86400秒"));
    }

    @Test
    public void hourlyClicksOnOnePositionAddANoticeThenNothingWhilePunishing() {
        // Two clicks on one position within the hour add no punishment; the third adds a notice
        // that keeps for 3600 seconds.
        AdProtector.addClickRecord(activity, "u1", "open", "pangle", "open_full");
        AdProtector.addClickRecord(activity, "u1", "open", "pangle", "open_full");
        assertEquals(0, db.getAllPunish().size());
        AdProtector.addClickRecord(activity, "u1", "open", "pangle", "open_full");
        assertEquals(AdProtector.PUNISH_TYPE_NOTICE, db.getLastPunish().getPunish_type());
        assertEquals(3600, db.getLastPunish().getKeep_time());
        assertEquals(1, db.searchTwentyFourHourForNoticeTimes());
        // Ten more clicks while the notice runs add no second punishment, but each click is still
        // stored: 3 + 10 = 13 rows.
        for (int i = 0; i < 10; i++) {
            AdProtector.addClickRecord(activity, "u1", "open", "pangle", "open_full");
        }
        assertEquals(1, db.getAllPunish().size());
        assertEquals(13, db.getAllAdClick().size());
    }

    @Test
    public void checkShutdownWarnsWhenOneImpressionReachesTheClickLimit() {
        // A call without an impression id returns false.
        assertFalse(AdProtector.checkShutdown(activity, null, "u1", 3));
        assertFalse(AdProtector.checkShutdown(activity, "imp1", "u1", 1));
        assertFalse(AdProtector.checkShutdown(activity, "imp1", "u1", 1));
        assertFalse(AdProtector.checkShutdown(activity, "imp2", "u1", 3));
        assertFalse(AdProtector.checkShutdown(activity, "imp2", "u1", 3));
        assertFalse(AdProtector.checkShutdown(activity, "imp3", "u1", 3));
        assertFalse(AdProtector.checkShutdown(activity, "imp3", "u1", 3));
        assertEquals(0, db.getAllPunish().size());
        // The third call for imp3 reaches its limit of 3, returns true and stores a warning; none
        // of the earlier calls for imp1 or imp2 stored anything.
        assertTrue(AdProtector.checkShutdown(activity, "imp3", "u1", 3));
        // repeatClickWarnLevel (3) as the exponent: 2^3 days.
        assertEquals(8 * 24 * 3600, db.getLastPunish().getKeep_time());
        assertEquals(AdProtector.PUNISH_TYPE_WARN, db.getLastPunish().getPunish_type());
    }

    @Test
    public void adInitLoadsAStoredPunishment() throws Exception {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.HOUR_OF_DAY, 5);
        // Stores a warning ending five hours from now, then clears the statics so that only the
        // database holds it.
        db.addPunish(c.getTime(), 5 * 3600, AdProtector.PUNISH_TYPE_WARN);
        resetStatics();
        // Right after the reset nothing is punishing; adInit then reads the stored row back and
        // sets a resume time in the future.
        assertFalse(AdProtector.isPunishing());
        AdFactory.adInit(RuntimeEnvironment.getApplication(), "test-app-id");
        assertTrue(AdProtector.isPunishing());
        assertTrue(AdProtector.getResumeTime().after(new Date()));
    }
}
