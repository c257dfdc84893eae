/*
 * First-launch gender picker. onViewClicked saves the girl gid for the girl card and the boy gid
 * for any other clicked view, then opens MainActivity and finishes. setDataI18 converts the texts
 * of the bound text views in place.
 */
package com.torbeto.lemo.ui.common;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lemomomel.yuedu.R;
import com.torbeto.lemo.language.LocaleAwareAppCompatActivity;
import com.torbeto.lemo.reader.ReaderTextUtils;
import com.torbeto.lemo.ui.MainActivity;
import com.torbeto.vfrtr.utils.SpUtils;

import app.util2.AppHelper;

/**
 * 首次启动的性别选择页：选男生或女生保存 gid，跳过则保存默认的男生，然后进入主页面。
 */
public class GrGuidActvityn extends LocaleAwareAppCompatActivity {

    /**
     * The gid stored for boy ("1", also the default kept by skip) and girl ("2").
     */
    private static final String GID_BOY = "1";
    private static final String GID_GIRL = "2";

    /**
     * These are only read in setDataI18, where each must be non-null, or the conversion loop
     * throws a NullPointerException.
     */
    TextView skip_view;
    RelativeLayout chose_sex_boy_layout;
    RelativeLayout chose_sex_girl_layout;
    TextView chose_sex_title0;
    TextView tv_jj;
    TextView tv_223;
    TextView tv_224;
    TextView tv_225;
    TextView tv_226;
    TextView tv_227;
    TextView tv_228;
    TextView tv_229;
    TextView tv_230;
    TextView tv_231;
    TextView tv_232;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gender_guide;
    }

    @Override
    protected void processLogic() {
    }

    public void onViewClicked(View view) {
        // The boy card and skip both store the boy gid, skip as the default.
        if (view.getId() == R.id.rl_choose_sex_girl) {
            SpUtils.putString(AppHelper.KEY_GID, GID_GIRL);
        } else {
            SpUtils.putString(AppHelper.KEY_GID, GID_BOY);
        }
        startActivity(new Intent(this, MainActivity.class));
        // Finishing takes this page off the back stack, so Back from MainActivity does not return
        // to the picker.
        finish();
    }

    @Override
    protected void setDataI18() {
        TextView[] texts = {skip_view, chose_sex_title0, tv_jj, tv_223, tv_224, tv_225, tv_226, tv_227,
                tv_228, tv_229, tv_230, tv_231, tv_232};
        // Each view's current text is read and replaced with its converted form.
        for (TextView text : texts) {
            text.setText(ReaderTextUtils.convertText(text.getText().toString()));
        }
    }
}
