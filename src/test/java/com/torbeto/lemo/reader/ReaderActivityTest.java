/*
 * Opens ReaderActivity on books from a BookServer started on the api_base_url port, and checks
 * what the reader draws and what it records. open goes through ReaderActivity.startActivity from a
 * bare activity, so the reader gets the same intent as its real callers; then waitFor runs the
 * main looper until the loading view hides and the page tip has text. The text and colour of a
 * page are read back from the drawn-text history of a ShadowCanvas. The reading position and shelf
 * books are checked through BookRecordStore.
 */
package com.torbeto.lemo.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import com.common.adlibrary.adsdk.advertising.AdManagement;
import com.lemomomel.yuedu.R;
import com.torbeto.lemo.reader.bean.BookRecordBean;
import com.torbeto.lemo.reader.bean.CollBookBean;
import com.torbeto.lemo.ui.activity.SettingtActvityn;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util.PrefsHelper;
import bookserver.BookServer;
import db.BookRecordStore;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

/**
 * The reader opened on a book of the stand-in server. A small screen gives the first chapter two
 * pages (legacy graphics: a paragraph is one line, its drawn text readable).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(qualifiers = "w320dp-h160dp")
public class ReaderActivityTest {

    private BookServer server;

    @Before
    public void startServer() throws Exception {
        int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
        server = new BookServer(BookServer.DEFAULT_CATALOG);
        server.start(port);
        // One test turns on night mode and volume page turning in ReaderConfig; both are reset
        // here, so each test starts in day mode with the volume keys left to the system.
        ReaderConfig.getInstance().setNightMode(false);
        ReaderConfig.getInstance().setVolumeTurnPage(false);
    }

    @After
    public void stopServer() {
        // server stays null if the BookServer constructor threw in setUp, and this check keeps
        // that case from throwing again here.
        if (server != null) server.stop();
    }

    private static CollBookBean book(String bid, String title) {
        CollBookBean book = new CollBookBean();
        book.set_id(bid);
        book.setTitle(title);
        return book;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // A 10 second wall-clock limit; each round runs every main-looper task that is due, then
        // sleeps 20 ms so the server's thread can answer.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Opens the reader as the shelf and the detail screen do, and waits for the chapter text. */
    private static ReaderActivity open(CollBookBean book, boolean collected) throws InterruptedException {
        // The plain activity only supplies the intent: startActivity is recorded on its shadow
        // rather than run, and the reader is then built from that recorded intent.
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ReaderActivity.startActivity(launcher, book, collected);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        ActivityController<ReaderActivity> controller = Robolectric.buildActivity(ReaderActivity.class, intent).setup();
        waitForPage(controller.get());
        return controller.get();
    }

    private static void waitForPage(ReaderActivity reader) throws InterruptedException {
        // A page is ready once the loading view is gone and the page tip, such as 1/2, has text.
        waitFor(() -> reader.tvLoading.getVisibility() == View.GONE && reader.mTvPageTip.length() > 0);
    }

    /** The text drawn on the current page. */
    private static String pageText(ReaderActivity reader) {
        // The bitmap matches the configured 320 by 160 screen; the shadow canvas records each
        // drawText call in drawing order, and pageText joins them one per line.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 160, Bitmap.Config.ARGB_8888));
        reader.mPvPage.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            text.append(shadow.getDrawnTextEvent(i).text).append('\n');
        }
        return text.toString();
    }

    private static int textColor(ReaderActivity reader) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 160, Bitmap.Config.ARGB_8888));
        reader.mPvPage.draw(canvas);
        // Only the paint colour of the first drawn text is read, so the page must contain some
        // text.
        return shadowOf(canvas).getDrawnTextEvent(0).paint.getColor();
    }

    private static void tap(ReaderActivity reader, float fraction) throws InterruptedException {
        // Taps at a fraction of the width, at mid height: the tests use 0.9 to go forward, 0.1 to
        // go back and 0.5 to open the menu.
        float x = reader.mPvPage.getWidth() * fraction;
        float y = reader.mPvPage.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The down and up events carry the same time and place, so the page view sees a tap with
        // no movement.
        reader.mPvPage.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        reader.mPvPage.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        waitForPage(reader);
    }

    private static String converted(String text) {
        return ReaderTextUtils.convertText(text);
    }

    @Test
    public void showsServerTextTurnsPagesAcrossChaptersAndReopensAtTheSamePage() throws InterruptedException {
        ReaderActivity reader = open(book("1001", "青云剑途"), false);
        // traditional by default, as the server's text and title
        String page = pageText(reader);
        assertTrue(page, page.contains(converted("第一章 断剑")));
        assertTrue(page, page.contains(converted("雨停的时候，沈一川在溪边捡到了半截锈剑。")));
        assertTrue(BookCacheFiles.isChapterCached("1001", "1"));
        String tip = reader.mTvPageTip.getText().toString();
        // The tip reads current/total, and the number after the slash is the page count; for
        // example, 1/2 gives 2.
        int pages = Integer.parseInt(tip.substring(tip.indexOf('/') + 1));
        assertTrue(pages > 1);
        assertEquals("1/" + pages, reader.mTvPageTip.getText().toString());

        tap(reader, 0.9f);
        assertEquals("2/" + pages, reader.mTvPageTip.getText().toString());
        assertTrue(pageText(reader).contains(converted("他不知道，这一握便是一生。")));
        // From page 2, pages - 2 more taps reach the last page; when pages is 2 that is none.
        for (int i = 2; i < pages; i++) tap(reader, 0.9f);
        // on from the last page: the next chapter's first page
        tap(reader, 0.9f);
        assertTrue(pageText(reader).contains(converted("第二章 入山")));
        // getPagePos counts from 0, while the tip counts from 1.
        assertEquals(0, reader.mPvPage.getPagePos());
        // back from its first page: the previous chapter's last page
        tap(reader, 0.1f);
        assertTrue(pageText(reader).contains(converted("他不知道，这一握便是一生。")));
        assertEquals(pages + "/" + pages, reader.mTvPageTip.getText().toString());

        BookRecordBean record = BookRecordStore.getInstance().getRecord("1001");
        // The record also counts from 0: chapter 0 and page pages - 1 match the tip pages/pages.
        assertEquals(0, record.getCurrentChapter());
        assertEquals(pages - 1, record.getPagePos());
        // the share of the book read before this page, as the splash parses it
        assertEquals((float) (pages - 1) / pages / 3, Float.parseFloat(record.getProgress()), 0.0001f);

        // Opening the same book again starts from the stored record, on the last page of the first
        // chapter.
        ReaderActivity again = open(book("1001", "青云剑途"), false);
        assertEquals(pages + "/" + pages, again.mTvPageTip.getText().toString());
        assertTrue(pageText(again).contains(converted("他不知道，这一握便是一生。")));
    }

    @Test
    public void menuSeekBarChapterListNightModeVolumeKeysAndSettings() throws InterruptedException {
        ReaderActivity reader = open(book("1003", "书"), false);
        // The menu bars start hidden, and a tap at the centre shows both of them.
        assertEquals(View.GONE, reader.mAblTopMenu.getVisibility());
        tap(reader, 0.5f);
        assertEquals(View.VISIBLE, reader.mAblTopMenu.getVisibility());
        assertEquals(View.VISIBLE, reader.mLlBottomMenu.getVisibility());
        // the bars hide the page text under them
        assertEquals(PixelFormat.OPAQUE, reader.mAblTopMenu.getBackground().getOpacity());
        assertEquals(PixelFormat.OPAQUE, reader.mLlBottomMenu.getBackground().getOpacity());
        assertEquals(converted("书"), reader.top_title.getText().toString());

        // The jump is driven by calling onStopTrackingTouch on the registered listener, as the end
        // of a drag would; progress 2 is stored as current chapter 2.
        reader.mSbChapterProgress.setProgress(2);
        shadowOf(reader.mSbChapterProgress).getOnSeekBarChangeListener().onStopTrackingTouch(reader.mSbChapterProgress);
        waitForPage(reader);
        assertEquals(2, BookRecordStore.getInstance().getRecord("1003").getCurrentChapter());

        reader.mTvCategory.performClick();
        // the drawer slides in as frames are drawn
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            reader.mDlSlide.computeScroll();
        }
        assertTrue(reader.mDlSlide.isDrawerOpen(GravityCompat.START));
        // Book 1003 lists three chapters; item 1 selects the second one, which is stored as
        // chapter 1.
        assertEquals(3, reader.mLvCategory.getAdapter().getCount());
        reader.mLvCategory.performItemClick(null, 1, 1);
        waitForPage(reader);
        assertEquals(1, BookRecordStore.getInstance().getRecord("1003").getCurrentChapter());

        // textColor draws the page again on each call, so the second reading reflects the mode
        // switch.
        int day = textColor(reader);
        assertEquals(ContextCompat.getColor(reader, R.color.reader_text_day), day);
        reader.mTvNightMode.performClick();
        assertEquals(ContextCompat.getColor(reader, R.color.reader_text_night), textColor(reader));
        assertTrue(ReaderConfig.getInstance().isNightMode());

        // volume keys are the system's until the setting is on
        assertFalse(reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        ReaderConfig.getInstance().setVolumeTurnPage(true);
        // With the setting on, the key is consumed and the reader turns forward.
        assertTrue(reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        waitForPage(reader);
        BookRecordBean turned = BookRecordStore.getInstance().getRecord("1003");
        // From chapter 1, a forward turn lands either on its second page or, if it has only one
        // page, on chapter 2, and either outcome passes.
        assertTrue(turned.getCurrentChapter() == 2 || turned.getPagePos() == 1);

        reader.mTvSetting.performClick();
        assertEquals(SettingtActvityn.class.getName(),
                shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingABookOffShelfAsksToAddItAndAShelfBookKeepsItsLastChapter() throws InterruptedException {
        ReaderActivity cancelled = open(book("2001", "甲"), false);
        // Back on a book that is not on the shelf shows the add-to-shelf prompt instead of
        // finishing.
        cancelled.onBackPressed();
        assertEquals(View.VISIBLE, cancelled.ral_add_bookshelf_bg.getVisibility());
        cancelled.btn_cancel.performClick();
        assertTrue(cancelled.isFinishing());
        // Cancel finishes the reader without saving the book.
        assertNull(BookRecordStore.getInstance().getCollBook("2001"));

        ReaderActivity reader = open(book("2002", "乙"), false);
        reader.onBackPressed();
        reader.btn_confirm.performClick();
        assertTrue(reader.isFinishing());
        // Confirm saves the book, with its last read chapter set to the title of the chapter being
        // read, here the first.
        CollBookBean saved = BookRecordStore.getInstance().getCollBook("2002");
        assertTrue(saved.getLastReadChapter().startsWith("第一章"));

        // opened from the shelf: a turn to the next chapter is recorded on the shelf book
        ReaderActivity shelf = open(saved, true);
        shelf.mTvNextChapter.performClick();
        waitForPage(shelf);
        assertTrue(BookRecordStore.getInstance().getCollBook("2002").getLastReadChapter().startsWith("第二章"));
        shelf.onBackPressed();
        assertTrue(shelf.isFinishing());
        // A book opened from the shelf finishes on back, and the prompt stays hidden.
        assertEquals(View.GONE, shelf.ral_add_bookshelf_bg.getVisibility());
    }

    @Test
    public void bannerSlotRunsTheStoredPositionToNoFill() throws InterruptedException {
        // no banner config (another test may have stored one): the slot is hidden
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).putString("adjsonBanner", "");
        // With an empty stored config, the banner slot stays hidden.
        assertEquals(View.GONE, open(book("2003", "丙"), true).ft_banner_bk.getVisibility());

        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).putString("adjsonBanner",
                "{\"position\":\"reader_banner\",\"adunits\":[{\"adid1\":\"reader-a\",\"adnetwork\":\"pangle\",\"adtype\":\"banner\",\"nst\":60}]}");
        ReaderActivity reader = open(book("2003", "丙"), true);
        // With a config, the slot shows but holds no ad view, because the load ended in no fill.
        assertEquals(View.VISIBLE, reader.ft_banner_bk.getVisibility());
        assertEquals(0, reader.ft_banner.getChildCount());
        // the position asked its network, which reported no fill
        assertFalse(AdManagement.isAllowToAdLoad("reader-a", 60));
    }
}
