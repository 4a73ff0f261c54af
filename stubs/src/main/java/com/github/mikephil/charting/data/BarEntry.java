// Stand-in for MPAndroidChart's BarEntry: one bar (x, y), optionally with an icon.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class BarEntry extends Entry {
    private float[] yVals;

    /** A stacked bar: its height is the sum of the values. */
    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        yVals = vals;
    }

    private static float sum(float[] vals) {
        float total = 0f;
        for (float v : vals) total += v;
        return total;
    }

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Drawable icon) {
        super(x, y, icon);
    }

    /** The values of a stacked bar; null for a bar of one value. */
    public float[] getYVals() {
        return yVals;
    }
}
