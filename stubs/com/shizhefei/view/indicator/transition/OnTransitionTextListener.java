// Stand-in for ViewPagerIndicator's OnTransitionTextListener, the tab text transition: a tab's
// text colour and size move from the unselected to the selected values as its page is scrolled
// in, and back as it is scrolled out.
package com.shizhefei.view.indicator.transition;

import android.view.View;
import android.widget.TextView;

public class OnTransitionTextListener {
    private int selectColor;
    private int unSelectColor;
    private float selectSize;
    private float unSelectSize;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    /** Text sizes in sp. */
    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    /** Styles a tab; selectPercent is 1 for the selected tab, 0 for the others, and between while paging. */
    public void onTransition(View tabView, float selectPercent) {
        if (!(tabView instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) tabView;
        textView.setTextColor(blend(unSelectColor, selectColor, selectPercent));
        textView.setTextSize(unSelectSize + (selectSize - unSelectSize) * selectPercent);
    }

    private static int blend(int from, int to, float percent) {
        int a = channel(from >>> 24, to >>> 24, percent);
        int r = channel((from >> 16) & 0xff, (to >> 16) & 0xff, percent);
        int g = channel((from >> 8) & 0xff, (to >> 8) & 0xff, percent);
        int b = channel(from & 0xff, to & 0xff, percent);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int channel(int from, int to, float percent) {
        return Math.round(from + (to - from) * percent);
    }
}
