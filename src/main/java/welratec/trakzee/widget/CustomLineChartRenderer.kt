/*
 * Replaces only the value-label pass of the line renderer; lines and circles are still drawn by
 * the base class. Each visible point gets a label from the dataset formatter's
 * getPointLabel(entry), lifted above the point, plus the entry's icon if icons are on.
 */
package welratec.trakzee.widget

import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomLineChartRenderer(
    chart: CombinedChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler
) : LineChartRenderer(chart, animator, viewPortHandler) {

    override fun drawValues(c: Canvas) {
        val dataSets = mChart.lineData.dataSets

        var pt: MPPointF
        for (i in 0 until dataSets.size) {
            val dataSet = dataSets[i]
            if (!shouldDrawValues(dataSet) || dataSet.entryCount < 1) {
                continue
            }

            // apply the text-styling defined by the DataSet
            applyValueTextStyle(dataSet)
            val trans = mChart.getTransformer(dataSet.axisDependency)

            // make sure the values do not interfear with the circles
            var valOffset = (dataSet.circleRadius * 1.75f).toInt()
            if (!dataSet.isDrawCirclesEnabled) {
                valOffset = valOffset / 2
            }
            // positions holds flat x,y pairs starting at entry mXBounds.min. Pair j/2 therefore
            // maps to entry index j/2 + min.
            mXBounds.set(mChart, dataSet)
            val positions = trans.generateTransformedValuesLine(
                dataSet, mAnimator.phaseX, mAnimator.phaseY, mXBounds.min, mXBounds.max
            )
            val valueFormatter = dataSet.valueFormatter

            // The pooled point holds the icon offset converted from dp to pixels. It is returned
            // to the pool after this dataset's loop.
            pt = MPPointF.getInstance(dataSet.iconsOffset)
            pt.x = Utils.convertDpToPixel(pt.x)
            pt.y = Utils.convertDpToPixel(pt.y)

            var j = 0
            while (j < positions.size) {
                val x = positions[j]
                val y = positions[j + 1]
                // Points come in increasing x order, so the first one past the right edge ends
                // this dataset.
                if (!mViewPortHandler.isInBoundsRight(x)) {
                    break
                }

                // Points left of the viewport or outside it vertically are skipped, but later
                // points may still be visible.
                if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsY(y)) {
                    j += 2
                    continue
                }
                val entry = dataSet.getEntryForIndex(j / 2 + mXBounds.min)
                if (dataSet.isDrawValuesEnabled) {
                    drawValue(
                        c, valueFormatter.getPointLabel(entry), x, y - valOffset, dataSet
                            .getValueTextColor(j / 2)
                    )
                }

                if (entry.icon != null && dataSet.isDrawIconsEnabled) {
                    val icon = entry.icon

                    Utils.drawImage(
                        c,
                        icon, (x + pt.x).toInt(), (y + pt.y).toInt(), icon.intrinsicWidth, icon
                            .intrinsicHeight
                    )
                }
                j += 2
            }
            MPPointF.recycleInstance(pt)
        }
    }
}
