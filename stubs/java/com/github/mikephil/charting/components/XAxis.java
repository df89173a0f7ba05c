// Stand-in for MPAndroidChart: keeps what the app gives it and draws nothing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class XAxis {

    public enum XAxisPosition { BOTTOM }

    private IAxisValueFormatter formatter;

    // Drawing options; nothing is drawn.
    public void setPosition(XAxisPosition position) {
    }

    public void setGranularity(float granularity) {
    }

    public void setValueFormatter(IAxisValueFormatter formatter) { this.formatter = formatter; }

    public IAxisValueFormatter getValueFormatter() { return formatter; }
}
