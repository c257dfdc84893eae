/*
 * Binds MainActivity's views after inflation by storing the parent frame in ft_main and sending
 * clicks on three views to the single onViewClicked handler. The handler gets the clicked view so
 * it can tell them apart. The clicked views are kept in fields only so that unbind can detach
 * their listeners, and unbind may run only once.
 */
package com.torbeto.lemo.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemomomel.yuedu.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View categoryView;

  private View chooseAllView;

  private View deleteView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls fail at bind time if the layout lacks the id, instead of leaving a
    // null field.
    target.ft_main = Utils.findRequiredViewAsType(source, R.id.fl_parent_aa, "field 'ft_main'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_all, "method 'onViewClicked'");
    chooseAllView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1_category, "method 'onViewClicked'");
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target before releasing the views marks the binding as spent, so a second unbind
    // throws here instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ft_main = null;

    chooseAllView.setOnClickListener(null);
    chooseAllView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
