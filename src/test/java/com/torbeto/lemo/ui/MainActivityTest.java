/*
 * Drives MainActivity under Robolectric through its bottom tabs, the shelf's top-bar popup menu
 * and the shelf's edit bar. Before each test, taps are re-enabled, KEY_GID is stored as "1", and
 * every shelved book is deleted from BookRecordStore, whose data outlives a single test. open
 * builds the activity with a mainPos extra that picks the starting tab, shownPage finds the one
 * visible fragment, and menu opens the popup and taps one entry by id. Expected labels pass
 * through ReaderTextUtils.convertText, so they match whatever conversion the stored preference
 * selects.
 */
package com.torbeto.lemo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lemomomel.yuedu.R;
import com.torbeto.lemo.bean.BookDetailBean;
import com.torbeto.lemo.reader.ReaderTextUtils;
import com.torbeto.lemo.reader.bean.CollBookBean;
import com.torbeto.lemo.ui.activity.SettingtActvityn;
import com.torbeto.lemo.ui.activity.abotActvityn;
import com.torbeto.lemo.ui.common.ActvitynWebView;
import com.torbeto.lemo.ui.homeFragment.BookMall;
import com.torbeto.lemo.ui.homeFragment.HomeFragment;
import com.torbeto.lemo.ui.homeFragment.SortMall;
import com.torbeto.vfrtr.utils.SpUtils;

import app.util2.AppHelper;
import db.BookRecordStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Main screen, shelf editing and shelf menu: the main screen's tabs, the shelf's menu entries and its edit bar. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void chosenGenderAndEmptyShelf() throws Exception {
        // Without this, a test that ended while ButterKnife was debouncing would leave every click
        // in this test ignored.
        Taps.enable();
        SpUtils.putString(AppHelper.KEY_GID, "1");
        // The empty shelf is what makes the go-to-mall button and the empty view appear in the
        // tests below.
        for (CollBookBean book : BookRecordStore.getInstance().getCollBooks()) {
            BookRecordStore.getInstance().deleteCollBook(book);
        }
    }

    private static MainActivity open(int mainPos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("mainPos", mainPos);
        // setup() runs create, start, resume and the first layout, so views and fragments exist
        // when this returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Class<?> shownPage(MainActivity main) {
        Class<?> shown = null;
        // More than one unhidden fragment fails the assertion, so the result is the single visible
        // page, or null if every page is hidden.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (!page.isHidden()) {
                assertEquals(null, shown);
                shown = page.getClass();
            }
        }
        return shown;
    }

    /** Opens the shelf's more menu and taps one entry. */
    private static void menu(MainActivity main, int entry) {
        Taps.tap(main.findViewById(R.id.iv_top_bar_more));
        // The entries live in the popup's content view, not in the activity's layout, so they are
        // looked up there.
        Taps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry));
    }

    @Test
    public void tabsShowOnePageAtATime() {
        // mainPos 1 must open on the mall page.
        MainActivity main = open(1);
        assertEquals(BookMall.class, shownPage(main));
        assertEquals(ReaderTextUtils.convertText("书架"), ((TextView) main.findViewById(R.id.tv_1_shelf)).getText().toString());
        Taps.tap(main.findViewById(R.id.tv_1_category));
        assertEquals(SortMall.class, shownPage(main));
        assertTrue(main.findViewById(R.id.tv_1_category).isSelected());
        Taps.tap(main.findViewById(R.id.tv_1_shelf));
        assertEquals(HomeFragment.class, shownPage(main));
        assertFalse(main.findViewById(R.id.tv_1_category).isSelected());
        // the empty shelf's button goes to the mall
        Taps.tap(main.findViewById(R.id.tv_go_mail));
        assertEquals(BookMall.class, shownPage(main));
    }

    @Test
    public void shelfWithoutAStoredGenderComesBackFromAnotherTab() {
        SpUtils.putString(AppHelper.KEY_GID, "");
        MainActivity main = open(0);
        Taps.tap(main.findViewById(R.id.tv_1_category));
        Taps.tap(main.findViewById(R.id.tv_1_shelf));
        assertEquals(HomeFragment.class, shownPage(main));
    }

    @Test
    public void shelfMenuOpensSettingsAboutAgreementAndClearsCache() {
        MainActivity main = open(0);
        menu(main, R.id.ll_menu_2);
        // getNextStartedActivity removes the intent it returns, so each check reads the activity
        // started by the entry tapped just before it.
        assertEquals(SettingtActvityn.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        menu(main, R.id.ll_menu_3);
        assertEquals(abotActvityn.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        menu(main, R.id.ll_menu_4);
        Intent agreement = shadowOf(main).getNextStartedActivity();
        assertEquals(ActvitynWebView.class.getName(), agreement.getComponent().getClassName());
        assertEquals(ActvitynWebView.TYPE_AGREEMENT, agreement.getIntExtra("type", 0));
        menu(main, R.id.ll_menu_5);
        String done = ReaderTextUtils.convertText("缓存清除完成！");
        // The toast does not appear on the first idle, so this polls: it idles the main looper and
        // sleeps 20 ms per round, for up to 100 rounds (about 2 s), and the assertion after the
        // loop fails if the toast never shows.
        for (int i = 0; i < 100 && !done.equals(ShadowToast.getTextOfLatestToast()); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals(done, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editBarChoosesAllDeletesAndBackLeaves() {
        // Two serial books are saved so the shelf is not empty and the edit bar has something to
        // select.
        for (String bid : new String[]{"edit-1", "edit-2"}) {
            BookDetailBean detail = new BookDetailBean();
            detail.setBid(bid);
            detail.setTitle(bid);
            detail.setIsserial("1");
            BookRecordStore.getInstance().saveCollBook(detail.createCollBookBean());
        }
        MainActivity main = open(0);
        View editBar = main.findViewById(R.id.ll_main_edit);
        menu(main, R.id.ll_menu_1);
        assertEquals(View.VISIBLE, editBar.getVisibility());
        assertTrue(main.isHomeEdit);
        // Back while editing must only leave edit mode and must not finish the activity.
        main.onBackPressed();
        assertEquals(View.GONE, editBar.getVisibility());
        assertFalse(main.isHomeEdit);
        assertFalse(main.isFinishing());

        menu(main, R.id.ll_menu_1);
        // Deleting with nothing chosen must toast and keep the edit bar open.
        Taps.tap(main.findViewById(R.id.iv_delete));
        assertEquals(ReaderTextUtils.convertText("请选择需要删除的书本"), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, editBar.getVisibility());
        Taps.tap(main.findViewById(R.id.tv_choose_all));
        assertEquals(ReaderTextUtils.convertText("取消全选"), ((TextView) main.findViewById(R.id.tv_choose_all)).getText().toString());
        Taps.tap(main.findViewById(R.id.iv_delete));
        // After choose-all and delete, the store must be empty, the bar hidden and the empty-shelf
        // view shown.
        assertEquals(0, BookRecordStore.getInstance().getCollBooks().size());
        assertEquals(View.GONE, editBar.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_listview_empty).getVisibility());
    }
}
