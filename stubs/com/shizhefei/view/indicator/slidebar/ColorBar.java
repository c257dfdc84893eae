// Stand-in for ViewPagerIndicator's ColorBar: the solid bar a ScrollIndicatorView draws under its
// selected tab, of a colour and thickness, as wide as the tab unless a width is set.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;

public class ColorBar {
    private final int color;
    private final int height;
    private int width;

    public ColorBar(Context context, int color, int height) {
        this.color = color;
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getColor() {
        return color;
    }

    public int getHeight() {
        return height;
    }

    /** The bar's width in px, or 0 for the width of the tab. */
    public int getWidth() {
        return width;
    }
}
