/*
 * Exercises small helpers under Robolectric: MD5 and random strings, preferences, the device id
 * and common parameters, the low-memory check, two date utilities, the activity stack, parcelling
 * of the download state and a rounded image load. The looping test idles the main looper between
 * short sleeps so asynchronous work can finish.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.torbeto.vfrtr.netswork.download.DownLoadStateBean;
import com.torbeto.vfrtr.utils.ActivityStackManager;
import com.torbeto.vfrtr.utils.GlideImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The library leftovers' public calls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryHelpersTest {

    @Test
    public void md5HelpersAgreeOnTheDigest() throws Exception {
        // Expected hex digest of "abc"; Md5Helper.md5Lower must give the same lowercase text.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.md5("abc"));
        assertEquals(Md5Utils.md5("abc"), Md5Helper.md5Lower("abc"));
        // Empty input yields an empty string, not the digest of empty input.
        assertEquals("", Md5Utils.md5(""));
        assertEquals(8, Md5Helper.randomString(8).length());
    }

    @Test
    public void prefsHelperKeepsValues() {
        PrefsHelper prefs = PrefsHelper.getInstance(InstrumentationRegistry.getInstrumentation().getTargetContext());
        prefs.putString("token", "abc");
        prefs.putBoolean("flag", true);
        assertEquals("abc", prefs.getString("token"));
        // getString falls back to an empty string for a missing key, getStringWithDefault to the
        // given default.
        assertEquals("", prefs.getString("missing"));
        assertEquals("def", prefs.getStringWithDefault("missing", "def"));
        assertTrue(prefs.getBoolean("flag", false));
    }

    @Test
    public void deviceIdIsAStoredHashInUuidFormAndJoinsTheCommonParams() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        String id = DeviceIdUtils.getUniqueId(context);
        // The id is lowercase hex in 8-4-4-4-12 groups, and a second call returns the same value.
        assertTrue(id, id.matches("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}"));
        assertEquals(id, DeviceIdUtils.getUniqueId(context));
        // getCommonParams carries a 36-character uuid and a pbv value starting with "v".
        assertTrue(AppInfoUtils.getCommonParams(context).get("uuid").matches("[0-9a-f-]{36}"));
        assertTrue(AppInfoUtils.getCommonParams(context).get("pbv").startsWith("v"));
    }

    @Test
    public void lowMemoryIsAtMost500MbAvailable() {
        Context context = InstrumentationRegistry.getInstrumentation().getTargetContext();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 400 × 1,048,576 bytes is 400 MB available, under the 500 MB limit the test names, so the
        // device counts as low on memory; 600 MB below does not.
        memory.availMem = 400L * 1048576;
        shadowOf(manager).setMemoryInfo(memory);
        assertTrue(AppInfoUtils.isLowMemory(context));
        memory = new ActivityManager.MemoryInfo();
        memory.availMem = 600L * 1048576;
        shadowOf(manager).setMemoryInfo(memory);
        assertFalse(AppInfoUtils.isLowMemory(context));
    }

    @Test
    public void bothDateUtilsParseAndFormat() {
        // Seconds are multiplied by 1000: 1700000000 s becomes 1700000000000 ms.
        assertEquals(1700000000000L, DateUtils.fromUnixSeconds(1700000000).getTime());
        assertNull(DateUtils.parseDateTime("not a date"));
        String pattern = "yyyy-MM-dd HH:mm:ss";
        // Parsing with the full pattern, then formatting with "MM/dd HH", keeps month, day and
        // hour: 2020-05-06 07:08:09 gives "05/06 07".
        assertEquals("05/06 07", com.torbeto.vfrtr.utils.DateUtils.formatDate(
                com.torbeto.vfrtr.utils.DateUtils.parseDate("2020-05-06 07:08:09", pattern), "MM/dd HH"));
        assertEquals("", com.torbeto.vfrtr.utils.DateUtils.formatDate(null, pattern));
        assertNull(com.torbeto.vfrtr.utils.DateUtils.parseDate("bad", pattern));
        // another year shows the whole date
        assertEquals("2001-02-03", com.torbeto.vfrtr.utils.DateUtils.formatRelativeTime("2001-02-03 04:05:06"));
        // three minutes before, across the hour: the clock reads 12:01:00 now in this zone
        long now = System.currentTimeMillis();
        TimeZone zone = TimeZone.getDefault();
        try {
            // The offset is 12:01 minus the time of day now in UTC, so local time reads 12:01:00;
            // for example, now at 01:00 UTC gives an offset of 11 h 1 min. Three minutes earlier
            // is 11:58:00, in the previous hour. The offset stays between about -11 h 59 min and
            // 12 h 1 min, within an int.
            TimeZone.setDefault(new SimpleTimeZone((int) (12 * 3600000L + 60000L - now % 86400000L), "noon"));
            String before = new SimpleDateFormat(pattern).format(new Date(now - 180000L));
            assertEquals("3分钟前", com.torbeto.vfrtr.utils.DateUtils.formatRelativeTime(before));
        } finally {
            // Restoring the zone keeps the shifted clock out of other tests.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void finishAllFinishesThePushedActivitiesStillOnTheStack() {
        Activity kept = Robolectric.buildActivity(Activity.class).setup().get();
        Activity removed = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStackManager.getInstance().push(kept);
        ActivityStackManager.getInstance().push(removed);
        // Only activities still on the stack are finished; the removed one is not.
        ActivityStackManager.getInstance().remove(removed);
        ActivityStackManager.getInstance().finishAll();
        assertTrue(kept.isFinishing());
        assertFalse(removed.isFinishing());
    }

    @Test
    public void downloadStateSurvivesParcelling() {
        Parcel in = Parcel.obtain();
        in.writeLong(2048);
        in.writeLong(512);
        in.writeString("/books/1001.txt");
        // Rewinding to the start lets createFromParcel read the two longs and the path in the
        // order they were written.
        in.setDataPosition(0);
        Parcel out = Parcel.obtain();
        DownLoadStateBean.CREATOR.createFromParcel(in).writeToParcel(out, 0);
        // Equal bytes mean writeToParcel writes the same fields, in the same order, that the
        // creator reads.
        assertArrayEquals(in.marshall(), out.marshall());
    }

    @Test
    public void roundedImageLoadsWithItsCornersCut() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap square = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        File file = new File(activity.getCacheDir(), "cover.png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        ImageView view = new ImageView(activity);
        activity.setContentView(view);
        view.layout(0, 0, 40, 40);
        GlideImageLoader.loadRoundedImageWithRadius(view, 10, file.getAbsolutePath());
        // Done means a bitmap is shown whose centre pixel is still red and whose top-left pixel is
        // fully transparent, the corner a 10-pixel radius cuts away.
        BooleanSupplier rounded = () -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(20, 20) == Color.RED
                && Color.alpha(((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0)) == 0;
        // Up to 250 rounds of 20 ms, about five seconds, idling the main looper each time so a
        // result posted to the main thread can be delivered.
        for (int i = 0; i < 250 && !rounded.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(rounded.getAsBoolean());
    }
}
