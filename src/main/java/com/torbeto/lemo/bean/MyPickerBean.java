package com.torbeto.lemo.bean;

/**
 * One choice of a filter picker: the value sent to the server and the label shown.
 */
public class MyPickerBean {
    private String value;
    private String label;

    /**
     * Both values are kept as given; neither is checked for null.
     */
    public MyPickerBean(String value, String label) {
        this.value = value;
        this.label = label;
    }
}
