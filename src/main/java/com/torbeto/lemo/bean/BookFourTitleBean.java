package com.torbeto.lemo.bean;

/**
 * Header row of a book-city section. A non-empty desc shows a "more" link that opens the category
 * cateid (named catename).
 */
public class BookFourTitleBean {
    /**
     * name and title have setters; cateid and catename do not and stay null unless filled another
     * way.
     */
    private String name;
    private String title;
    private String desc;
    private String cateid;
    private String catename;

    public String getTitle() {
        return title;
    }

    /**
     * A null or empty value means no "more" link.
     */
    public String getDesc() {
        return desc;
    }

    public String getCateid() {
        return cateid;
    }

    public String getCatename() {
        return catename;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
