package welratec.trakzee.widget

import android.graphics.Canvas
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.ceil
import kotlin.math.min

/**
 * Renderer that draws each vertical bar, and with shadows on its full-height track, as a rounded
 * rectangle with cornerRadius pixels for both radii.
 */
open class RoundedBarChartRenderer(
    chart: BarDataProvider?,
    animator: ChartAnimator?,
    viewPortHandler: ViewPortHandler?,
    protected var cornerRadius: Int
) : BarChartRenderer(chart, animator, viewPortHandler) {

    /** Reused for every shadow bar so no RectF is allocated per bar on each draw. */
    private val shadowRect = RectF()

    override fun drawDataSet(canvas: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY
        if (mChart.isDrawBarShadowEnabled) {
            mShadowPaint.color = dataSet.barShadowColor
            val barWidthHalf = mChart.barData.barWidth / 2.0f
            // Only the entries revealed so far by the animation get a track.
            val count = min(ceil((dataSet.entryCount * phaseX).toDouble()).toInt(), dataSet.entryCount)
            for (i in 0 until count) {
                val x = dataSet.getEntryForIndex(i).x
                shadowRect.left = x - barWidthHalf
                shadowRect.right = x + barWidthHalf
                trans.rectValueToPixel(shadowRect)
                if (!mViewPortHandler.isInBoundsLeft(shadowRect.right)) continue
                if (!mViewPortHandler.isInBoundsRight(shadowRect.left)) break
                // The track always spans the whole content height, whatever the value.
                shadowRect.top = mViewPortHandler.contentTop()
                shadowRect.bottom = mViewPortHandler.contentBottom()
                canvas.drawRoundRect(shadowRect, cornerRadius.toFloat(), cornerRadius.toFloat(), mShadowPaint)
            }
        }
        val buffer = mBarBuffers[index]
        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(index)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth(mChart.barData.barWidth)
        buffer.feed(dataSet)
        // Four floats per bar (left, top, right, bottom), so j / 4 is the entry index.
        trans.pointValuesToPixel(buffer.buffer)
        val isSingleColor = dataSet.colors.size == 1
        if (isSingleColor) mRenderPaint.color = dataSet.color
        var j = 0
        while (j < buffer.size()) {
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                j += 4
                continue
            }
            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) break
            if (!isSingleColor) mRenderPaint.color = dataSet.getColor(j / 4)
            drawBar(canvas, dataSet, buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3])
            j += 4
        }
    }

    protected open fun drawBar(canvas: Canvas, dataSet: IBarDataSet, left: Float, top: Float, right: Float, bottom: Float) {
        canvas.drawRoundRect(left, top, right, bottom, cornerRadius.toFloat(), cornerRadius.toFloat(), mRenderPaint)
    }
}
