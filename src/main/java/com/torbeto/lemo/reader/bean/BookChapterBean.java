package com.torbeto.lemo.reader.bean;

/**
 * One chapter of a book's chapter list. The id is IdHasher.hash(chapterId + bookId), so the same
 * chapter id in two books gives two ids.
 */
public class BookChapterBean {
    /**
     * A boxed Long, so an id that was never set stays null.
     */
    private Long id;
    private String chapterId;
    private String bookId;
    private String title;
    /**
     * This class has a getter for link but no setter.
     */
    private String link;

    public void setId(Long id) {
        this.id = id;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }
}
