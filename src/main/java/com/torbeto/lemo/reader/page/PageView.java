package com.torbeto.lemo.reader.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lemomomel.yuedu.R;
import com.torbeto.lemo.reader.DimenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读页：按视图大小把一章分页，画当前页；点击左右两侧翻页，中间呼出菜单
 */
public class PageView extends View {
    /**
     * Every paragraph starts with two ideographic spaces.
     */
    static final String INDENT = "\u3000\u3000";

    /**
     * Two paints, so the title's larger bold face does not change how body text is measured.
     */
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int marginWidth;
    private final int marginHeight;
    private final int lineSpacing;
    private final int paraSpacing;
    private int bgColor;

    private String title;
    private String content;
    private final List<List<Line>> pages = new ArrayList<>();
    private int pagePos;
    private OnPageListener listener;

    public interface OnPageListener {
        /**
         * Called first on every tap; returning true uses the tap up (e.g. to close the menus).
         */
        boolean onTap();

        void onCenterClick();

        /**
         * The pages were laid out again or the current page changed.
         */
        void onPageChange(int pagePos, int pageCount);

        /**
         * A turn back from the chapter's first page.
         */
        void onPrevChapter();

        /**
         * A turn on from the chapter's last page.
         */
        void onNextChapter();
    }

    static class Line {
        final String text;
        final boolean isTitle;
        final boolean paraEnd;

        Line(String text, boolean isTitle, boolean paraEnd) {
            this.text = text;
            this.isTitle = isTitle;
            this.paraEnd = paraEnd;
        }
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        marginWidth = DimenUtils.dpToPx(16);
        marginHeight = DimenUtils.dpToPx(24);
        textPaint.setTextSize(DimenUtils.spToPx(18));
        titlePaint.setTextSize(DimenUtils.spToPx(22));
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        lineSpacing = DimenUtils.dpToPx(8);
        paraSpacing = DimenUtils.dpToPx(12);
        // Sets the first colours; without this call bgColor is 0, which draws as transparent.
        setNightMode(false);
    }

    public void setOnPageListener(OnPageListener listener) {
        this.listener = listener;
    }

    public void setNightMode(boolean isNight) {
        bgColor = ContextCompat.getColor(getContext(), isNight ? R.color.reader_bg_night : R.color.reader_bg_day);
        int textColor = ContextCompat.getColor(getContext(), isNight ? R.color.reader_text_night : R.color.reader_text_day);
        textPaint.setColor(textColor);
        titlePaint.setColor(textColor);
        invalidate();
    }

    /**
     * Shows a chapter at a page; a page past the end means the last page.
     */
    public void setChapter(String title, String content, int pagePos) {
        this.title = title;
        this.content = content;
        this.pagePos = pagePos;
        // Until the view has a size this lays nothing out; onSizeChanged does it later with the
        // pagePos given here.
        layoutPages();
    }

    public int getPagePos() {
        return pagePos;
    }

    /**
     * Turns back one page, or asks for the previous chapter on the first page.
     */
    public void prevPage() {
        // With no pages laid out, a turn does nothing and the listener hears nothing.
        if (pages.isEmpty()) {
            return;
        }
        if (pagePos > 0) {
            pagePos--;
            pageChanged();
        } else if (listener != null) {
            listener.onPrevChapter();
        }
    }

