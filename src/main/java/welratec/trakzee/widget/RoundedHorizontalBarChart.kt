/*
 * Draws the bars of an MPAndroidChart horizontal bar chart with rounded corners by replacing the
 * base renderer's drawDataSet, which the chart calls once per data set. It first paints a
 * full-width shadow band behind each visible entry. Then it fills the set's bar buffer, converts
 * it to pixels and draws each visible bar with its color or gradient. cornerRadius serves as both
 * the x and y radius. When singleCurve is true the bars are drawn as plain rectangles, while the
 * shadows stay rounded.
 */
package welratec.trakzee.widget

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.ceil
import kotlin.math.min

internal class RoundedHorizontalBarChart(
    chart: BarDataProvider?,
    animator: ChartAnimator?,
    viewPortHandler: ViewPortHandler?,
    private val cornerRadius: Int,
    private val singleCurve: Boolean
) : HorizontalBarChartRenderer(chart, animator, viewPortHandler) {
    private val reusableRect = RectF()
    override fun drawDataSet(canvas: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        mShadowPaint.color = dataSet.barShadowColor
        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY
        if (mChart.isDrawBarShadowEnabled) {
            mShadowPaint.color = dataSet.barShadowColor
            val barData = mChart.barData
            val barWidth = barData.barWidth
            val barWidthHalf = barWidth / 2.0f
            var x: Float
            // Limits shadows to the entries revealed so far by the x animation, rounding up so
            // that a partly revealed entry still gets one. With 10 entries and phaseX 0.55,
            // ceil(5.5) gives 6 shadows. The min keeps a phase above 1 from running past
            // entryCount.
            val count = min(
                ceil(
                    (dataSet.entryCount * phaseX).toDouble()
                ).toInt(), dataSet.entryCount
            )
            var i = 0
            while (i < count) {
                val e = dataSet.getEntryForIndex(i)
                x = e.x
                // In a horizontal chart the entry's x value runs along the vertical axis, so x
                // sets top and bottom, half a bar width either side of it, before the rect is
                // converted to pixels.
                reusableRect.top = x - barWidthHalf
                reusableRect.bottom = x + barWidthHalf
                trans.rectValueToPixel(reusableRect)
                if (!mViewPortHandler.isInBoundsTop(reusableRect.bottom)) {
                    i++
                    continue
                }
                // Stopping here assumes later entries lie further along the axis, so none of them
                // can be visible either.
                if (!mViewPortHandler.isInBoundsBottom(reusableRect.top)){
                    break
                }
                reusableRect.left = mViewPortHandler.contentLeft()
                reusableRect.right = mViewPortHandler.contentRight()
                canvas.drawRoundRect(
                    reusableRect,
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    mShadowPaint
                )
                i++
            }
        }
        // Each data set has its own buffer. Feeding it writes four floats per bar (left, top,
        // right, bottom) scaled by the animation phases, and pointValuesToPixel then turns them
        // into screen coordinates in place.
        val buffer = mBarBuffers[index]
        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(index)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth(mChart.barData.barWidth)
        buffer.feed(dataSet)
        trans.pointValuesToPixel(buffer.buffer)
        val isSingleColor = dataSet.colors.size == 1
        if (isSingleColor) {
            mRenderPaint.color = dataSet.color
        }
        var j = 0
        while (j < buffer.size()) {
            // A bar whose right edge lies left of the content area is skipped. The first bar whose
            // left edge is past the right edge of the content ends the loop.
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                j += 4
                continue
            }
            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                break
            }
            if (!isSingleColor) {
                // j / 4 turns the float offset into the bar's index, so j = 8 reads the color of
                // the third bar.
                mRenderPaint.color = dataSet.getColor(j / 4)
            }
            if (dataSet.gradientColor != null) {
                val gradientColor = dataSet.gradientColor
                mRenderPaint.shader = LinearGradient(
                    buffer.buffer[j],
                    buffer.buffer[j + 3],
                    buffer.buffer[j],
                    buffer.buffer[j + 1],
                    gradientColor.startColor,
                    gradientColor.endColor,
                    Shader.TileMode.MIRROR
                )
            }
            // When a single gradient and per-bar gradients are both set, this assignment wins.
            // Each shader runs vertically along the bar's left edge, from its bottom buffer value
            // to its top one.
            if (dataSet.gradientColors != null) {
                mRenderPaint.shader = LinearGradient(
                    buffer.buffer[j],
                    buffer.buffer[j + 3],
                    buffer.buffer[j],
                    buffer.buffer[j + 1],
                    dataSet.getGradientColor(j / 4).startColor,
                    dataSet.getGradientColor(j / 4).endColor,
                    Shader.TileMode.MIRROR
                )
            }
            if (singleCurve) {
                canvas.drawRect(
                    buffer.buffer[j],
                    buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], mRenderPaint
                )
            } else {
                canvas.drawRoundRect(
                    buffer.buffer[j],
                    buffer.buffer[j + 1],
                    buffer.buffer[j + 2],
                    buffer.buffer[j + 3],
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    mRenderPaint
                )
            }
            j += 4
        }
    }
}
