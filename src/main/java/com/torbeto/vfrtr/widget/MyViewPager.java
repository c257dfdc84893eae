/*
 * A ViewPager with no behaviour of its own, built from layout XML through its attribute-set
 * constructor.
 */
package com.torbeto.vfrtr.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 页面切换容器
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
