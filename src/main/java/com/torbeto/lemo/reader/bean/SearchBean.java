package com.torbeto.lemo.reader.bean;

/**
 * One search-history entry. The id is the time of the search in milliseconds, so a larger id is a
 * newer search.
 */
public class SearchBean {
    /**
     * A long, because a time in milliseconds is beyond the int range.
     */
    private long _id;
    private String title;

    public SearchBean(long _id, String title) {
        this._id = _id;
        this.title = title;
    }

    /**
     * Leaves the id 0 and the title null.
     */
    public SearchBean() {
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
