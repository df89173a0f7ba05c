// Stand-in for MPAndroidChart: keeps what the app gives it and draws nothing.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendForm { SQUARE }

    public enum LegendPosition { BELOW_CHART_CENTER, RIGHT_OF_CHART }

    private boolean enabled = true;
    private float formSize;
    private LegendForm form;
    private LegendPosition position;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isEnabled() { return enabled; }

    public void setFormSize(float size) { formSize = size; }

    public float getFormSize() { return formSize; }

    public void setForm(LegendForm form) { this.form = form; }

    public LegendForm getForm() { return form; }

    public void setPosition(LegendPosition position) { this.position = position; }

    public LegendPosition getPosition() { return position; }
}
