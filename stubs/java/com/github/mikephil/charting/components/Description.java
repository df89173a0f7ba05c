// Stand-in for MPAndroidChart: keeps what the app gives it and draws nothing.
package com.github.mikephil.charting.components;

public class Description {

    /** The text drawn beside the chart; nothing is drawn. */
    public void setText(String text) {
    }
}
