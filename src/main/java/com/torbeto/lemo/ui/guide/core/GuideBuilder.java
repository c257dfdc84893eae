/*
 * Collects settings for a guide overlay and turns them into a displayed Guide. Callers chain the
 * setters and addPage, then call show, which validates the settings, passes the builder itself to
 * the Guide constructor and displays the result. The fields are package-private so Guide can read
 * them directly.
 */
package com.torbeto.lemo.ui.guide.core;

import android.app.Activity;
import android.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import guidecallback.GuideCallback;
import guidecallback.GuideListener;
import guidepage.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    Activity activity;
    Fragment fragment;
    androidx.fragment.app.Fragment supportFragment;
    GuideListener listener;
    GuideCallback callback;
    String label;
    List<GuidePage> pages;
    View view;
    int style;
    boolean cancelable;

    /**
     * style starts at 1 and the page list starts empty; cancelable stays false unless set.
     */
    public GuideBuilder(Activity activity) {
        style = 1;
        pages = new ArrayList<GuidePage>();
        this.activity = activity;
    }

    /**
     * A label is required: show throws on a null or empty label before anything is displayed.
     */
    private void validate() {
        if (TextUtils.isEmpty(label)) {
            throw new IllegalArgumentException("the param 'label' is missing, please call setLabel()");
        }
        if (activity == null && (fragment != null || supportFragment != null)) {
            throw new IllegalStateException("activity is null, please make sure that fragment "
                    + "is showing when call Guide");
        }
    }

    /**
     * Pages keep the order they were added in; nulls and duplicates are not filtered.
     */
    public GuideBuilder addPage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public GuideBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public GuideBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public GuideBuilder setListener(GuideListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Each call validates again, then builds and displays a new Guide.
     */
    public Guide show() {
        validate();
        Guide guide = new Guide(this);
        guide.display();
        return guide;
    }
}
