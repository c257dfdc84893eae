/*
 * Lays out all of the adapter's items as child views in rows of span columns, each column an equal
 * share of the width inside the padding. Its measured height is the vertical padding plus the
 * tallest child of each row. notifyDataSetChanged inflates and binds one child per data item and
 * attaches click and long-click handlers that report the item's position. Nothing scrolls or is
 * recycled, so every item stays a live view.
 */
package com.torbeto.vfrtr.werlib.nestgridtview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lemomomel.yuedu.R;

import adapter.ItemAdapter;
import adapter.ItemHolder;

/**
 * 不滚动的网格：按列数把全部格子一次排开，高度为所有行之和，可放在滚动容器里。
 * 格子由 ItemAdapter 提供，数据变化后调用 notifyDataSetChanged 重建。
 */
public class NestFullGridView extends ViewGroup {

    /**
     * Column count from the gridSpan attribute, 2 when unset; it must be positive, as itemWidth
     * divides by it.
     */
    private int span;
    private ItemAdapter adapter;
    private OnItemClickListener onItemClickListener;

    public NestFullGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NestFullGridView);
        span = a.getInt(R.styleable.NestFullGridView_gridSpan, 2);
        a.recycle();
    }

    public void setAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        // Builds the children right away, so the adapter's data list must be ready when it is set.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 按适配器当前的数据重建全部格子
     */
    @SuppressWarnings("unchecked")
    public void notifyDataSetChanged() {
        // Drops and re-inflates every child, and it needs an adapter already set.
        removeAllViews();
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            View itemView = LayoutInflater.from(getContext()).inflate(adapter.getLayoutId(), this, false);
            adapter.convert(i, adapter.getDatas().get(i), new ItemHolder(itemView));
            // The index is copied into a final local so each lambda keeps its own position.
            final int position = i;
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, v, position);
                }
            });
            itemView.setOnLongClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(this, v, position);
                }
                // Long clicks always count as consumed, even with no listener, so a long press
                // never also fires a click.
                return true;
            });
            addView(itemView);
        }
    }

    private int itemWidth(int width) {
        // Integer division drops the remainder: width 1001 with 20 px padding on each side and
        // span 3 gives 961 / 3 = 320, leaving 1 px unused at the right.
        return (width - getPaddingLeft() - getPaddingRight()) / span;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Every child gets exactly the column width; only its height is left free.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(itemWidth(width), MeasureSpec.EXACTLY);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The UNSPECIFIED parent spec lets wrap_content children take their full height, while
            // a fixed layout height still applies.
            int childHeightSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, child.getLayoutParams().height);
            child.measure(childWidthSpec, childHeightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // 一行结束（或最后一个格子）时把行高计入总高
            if (i % span == span - 1 || i == getChildCount() - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        // resolveSize caps the summed height under an AT_MOST spec and uses the given size under
        // an EXACTLY one.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int itemWidth = itemWidth(r - l);
        int top = getPaddingTop();
        for (int rowStart = 0; rowStart < getChildCount(); rowStart += span) {
            int rowHeight = 0;
            for (int i = rowStart; i < Math.min(rowStart + span, getChildCount()); i++) {
                View child = getChildAt(i);
                // Each column starts at the left padding plus its index within the row times the
                // column width.
                int left = getPaddingLeft() + (i - rowStart) * itemWidth;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            // Each row starts below the tallest child of the row above, the same heights onMeasure
            // added up.
            top += rowHeight;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(NestFullGridView parent, View view, int position);

        void onItemLongClick(NestFullGridView parent, View view, int position);
    }
}
