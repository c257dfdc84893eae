/*
 * Checks that ReaderTextUtils.convertText reads the shared_read_convert_type preference on every
 * call. With 0 it turns simplified characters into traditional ones, and with 1 it turns
 * traditional back into simplified; the @After hook puts 0 back.
 */
package com.torbeto.lemo.reader;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReaderTextUtilsTest {

    @After
    public void restoreDefault() {
        // PreferenceHelper is a process-wide singleton: leave the default for other tests.
        PreferenceHelper.getInstance().putInt("shared_read_convert_type", 0);
    }

    @Test
    public void convertTextFollowsTheStoredConvertType() {
        PreferenceHelper.getInstance().putInt("shared_read_convert_type", 0);
        assertEquals("簡體中文書城，發現好書", ReaderTextUtils.convertText("简体中文书城，发现好书"));

        PreferenceHelper.getInstance().putInt("shared_read_convert_type", 1);
        assertEquals("简体中文书城，发现好书", ReaderTextUtils.convertText("簡體中文書城，發現好書"));
    }
}
