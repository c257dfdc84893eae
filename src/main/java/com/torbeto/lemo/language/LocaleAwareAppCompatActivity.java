package com.torbeto.lemo.language;

import com.torbeto.vfrtr.basedf.BaseActivity;

import app.util2.AppHelper;

/*
复写Activity的onResume方法 刷新语言设置
 */
public abstract class LocaleAwareAppCompatActivity extends BaseActivity {
    /**
     * Activity base that re-applies the app locale and the screen's converted texts whenever it
     * comes back to the foreground.
     */
    @Override
    protected void onResume() {
        // The base resume runs first; the locale is then set before subclasses convert their
        // texts.
        super.onResume();
        AppHelper.updateLocale();
        // Runs on every return to the foreground, so a language changed elsewhere shows here.
        setDataI18();
    }

    /**
     * Hook for subclasses to convert their texts after the locale is updated.
     */
    protected void setDataI18() {

    }
}
