// Stand-in for MPAndroidChart's ScatterDataSet: keeps the point shape.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import java.util.List;

public class ScatterDataSet extends BarLineScatterCandleBubbleDataSet<Entry> implements IScatterDataSet {
    private ScatterChart.ScatterShape shape = ScatterChart.ScatterShape.SQUARE;

    public ScatterDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /**
     * Only the shape is stored, while MPAndroidChart also picks the matching shape renderer.
     */
    public void setScatterShape(ScatterChart.ScatterShape shape) {
        this.shape = shape;
    }
}
