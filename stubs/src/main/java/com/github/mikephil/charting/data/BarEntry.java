// Stand-in for MPAndroidChart's BarEntry: one bar (x, y), optionally with an icon.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Drawable icon) {
        super(x, y, icon);
    }

    /** The values of a stacked bar; the bars made here hold one value each, so there are none. */
    public float[] getYVals() {
        return null;
    }
}
