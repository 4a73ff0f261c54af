package welratec.trakzee.widget.mapscaleview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

/**
 * The map's scale bar: a round distance (1, 2 or 5 times a power of ten metres) drawn at its length
 * on the map for the zoom level and latitude given to update, with its label above it.
 */
class MapScaleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val maxLength = 100 * density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        strokeWidth = 2 * density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = 12 * density
    }
    private var lengthPx = 0f
    private var label = ""

    /** Web-mercator metres per 256 px tile-pixel at zoom 0 on the equator. */
    private val equatorMetresPerPixel = 156543.03392

    fun update(zoom: Float, latitude: Double) {
        val metresPerPixel = equatorMetresPerPixel * cos(Math.toRadians(latitude)) / 2.0.pow(zoom.toDouble()) / density
        if (metresPerPixel <= 0 || metresPerPixel.isNaN()) return
        val maxMetres = metresPerPixel * maxLength
        val magnitude = 10.0.pow(floor(log10(maxMetres)))
        val metres = listOf(5.0, 2.0, 1.0).map { it * magnitude }.first { it <= maxMetres }
        lengthPx = (metres / metresPerPixel).toFloat()
        label = if (metres >= 1000) "${(metres / 1000).toInt()} km" else "${metres.toInt()} m"
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (textPaint.textSize + 8 * density).toInt()
        setMeasuredDimension(
            resolveSize((maxLength + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (lengthPx <= 0) return
        val left = paddingLeft.toFloat()
        val baseline = height - linePaint.strokeWidth
        canvas.drawText(label, left, textPaint.textSize, textPaint)
        canvas.drawLine(left, baseline, left + lengthPx, baseline, linePaint)
    }
}
