// Stand-in for MPAndroidChart's Highlight: which value of which data set is selected.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    /** The segment of a stacked bar; -1, as no highlight here is on a stacked bar. */
    public int getStackIndex() {
        return -1;
    }
}
