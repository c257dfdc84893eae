/*
 * Plain data holder for one banner entry, with eight private fields, each having a getter and
 * setter and no other logic, so whatever fills it (ResultListBean keeps a list of these as
 * taskListBanner) decides every value.
 */
package com.torbeto.vfrtr.netswork.basbean;

public class BannerBean {

    private String b_action;
    /**
     * b_image 图片
     */

    private String b_image;
    /**
     * b_title 标题
     */

    private String b_title;
    /**
     * b_url 链接
     */

    private String b_url;
    /**
     * banner_id 编号
     */

    private int banner_id;

    /**
     * is_open is kept as text, not a boolean, so any check on it has to compare strings; this
     * class performs none.
     */
    private String is_open;

    /**
     * show_num and showtime are primitive ints, so they read 0 until a setter runs, and an unset
     * value cannot be told apart from a real zero.
     */
    private int show_num;

    private int showtime;

    public String getB_action() {
        return b_action;
    }

    public String getB_image() {
        return b_image;
    }

    public String getB_title() {
        return b_title;
    }

    public String getB_url() {
        return b_url;
    }

    public int getBanner_id() {
        return banner_id;
    }

    public String getIs_open() {
        return is_open;
    }

    public int getShow_num() {
        return show_num;
    }

    public int getShowtime() {
        return showtime;
    }

    public void setB_action(String b_action) {
        this.b_action = b_action;
    }

    public void setB_image(String b_image) {
        this.b_image = b_image;
    }

    public void setB_title(String b_title) {
        this.b_title = b_title;
    }

    public void setB_url(String b_url) {
        this.b_url = b_url;
    }

    public void setBanner_id(int banner_id) {
        this.banner_id = banner_id;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public void setShow_num(int show_num) {
        this.show_num = show_num;
    }

    public void setShowtime(int showtime) {
        this.showtime = showtime;
    }

}
