// Stand-in for MPAndroidChart's Transformer: maps values to pixels through a matrix (identity here, as the stand-in charts lay out no data).
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class Transformer {
    protected final Matrix mMatrixValueToPx = new Matrix();
    protected final ViewPortHandler mViewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void pointValuesToPixel(float[] pts) {
        mMatrixValueToPx.mapPoints(pts);
    }

    public void rectValueToPixel(RectF r) {
        mMatrixValueToPx.mapRect(r);
    }

    /** x,y pairs of the entries from index min to max (shortened by phaseX, y scaled by phaseY), in pixels. */
    public float[] generateTransformedValuesLine(ILineDataSet data, float phaseX, float phaseY, int min, int max) {
        int count = Math.max(0, (int) ((max - min) * phaseX) + 1);
        float[] values = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = data.getEntryForIndex(min + i);
            values[2 * i] = e.getX();
            values[2 * i + 1] = e.getY() * phaseY;
        }
        pointValuesToPixel(values);
        return values;
    }
}
