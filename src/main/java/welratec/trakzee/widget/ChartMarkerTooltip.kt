/*
 * MPAndroidChart calls refreshContent when a value is selected; it re-measures and lays out this
 * view so its width and height are current. It then calls draw, which clamps the offset through
 * getOffsetForDrawingAtPoint and paints the pointer and the layout. The offset starts at zero, and
 * the right and bottom limits apply only once chartView is set.
 */
package welratec.trakzee.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import java.lang.ref.WeakReference

/**
 * A chart's tooltip: the given layout drawn beside the selected value, with the pointer bitmap
 * at the point itself. It sits above the point when it fits there, else below it, and is kept
 * inside the chart.
 */
@SuppressLint("ViewConstructor")
open class ChartMarkerTooltip(context: Context?, layoutResource: Int, private val markerBitmap: Bitmap?) :
    RelativeLayout(context), IMarker {

    private val offset = MPPointF(0f, 0f)
    /**
     * Reused on every draw to avoid allocation, and overwritten from offset each time.
     */
    private val drawingOffset = MPPointF(0f, 0f)
    private var chartRef: WeakReference<Chart<*>?>? = null

    init {
        // With no context or a zero layout id, the tooltip stays empty.
        if (context != null && layoutResource != 0) {
            // Never attached to a window, so the layout is measured and laid out here by hand.
            val inflated = LayoutInflater.from(context).inflate(layoutResource, this)
            inflated.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            inflated.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            inflated.layout(0, 0, inflated.measuredWidth, inflated.measuredHeight)
        }
    }

    /** Held weakly, so the tooltip does not keep its chart alive. */
    var chartView: Chart<*>?
        get() = chartRef?.get()
        set(chart) {
            // Setting null stores a weak reference to null, so the getter returns null.
            chartRef = WeakReference(chart)
        }

    override fun getOffset(): MPPointF = offset

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = getOffset()
        drawingOffset.x = offset.x
        drawingOffset.y = offset.y
        val chart = chartView
        // Example: in a 500 px wide chart, a 120 px tooltip at posX 450 gets x = 500 − 450 − 120 =
        // −70, so it starts at 380. At posX −10 it gets x = 10 and starts at 0.
        if (posX + drawingOffset.x < 0) {
            drawingOffset.x = -posX
        } else if (chart != null && posX + width + drawingOffset.x > chart.width) {
            drawingOffset.x = chart.width - posX - width
        }
        if (posY + drawingOffset.y < 0) {
            drawingOffset.y = -posY
        } else if (chart != null && posY + height + drawingOffset.y > chart.height) {
            drawingOffset.y = chart.height - posY - height
        }
        return drawingOffset
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // Re-measured on each selection so that the size used for clamping and placement matches
        // the current content.
        measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        layout(0, 0, measuredWidth, measuredHeight)
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val offset = getOffsetForDrawingAtPoint(posX, posY)
        val pointerHeight = markerBitmap?.height ?: 0
        // restoreToCount undoes the translate, so the chart's later drawing is unaffected.
        val saveId = canvas.save()
        // With a height of 80 and a 20 px pointer, a point at y 150 takes this branch and a point
        // at y 90 takes the other.
        if (posY > height + pointerHeight) {
            markerBitmap?.let { canvas.drawBitmap(it, posX - it.width / 2f, posY - it.height, null) }
            canvas.translate(posX + offset.x, posY + offset.y - pointerHeight)
        } else {
            markerBitmap?.let { canvas.drawBitmap(it, posX - it.width / 2f, posY, null) }
            canvas.translate(posX + offset.x, posY + pointerHeight)
        }
        // This is the View's own single-argument draw at the translated origin, not a recursive
        // call.
        draw(canvas)
        canvas.restoreToCount(saveId)
    }
}
