/*
 * Finds the fragment's swipe layout and recycler view by id under the given root and assigns them
 * to its fields. unbind clears both fields, and calling unbind again throws.
 */
package com.torbeto.lemo.ui.homeFragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemomomel.yuedu.R;

public class BookMallchild_ViewBinding implements Unbinder {
    private BookMallchild target;

    @UiThread
    public BookMallchild_ViewBinding(BookMallchild target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing or the view has a different type.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_ass, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookMallchild target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeLayout = null;
        target.recyclerView = null;
    }
}
