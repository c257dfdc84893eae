/*
 * Binds SorActvityn's list, refresh and flow-layout fields and routes clicks on seven filter
 * labels to its onViewClicked. The constructor looks each view up in source, keeps the clickable
 * ones in fields and gives each a DebouncingOnClickListener. unbind nulls the activity's fields,
 * detaches those listeners and drops the kept views, and it can run only once.
 */
package com.torbeto.lemo.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemomomel.yuedu.R;
import com.nex3z.flowlayout.FlowLayout;

public class SorActvityn_ViewBinding implements Unbinder {
    private SorActvityn activity;

    /**
     * Kept so unbind can clear the listener on exactly the views that got one; the activity holds
     * no fields for these labels.
     */
    private View tv10View;
    private View tv21View;
    private View tv31View;
    private View tv41View;
    private View tvBoldView;
    private View tv6111View;
    private View tvT1111w3View;

    @UiThread
    public SorActvityn_ViewBinding(SorActvityn activity, View source) {
        this.activity = activity;

        activity.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_ass, "field 'swipeLayout'", SwipeRefreshLayout.class);
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        activity.flow1 = Utils.findRequiredViewAsType(source, R.id.lay_flow, "field 'flow1'", FlowLayout.class);
        activity.flow2 = Utils.findRequiredViewAsType(source, R.id.lay_flow_2, "field 'flow2'", FlowLayout.class);

        View view;
        // findRequiredView throws IllegalStateException if the id is missing from source; the
        // quoted text names the method that needed the view in that message.
        view = Utils.findRequiredView(source, R.id.tv_10, "method 'onViewClicked'");
        tv10View = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being debounced, then passes the clicked view to onViewClicked, which switches on its
        // id; all seven labels share that one method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_2_1, "method 'onViewClicked'");
        tv21View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_3_1, "method 'onViewClicked'");
        tv31View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_4_1, "method 'onViewClicked'");
        tv41View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bold, "method 'onViewClicked'");
        tvBoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_6111, "method 'onViewClicked'");
        tv6111View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_t_1111w3, "method 'onViewClicked'");
        tvT1111w3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SorActvityn target = this.activity;
        // A second unbind fails here because the first one cleared the activity reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.swipeLayout = null;
        target.recyclerView = null;
        target.flow1 = null;
        target.flow2 = null;

        // Listeners are removed before the references are dropped; each anonymous listener
        // captures the activity, so leaving it attached would keep the activity reachable from the
        // view.
        tv10View.setOnClickListener(null);
        tv10View = null;
        tv21View.setOnClickListener(null);
        tv21View = null;
        tv31View.setOnClickListener(null);
        tv31View = null;
        tv41View.setOnClickListener(null);
        tv41View = null;
        tvBoldView.setOnClickListener(null);
        tvBoldView = null;
        tv6111View.setOnClickListener(null);
        tv6111View = null;
        tvT1111w3View.setOnClickListener(null);
        tvT1111w3View = null;
    }
}
