// Stand-in for MPAndroidChart's CandleStickChartRenderer: a renderer bound to a chart with candle data; draws nothing itself.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CandleStickChartRenderer extends BarLineScatterCandleBubbleRenderer {
    protected CandleDataProvider mChart;

    public CandleStickChartRenderer(CandleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }
}
