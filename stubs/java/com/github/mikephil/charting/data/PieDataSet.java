// Stand-in for MPAndroidChart: keeps what the app gives it and draws nothing.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    // Drawing options; nothing is drawn.
    public void setSliceSpace(float space) {
    }

    public void setValueTextSize(float size) {
    }
}
