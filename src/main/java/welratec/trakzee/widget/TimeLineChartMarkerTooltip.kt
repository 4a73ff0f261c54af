/*
 * Draws a chart marker as this layout plus an optional pointer bitmap. It is placed above the
 * highlighted point when there is room, and below it with the pointer flipped otherwise. The chart
 * first calls refreshContent, which stores the entry's y value and measures and lays out the view.
 * It then calls draw, which uses that size to clamp the drawing offset to the chart's bounds. The
 * chart is held only through a weak reference, and the clamped offset is written into one shared
 * point object on each call.
 */
package welratec.trakzee.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import java.lang.ref.WeakReference

open class TimeLineChartMarkerTooltip protected constructor() : RelativeLayout(null), IMarker {

    private var entryY = 0f

    private var chartRef: WeakReference<Chart<*>?>? = null

    private var contentView: View? = null

    private var contentHeight = 0

    /**
     * The pointer drawn at the point; while it is null the layout is drawn without one.
     */
    private var markerBitmap: Bitmap? = null
    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val offset = getOffsetForDrawingAtPoint(posX, posY)
        val pointerHeight = markerBitmap?.height ?: 0
        // Entries whose y is zero or below draw nothing at all.
        if (entryY > 0) {
            val saveId = canvas.save()

            // There is room above when the point lies lower than the layout height plus the
            // pointer height. With height 100 and pointer 20, posY 150 draws above and posY 90
            // draws below.
            if (posY > (this.height + pointerHeight)) {
                // The pointer is centered on posX with its bottom edge at the point. The content
                // is then moved up by the pointer height so it sits on top of the pointer.
                markerBitmap?.let {
                    canvas.drawBitmap(
                        it,
                        (posX - it.width / 2).toFloat(),
                        posY - it.height,
                        null
                    )
                }
                canvas.translate(
                    posX + offset.x,
                    posY + offset.y - pointerHeight
                )
            } else {
                // Rotates the marker bitmap by 180 degrees
                markerBitmap?.let { rotateBitmap(it, 180f) }?.let { rotatedMarkerBitmap ->
                    canvas.drawBitmap(
                        rotatedMarkerBitmap,
                        (posX - rotatedMarkerBitmap.width / 2).toFloat(),
                        posY,
                        null
                    )
                }
                // Below the point, the content starts one pointer height down, shifted up by
                // contentView's y position. The rotated pointer is a new bitmap made on every such
                // draw.
                canvas.translate(
                    posX + offset.x,
                    posY - (contentView?.y ?: 0f) + pointerHeight
                )
            }

            // Renders this layout at the translated origin. Restoring to the saved count then
            // undoes the translation for the chart's later drawing.
            this.draw(canvas)
            canvas.restoreToCount(saveId)
        }
    }

    companion object {

        /**
         * Returns a new, filtered bitmap; for 180 degrees its size matches the source.
         */
        fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
            val matrix = Matrix()
            matrix.postRotate(angle)
            return Bitmap.createBitmap(
                source, 0, 0, source.width, source.height,
                matrix, true
            )
        }
    }

    private fun setupLayoutResource(layoutResource: Int) {
        // Inflating with this view as root attaches the layout and returns the root, so the
        // measured view and contentHeight describe the whole tooltip.
        val inflated = LayoutInflater.from(context).inflate(layoutResource, this)
        inflated.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        inflated
            .measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
        contentHeight = inflated.measuredHeight
        inflated.layout(0, 0, inflated.measuredWidth, inflated.measuredHeight)
        this.contentView = inflated
    }

    val chartView: Chart<*>?
        get() = chartRef?.get()

    override fun getOffset(): MPPointF {
        return offset
    }

    /**
     * Starts from getOffset and shifts it so the tooltip stays inside the chart. For example, posX
     * 10 with offset x -50 gives -40, so x becomes -10 and the left edge lands at 0. With chart
     * width 300, tooltip width 120 and posX 250, the right edge would be at 370, so x becomes -70
     * and the right edge lands at 300. Without a chart, only the left and top clamps apply.
     */
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = getOffset()
        drawingOffset.x = offset.x
        drawingOffset.y = offset.y

        val chart = chartView

        val width = this.width.toFloat()
        val height = this.height.toFloat()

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

        // The same instance is returned each time, so its values change on the next call.
        return drawingOffset
    }

    /**
     * This method enables a specified custom TimeLineChartMarkerTooltip to update it's content
     * every time the TimeLineChartMarkerTooltip is being drawn.
     *
     * @param e The Entry the TimeLineChartMarkerTooltip belongs to.
     * @param highlight The highlight object contains information about the highlighted value such
     * as its x and y-position on the chart, the range it holds etc.
     */
    override fun refreshContent(e: Entry, highlight: Highlight) {
        // Kept for draw, which skips entries whose y is not above zero.
        this.entryY = e.y

        // Measuring with no limits and laying out at the origin sets width and height to the
        // current content's size, which draw and the offset clamp rely on.
        measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        layout(0, 0, measuredWidth, measuredHeight)
    }

    fun setChartView(chart: Chart<*>?) {
        // The chart is held weakly. Passing null, or the chart being garbage-collected, makes
        // chartView null and disables the right and bottom clamps.
        this.chartRef = WeakReference(chart)
    }

    /**
     * Both start at zero and are used by getOffset and getOffsetForDrawingAtPoint.
     */
    private var drawingOffset: MPPointF = MPPointF(0f, 0f)
    private var offset: MPPointF = MPPointF(0f, 0f)
}
