/*
 * Checks the shelf grid inside MainActivity. Books saved the way the detail screen saves them show
 * in descending lastRead order, and the edit mode's done button stores a dragged order that
 * survives reopening the activity. editShelfOfThree resets the store, saves 甲, 乙 and 丙 with
 * falling stamps, opens the shelf and enters edit mode through the popup's first entry.
 * shownTitles reads the names from the bound cells and skips the trailing footer. The second test
 * checks that a checked box's state stays with the book and not with the recycled cell.
 */
package com.torbeto.lemo.ui.homeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lemomomel.yuedu.R;
import com.torbeto.lemo.bean.BookDetailBean;
import com.torbeto.lemo.reader.bean.CollBookBean;
import com.torbeto.lemo.ui.MainActivity;
import com.torbeto.lemo.ui.Taps;
import com.torbeto.vfrtr.utils.SpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.AppHelper;
import db.BookRecordStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The bookshelf and its edit mode's "完成": books saved from the detail screen, kept in dragged order. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static MainActivity openShelf() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("mainPos", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idles so the work the fragment posts has bound the grid cells before they are read.
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static HomeFragment shelf(MainActivity main) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof HomeFragment) return (HomeFragment) page;
        }
        throw new AssertionError("no shelf");
    }

    private static List<String> shownTitles(MainActivity main) {
        RecyclerView grid = main.findViewById(R.id.recycler);
        List<String> titles = new ArrayList<>();
        // the last cell is the "add book" footer
        for (int i = 0; i < grid.getAdapter().getItemCount() - 1; i++) {
            // findViewHolderForAdapterPosition only returns laid-out cells, so this relies on
            // every book fitting on screen.
            titles.add(((TextView) grid.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.tv_grid_book_name)).getText().toString());
        }
        return titles;
    }

    /**
     * Opens the shelf with three books on it, as the detail screen adds them, 甲 read last, in edit
     * mode ("批量管理").
     */
    private static MainActivity editShelfOfThree() throws Exception {
        Taps.enable();
        SpUtils.putString(AppHelper.KEY_GID, "1");
        BookRecordStore store = BookRecordStore.getInstance();
        for (CollBookBean book : store.getCollBooks()) store.deleteCollBook(book);
        String[] titles = {"甲", "乙", "丙"};
        for (int i = 0; i < titles.length; i++) {
            BookDetailBean detail = new BookDetailBean();
            detail.setBid("bid-" + titles[i]);
            detail.setTitle(titles[i]);
            detail.setIsserial("1");
            CollBookBean book = detail.createCollBookBean();
            // For i = 0, 1, 2 the seconds digit is 3, 2, 1, so 甲 gets the latest stamp and leads
            // the shelf.
            book.setLastRead("2026-01-01T00:00:0" + (titles.length - i));
            store.saveCollBook(book);
        }
        MainActivity main = openShelf();
        assertEquals(Arrays.asList("甲", "乙", "丙"), shownTitles(main));
        // The popup's first entry switches the shelf into edit mode.
        main.findViewById(R.id.iv_top_bar_more).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.ll_menu_1).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void savedBooksShowAndDoneKeepsTheDraggedOrderAfterARestart() throws Exception {
        // drag the last book to the front, then "完成"
        MainActivity main = editShelfOfThree();
        RecyclerView grid = main.findViewById(R.id.recycler);
        // Moves the cell at position 2 (丙) onto position 0, as a drag would, giving 丙, 甲, 乙.
        shelf(main).mAdapter.onItemDragMoving(grid.findViewHolderForAdapterPosition(2),
                grid.findViewHolderForAdapterPosition(0));
        // In edit mode this top-bar button is the done action that stores the order.
        main.findViewById(R.id.tv_top_bar_right_edit).performClick();
        ShadowLooper.idleMainLooper();

        // A new activity reads from the store, so the order must have been written and not only
        // shown.
        assertEquals(Arrays.asList("丙", "甲", "乙"), shownTitles(openShelf()));
        // each book's stamp is later than the next one's, to the millisecond
        List<CollBookBean> saved = BookRecordStore.getInstance().getCollBooks();
        assertTrue(saved.get(0).getLastRead().compareTo(saved.get(1).getLastRead()) > 0);
        assertTrue(saved.get(1).getLastRead().compareTo(saved.get(2).getLastRead()) > 0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCellBoundToAnotherBookLeavesTheFirstBooksChoice() throws Exception {
        MainActivity main = editShelfOfThree();
        RecyclerView grid = main.findViewById(R.id.recycler);
        RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(0);
        ((CheckBox) cell.itemView.findViewById(R.id.cb_choose)).setChecked(true);
        // as the grid recycles the cell for another book
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) grid.getAdapter()).onBindViewHolder(cell, 1);
        assertTrue(shelf(main).mAdapter.getItem(0).isHasCp());
        assertFalse(shelf(main).mAdapter.getItem(1).isHasCp());
    }
}
