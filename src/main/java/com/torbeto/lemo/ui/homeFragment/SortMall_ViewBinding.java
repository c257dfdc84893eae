/*
 * Connects SortMall's two view fields and its search button to the inflated layout, and removes
 * those links again. The constructor looks up each view by id and fails if one is absent. unbind
 * clears the fields and the click listener. A binding can be unbound only once.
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

public class SortMall_ViewBinding implements Unbinder {
  private SortMall target;

  /**
   * Kept so unbind can remove the click listener later.
   */
  private View searchView;

  @UiThread
  public SortMall_ViewBinding(SortMall target, View source) {
    this.target = target;

    target.moretab_indicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'moretab_indicator'", ScrollIndicatorView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewpager'", MyViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ic_bookra_search, "method 'onViewClicked'");
    searchView = view;
    // The debouncing listener lets rapid repeated taps reach onViewClicked only once.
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
    SortMall target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.moretab_indicator = null;
    target.viewpager = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
