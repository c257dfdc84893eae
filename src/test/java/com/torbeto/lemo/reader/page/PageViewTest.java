package com.torbeto.lemo.reader.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Pagination rules of PageView, measured with real text widths.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageViewTest {
    private final Paint titlePaint = paint(22);
    private final Paint textPaint = paint(18);

    private static Paint paint(float size) {
        Paint paint = new Paint();
        paint.setTextSize(size);
        return paint;
    }

    @Test
    public void paragraphsBreakAtTheWidthIndentedAndBlankOnesDropped() {
        String paragraph = "雨停的时候，沈一川在溪边捡到了半截锈剑。剑身冰凉，却在他掌心微微发烫。";
        List<List<PageView.Line>> pages = PageView.paginate("第一章", "\u3000" + paragraph + "\n\n \u3000\n好。",
                titlePaint, textPaint, 100, 10000, 8, 12);
        assertEquals(1, pages.size());
        List<PageView.Line> lines = pages.get(0);
        assertTrue(lines.get(0).isTitle);
        assertEquals("第一章", lines.get(0).text);

        StringBuilder joined = new StringBuilder();
        int i = 1;
        // paraEnd marks a paragraph's last line, so this walks the paragraph's full lines.
        for (; !lines.get(i).paraEnd; i++) {
            PageView.Line line = lines.get(i);
            assertFalse(line.isTitle);
            // full: one more character would not fit
            String next = line.text + lines.get(i + 1).text.charAt(0);
            assertTrue(textPaint.measureText(line.text) <= 100);
            assertTrue(textPaint.measureText(next) > 100);
            joined.append(line.text);
        }
        joined.append(lines.get(i).text);
        assertEquals(PageView.INDENT + paragraph, joined.toString());
        // The paragraph took at least three lines.
        assertTrue(i > 2);
        // the blank paragraphs leave nothing; the last is one indented line
        assertEquals(i + 2, lines.size());
        assertEquals(PageView.INDENT + "好。", lines.get(i + 1).text);
    }

    @Test
    public void pagesTakeTheLinesWhoseTextStillFits() {
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < 20; i++) content.append("第").append(i).append("段。\n");
        // title 22 + 8 + 12; a paragraph line 18 + 8 + 12: the first page holds the title and two
        // paragraphs (the next would end at 136 > 100), later pages three (the fourth at 132)
        List<List<PageView.Line>> pages = PageView.paginate("标题", content.toString(),
                titlePaint, textPaint, 300, 100, 8, 12);
        // Two paragraphs on page one, then three per page: 2 + 6 × 3 = 20, so 7 pages with the
        // last one full.
        assertEquals(7, pages.size());
        assertEquals(3, pages.get(0).size());
        assertEquals(3, pages.get(1).size());
        assertEquals(PageView.INDENT + "第2段。", pages.get(1).get(0).text);
        assertEquals(3, pages.get(6).size());

        // a line taller than the page still gets a page of its own
        assertEquals(21, PageView.paginate("标题", content.toString(), titlePaint, textPaint, 300, 10, 8, 12).size());
        // a chapter without text is one page with its title
        List<List<PageView.Line>> empty = PageView.paginate("标题", "", titlePaint, textPaint, 300, 100, 8, 12);
        assertEquals(1, empty.size());
        assertEquals(1, empty.get(0).size());
    }
}
