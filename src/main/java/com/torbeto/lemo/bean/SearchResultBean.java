/*
 * Extends BaseResultBean, so these fields sit alongside the base result data.
 */
package com.torbeto.lemo.bean;

import com.torbeto.vfrtr.netswork.basbean.BaseResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * Search response holding the keyword and the matching books.
 */
public class SearchResultBean  extends BaseResultBean implements Serializable {
    private String keyWord;
    /**
     * Stays null until set; nothing here creates an empty list.
     */
    private List<BookBean> search;

    public String getKeyWord() {
        return keyWord;
    }

    public List<BookBean> getSearch() {
        return search;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setSearch(List<BookBean> search) {
        this.search = search;
    }
}
