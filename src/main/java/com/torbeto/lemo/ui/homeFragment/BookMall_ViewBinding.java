/*
 * Connects BookMall's tab indicator, pager and search icon when constructed, and undoes this in
 * unbind. Every lookup is required, so a missing view or a wrong type fails at bind time. The
 * search icon is kept in a field so that unbind can remove its click listener.
 */
package com.torbeto.lemo.ui.homeFragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemomomel.yuedu.R;
import com.torbeto.vfrtr.widget.MyViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class BookMall_ViewBinding implements Unbinder {
    private BookMall target;

    private View searchView;

    @UiThread
    public BookMall_ViewBinding(BookMall target, View source) {
        this.target = target;

        View view;
        target.moretab_indicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'moretab_indicator'", ScrollIndicatorView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewpager'", MyViewPager.class);
        view = Utils.findRequiredView(source, R.id.ic_bookra_search, "method 'onViewClicked'");
        searchView = view;
        // The debounced listener ignores rapid repeat taps before it calls onViewClicked.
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
        BookMall target = this.target;
        // A null target means unbind already ran; clearing target before anything else makes a
        // second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moretab_indicator = null;
        target.viewpager = null;

        searchView.setOnClickListener(null);
        searchView = null;
    }
}
