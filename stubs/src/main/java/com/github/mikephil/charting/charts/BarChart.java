// Stand-in for MPAndroidChart's BarChart: keeps what the app sets on it; draws no chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;

public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {
    private boolean drawBarShadow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    /** Places the bars of each x index side by side, starting at fromX (see BarData.groupBars). */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) throw new IllegalStateException("groupBars needs the chart's data to be set first");
        mData.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }
}
