// Stand-in for MPAndroidChart's MarkerView: a marker made from a layout, drawn at a point and kept inside its chart.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import java.lang.ref.WeakReference;

public class MarkerView extends RelativeLayout implements IMarker {
    private final MPPointF offset = new MPPointF(0f, 0f);
    private final MPPointF drawingOffset = new MPPointF(0f, 0f);
    private WeakReference<Chart> chartRef;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(context).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        inflated.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        inflated.layout(0, 0, inflated.getMeasuredWidth(), inflated.getMeasuredHeight());
    }

    @Override
    public MPPointF getOffset() {
        return offset;
    }

    public void setChartView(Chart chart) {
        chartRef = new WeakReference<>(chart);
    }

    public Chart getChartView() {
        return chartRef == null ? null : chartRef.get();
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        drawingOffset.x = offset.x;
        drawingOffset.y = offset.y;
        Chart chart = getChartView();
        float width = getWidth();
        float height = getHeight();
        if (posX + drawingOffset.x < 0) {
            drawingOffset.x = -posX;
        } else if (chart != null && posX + width + drawingOffset.x > chart.getWidth()) {
            drawingOffset.x = chart.getWidth() - posX - width;
        }
        if (posY + drawingOffset.y < 0) {
            drawingOffset.y = -posY;
        } else if (chart != null && posY + height + drawingOffset.y > chart.getHeight()) {
            drawingOffset.y = chart.getHeight() - posY - height;
        }
        return drawingOffset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
