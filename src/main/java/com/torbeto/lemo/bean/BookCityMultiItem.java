/*
 * Row model for a multi-type RecyclerView adapter: getItemType tells the adapter which layout to
 * use. The type is fixed in the constructor, and the payloads (banner list, four-title bean,
 * single book) are set separately. Any payload that is not set stays null.
 */
package com.torbeto.lemo.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BookCityMultiItem implements MultiItemEntity {
    public static final int BANNER = 1;
    /**
     * Each type is an offset from BANNER, giving ONECONTENT=2 up to ONERANK3=9; changing BANNER
     * shifts all of them.
     */
    public static final int ONECONTENT = BANNER + 1;  //单图，文图
    public static final int FOURCONTENT = BANNER + 2;//四图
    public static final int FOURTITLE = BANNER + 3;   //四标题
    public static final int TWOTITLE = BANNER + 4;   //双边标题
    public static final int RANK = BANNER + 5;   //榜单
    public static final int ONERANK = BANNER + 6;   //榜单
    public static final int ONERANK2 = BANNER + 7;   //榜单
    public static final int ONERANK3 = BANNER + 8;   //榜单
    /**
     * Has no setter, so the type chosen at construction never changes.
     */
    private int itemType;
    private List<BookCity.Banner> bannerList;
    private BookFourTitleBean fourTitleBean;
    private BookBean bookbean;

    public BookCityMultiItem(int itemType) {
        this.itemType = itemType;
    }

    public List<BookCity.Banner> getBannerList() {
        return bannerList;
    }

    public BookBean getBookbean() {
        return bookbean;
    }

    public BookFourTitleBean getFourTitleBean() {
        return fourTitleBean;
    }

    /**
     * Required by MultiItemEntity; the adapter uses this value to choose the row layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setBannerList(List<BookCity.Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public void setBookbean(BookBean bookbean) {
        this.bookbean = bookbean;
    }

    public void setFourTitleBean(BookFourTitleBean fourTitleBean) {
        this.fourTitleBean = fourTitleBean;
    }
}
