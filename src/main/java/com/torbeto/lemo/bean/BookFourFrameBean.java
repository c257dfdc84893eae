package com.torbeto.lemo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One framed section of the book city: its name, title and books.
 */
public class BookFourFrameBean implements Serializable {
    private String name;
    private String title;
    private List<BookBean> books;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returned as held, not copied, so changes to the list show in this bean.
     */
    public List<BookBean> getBooks() {
        return books;
    }
}
