/*
 * Draws a dial: a grey 240° track, a coloured arc from the start up to targetValue, optional value
 * labels and a needle. Every value, target or label, goes through angleOf, which clamps it to
 * 0..scaleEndValue and maps it linearly onto the arc. Each setter stores its value and calls
 * invalidate, so the next onDraw repaints from the current state.
 */
package welratec.trakzee.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A dial from 0 to scaleEndValue over a 240° arc, with a needle at targetValue (kept inside the
 * scale) and, when shown, the range values written at their places on the arc.
 */
class GaugeView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Canvas angles run clockwise from the positive x axis, so the arc starts at lower left (150°)
     * and ends at lower right (390°, that is 30°), leaving a 120° gap at the bottom.
     */
    private val startAngle = 150f
    private val sweepAngle = 240f
    private val density = resources.displayMetrics.density
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8 * density
        color = Color.LTGRAY
    }
    /**
     * A copy of arcPaint, so it keeps the stroke style and width and differs only in colour.
     */
    private val valuePaint = Paint(arcPaint).apply { color = Color.parseColor("#4986F7") }
    private val needlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        strokeWidth = 3 * density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = 10 * density
        textAlign = Paint.Align.CENTER
    }
    private val oval = RectF()
    private var rangeValues: List<Int> = emptyList()
    private var showRangeValues = false

    var scaleEndValue: Int = 100
        set(value) {
            field = value
            invalidate()
        }

    var targetValue: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    fun setRangeValues(values: List<Int>) {
        rangeValues = values
        invalidate()
    }

    fun setShowRangeValues(show: Boolean) {
        showRangeValues = show
        invalidate()
    }

    private fun angleOf(value: Int): Float {
        val end = if (scaleEndValue > 0) scaleEndValue else 1
        // With scaleEndValue 100, value 50 gives 150 + 240 × 50 / 100 = 270°, straight up; values
        // above the end stop at 390°. A non-positive end is treated as 1, so the division never
        // uses zero.
        return startAngle + sweepAngle * value.coerceIn(0, end) / end
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Leaves room for the stroke and one text row outside the arc; for example a 200 px view
        // at density 2 gives 100 − 16 − 20 = 64 px, and a view too small for that draws nothing.
        val radius = min(width, height) / 2f - arcPaint.strokeWidth - textPaint.textSize
        if (radius <= 0) return
        val cx = width / 2f
        val cy = height / 2f
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        canvas.drawArc(oval, startAngle, sweepAngle, false, arcPaint)
        val target = angleOf(targetValue)
        canvas.drawArc(oval, startAngle, target - startAngle, false, valuePaint)
        if (showRangeValues) {
            val labelRadius = radius + arcPaint.strokeWidth / 2 + textPaint.textSize
            rangeValues.forEach { value ->
                val rad = Math.toRadians(angleOf(value).toDouble())
                // drawText's y is the baseline, so adding a third of the text size moves the label
                // down to sit roughly centred on its point.
                canvas.drawText(
                    value.toString(),
                    cx + (labelRadius * cos(rad)).toFloat(),
                    cy + (labelRadius * sin(rad)).toFloat() + textPaint.textSize / 3,
                    textPaint
                )
            }
        }
        val rad = Math.toRadians(target.toDouble())
        // The needle stops one stroke width short of the arc.
        val needle = radius - arcPaint.strokeWidth
        canvas.drawLine(cx, cy, cx + (needle * cos(rad)).toFloat(), cy + (needle * sin(rad)).toFloat(), needlePaint)
        canvas.drawCircle(cx, cy, 4 * density, needlePaint)
    }
}
