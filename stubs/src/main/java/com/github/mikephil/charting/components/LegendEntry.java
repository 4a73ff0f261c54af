// Stand-in for MPAndroidChart's LegendEntry: one label, form and colour of a custom legend.
package com.github.mikephil.charting.components;

public class LegendEntry {
    public String label;
    public Legend.LegendForm form = Legend.LegendForm.DEFAULT;
    public int formColor;
}
