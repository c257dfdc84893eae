/*
 * Serializable wrapper around a single boolean, s.
 */
package com.torbeto.lemo.bean;

import java.io.Serializable;

public class SyncBean implements Serializable {

    private boolean s;

    public boolean isS() {
        return s;
    }

    public void setS(boolean s) {
        this.s = s;
    }
}
