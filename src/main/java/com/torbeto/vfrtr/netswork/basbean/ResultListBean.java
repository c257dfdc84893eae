/*
 * Payload for list replies, with list items typed by T, plus side data: counters, a page
 * descriptor, an OrderNumberBean and a list of BannerBean. Setters store the given list references
 * directly and getters hand the same references back, so a caller that edits a returned list
 * changes what this bean holds. Paging is read through getPage().isHasMore(), which is computed
 * from the page numbers rather than stored.
 */
package com.torbeto.vfrtr.netswork.basbean;

import java.util.List;

/**
 * 返回list 格式
 *
 * @param <T> list 数据对象
 */
public class ResultListBean<T> {

    private OrderNumberBean taskNumber;
    /**
     * user_counts is text while total_user_num and task_counts are ints, so these values cannot be
     * added or compared without converting first.
     */
    private String user_counts;
    private int total_user_num;
    private int task_counts;
    private String qiniu_domain;
    private int max;
    /**
     * page stays null until setPage runs; check it before calling isHasMore on it.
     */
    private ResultPageBean page;
    /**
     * list数据 不同请求返回的数据格式不一样
     */
    private List<T> list;
    private List<BannerBean> taskListBanner;

    public List<BannerBean> getTaskListBanner() {
        return taskListBanner;
    }

    public void setTaskListBanner(List<BannerBean> taskListBanner) {
        this.taskListBanner = taskListBanner;
    }

    public OrderNumberBean getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(OrderNumberBean taskNumber) {
        this.taskNumber = taskNumber;
    }

    public String getUser_counts() {
        return user_counts;
    }

    public void setUser_counts(String user_counts) {
        this.user_counts = user_counts;
    }

    public int getTask_counts() {
        return task_counts;
    }

    public void setTask_counts(int task_counts) {
        this.task_counts = task_counts;
    }

    public int getTotal_user_num() {
        return total_user_num;
    }

    public void setTotal_user_num(int total_user_num) {
        this.total_user_num = total_user_num;
    }

    public String getQiniu_domain() {
        return qiniu_domain;
    }

    public void setQiniu_domain(String qiniu_domain) {
        this.qiniu_domain = qiniu_domain;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public ResultPageBean getPage() {
        return page;
    }

    public void setPage(ResultPageBean page) {
        this.page = page;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
