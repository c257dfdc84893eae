/*
 * Serializable page of books together with a total count.
 */
package com.torbeto.lemo.bean;

import java.io.Serializable;
import java.util.List;

public class BookListBean implements Serializable {
    private List<BookBean> books;
    /**
     * total is stored apart from books and is not derived from the list size.
     */
    private int total;

    public List<BookBean> getBooks() {
        return books;
    }

    public int getTotal() {
        return total;
    }

    public void setBooks(List<BookBean> books) {
        this.books = books;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
