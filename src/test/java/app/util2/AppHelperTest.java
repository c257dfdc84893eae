package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.torbeto.vfrtr.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.util.Md5Utils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AppHelper's rules: the stored gender, relative times and the request sign. */
@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    @Test
    public void gidFollowsTheStoredGender() {
        assertFalse(AppHelper.hasGid());
        SpUtils.putString(AppHelper.KEY_GID, "2");
        assertTrue(AppHelper.hasGid());
        assertFalse(AppHelper.isGidEnabled());
        assertEquals("2", AppHelper.getGidName());
        SpUtils.putString(AppHelper.KEY_GID, "1");
        assertTrue(AppHelper.isGidEnabled());
    }

    @Test
    public void formatTimeAgoPicksTheUnit() {
        long now = System.currentTimeMillis();
        long minute = 60_000L;
        assertEquals("刚刚", AppHelper.formatTimeAgo(now - 30_000L));
        assertEquals("5分钟前", AppHelper.formatTimeAgo(now - 5 * minute));
        assertEquals("3小时前", AppHelper.formatTimeAgo(now - 3 * 60 * minute));
        assertEquals("2天前", AppHelper.formatTimeAgo(now - 2 * 24 * 60 * minute));
        long old = now - 40L * 24 * 60 * minute;
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(old)), AppHelper.formatTimeAgo(old));
    }

    @Test
    public void signIsMd5OfSortedPairs() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("timestamp", "1700000000");
        params.put("bid", "42");
        params.put("channel", "store");
        String sign = AppHelper.signParams(params);
        assertEquals(Md5Utils.md5("bid=42&channel=store&timestamp=1700000000"), sign);
        Map<String, String> changed = new HashMap<>(params);
        changed.put("bid", "43");
        assertNotEquals(sign, AppHelper.signParams(changed));
    }
}
