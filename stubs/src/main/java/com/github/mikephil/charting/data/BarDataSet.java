// Stand-in for MPAndroidChart's BarDataSet: keeps the bar shadow, border and highlight settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

public class BarDataSet extends BarLineScatterCandleBubbleDataSet<BarEntry> implements IBarDataSet {
    private int barShadowColor = Color.rgb(215, 215, 215);
    private int highLightAlpha = 120;
    private float barBorderWidth;
    private int barBorderColor = Color.BLACK;

    public BarDataSet(List<BarEntry> entries, String label) {
        // The highlight colour stays at the orange default from the base class, while
        // MPAndroidChart's constructor sets it to black.
        super(entries, label);
    }

    @Override
    public int getBarShadowColor() {
        return barShadowColor;
    }

    public void setBarShadowColor(int color) {
        barShadowColor = color;
    }

    public int getHighLightAlpha() {
        return highLightAlpha;
    }

    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }

    public float getBarBorderWidth() {
        return barBorderWidth;
    }

    public void setBarBorderWidth(float width) {
        barBorderWidth = width;
    }

    public int getBarBorderColor() {
        return barBorderColor;
    }

    public void setBarBorderColor(int color) {
        barBorderColor = color;
    }
}
