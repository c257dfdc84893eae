/*
 * Finds each required view in the source view by id, checks its type and stores it in the matching
 * HomeFragment field. Four of the views also get a DebouncingOnClickListener that forwards the
 * clicked view to target.onViewClicked. Those four are kept in this class's own fields so that
 * unbind can detach their listeners after nulling the target's fields. unbind may run only once.
 */
package com.torbeto.lemo.ui.homeFragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemomomel.yuedu.R;

/**
 * Fills HomeFragment's bound fields from the inflated view and wires its four clickable views to
 * onViewClicked; unbind() releases them again.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null on unbind; a second unbind finds it null and throws.
     */
    private HomeFragment target;

    /**
     * Kept only so unbind can clear its listener; no field on the target holds this view.
     */
    private View searchView;

    private View moreView;

    private View goMallView;

    private View editDoneView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in source; the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_top_bar_right_edit, "field 'shelf_submit' and method 'onViewClicked'");
        // castView fails, naming the field, if the found view is not a TextView.
        target.shelf_submit = Utils.castView(view, R.id.tv_top_bar_right_edit, "field 'shelf_submit'", TextView.class);
        editDoneView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler are found and cast in one step.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_ass, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.ft_book = Utils.findRequiredViewAsType(source, R.id.fl_book_ppp, "field 'ft_book'", FrameLayout.class);
        target.listview_empty = Utils.findRequiredViewAsType(source, R.id.fl_listview_empty, "field 'listview_empty'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_go_mail, "field 'tvAddbook' and method 'onViewClicked'");
        target.tvAddbook = Utils.castView(view, R.id.tv_go_mail, "field 'tvAddbook'", Button.class);
        goMallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_bar_more, "field 'br_header_bar_more' and method 'onViewClicked'");
        target.br_header_bar_more = Utils.castView(view, R.id.iv_top_bar_more, "field 'br_header_bar_more'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.top_bar_right_layout = Utils.findRequiredViewAsType(source, R.id.ll_bar_right_lyout, "field 'top_bar_right_layout'", RelativeLayout.class);
        // Bound only for its click; the target has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_top_bar_button, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // The null check turns a repeated unbind into an IllegalStateException instead of silent
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shelf_submit = null;
        target.recyclerView = null;
        target.swipeLayout = null;
        target.ft_book = null;
        target.listview_empty = null;
        target.tvAddbook = null;
        target.br_header_bar_more = null;
        target.top_bar_right_layout = null;

        // The listeners capture target, so they are removed along with the stored view references.
        editDoneView.setOnClickListener(null);
        editDoneView = null;
        goMallView.setOnClickListener(null);
        goMallView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
