/*
 * Finds the swipe layout and recycler view of ActvitynBklist by id and assigns them to its fields,
 * failing if either id is missing. unbind nulls those fields and throws if it is called a second
 * time.
 */
package com.torbeto.lemo.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemomomel.yuedu.R;

public class ActvitynBklist_ViewBinding implements Unbinder {
  private ActvitynBklist target;

  @UiThread
  public ActvitynBklist_ViewBinding(ActvitynBklist target, View source) {
    this.target = target;

    // Both views must be set before ActvitynBklist's initView runs, because initView uses
    // recyclerView directly.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_ass, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActvitynBklist target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
  }
}
