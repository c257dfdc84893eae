/*
 * Search-suggestion result on top of BaseResultBean: hot search terms, suggested keywords and the
 * query string.
 */
package com.torbeto.lemo.bean;

import com.torbeto.vfrtr.netswork.basbean.BaseResultBean;

import java.io.Serializable;
import java.util.List;

public class TopQueryBean extends BaseResultBean implements Serializable {
    /**
     * 搜索热词
     */
    private List<String> topquery;

    /**
     * 搜索联想
     */
    private List<String> keyword;
    /**
     * Holds the query text as set; it is not checked against the keyword list.
     */
    private String query;

    public List<String> getKeyword() {
        return keyword;
    }

    public String getQuery() {
        return query;
    }

    public List<String> getTopquery() {
        return topquery;
    }

    public void setKeyword(List<String> keyword) {
        this.keyword = keyword;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setTopquery(List<String> topquery) {
        this.topquery = topquery;
    }
}
