/*
 * Serializable holder for the book-city page data. It keeps three lists: banner entries,
 * recommended BookBeans and frame entries. Banner is nested here and holds the carousel's id,
 * title, tab, picture and click target as Strings. Any list that is never set stays null, so
 * callers must check before iterating.
 */
package com.torbeto.lemo.bean;

import java.io.Serializable;
import java.util.List;

public class BookCity implements Serializable {

    private List<Banner> banner;
    private List<BookBean> recommend;
    /**
     * Element type BookFourFrameBean is used as it stands; this class only stores and returns the
     * list.
     */
    private List<BookFourFrameBean> frame;

    public List<Banner> getBanner() {
        return banner;
    }

    public List<BookFourFrameBean> getFrame() {
        return frame;
    }

    public List<BookBean> getRecommend() {
        return recommend;
    }

    public void setBanner(List<Banner> banner) {
        this.banner = banner;
    }

    public void setFrame(List<BookFourFrameBean> frame) {
        this.frame = frame;
    }

    public void setRecommend(List<BookBean> recommend) {
        this.recommend = recommend;
    }

    /**
     * A static nested class, so it can be created without a BookCity; BookCityMultiItem refers to
     * it as BookCity.Banner.
     */
    public static class Banner implements Serializable {
        private String banner_id;//图书城banner 广告轮播ID,
        private String title;//图书城banner 广告轮播标题,
        private String banner_tab;//图书城banner 广告轮播跳转,
        /**
         * click_type and click_url are returned exactly as stored, and no default is applied.
         */
        private String click_type;//点击广告跳转url的方式
        private String pic_url;//图书城banner 广告轮播样式,
        private String click_url;//图书城banner 广告轮播跳转

        public String getBanner_id() {
            return banner_id;
        }

        public String getBanner_tab() {
            return banner_tab;
        }

        public String getClick_type() {
            return click_type;
        }

        public String getClick_url() {
            return click_url;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getTitle() {
            return title;
        }

        public void setBanner_id(String banner_id) {
            this.banner_id = banner_id;
        }

        public void setBanner_tab(String banner_tab) {
            this.banner_tab = banner_tab;
        }

        public void setClick_type(String click_type) {
            this.click_type = click_type;
        }

        public void setClick_url(String click_url) {
            this.click_url = click_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


}
