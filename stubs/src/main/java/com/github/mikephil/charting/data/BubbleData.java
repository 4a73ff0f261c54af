// Stand-in for MPAndroidChart's BubbleData: only named by the app's combined-chart renderer; holds nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

public class BubbleData extends BarLineScatterCandleBubbleData<IBarLineScatterCandleBubbleDataSet<Entry>> {
}
