// Stand-in for MPAndroidChart's BarLineScatterCandleBubbleRenderer: a renderer for x/y charts with the range of entries in view.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {
    protected XBounds mXBounds = new XBounds();

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /** The indices of the first and last entry in view; the stand-in charts don't scroll, so that is all of them. */
    public class XBounds {
        public int min;
        public int max;
        public int range;

        public void set(BarLineScatterCandleBubbleDataProvider chart, IBarLineScatterCandleBubbleDataSet dataSet) {
            min = 0;
            max = Math.max(0, dataSet.getEntryCount() - 1);
            range = (int) ((max - min) * mAnimator.getPhaseX());
        }
    }
}
