/*
 * Paging numbers for a list reply, with getters and setters for total_count, page_current and
 * page_count.
 */
package com.torbeto.vfrtr.netswork.basbean;

/**
 * 返回page分页
 */

public class ResultPageBean {

    /**
     * hasMore has no setter and isHasMore never reads it; the answer comes from the two page
     * numbers instead.
     */
    private boolean hasMore;
    private int total_count;
    private int page_current;
    private int page_count;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public int getPage_current() {
        return page_current;
    }

    public void setPage_current(int page_current) {
        this.page_current = page_current;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    /**
     * 当前页小于总页数时还有更多
     */
    public boolean isHasMore() {
        // Page 2 of 3 gives true and page 3 of 3 gives false; with both at 0, as before any setter
        // runs, the result is false.
        return page_current < page_count;
    }
}
