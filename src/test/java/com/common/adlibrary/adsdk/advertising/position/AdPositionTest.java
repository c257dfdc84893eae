/*
 * Checks that an OpenFullPosition built from a position config honours its puni flag. While
 * AdProtector is punishing, a position with puni true loads nothing, and one with puni false still
 * asks its network. Whether a load was tried is read from AdManagement, which refuses an id that
 * failed to load until its retry interval passes.
 */
package com.common.adlibrary.adsdk.advertising.position;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.common.adlibrary.adsdk.advertising.AdManagement;
import com.common.adlibrary.adsdk.advertising.AdProtector;
import com.common.adlibrary.adsdk.advertising.AdProtectorTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdPositionTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** A reader_banner position as syncAdConfig stores it: a Pangle unit with two ids, then an AppLovin unit. */
    private static JSONObject config(String prefix, boolean puni) throws Exception {
        return new JSONObject("{\"position\":\"reader_banner\",\"puni\":" + puni + ",\"adunits\":["
                + "{\"adid1\":\"" + prefix + "-a\",\"adid2\":\"" + prefix + "-b\",\"adnetwork\":\"pangle\",\"adtype\":\"banner\",\"nst\":60},"
                + "{\"adid1\":\"" + prefix + "-c\",\"adnetwork\":\"max\",\"adtype\":\"banner\",\"nst\":60}]}");
    }

    @Test
    public void protectedPositionLoadsNothingWhilePunishing() throws Exception {
        AdProtectorTest.resetStatics();
        AdProtector.init(activity);
        // Two taps on one impression with a limit of 2 start a punishment, which the assert below
        // confirms.
        AdProtector.checkShutdown(activity, "imp", "id", 2);
        AdProtector.checkShutdown(activity, "imp", "id", 2);
        assertTrue(AdProtector.isPunishing());

        new OpenFullPosition(config("punished", true)).adLoad(activity, null);
        // The protected position never tried its first id, so no failure is recorded and the id is
        // still allowed.
        assertTrue(AdManagement.isAllowToAdLoad("punished-a", 60));
        new OpenFullPosition(config("unprotected", false)).adLoad(activity, null);
        // The unprotected position did try its first id; the load failed, so that id is now held
        // back for 60 seconds.
        assertFalse(AdManagement.isAllowToAdLoad("unprotected-a", 60));
    }
}
