/*
 * Holds seven int counters, each with a getter and setter and nothing else; ResultListBean carries
 * one as taskNumber. All counters start at 0, so a count that was never set reads the same as a
 * real zero.
 */
package com.torbeto.vfrtr.netswork.basbean;

public class OrderNumberBean {

    private int deleteOrder;
    private int evaluateNoOrder;
    /**
     * The getter for this field is getGetNoOrder, while getNoOrder() belongs to the noOrder field
     * below, so the two accessors are easy to swap by mistake.
     */
    private int getNoOrder;
    private int goingOrder;
    private int noOrder;
    private int okNoOrder;
    private int okOrder;

    public int getDeleteOrder() {
        return deleteOrder;
    }

    public void setDeleteOrder(int deleteOrder) {
        this.deleteOrder = deleteOrder;
    }

    public int getEvaluateNoOrder() {
        return evaluateNoOrder;
    }

    public void setEvaluateNoOrder(int evaluateNoOrder) {
        this.evaluateNoOrder = evaluateNoOrder;
    }

    public int getGetNoOrder() {
        return getNoOrder;
    }

    public void setGetNoOrder(int getNoOrder) {
        this.getNoOrder = getNoOrder;
    }

    public int getGoingOrder() {
        return goingOrder;
    }

    public void setGoingOrder(int goingOrder) {
        this.goingOrder = goingOrder;
    }

    public int getNoOrder() {
        return noOrder;
    }

    public void setNoOrder(int noOrder) {
        this.noOrder = noOrder;
    }

    public int getOkNoOrder() {
        return okNoOrder;
    }

    public void setOkNoOrder(int okNoOrder) {
        this.okNoOrder = okNoOrder;
    }

    public int getOkOrder() {
        return okOrder;
    }

    public void setOkOrder(int okOrder) {
        this.okOrder = okOrder;
    }
}
