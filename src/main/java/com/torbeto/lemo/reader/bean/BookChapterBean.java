package com.torbeto.lemo.reader.bean;

/**
 * One chapter of a book's chapter list. The id is IdHasher.hash(chapterId + bookId), so the same
 * chapter id in two books gives two rows.
 */
public class BookChapterBean {
    private Long id;
    private String chapterId;
    private String bookId;
    private String title;
    private String link;

    public BookChapterBean(Long id, String chapterId, String bookId, String title, String link) {
        this.id = id;
        this.chapterId = chapterId;
        this.bookId = bookId;
        this.title = title;
        this.link = link;
    }

    public BookChapterBean() {
    }

    public Long getId() {
        return id;
    }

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

    public void setLink(String link) {
        this.link = link;
    }
}
