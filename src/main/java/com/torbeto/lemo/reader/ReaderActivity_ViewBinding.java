/*
 * Binds ReaderActivity's view fields to views found in a source hierarchy and clears them again.
 * The constructor looks up each layout id with ButterKnife's Utils.findRequiredViewAsType and
 * stores the result in the matching field of the target. unbind nulls the same fields so the
 * activity no longer holds its views. The constructor must run before those fields are used, and
 * unbind may run only once.
 */
package com.torbeto.lemo.reader;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemomomel.yuedu.R;
import com.torbeto.lemo.reader.page.PageView;

public class ReaderActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as cleared.
   */
  private ReaderActivity target;

  @UiThread
  public ReaderActivity_ViewBinding(ReaderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found is not of the given
    // class; the quoted field text names the field in that error message.
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.lt_dia = Utils.findRequiredViewAsType(source, R.id.lt_dia_pare, "field 'lt_dia'", LinearLayout.class);
    target.ral_add_bookshelf_bg = Utils.findRequiredViewAsType(source, R.id.rl_dialog_add_bookshelf, "field 'ral_add_bookshelf_bg'", RelativeLayout.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_dialog_app_tip_notice, "field 'tv_message'", TextView.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.dialog_app_tip_cancel, "field 'btn_cancel'", TextView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.tv_app_tip_sure, "field 'btn_confirm'", TextView.class);
    // Field names and ids do not match by name, for example mDlSlide is found under
    // dl_slide_read_sda, so renaming either side means updating this line.
    target.mDlSlide = Utils.findRequiredViewAsType(source, R.id.dl_slide_read_sda, "field 'mDlSlide'", DrawerLayout.class);
    target.mAblTopMenu = Utils.findRequiredViewAsType(source, R.id.abl_top_menu_read, "field 'mAblTopMenu'", LinearLayout.class);
    target.top_title = Utils.findRequiredViewAsType(source, R.id.iv_top_title, "field 'top_title'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_change_txt, "field 'tvRight'", TextView.class);
    // The element with pv_page_read must be the app's PageView or a subclass of it for the cast to
    // succeed.
    target.mPvPage = Utils.findRequiredViewAsType(source, R.id.pv_page_read, "field 'mPvPage'", PageView.class);
    target.mTvPageTip = Utils.findRequiredViewAsType(source, R.id.tv_page_tip_read, "field 'mTvPageTip'", TextView.class);
    target.mLlBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu_read, "field 'mLlBottomMenu'", LinearLayout.class);
    target.mTvPreChapter = Utils.findRequiredViewAsType(source, R.id.tv_pre_chapter, "field 'mTvPreChapter'", TextView.class);
    target.mSbChapterProgress = Utils.findRequiredViewAsType(source, R.id.seek_read_progress, "field 'mSbChapterProgress'", SeekBar.class);
    target.mTvNextChapter = Utils.findRequiredViewAsType(source, R.id.tv_next_chapter, "field 'mTvNextChapter'", TextView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category_read, "field 'mTvCategory'", TextView.class);
    target.mTvNightMode = Utils.findRequiredViewAsType(source, R.id.tv_night_mode_read, "field 'mTvNightMode'", TextView.class);
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting_read, "field 'mTvSetting'", TextView.class);
    target.lt_mulu = Utils.findRequiredViewAsType(source, R.id.lt_draw, "field 'lt_mulu'", LinearLayout.class);
    // The type argument follows the field, so this id must name a ListView in the layout.
    target.mLvCategory = Utils.findRequiredViewAsType(source, R.id.iv_category_read_nnn, "field 'mLvCategory'", ListView.class);
    target.tv_mulutitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name_sdas, "field 'tv_mulutitle'", TextView.class);
    // tv_clastad is bound as a FrameLayout, not a TextView, so code using it must treat it as a
    // container.
    target.tv_clastad = Utils.findRequiredViewAsType(source, R.id.tv_clazz_ad, "field 'tv_clastad'", FrameLayout.class);
    target.ft_banner_bk = Utils.findRequiredViewAsType(source, R.id.ft_banner_parent, "field 'ft_banner_bk'", FrameLayout.class);
    target.ft_banner = Utils.findRequiredViewAsType(source, R.id.ft_banner_wrap, "field 'ft_banner'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReaderActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to one list must be added
    // to the other.
    target.tvLoading = null;
    target.lt_dia = null;
    target.ral_add_bookshelf_bg = null;
    target.tv_message = null;
    target.btn_cancel = null;
    target.btn_confirm = null;
    target.mDlSlide = null;
    target.mAblTopMenu = null;
    target.top_title = null;
    target.tvRight = null;
    target.mPvPage = null;
    target.mTvPageTip = null;
    target.mLlBottomMenu = null;
    target.mTvPreChapter = null;
    target.mSbChapterProgress = null;
    target.mTvNextChapter = null;
    target.mTvCategory = null;
    target.mTvNightMode = null;
    target.mTvSetting = null;
    target.lt_mulu = null;
    target.mLvCategory = null;
    target.tv_mulutitle = null;
    target.tv_clastad = null;
    target.ft_banner_bk = null;
    target.ft_banner = null;
  }
}
