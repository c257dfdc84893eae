/*
 * Connects SettingtActvityn's nine view fields to the views under a given root and later clears
 * them. The constructor looks up each id in source and casts the view to the field's type, and
 * unbind nulls the same fields. unbind works once: it clears the stored activity, so a second call
 * throws IllegalStateException.
 */
package com.torbeto.lemo.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lemomomel.yuedu.R;

public class SettingtActvityn_ViewBinding implements Unbinder {
    private SettingtActvityn activity;

    @UiThread
    public SettingtActvityn_ViewBinding(SettingtActvityn activity, View source) {
        this.activity = activity;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is absent from source or the view has another type, so each id here must exist in the
        // layout.
        activity.mRlVolume = Utils.findRequiredViewAsType(source, R.id.rl_settings_volume, "field 'mRlVolume'", RelativeLayout.class);
        activity.mScVolume = Utils.findRequiredViewAsType(source, R.id.switch_volume, "field 'mScVolume'", SwitchCompat.class);
        activity.mRlFullScreen = Utils.findRequiredViewAsType(source, R.id.rl_settings_full_screen, "field 'mRlFullScreen'", RelativeLayout.class);
        activity.mScFullScreen = Utils.findRequiredViewAsType(source, R.id.switch_full_screen, "field 'mScFullScreen'", SwitchCompat.class);
        activity.mRlConvertType = Utils.findRequiredViewAsType(source, R.id.rl_settings_convert_type, "field 'mRlConvertType'", RelativeLayout.class);
        activity.mScConvertType = Utils.findRequiredViewAsType(source, R.id.spinner_settings_convert, "field 'mScConvertType'", Spinner.class);
        activity.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_11, "field 'tv_name1'", TextView.class);
        activity.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_22, "field 'tv_name2'", TextView.class);
        activity.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_33, "field 'tv_name3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingtActvityn target = this.activity;
        // The activity reference is cleared right after this check, which makes a repeated unbind
        // an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.mRlVolume = null;
        target.mScVolume = null;
        target.mRlFullScreen = null;
        target.mScFullScreen = null;
        target.mRlConvertType = null;
        target.mScConvertType = null;
        target.tv_name1 = null;
        target.tv_name2 = null;
        target.tv_name3 = null;
    }
}
