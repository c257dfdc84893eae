/*
 * Binds the book detail screen's views into fields of a BkdetActvityn and wires its clicks. The
 * constructor looks each view up by id in source, casts it and stores it straight into the
 * target's fields. Five views also get a debounced listener that forwards to target.onViewClicked,
 * and those five are kept in this object's own fields. unbind() clears the target's fields,
 * detaches the five listeners and drops every reference; a second call throws.
 */
package com.torbeto.lemo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemomomel.yuedu.R;

public class BkdetActvityn_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); a null here is what marks the bindings as
     * released.
     */
    private BkdetActvityn target;
    /**
     * The five clickable views are kept only so unbind() can remove their listeners; three of them
     * have no field on the target.
     */
    private View viewStartRead;
    private View viewBack;
    private View viewAddBookSelf;
    private View viewSeeChapterList;
    private View viewIntroMore;

    @UiThread
    public BkdetActvityn_ViewBinding(final BkdetActvityn target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once, cast into a target field where there
        // is one, then stored and given its listener.
        View view;
        // Each required lookup throws if the id is missing from source or the view is not of the
        // given class; the quoted text names the field in that error message.
        target.book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_title_001, "field 'book_name'", TextView.class);
        target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_book_author_w111, "field 'tv_author'", TextView.class);
        target.tv_classify = Utils.findRequiredViewAsType(source, R.id.tv_bd_clazzic, "field 'tv_classify'", TextView.class);
        target.tv_total_words = Utils.findRequiredViewAsType(source, R.id.bd_words_count, "field 'tv_total_words'", TextView.class);
        target.tv_update_time = Utils.findRequiredViewAsType(source, R.id.tv_book_f_size, "field 'tv_update_time'", TextView.class);
        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_bd_cover, "field 'iv_cover'", ImageView.class);
        target.expand_collapse = Utils.findRequiredViewAsType(source, R.id.iv_expand_, "field 'expand_collapse'", ImageView.class);
        target.tv_desc_title = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tv_desc_title'", TextView.class);
        target.expandable_text = Utils.findRequiredViewAsType(source, R.id.tv_intro_txt, "field 'expandable_text'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.bd_favorite, "field 'tv_price'", TextView.class);
        target.tv_category_menu = Utils.findRequiredViewAsType(source, R.id.tv_category_menu, "field 'tv_category_menu'", TextView.class);
        target.tv_newest_chapter = Utils.findRequiredViewAsType(source, R.id.tv_chapters_new, "field 'tv_newest_chapter'", TextView.class);
        target.add_shelf_tv = Utils.findRequiredViewAsType(source, R.id.tv_add_book_state, "field 'add_shelf_tv'", TextView.class);
        // Looked up as a plain View first, so the same object can be cast into free_trials_tv and
        // also kept in viewStartRead for unbind().
        view = Utils.findRequiredView(source, R.id.tv_start_read, "field 'free_trials_tv' and method 'onViewClicked'");
        target.free_trials_tv = Utils.castView(view, R.id.tv_start_read, "field 'free_trials_tv'", TextView.class);
        viewStartRead = view;
        // Clicks are debounced, so a burst of taps is not forwarded once per tap; all five
        // listeners call the same method and pass the clicked View, which is how the views are
        // told apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_name_update, "field 'tv_title'", TextView.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scroll_parent, "field 'scrollview'", NestedScrollView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.rl_head_bar, "field 'head'", RelativeLayout.class);
        // No class is given, so line stays a plain View with no cast check.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        view = Utils.findRequiredView(source, R.id.iv_ba_back, "field 'iv_base_back' and method 'onViewClicked'");
        target.iv_base_back = Utils.castView(view, R.id.iv_ba_back, "field 'iv_base_back'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add_book, "field 'iv_add'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mDlSlide = Utils.findRequiredViewAsType(source, R.id.dl_slide_read_sda, "field 'mDlSlide'", DrawerLayout.class);
        target.mLvCategory = Utils.findRequiredViewAsType(source, R.id.iv_category_read_nnn, "field 'mLvCategory'", ListView.class);
        target.tv_mulutitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name_sdas, "field 'tv_mulutitle'", TextView.class);
        target.ll_txt_format = Utils.findRequiredViewAsType(source, R.id.ll_txt_format, "field 'll_txt_format'", LinearLayout.class);
        // Bound for its click only: the description names just the method, and the view is held
        // here and nowhere on the target.
        view = Utils.findRequiredView(source, R.id.ll_add_book_self, "method 'onViewClicked'");
        viewAddBookSelf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_see_chapter_list, "method 'onViewClicked'");
        viewSeeChapterList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bd_intro_more_view, "method 'onViewClicked'");
        viewIntroMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying the target to a local and nulling the field first means a second unbind() hits
        // the null check and throws instead of clearing twice.
        BkdetActvityn target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.book_name = null;
        target.tv_author = null;
        target.tv_classify = null;
        target.tv_total_words = null;
        target.tv_update_time = null;
        target.iv_cover = null;
        target.expand_collapse = null;
        target.tv_desc_title = null;
        target.expandable_text = null;
        target.tv_price = null;
        target.tv_category_menu = null;
        target.tv_newest_chapter = null;
        target.add_shelf_tv = null;
        target.free_trials_tv = null;
        target.tv_title = null;
        target.scrollview = null;
        target.head = null;
        target.line = null;
        target.iv_base_back = null;
        target.iv_add = null;
        target.recyclerView = null;
        target.mDlSlide = null;
        target.mLvCategory = null;
        target.tv_mulutitle = null;
        target.ll_txt_format = null;
        // Each anonymous listener captured the target, so removing it stops these views from
        // keeping the activity reachable after unbinding.
        viewStartRead.setOnClickListener(null);
        viewStartRead = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAddBookSelf.setOnClickListener(null);
        viewAddBookSelf = null;
        viewSeeChapterList.setOnClickListener(null);
        viewSeeChapterList = null;
        viewIntroMore.setOnClickListener(null);
        viewIntroMore = null;
    }
}
