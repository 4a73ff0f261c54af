// Stand-in for MPAndroidChart's IScatterDataSet: the type of a scatter chart's data sets.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IScatterDataSet extends IBarLineScatterCandleBubbleDataSet<Entry> {
}
