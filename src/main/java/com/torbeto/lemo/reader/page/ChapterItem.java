/*
 * Plain chapter holder: bookId and link are public fields, title and chapterId go through
 * accessors, and all four start null.
 */
package com.torbeto.lemo.reader.page;

/**
 * 目录列表和阅读页使用的章节
 */
public class ChapterItem {
    public String bookId;
    public String link;
    private String title;
    private String chapterId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }
}
