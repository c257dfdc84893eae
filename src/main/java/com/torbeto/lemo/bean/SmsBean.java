/*
 * Serializable code entry with a new-flag and a selection state.
 */
package com.torbeto.lemo.bean;

import java.io.Serializable;

public class SmsBean implements Serializable {
    private String code;
    private boolean isnew;
    /**
     * Explicitly starts false, so a new entry is unselected.
     */
    private boolean isSelect = false;

    public String getCode() {
        return code;
    }

    public boolean isIsnew() {
        return isnew;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIsnew(boolean isnew) {
        this.isnew = isnew;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
