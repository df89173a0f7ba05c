// Stand-in for MPAndroidChart: keeps what the app gives it and draws nothing.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendForm { SQUARE }

    public enum LegendPosition { BELOW_CHART_CENTER, RIGHT_OF_CHART }

    // Drawing options; nothing is drawn.
    public void setEnabled(boolean enabled) {
    }

    public void setFormSize(float size) {
    }

    public void setForm(LegendForm form) {
    }

    public void setPosition(LegendPosition position) {
    }
}
