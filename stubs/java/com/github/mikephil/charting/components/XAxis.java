// Stand-in for MPAndroidChart: keeps what the app gives it and draws nothing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class XAxis {

    public enum XAxisPosition { BOTTOM }

    private XAxisPosition position;
    private float granularity;
    private IAxisValueFormatter formatter;

    public void setPosition(XAxisPosition position) { this.position = position; }

    public XAxisPosition getPosition() { return position; }

    public void setGranularity(float granularity) { this.granularity = granularity; }

    public float getGranularity() { return granularity; }

    public void setValueFormatter(IAxisValueFormatter formatter) { this.formatter = formatter; }

    public IAxisValueFormatter getValueFormatter() { return formatter; }
}
