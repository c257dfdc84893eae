/*
 * Launches SplashActivity as the launcher would and checks where it leads. It opens GrGuidActvityn
 * after KEY_GID is set to an empty string, and otherwise opens MainActivity with a mainPos of 1 or
 * 0, chosen from a shelf book's reading progress. startFromLauncher resolves the package's launch
 * intent, builds the splash, advances the main looper's clock 11 seconds so the countdown
 * finishes, and returns the intent the splash started. Further tests tap the splash's skip button
 * and the guide's choices, which store a gid through AppHelper before opening the main screen.
 */
package com.torbeto.lemo.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lemomomel.yuedu.R;
import com.torbeto.lemo.bean.BookDetailBean;
import com.torbeto.lemo.reader.ReaderTextUtils;
import com.torbeto.lemo.reader.bean.BookRecordBean;
import com.torbeto.lemo.reader.bean.CollBookBean;
import com.torbeto.lemo.ui.MainActivity;
import com.torbeto.lemo.ui.Taps;
import com.torbeto.vfrtr.utils.SpUtils;

import java.util.concurrent.TimeUnit;

import app.util2.AppHelper;
import db.BookRecordStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Start and gender guide: the launcher's splash, its countdown, the gender guide and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void emptyShelf() throws Exception {
        // Re-enables ButterKnife taps and empties the shelf kept in BookRecordStore, so earlier
        // tests cannot change where the launch leads.
        Taps.enable();
        SpUtils.putString(AppHelper.KEY_GID, "");
        for (CollBookBean book : BookRecordStore.getInstance().getCollBooks()) {
            BookRecordStore.getInstance().deleteCollBook(book);
        }
    }

    /** Launches the app from its launcher intent, runs the countdown out; the screen it opens. */
    private static Intent startFromLauncher() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the package's launch intent no longer points at SplashActivity.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // 2.5 s, or up to four rounds while a stored open-ad position has no ad ready
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        // Only a finished splash has handed off, and the next started activity is the screen it
        // chose.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensGuideLaterRunsMainOnMallOrShelf() {
        assertEquals(GrGuidActvityn.class.getName(), startFromLauncher().getComponent().getClassName());

        // With a gid stored, later launches skip the guide and go to the main screen.
        SpUtils.putString(AppHelper.KEY_GID, "1");
        Intent main = startFromLauncher();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("mainPos", -1));

        // A shelf book read past 0.5% opens the shelf instead of the mall.
        BookDetailBean detail = new BookDetailBean();
        detail.setBid("start-read");
        detail.setTitle("读过的书");
        detail.setIsserial("1");
        BookRecordStore.getInstance().saveCollBook(detail.createCollBookBean());
        // Read as a fraction, 0.004 is 0.4%, under the threshold, so the mall (mainPos 1) still
        // opens; 0.3 below is 30%, and the shelf (0) opens.
        BookRecordStore.getInstance().saveRecord(new BookRecordBean("start-read", 0, 0, "0.004"));
        assertEquals(1, startFromLauncher().getIntExtra("mainPos", -1));
        BookRecordStore.getInstance().saveRecord(new BookRecordBean("start-read", 2, 0, "0.3"));
        assertEquals(0, startFromLauncher().getIntExtra("mainPos", -1));
    }

    @Test
    public void skipLeavesTheSplashBeforeTheCountdownEnds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A direct click followed by one idle is enough here, without waiting for the countdown.
        splash.findViewById(R.id.ll_jump).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        assertEquals(GrGuidActvityn.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideStoresChosenGidOrDefaultThenOpensMain() {
        GrGuidActvityn guide = Robolectric.buildActivity(GrGuidActvityn.class).setup().get();
        TextView title = guide.findViewById(R.id.tv_title);
        assertEquals(ReaderTextUtils.convertText("选择你的阅读偏好"), title.getText().toString());
        // The title must differ from the raw string, which checks that the default stored convert
        // type actually changes the text.
        assertNotEquals("选择你的阅读偏好", title.getText().toString());

        // Choosing girl stores gid "2", finishes the guide and opens the main screen.
        Taps.tap(guide.findViewById(R.id.rl_choose_sex_girl));
        assertEquals("2", AppHelper.getGid());
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        GrGuidActvityn skipped = Robolectric.buildActivity(GrGuidActvityn.class).setup().get();
        // Starting without a choice stores the default "1", which isBoy reports as true.
        Taps.tap(skipped.findViewById(R.id.tv_starting));
        assertEquals("1", AppHelper.getGid());
        assertTrue(AppHelper.isBoy());
        assertEquals(MainActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
    }
}
