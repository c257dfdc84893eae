package com.torbeto.lemo.language;

import com.torbeto.vfrtr.basedf.BaseFmt;
import com.torbeto.vfrtr.basedf.BaseFmtPresenter;
import com.torbeto.vfrtr.basedf.BaseFmtView;

import app.util2.AppHelper;

/*
复写Fragment的onResume方法 刷新语言设置

 */
public abstract class LocaleAwareFragment extends BaseFmt<BaseFmtPresenter<BaseFmtView>> {
    /**
     * Fragment base that re-applies the app locale whenever it comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Locale failures are only logged so a bad setting never stops the fragment from resuming.
        try {
            AppHelper.updateLocale();
            setDataI18();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hook for subclasses to convert their texts after the locale is updated.
     */
    protected void setDataI18() {

    }
}
