// Stand-in for MPAndroidChart's ILineDataSet: a line data set as the app's line renderer reads it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IBarLineScatterCandleBubbleDataSet<Entry> {
    boolean isDrawCirclesEnabled();

    float getCircleRadius();
}
