/*
 * Wires the guide activity's views to its fields and sends clicks on three of them to one handler,
 * then undoes all of that in unbind. The constructor looks up each required view by id inside the
 * given root view. A missing or wrongly typed view fails at once, with a message that names the
 * field. The skip text and the two choice layouts each get a debouncing click listener that calls
 * target.onViewClicked, and those views are kept in fields so unbind can remove the listeners
 * later. unbind may run only once; a second call throws.
 */
package com.torbeto.lemo.ui.common;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemomomel.yuedu.R;

public class GrGuidActvityn_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, so null here means the bindings are already
   * gone.
   */
  private GrGuidActvityn target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View skipClickView;

  private View girlLayoutClickView;

  private View boyLayoutClickView;

  @UiThread
  public GrGuidActvityn_ViewBinding(final GrGuidActvityn target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when source has no view with this id.
    view = Utils.findRequiredView(source, R.id.tv_starting, "field 'skip_view' and method 'onViewClicked'");
    target.skip_view = Utils.castView(view, R.id.tv_starting, "field 'skip_view'", TextView.class);
    skipClickView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // processed, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share this handler, so it must tell them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_body_boy, "field 'chose_sex_boy_layout' and method 'onViewClicked'");
    target.chose_sex_boy_layout = Utils.castView(view, R.id.rl_body_boy, "field 'chose_sex_boy_layout'", RelativeLayout.class);
    boyLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_sex_girl, "field 'chose_sex_girl_layout' and method 'onViewClicked'");
    target.chose_sex_girl_layout = Utils.castView(view, R.id.rl_choose_sex_girl, "field 'chose_sex_girl_layout'", RelativeLayout.class);
    girlLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are only stored in fields and get no listener.
    target.chose_sex_title0 = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'chose_sex_title0'", TextView.class);
    target.tv_jj = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_jj'", TextView.class);
    target.tv_223 = Utils.findRequiredViewAsType(source, R.id.tv_dsada_sds, "field 'tv_223'", TextView.class);
    target.tv_224 = Utils.findRequiredViewAsType(source, R.id.tv_224s, "field 'tv_224'", TextView.class);
    target.tv_225 = Utils.findRequiredViewAsType(source, R.id.tv_22da5, "field 'tv_225'", TextView.class);
    target.tv_226 = Utils.findRequiredViewAsType(source, R.id.tv_2few, "field 'tv_226'", TextView.class);
    target.tv_227 = Utils.findRequiredViewAsType(source, R.id.tv_dssa, "field 'tv_227'", TextView.class);
    target.tv_228 = Utils.findRequiredViewAsType(source, R.id.tv_dedw, "field 'tv_228'", TextView.class);
    target.tv_229 = Utils.findRequiredViewAsType(source, R.id.tv_fwewdw, "field 'tv_229'", TextView.class);
    target.tv_230 = Utils.findRequiredViewAsType(source, R.id.tv_rfwe, "field 'tv_230'", TextView.class);
    target.tv_231 = Utils.findRequiredViewAsType(source, R.id.tv_fvgybhjk, "field 'tv_231'", TextView.class);
    target.tv_232 = Utils.findRequiredViewAsType(source, R.id.tv_fghjk, "field 'tv_232'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrGuidActvityn target = this.target;
    // The field is cleared before the views are, so a repeated call always fails here instead of
    // touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skip_view = null;
    target.chose_sex_boy_layout = null;
    target.chose_sex_girl_layout = null;
    target.chose_sex_title0 = null;
    target.tv_jj = null;
    target.tv_223 = null;
    target.tv_224 = null;
    target.tv_225 = null;
    target.tv_226 = null;
    target.tv_227 = null;
    target.tv_228 = null;
    target.tv_229 = null;
    target.tv_230 = null;
    target.tv_231 = null;
    target.tv_232 = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so these
    // views no longer keep it alive.
    skipClickView.setOnClickListener(null);
    skipClickView = null;
    boyLayoutClickView.setOnClickListener(null);
    boyLayoutClickView = null;
    girlLayoutClickView.setOnClickListener(null);
    girlLayoutClickView = null;
  }
}
