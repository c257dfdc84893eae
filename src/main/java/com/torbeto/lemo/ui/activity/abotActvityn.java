/*
 * Shows the app name and a version line made from the about_version string filled with
 * ScreenUtils.getAppVersionName, under a title bar. setDataI18 passes the title and both texts
 * through ReaderTextUtils.convertText.
 */
package com.torbeto.lemo.ui.activity;

import android.widget.TextView;

import com.lemomomel.yuedu.R;
import com.torbeto.lemo.language.LocaleAwareAppCompatActivity;
import com.torbeto.lemo.reader.ReaderTextUtils;
import com.torbeto.vfrtr.utils.ScreenUtils;

/**
 * 关于我们：应用名称和版本号
 */
public class abotActvityn extends LocaleAwareAppCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void processLogic() {
        ((TextView) findViewById(R.id.tv_about_name)).setText(getString(R.string.app_name));
        ((TextView) findViewById(R.id.tv_about_version)).setText(getString(R.string.about_version, ScreenUtils.getAppVersionName()));
    }

    @Override
    protected void setDataI18() {
        setTopTitle(ReaderTextUtils.convertText("关于我们"));
        // Reads back whatever text the view holds and converts it in place, so it converts
        // processLogic's values only if processLogic ran first.
        TextView name = findViewById(R.id.tv_about_name);
        name.setText(ReaderTextUtils.convertText(name.getText().toString()));
        TextView version = findViewById(R.id.tv_about_version);
        version.setText(ReaderTextUtils.convertText(version.getText().toString()));
    }
}
