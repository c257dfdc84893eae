/*
 * Holds one shelf book's text fields, all strings, plus the hasCp flag. Values are set through the
 * nine-argument constructor or the setters and are read back unchanged. It implements
 * Serializable, so an instance can be passed as a serialized object.
 */
package com.torbeto.lemo.reader.bean;

import java.io.Serializable;

/**
 * A book on the shelf. lastRead is a "yyyy-MM-dd'T'HH:mm:ss" time and orders the shelf, newest
 * first. hasCp marks a book chosen in the shelf's edit mode and is not stored.
 */
public class CollBookBean implements Serializable {
    private String _id;
    private String title;
    private String author;
    private String shortIntro;
    private String cover;
    private String lastChapter;
    private String updated;
    /**
     * The format's fields run at fixed width from year down to second, so comparing two such
     * strings character by character orders them as the times would.
     */
    private String lastRead;
    private String lastReadChapter;

    /**
     * Neither constructor sets it, so every new book starts unchosen (false) until setHasCp is
     * called.
     */
    private boolean hasCp;

    /**
     * Argument order matches the field order; a swapped pair of strings would be stored without
     * complaint, as no argument is checked.
     */
    public CollBookBean(String _id, String title, String author, String shortIntro, String cover,
                        String lastChapter, String updated, String lastRead, String lastReadChapter) {
        this._id = _id;
        this.title = title;
        this.author = author;
        this.shortIntro = shortIntro;
        this.cover = cover;
        this.lastChapter = lastChapter;
        this.updated = updated;
        this.lastRead = lastRead;
        this.lastReadChapter = lastReadChapter;
    }

    /**
     * Leaves every field null and hasCp false, for code that fills the book through setters.
     */
    public CollBookBean() {
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getShortIntro() {
        return shortIntro;
    }

    public void setShortIntro(String shortIntro) {
        this.shortIntro = shortIntro;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLastChapter() {
        return lastChapter;
    }

    public void setLastChapter(String lastChapter) {
        this.lastChapter = lastChapter;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getLastRead() {
        return lastRead;
    }

    public void setLastRead(String lastRead) {
        this.lastRead = lastRead;
    }

    public String getLastReadChapter() {
        return lastReadChapter;
    }

    public void setLastReadChapter(String lastReadChapter) {
        this.lastReadChapter = lastReadChapter;
    }

    public boolean isHasCp() {
        return hasCp;
    }

    public void setHasCp(boolean hasCp) {
        this.hasCp = hasCp;
    }
}
