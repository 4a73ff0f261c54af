// Stand-in for MPAndroidChart's CombinedData: line, bar and scatter data shown in one chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

public class CombinedData extends BarLineScatterCandleBubbleData<IBarLineScatterCandleBubbleDataSet<? extends Entry>> {
    private LineData lineData;
    private BarData barData;
    private ScatterData scatterData;

    public void setData(LineData data) {
        lineData = data;
        rebuild();
    }

    public void setData(BarData data) {
        barData = data;
        rebuild();
    }

    public void setData(ScatterData data) {
        scatterData = data;
        rebuild();
    }

    private void rebuild() {
        mDataSets.clear();
        if (lineData != null) mDataSets.addAll(lineData.getDataSets());
        if (barData != null) mDataSets.addAll(barData.getDataSets());
        if (scatterData != null) mDataSets.addAll(scatterData.getDataSets());
    }

    public LineData getLineData() {
        return lineData;
    }

    public BarData getBarData() {
        return barData;
    }

    public ScatterData getScatterData() {
        return scatterData;
    }
}
