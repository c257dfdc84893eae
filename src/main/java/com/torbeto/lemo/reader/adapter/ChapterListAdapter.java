/*
 * Lists chapter titles, each shown through ReaderTextUtils.convertText and colored by whether its
 * position equals selectedPosition. setChapters copies the given items into the adapter's own
 * list. Both setters redraw every row through notifyDataSetChanged.
 */
package com.torbeto.lemo.reader.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lemomomel.yuedu.R;
import com.torbeto.lemo.reader.ReaderTextUtils;
import com.torbeto.lemo.reader.page.ChapterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 目录列表：章节标题，当前章节高亮
 */
public class ChapterListAdapter extends BaseAdapter {
    private final List<ChapterItem> chapters = new ArrayList<>();
    /**
     * Starts at 0, so the first chapter is highlighted until a position is set; a position outside
     * the list highlights no row.
     */
    private int selectedPosition = 0;

    public void setChapters(List<ChapterItem> list) {
        chapters.clear();
        chapters.addAll(list);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return chapters.size();
    }

    @Override
    public ChapterItem getItem(int position) {
        return chapters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and both its text and its color are set again below, so it
        // keeps nothing from the chapter it last showed.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_reader_chapter, parent, false);
        }
        TextView tvTitle = convertView.findViewById(R.id.tv_chapter_title);
        tvTitle.setText(ReaderTextUtils.convertText(getItem(position).getTitle()));
        tvTitle.setTextColor(ContextCompat.getColor(parent.getContext(),
                position == selectedPosition ? R.color.reader_chapter_selected : R.color.reader_chapter_normal));
        return convertView;
    }
}
