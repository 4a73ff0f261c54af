package welratec.trakzee.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A label written along its height, read from bottom to top; with a bottom gravity it is read
 * from top to bottom. Used for the y-axis titles of the charts.
 */
class VerticalTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private val topDown: Boolean

    init {
        val verticalGravity = gravity and Gravity.VERTICAL_GRAVITY_MASK
        topDown = if (Gravity.isVertical(gravity) && verticalGravity == Gravity.BOTTOM) {
            gravity = (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) or Gravity.TOP
            false
        } else {
            true
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measured as a horizontal label with the two sides swapped.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = currentTextColor
        paint.drawableState = drawableState
        canvas.save()
        if (topDown) {
            canvas.translate(0f, height.toFloat())
            canvas.rotate(-90f)
        } else {
            canvas.translate(width.toFloat(), 0f)
            canvas.rotate(90f)
        }
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        layout?.draw(canvas)
        canvas.restore()
    }
}
