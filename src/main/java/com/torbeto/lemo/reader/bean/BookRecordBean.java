/*
 * Holds a reading position, set through the four-argument constructor or the setters. Nothing
 * checks the values, so the indexes may be any int and progress any string or null.
 */
package com.torbeto.lemo.reader.bean;

/**
 * Where reading of one book stopped: chapter index, page within it, and the progress as text
 * (a fraction such as "0.25").
 */
public class BookRecordBean {
    private String bookId;
    private int currentChapter;
    /**
     * Page within the chapter; PageView.setChapter clamps an index past the end to the last page
     * and a negative one to 0.
     */
    private int pagePos;
    private String progress;

    public BookRecordBean(String bookId, int currentChapter, int pagePos, String progress) {
        this.bookId = bookId;
        this.currentChapter = currentChapter;
        this.pagePos = pagePos;
        this.progress = progress;
    }

    public BookRecordBean() {
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getCurrentChapter() {
        return currentChapter;
    }

    public void setCurrentChapter(int currentChapter) {
        this.currentChapter = currentChapter;
    }

    public int getPagePos() {
        return pagePos;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
