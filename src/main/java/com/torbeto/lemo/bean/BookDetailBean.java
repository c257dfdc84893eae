/*
 * Book detail record that is also turned into the reader's CollBookBean. createCollBookBean copies
 * id, title, author, intro and cover. It builds a last-chapter line from the update time and the
 * serial flag, and stamps lastRead with the current time. getCollBookBean caches the first result,
 * so setters called later do not change it. The updated field holds seconds and getUpdated turns
 * it into milliseconds, which every time format here relies on.
 */
package com.torbeto.lemo.bean;

import com.torbeto.lemo.reader.bean.CollBookBean;
import com.torbeto.lemo.reader.ReaderTextUtils;
import com.torbeto.vfrtr.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;

import app.util2.AppHelper;

public class BookDetailBean implements Serializable {
    private String author;
    private String bid;
    private String catename;
    private String click;
    private String description;
    private String isserial; //1-是否连载 0-不连载
    private String lastchapter;
    private String lastchaptertitle;
    private String thumb;
    private String title;
    /**
     * Stored in seconds; read it through getUpdated, which returns milliseconds.
     */
    private long updated;
    private String wordcount;

    /**
     * Filled lazily on the first getCollBookBean call and then reused.
     */
    private CollBookBean collBookBean;

    /**
     * Builds a fresh CollBookBean on every call, unlike the cached getCollBookBean.
     */
    public CollBookBean createCollBookBean() {
        CollBookBean coll = new CollBookBean();
        coll.set_id(bid);
        coll.setTitle(getTitle());
        coll.setAuthor(getAuthor());
        coll.setShortIntro(description);
        coll.setCover(thumb);
        // isserial must be non-null here. "1" gives "…·更新至" plus the last chapter title; any other
        // value gives "…·完结至".
        if (getIsserial().equals("1"))
            coll.setLastChapter(AppHelper.formatTimeAgo(getUpdated()) + "·更新至" + getLastchaptertitle());
        else
            coll.setLastChapter(AppHelper.formatTimeAgo(getUpdated()) + "·完结至" + getLastchaptertitle());
        // Passes milliseconds from getUpdated, because a Date is built from epoch milliseconds.
        coll.setUpdated(DateUtils.formatRelativeTimeFromDate(new Date(getUpdated())));
        // lastRead is the current time at build time, formatted as yyyy-MM-dd'T'HH:mm:ss.
        coll.setLastRead(ReaderTextUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
        return coll;
    }

    public String getAuthor() {
        return author;
    }

    public String getBid() {
        return bid;
    }

    public String getCatename() {
        return catename;
    }

    public String getClick() {
        return click;
    }

    public CollBookBean getCollBookBean() {
        // Caches the first result, so later changes to the fields are not reflected.
        if (collBookBean == null) {
            collBookBean = createCollBookBean();
        }
        return collBookBean;
    }

    public String getDescription() {
        return description;
    }

    public String getIsserial() {
        return isserial;
    }

    public String getLastchapter() {
        return lastchapter;
    }

    public String getLastchaptertitle() {
        return lastchaptertitle;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdated() {
        // Turns seconds into milliseconds in long arithmetic; for example 1600000000 becomes
        // 1600000000000.
        return updated * 1000;
    }

    public String getWordcount() {
        return wordcount;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIsserial(String isserial) {
        this.isserial = isserial;
    }

    public void setLastchapter(String lastchapter) {
        this.lastchapter = lastchapter;
    }

    public void setLastchaptertitle(String lastchaptertitle) {
        this.lastchaptertitle = lastchaptertitle;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }

    public void setWordcount(String wordcount) {
        this.wordcount = wordcount;
    }
}
