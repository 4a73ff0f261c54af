/*
 * Sets up a vertical MPAndroidChart bar chart once at construction, then refills it each time
 * setChartData is called. Construction installs the rounded-bar renderer and sets up the axes:
 * labels along the bottom, no grid lines, no legend or description, the left axis starting at zero
 * and the right axis off. setChartData turns a float list into one data set whose bar x positions
 * are the list indices, builds matching x-axis labels from formatterArray, and shows or hides an
 * optional empty-state view. It also attaches a marker built from a drawable bitmap and the values
 * as strings. formatterArray must be assigned before setChartData, because the labels are read
 * from it only during that call.
 */
package welratec.trakzee.widget.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

import welratec.trakzee.R
import welratec.trakzee.widget.RoundedBarChartRenderer
import welratec.trakzee.widget.dashboard.LogWidget

class BaseBarChart : BarChart {

    /**
     * Source of the axis labels, read by setChartData; label i sits under the bar at x = i, so its
     * order should follow the order of the chart data.
     */
    var formatterArray: Array<String> = arrayOf()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        // Replaces the default bar renderer with the rounded one, built from this chart's animator
        // and view port; it is installed once for the view's lifetime.
        val roundedBarChartRenderer = RoundedBarChartRenderer(this, animator, viewPortHandler,8)
        setDrawBarShadow(true)
        renderer = roundedBarChartRenderer
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(false)
        xAxis.setAvoidFirstLastClipping(false)
        xAxis.yOffset = 5f
        xAxis.granularity = 1f
        axisLeft.setDrawGridLines(false)
        axisLeft.xOffset = 5f
        axisLeft.granularity = 1f
        axisLeft.valueFormatter = YAxisValueFormatterInEnglish()
        description.isEnabled = false
        axisRight.isEnabled = false
        // Pins the value axis floor at zero, so bar heights are measured from zero rather than
        // from an automatically chosen minimum.
        axisLeft.axisMinimum = 0f
        axisRight.axisMinimum = 0f
        legend.isEnabled = false
        // Caps horizontal zoom at ten times, although setChartData later turns all scaling off.
        viewPortHandler.setMaximumScaleX(10f)
        xAxis.axisLineColor = ResourcesCompat.getColor(resources, R.color.E4, null)
        xAxis.textColor = ResourcesCompat.getColor(resources, R.color.m0, null)
        axisLeft.axisLineColor = ResourcesCompat.getColor(resources, R.color.E4, null)
        axisLeft.textColor = ResourcesCompat.getColor(resources, R.color.m0, null)
        axisLeft.minWidth = 50f
        invalidate()
    }

    /**
     * Replaces the chart contents with chartData, one bar per value, coloured and highlighted with
     * chartBarColor. Any exception is printed and swallowed, so a failure after clear() leaves the
     * chart empty.
     */
    @SuppressLint("InflateParams")
    fun setChartData(
        chartData: ArrayList<Float>,
        chartBarColor: Int,
        tvNoData: TextView? = null,
        setLabel: Boolean,
        setAnimation: Boolean
    ) {
        try {
            // Drops the previous data and highlights, so repeated calls do not stack data sets.
            clear()
            val list = ArrayList<String>()
            // Build-specific labelling: formatter labels or bar numbers
            if(!"fleetapp".equals("partner", ignoreCase = true)) {
                // With setLabel false the labels are one-based positions: a formatterArray of size
                // 3 gives "1", "2", "3", and only its size matters.
                for (i in formatterArray.indices) {
                    if (setLabel) {
                        list.add(formatterArray[i])
                    } else {
                        list.add("${i + 1}")
                    }
                }
            } else {
                list.addAll(formatterArray)
            }
            axisRight.isEnabled = false
            xAxis.valueFormatter = IndexAxisValueFormatter(list.toTypedArray())
            val yValues = ArrayList<BarEntry>()
            val temperature: ArrayList<String> = ArrayList()
            for (i in chartData.indices) {
                yValues.add(BarEntry(i.toFloat(), chartData[i]))
                temperature.add(chartData[i].toString())
            }
            // Elvis binds tighter than >, so this reads (first positive value, else 0f) > 0: [0,
            // 0, 4.5] gives 4.5 > 0, which is true, while an empty list or [0, -2] gives 0 > 0,
            // which is false.
            val showData = chartData.find { it > 0 } ?: 0f > 0
            if (tvNoData != null) {
                tvNoData.visibility = if (showData) View.GONE else View.VISIBLE
            }
            isDoubleTapToZoomEnabled = false
            setPinchZoom(false)
            isScaleYEnabled = false
            isScaleXEnabled = false
            // Touch is turned off for a chart with no positive value, so no marker can be
            // highlighted over empty bars.
            if (showData) {
                setTouchEnabled(true)
            } else {
                setTouchEnabled(false)
            }
            val barDataSet = BarDataSet(yValues, "")
            barDataSet.highLightColor = chartBarColor
            barDataSet.highLightAlpha = 255
            barDataSet.barShadowColor = ContextCompat.getColor(context, R.color.z)
            val data = BarData(barDataSet)
            // Bar width is measured in x units and bars are one unit apart, so each bar fills a
            // quarter of its slot.
            data.barWidth = 0.25f
            barDataSet.color = chartBarColor
            barDataSet.valueTextColor = R.color.F2
            barDataSet.isHighlightEnabled = true
            // The drawable is rendered into a bitmap at its intrinsic size for the marker; if it
            // resolves to null, no marker is set and any marker from an earlier call stays.
            val drawable = ContextCompat.getDrawable(context, R.drawable.K1)
            val canvas = Canvas()
            if (drawable != null) {
                val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                canvas.setBitmap(bitmap)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable.draw(canvas)
                val mv = LogWidget.CustomMarkerView(
                    context,
                    R.layout.E6,
                    temperature,
                    bitmap,
                    R.drawable.A
                )
                mv.chartView = this
                marker = mv
            }
            barDataSet.setDrawValues(false)
            this.data = data
            if (setAnimation) {
                // Animates both axes over 2000 ms each; without this call the bars appear at once
                // on the invalidate below.
                animateXY(2000, 2000)
            }
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setAxisColors(axisLineColor: Int, textColor: Int) {}
}
