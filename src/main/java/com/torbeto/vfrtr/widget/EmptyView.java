/*
 * Builds, in code, a full-size vertical layout that centres one grey line of no-data text, which
 * is passed through ReaderTextUtils.convertText before it is shown.
 */
package com.torbeto.vfrtr.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbeto.lemo.reader.ReaderTextUtils;

/**
 * 列表没有数据时显示的提示
 */
public class EmptyView extends LinearLayout {

    public EmptyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Both sizes match the parent, so the centred text sits in the middle of the space the
        // view fills.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setGravity(Gravity.CENTER);
        textView.setText(ReaderTextUtils.convertText("暂无数据"));
        addView(textView);
    }
}
