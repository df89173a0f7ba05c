// Stand-in for MPAndroidChart: keeps what the app gives it and draws nothing.
package com.github.mikephil.charting.data;

public class Entry {

    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() { return x; }

    /** Ends with "y: " and the value, which callers parse back. */
    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
