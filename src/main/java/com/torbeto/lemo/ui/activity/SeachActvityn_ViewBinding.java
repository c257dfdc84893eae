/*
 * Connects SeachActvityn's annotated fields and its click handler to the views of an inflated
 * layout, then releases them. The constructor looks up each required view by id, casts it to its
 * field's type, and sends clicks on five views to onViewClicked through DebouncingOnClickListener.
 * unbind nulls every field and detaches those listeners, and only one call is allowed.
 */
package com.torbeto.lemo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lemomomel.yuedu.R;
import com.nex3z.flowlayout.FlowLayout;
import com.torbeto.vfrtr.werlib.nestgridtview.NestFullGridView;
import com.torbeto.vfrtr.widget.ClearEditText;
import com.torbeto.vfrtr.widget.MyViewPager;

public class SeachActvityn_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private SeachActvityn target;

  /**
   * The clickable views are kept in fields so unbind can remove their listeners.
   */
  private View delHisView;

  private View backView;

  private View searchView;

  private View resetView;

  private View initView;

  /**
   * Each required lookup throws if the id is missing, and the description string names the field
   * or method in that error.
   */
  @UiThread
  public SeachActvityn_ViewBinding(final SeachActvityn target, View source) {
    this.target = target;

    View view;
    target.ns_init = Utils.findRequiredViewAsType(source, R.id.scroll_ns, "field 'ns_init'", NestedScrollView.class);
    target.fl_his = Utils.findRequiredViewAsType(source, R.id.fl_h_1, "field 'fl_his'", FlowLayout.class);
    target.tv_remen_title = Utils.findRequiredViewAsType(source, R.id.tv_hots_title, "field 'tv_remen_title'", TextView.class);
    target.tv_his_title = Utils.findRequiredViewAsType(source, R.id.tv_s_h, "field 'tv_his_title'", TextView.class);
    // This view is both a field and a click target, so it is looked up once, cast, and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_del_his, "field 'tv_del_his' and method 'onViewClicked'");
    target.tv_del_his = Utils.castView(view, R.id.iv_del_his, "field 'tv_del_his'", ImageView.class);
    delHisView = view;
    // The debouncing listener drops a second click that arrives while the first is still pending,
    // so quick double taps run onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'top_left' and method 'onViewClicked'");
    target.top_left = Utils.castView(view, R.id.iv_back, "field 'top_left'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEdit'", ClearEditText.class);
    target.searchTipsRvView = Utils.findRequiredViewAsType(source, R.id.recycler_tips, "field 'searchTipsRvView'", RecyclerView.class);
    target.lt_result = Utils.findRequiredViewAsType(source, R.id.ll_result_lay, "field 'lt_result'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewpager'", MyViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.nestview = Utils.findRequiredViewAsType(source, R.id.grid_full, "field 'nestview'", NestFullGridView.class);
    // tv_search, tv_reset and ll_init_view have click bindings but no field.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_init_view, "method 'onViewClicked'");
    initView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * target is cleared first so a repeated call fails; the fields are then nulled and each listener
   * detached before its reference is dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    SeachActvityn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ns_init = null;
    target.fl_his = null;
    target.tv_remen_title = null;
    target.tv_his_title = null;
    target.tv_del_his = null;
    target.top_left = null;
    target.searchEdit = null;
    target.searchTipsRvView = null;
    target.lt_result = null;
    target.viewpager = null;
    target.tabLayout = null;
    target.nestview = null;

    delHisView.setOnClickListener(null);
    delHisView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    initView.setOnClickListener(null);
    initView = null;
  }
}
