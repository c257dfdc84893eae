package com.common.adlibrary.adsdk.advertising;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.common.adlibrary.adsdk.advertising.position.BannerPosition;
import com.common.adlibrary.adsdk.advertising.position.DetailNativePosition;
import com.common.adlibrary.adsdk.advertising.position.OpenFullPosition;
import com.common.adlibrary.adsdk.advertising.position.ReaderFullPosition;
import com.common.adlibrary.adsdk.advertising.position.ReaderNativePosition;
import com.common.adlibrary.adsdk.bean.AdBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;

import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class AdFactoryTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        // PrefsHelper keeps the first test's preferences in a static field; start each test empty.
        Field f = PrefsHelper.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Stores one position the way syncAdConfig does: the Gson form of its AdBean.DataBean. */
    private void store(String key, String position) {
        AdBean.DataBean.AdunitsBean unit = new AdBean.DataBean.AdunitsBean();
        unit.setAdid1(position + "-1");
        unit.setAdnetwork("pangle");
        AdBean.DataBean bean = new AdBean.DataBean();
        bean.setPosition(position);
        bean.setAdunits(Collections.singletonList(unit));
        PrefsHelper.getInstance(activity).putString(key, new Gson().toJson(bean));
    }

    @Test
    public void storedConfigBuildsThePositionOfEachKey() {
        store("adjsonOpenFull", "open_full");
        store("adjsonBookDetail", "detail_native");
        store("adjsonBanner", "reader_banner");
        store("adjsonReaderNative", "reader_native");
        store("adjsonReaderFull", "reader_full");
        assertTrue(AdFactory.getInstance(activity, "adjsonOpenFull") instanceof OpenFullPosition);
        assertTrue(AdFactory.getInstance(activity, "adjsonBookDetail") instanceof DetailNativePosition);
        assertTrue(AdFactory.getInstance(activity, "adjsonBanner") instanceof BannerPosition);
        assertTrue(AdFactory.getInstance(activity, "adjsonReaderNative") instanceof ReaderNativePosition);
        assertTrue(AdFactory.getInstance(activity, "adjsonReaderFull") instanceof ReaderFullPosition);
    }

    @Test
    public void noConfigOrUnknownKeyGivesNull() {
        assertNull(AdFactory.getInstance(activity, "adjsonBanner"));
        store("adjsonBanner", "reader_banner");
        assertNull(AdFactory.getInstance(activity, "adjsonSomethingElse"));
    }
}