    /**
     * Turns on one page, or asks for the next chapter on the last page.
     */
    public void nextPage() {
        if (pages.isEmpty()) {
            return;
        }
        if (pagePos < pages.size() - 1) {
            pagePos++;
            pageChanged();
        } else if (listener != null) {
            listener.onNextChapter();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutPages();
    }

    private void layoutPages() {
        // Nothing can be laid out before there is content and the view has been measured.
        if (content == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        pages.clear();
        pages.addAll(paginate(title, content, titlePaint, textPaint,
                getWidth() - marginWidth * 2, getHeight() - marginHeight * 2, lineSpacing, paraSpacing));
        // Clamps to the chapter: pagePos 99 with 5 pages gives 4, and a negative pagePos gives 0.
        pagePos = Math.max(0, Math.min(pagePos, pages.size() - 1));
        // Reported even when pagePos is unchanged, because the page count may be new.
        pageChanged();
    }

    private void pageChanged() {
        invalidate();
        if (listener != null) {
            listener.onPageChange(pagePos, pages.size());
        }
    }

    /**
     * Breaks the title and each paragraph into lines of the width, then fills pages of the height
     * top down: a line goes on the page when its text height still fits; each line is followed by
     * the line spacing, the title and each paragraph also by the paragraph spacing. Blank
     * paragraphs are dropped. A chapter always gives at least one page.
     */
    static List<List<Line>> paginate(String title, String content, Paint titlePaint, Paint textPaint,
                                     int width, int height, int lineSpacing, int paraSpacing) {
        List<Line> lines = new ArrayList<>();
        // A null title becomes empty, and an empty text gives no lines.
        breakLines(title == null ? "" : title, titlePaint, width, true, lines);
        // String.split drops trailing empty strings, and a "\r" left at a line end is removed by
        // the trim below.
        for (String paragraph : content.split("\n")) {
            // The paragraph's own blanks, ideographic spaces too, give way to the indent.
            paragraph = paragraph.replaceAll("^[\\s\u3000]+|[\\s\u3000]+$", "");
            if (paragraph.length() > 0) {
                breakLines(INDENT + paragraph, textPaint, width, false, lines);
            }
        }

        List<List<Line>> pages = new ArrayList<>();
        List<Line> page = new ArrayList<>();
        float y = 0;
        for (Line line : lines) {
            float textHeight = (line.isTitle ? titlePaint : textPaint).getTextSize();
            // The page must already hold a line, so a line taller than the page still gets a page
            // of its own and the loop always moves on. With height 100, text 20 and line spacing
            // 8, lines start at y 0, 28 and 56; the next would end at 104, so each page holds 3
            // lines.
            if (!page.isEmpty() && y + textHeight > height) {
                pages.add(page);
                page = new ArrayList<>();
                y = 0;
            }
            page.add(line);
            y += textHeight + lineSpacing + (line.paraEnd ? paraSpacing : 0);
        }
        // Added even when empty, so a chapter with no title and no text still gives one page.
        pages.add(page);
        return pages;
    }

    private static void breakLines(String text, Paint paint, int width, boolean isTitle, List<Line> out) {
        while (text.length() > 0) {
            // breakText gives 0 when not even one character fits the width; taking at least 1
            // keeps the loop moving, one character per line.
            int count = Math.max(1, paint.breakText(text, true, width, null));
            // Only the last piece of the text ends the title or paragraph and gets the paragraph
            // spacing.
            out.add(new Line(text.substring(0, count), isTitle, count == text.length()));
            text = text.substring(count);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        if (pages.isEmpty()) {
            return;
        }
        // Must advance y exactly as paginate counts it, text size plus spacing per line, or the
        // last line of a page can run past the bottom margin.
        float y = marginHeight;
        for (Line line : pages.get(pagePos)) {
            Paint paint = line.isTitle ? titlePaint : textPaint;
            y += paint.getTextSize();
            canvas.drawText(line.text, marginWidth, y, paint);
            y += lineSpacing + (line.paraEnd ? paraSpacing : 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Called on every tap, so accessibility services see the click even when onTap uses
            // it.
            performClick();
            if (listener != null && listener.onTap()) {
                return true;
            }
            float x = event.getX();
            // Thirds of the width: on a width of 900, x below 300 turns back, x above 600 turns
            // on, and 300 to 600, ends included, opens the menu.
            if (x < getWidth() / 3f) {
                prevPage();
            } else if (x > getWidth() * 2 / 3f) {
                nextPage();
            } else if (listener != null) {
                listener.onCenterClick();
            }
        }
        // Every event is taken, ACTION_DOWN too; otherwise the view would never receive the
        // ACTION_UP.
        return true;
    }
}
