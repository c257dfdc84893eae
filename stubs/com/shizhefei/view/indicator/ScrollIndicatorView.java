// Stand-in for ViewPagerIndicator's ScrollIndicatorView: a row of tabs that scrolls sideways,
// draws a ColorBar under the selected tab, styles the tabs with an OnTransitionTextListener and
// follows its IndicatorViewPager's pages; a tap on a tab selects it.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ColorBar;

import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class ScrollIndicatorView extends HorizontalScrollView {
    interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    private final LinearLayout tabLayout;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTransitionTextListener transition;
    private ColorBar scrollBar;
    private OnItemSelectListener onItemSelectListener;
    private int currentItem;
    private float pageOffset;

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabLayout = new LinearLayout(context);
        addView(tabLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Accepts only the text transition here; the library takes any OnTransitionListener.
     */
    public void setOnTransitionListener(OnTransitionTextListener transition) {
        this.transition = transition;
        updateTabs();
    }

    /**
     * Accepts only a ColorBar here; the library's setScrollBar takes any ScrollBar.
     */
    public void setScrollBar(ColorBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    void setOnItemSelectListener(OnItemSelectListener listener) {
        onItemSelectListener = listener;
    }

    /** Builds the tabs from the adapter, handing each old tab view back for reuse. */
    void setAdapter(IndicatorViewPager.IndicatorFragmentPagerAdapter adapter, int selected) {
        View[] old = new View[tabLayout.getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = tabLayout.getChildAt(i);
        }
        tabLayout.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter.getViewForTab(i, i < old.length ? old[i] : null, tabLayout);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelected(position);
                }
            });
            tabLayout.addView(tab);
        }
        setCurrentItem(selected);
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        pageOffset = 0;
        updateTabs();
        View tab = tabLayout.getChildAt(item);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    /** Follows the pager while it moves from page position towards position + 1. */
    void onPageScrolled(int position, float offset) {
        currentItem = position;
        pageOffset = offset;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            View tab = tabLayout.getChildAt(i);
            float percent = i == currentItem ? 1 - pageOffset : i == currentItem + 1 ? pageOffset : 0;
            tab.setSelected(percent > 0.5f);
            if (transition != null) {
                transition.onTransition(tab, percent);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = tabLayout.getChildAt(currentItem);
        if (scrollBar == null || tab == null) {
            return;
        }
        float center = tab.getLeft() + tab.getWidth() / 2f;
        float width = tab.getWidth();
        View next = tabLayout.getChildAt(currentItem + 1);
        if (next != null && pageOffset > 0) {
            center += (next.getLeft() + next.getWidth() / 2f - center) * pageOffset;
            width += (next.getWidth() - width) * pageOffset;
        }
        if (scrollBar.getWidth() > 0) {
            width = scrollBar.getWidth();
        }
        float left = tabLayout.getLeft() + center - width / 2;
        barPaint.setColor(scrollBar.getColor());
        canvas.drawRect(left, getHeight() - scrollBar.getHeight(), left + width, getHeight(), barPaint);
    }
}
