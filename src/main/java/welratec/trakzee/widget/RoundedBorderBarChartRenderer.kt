package welratec.trakzee.widget

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Rounded bars with the data set's border (barBorderColor, barBorderWidth) drawn around each.
 */
class RoundedBorderBarChartRenderer(
    chart: BarDataProvider?,
    animator: ChartAnimator?,
    viewPortHandler: ViewPortHandler?,
    cornerRadius: Int
) : RoundedBarChartRenderer(chart, animator, viewPortHandler, cornerRadius) {

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    override fun drawBar(canvas: Canvas, dataSet: IBarDataSet, left: Float, top: Float, right: Float, bottom: Float) {
        super.drawBar(canvas, dataSet, left, top, right, bottom)
        if (dataSet.barBorderWidth > 0f) {
            borderPaint.color = dataSet.barBorderColor
            borderPaint.strokeWidth = dataSet.barBorderWidth
            canvas.drawRoundRect(left, top, right, bottom, cornerRadius.toFloat(), cornerRadius.toFloat(), borderPaint)
        }
    }
}
