package com.github.mikephil.charting.components;

/** MPAndroidChart stand-in: the chart's description text. */
public class Description extends ComponentBase {
    /**
     * Empty by default; MPAndroidChart starts with "Description Label".
     */
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
