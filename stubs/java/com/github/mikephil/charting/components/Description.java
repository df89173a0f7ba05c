// Stand-in for MPAndroidChart: keeps what the app gives it and draws nothing.
package com.github.mikephil.charting.components;

public class Description {

    private String text = "Description Label";

    public void setText(String text) { this.text = text; }

    public String getText() { return text; }
}
