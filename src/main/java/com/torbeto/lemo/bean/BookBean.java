/*
 * Serializable record of one book entry as delivered in list and recommendation data. Title,
 * author, category, word count, serial flag, cover and ad id are kept as Strings, while the top
 * and hot positions are plain ints. It has only a no-arg constructor and getter/setter pairs, so
 * callers or a deserializer fill it field by field.
 */
package com.torbeto.lemo.bean;

import java.io.Serializable;

/**
 * Every field is a String or an int, so instances and the lists that hold them, such as BookCity's
 * recommend, serialize with default Java serialization.
 */
public class BookBean implements Serializable {
    private String isserial;//是否连载
    /**
     * topPos and hotPos default to 0 when never set, while unset String fields stay null.
     */
    private int topPos;  //头部位置
    private String author;//作者
    /**
     * wordount_str is stored apart from wordcount, and each has its own getter and setter; the
     * name is kept exactly as written.
     */
    private String wordount_str;
    private String cateid;//小说类别
    private int hotPos;  //热门位置
    private String description;//描述
    private String wordcount;//字数
    private String bid;//序号
    private String title;//书名
    private String hot; //热门
    private String catename;//类别名
    private String pos_id;  //广告id
    private String thumb;//封面图片

    /**
     * Leaves every field at its default so that values can be filled in through the setters.
     */
    public BookBean() {
    }

    public String getAuthor() {
        return author;

    }

    public String getBid() {
        return bid;
    }

    public String getCateid() {
        return cateid;
    }

    public String getCatename() {
        return catename;
    }

    public String getDescription() {
        return description;
    }

    public String getHot() {
        return hot;
    }

    public int getHotPos() {
        return hotPos;
    }

    public String getIsserial() {
        return isserial;
    }

    public String getPos_id() {
        return pos_id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public int getTopPos() {
        return topPos;
    }

    public String getWordcount() {
        return wordcount;
    }

    public String getWordount_str() {
        return wordount_str;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setHotPos(int hotPos) {
        this.hotPos = hotPos;
    }

    public void setIsserial(String isserial) {
        this.isserial = isserial;
    }

    public void setPos_id(String pos_id) {
        this.pos_id = pos_id;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopPos(int topPos) {
        this.topPos = topPos;
    }

    public void setWordcount(String wordcount) {
        this.wordcount = wordcount;
    }

    public void setWordount_str(String wordount_str) {
        this.wordount_str = wordount_str;
    }
}
