/*
 * Serializable entry in the rank category list, holding an id, a title, a position and gender and
 * selection flags.
 */
package com.torbeto.lemo.bean;

import java.io.Serializable;

public class RankSortBean implements Serializable {
    private boolean isSelect;
    private int pos;
    private boolean isMale;
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public int getPos() {
        return pos;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The boolean getters use the is-prefix form, and their setters drop it: setMale, setSelect.
     */
    public boolean isMale() {
        return isMale;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMale(boolean male) {
        isMale = male;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
