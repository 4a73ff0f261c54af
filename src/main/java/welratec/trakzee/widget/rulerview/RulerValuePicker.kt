/*
 * The picker keeps the chosen whole value and a leftover pixel offset from dragging. onDraw places
 * tick v at centre + (v - currentValue) * stepWidth - offset, so dragging the ruler left raises
 * the value. onTouchEvent adds drag distance to offset and turns whole steps into value changes,
 * with one onValueChanged call per change. On release it drops the leftover offset and calls
 * onValueFinished.
 */
package welratec.trakzee.widget.rulerview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * A horizontal ruler to pick a whole number between minValue and maxValue by dragging it under
 * the centre mark. Every fifth step has a long tick and its number.
 */
class RulerValuePicker(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * The range 1 to 60 is fixed and cannot be set from outside.
     */
    private val minValue = 1
    private val maxValue = 60
    private val density = resources.displayMetrics.density
    /**
     * Each value is 12 dp from the next, converted to pixels with the screen density.
     */
    private val stepWidth = 12 * density
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY; strokeWidth = density }
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED; strokeWidth = 2 * density }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = 12 * density
        textAlign = Paint.Align.CENTER
    }
    private var currentValue = minValue
    private var lastX = 0f
    private var offset = 0f
    private var listener: RulerValuePickerListener? = null

    fun getCurrentValue() = currentValue

    fun setValuePickerListener(listener: RulerValuePickerListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centre = width / 2f
        for (value in minValue..maxValue) {
            // For example, with a width of 300 the centre is 150. With currentValue 10 and offset
            // 0, tick 15 is drawn at 150 + 5 * 12dp.
            val x = centre + (value - currentValue) * stepWidth - offset
            // Ticks outside the view's width are skipped.
            if (x < 0 || x > width) continue
            val long = value % 5 == 0
            canvas.drawLine(x, 0f, x, height * if (long) 0.5f else 0.3f, tickPaint)
            if (long) canvas.drawText(value.toString(), x, height * 0.85f, textPaint)
        }
        canvas.drawLine(centre, 0f, centre, height * 0.6f, markPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> lastX = event.x
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger left lowers event.x, so the offset grows and higher values
                // come under the mark.
                offset += lastX - event.x
                lastX = event.x
                // Rounding changes the value once the drag passes half a step. With stepWidth 36
                // px, an offset of 20 gives one step, and the offset becomes -16, so the ticks
                // stay under the finger.
                val steps = (offset / stepWidth).roundToInt()
                if (steps != 0) {
                    val value = (currentValue + steps).coerceIn(minValue, maxValue)
                    // At either end the clamped value differs from currentValue + steps. The
                    // offset is then reset to 0 so the ruler cannot drift past its limits.
                    offset = if (value == currentValue + steps) offset - steps * stepWidth else 0f
                    if (value != currentValue) {
                        currentValue = value
                        listener?.onValueChanged(currentValue)
                    }
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Dropping the leftover offset snaps the ticks back so that currentValue sits
                // exactly under the mark.
                offset = 0f
                invalidate()
                listener?.onValueFinished(currentValue)
            }
        }
        // Every event is consumed, including down, so this view keeps receiving the moves that
        // follow.
        return true
    }
}
