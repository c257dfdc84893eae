package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LibraryHelpersTest {

    @Test
    public void md5HelpersAgreeOnTheDigest() throws Exception {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.md5("abc"));
        assertEquals(Md5Utils.md5("abc"), Md5Helper.md5Lower("abc"));
        assertEquals("", Md5Utils.md5(""));
        assertEquals(8, Md5Helper.randomString(8).length());
    }

    @Test
    public void prefsHelperKeepsValues() {
        PrefsHelper prefs = PrefsHelper.getInstance(InstrumentationRegistry.getInstrumentation().getTargetContext());
        prefs.putString("token", "abc");
        prefs.putBoolean("flag", true);
        assertEquals("abc", prefs.getString("token"));
        assertEquals("", prefs.getString("missing"));
        assertEquals("def", prefs.getStringWithDefault("missing", "def"));
        assertTrue(prefs.getBoolean("flag", false));
    }
}
