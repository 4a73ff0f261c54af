/*
 * Sets up a bar chart as a bare row of rounded, shadowed bars with no axes, legend or description,
 * then fills it from a list of values. Construction configures the chart once. Each setData call
 * clears it and builds a fresh single data set with one bar per item.
 */
package welratec.trakzee.widget

import android.content.Context
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.HashMap
import welratec.trakzee.R
import welratec.trakzee.models.ChartValueV2

class TooltipExpenseChartWidget constructor(
    private val context: Context,
    private val chart: BarChart
) {
    init {
        setupChart()
    }

    private fun setupChart() {
        // Passed to RoundedBarChartRenderer, which replaces the chart's default renderer.
        val radius = 5
        val barChartRender = RoundedBarChartRenderer(
            chart,
            chart.animator,
            chart.viewPortHandler,
            radius
        )
        chart.setDrawBarShadow(true)
        chart.renderer = barChartRender
        val xAxis: XAxis = chart.xAxis
        xAxis.setEnabled(false)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(false)
        xAxis.setAvoidFirstLastClipping(false)
        xAxis.setYOffset(5f)
        xAxis.setGranularity(1f)
        xAxis.setLabelCount(4, false)

        // Bars grow from zero; negative values fall below the visible range.
        chart.axisLeft.setAxisMinimum(0f)
        chart.axisLeft.setEnabled(false)
        chart.description.setEnabled(false)
        chart.legend.setEnabled(false)
        // Limits zooming to ten times along x.
        chart.viewPortHandler.setMaximumScaleX(10f)
        chart.invalidate()
    }

    fun setData(alDurationData: ArrayList<ChartValueV2>) {
        try {
            chart.setNoDataText("")
            chart.setExtraOffsets(0f, 0f, 0f, 0f)
            chart.clear()
            val values: MutableList<BarEntry> = ArrayList()
            val labels: MutableMap<Float, String> = HashMap()
            // Each item becomes a bar at x equal to its index, so three items give bars at 0, 1
            // and 2.
            alDurationData.forEachIndexed { i, v ->
                values.add(BarEntry(i.toFloat(), v.yValue))
            }
            chart.axisRight.setEnabled(false)
            chart.setDoubleTapToZoomEnabled(false)
            chart.setPinchZoom(false)
            chart.setScaleYEnabled(false)
            chart.setScaleXEnabled(false)
            // With touch off, taps and gestures neither zoom nor select bars.
            chart.setTouchEnabled(false)
            val set1 = BarDataSet(values, "")
            set1.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Values with no label entry format as an empty string; values are not drawn
                    // anyway.
                    return labels[value] ?: ""
                }
            })
            set1.setBarShadowColor(ContextCompat.getColor(context, R.color.bar_shadow))
            set1.setColor(ContextCompat.getColor(context, R.color.bar_fill))
            set1.setHighLightColor(ContextCompat.getColor(context, R.color.bar_fill))
            set1.setHighLightAlpha(255)
            set1.setDrawValues(false)
            set1.setHighlightEnabled(true)
            val data = BarData(set1)
            // Bar width is in x units. With bars one unit apart, 0.6 leaves a 0.4 gap between
            // neighbours.
            data.barWidth = 0.6f
            chart.setData(data)
            chart.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
