// Stand-in for MPAndroidChart's CombinedDataProvider: a chart that holds several kinds of data.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface CombinedDataProvider extends LineDataProvider, BarDataProvider, ScatterDataProvider,
        CandleDataProvider, BubbleDataProvider {
}
