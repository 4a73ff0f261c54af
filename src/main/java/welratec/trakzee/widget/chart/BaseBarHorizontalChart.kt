/*
 * Sets up a horizontal bar chart at construction and fills it through two methods that differ
 * mainly in colouring. setChartDataWithColors takes one colour per bar, while
 * setChartDataWithColor takes a single colour for both bars and highlight. Each call builds a
 * fresh rounded-bar renderer from the current singleCurve flag and turns the float list into
 * entries positioned by index. It then labels the category axis from formatterArray, toggles the
 * optional empty-state view and touch handling, and attaches a marker built from a drawable bitmap
 * and the values as text. setSingleCurve and formatterArray must be set before a fill call,
 * because both are read only during it.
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

import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

import welratec.trakzee.R
import welratec.trakzee.widget.RoundedHorizontalBarChart
import welratec.trakzee.widget.dashboard.LogWidget

class BaseBarHorizontalChart : HorizontalBarChart {
    /**
     * Category labels read during each fill call; entry i gets formatterArray[i] when setLabel is
     * true.
     */
    var formatterArray: Array<String> = arrayOf()
    /**
     * Handed to the rounded renderer when a fill method builds it, so a change affects only the
     * next fill call.
     */
    private var singleCurve = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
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
        axisLeft.axisMinimum = 0f
        axisRight.axisMinimum = 0f
        legend.isEnabled = false
        viewPortHandler.setMaximumScaleX(10f)
        xAxis.axisLineColor = ResourcesCompat.getColor(resources, R.color.E4, null)
        xAxis.textColor = ResourcesCompat.getColor(resources, R.color.m0, null)
        axisLeft.axisLineColor = ResourcesCompat.getColor(resources, R.color.E4, null)
        // Only the right axis gets the text colour, because the left axis has its labels switched
        // off further down.
        axisRight.textColor = ResourcesCompat.getColor(resources, R.color.m0, null)
        axisLeft.minWidth = 50f
        // Re-enables the right axis turned off above; the final state is the right axis on with
        // labels and the left axis on with its line but no labels, both floored at zero.
        axisRight.isEnabled = true
        axisRight.setDrawGridLines(false)
        // Draws a line at value zero on the right axis, marking where the bars start.
        axisRight.setDrawZeroLine(true)
        axisLeft.isEnabled = true
        axisLeft.setDrawLabels(false)
        xAxis.setDrawAxisLine(true)
        axisLeft.setDrawGridLines(false)
        invalidate()
    }

    /**
     * Takes effect only when a fill method next builds its renderer; a chart already drawn keeps
     * its current renderer until then.
     */
    fun setSingleCurve(value: Boolean) {
        this.singleCurve = value
    }

    /**
     * Fills the chart with one colour per bar taken from barColor. The shadow colour defaults to a
     * resource colour resolved at call time. No highlight colour is set, so the data set keeps its
     * default. Exceptions are printed and swallowed.
     */
    @SuppressLint("InflateParams")
    fun setChartDataWithColors(
        chartData: ArrayList<Float>,
        barColor: ArrayList<Int>,
        shadowColor:Int = ContextCompat.getColor(context, R.color.z),
        tvNoData: TextView? = null,
        setLabel: Boolean,
        setAnimation: Boolean
    ) {
        try {
            clear()
            // A new renderer is created on every call so it picks up the current singleCurve
            // value; it replaces the one installed by the previous call.
            val roundedHorizontalBarChart = RoundedHorizontalBarChart(this, animator, viewPortHandler,15,
                singleCurve
            )
            setDrawBarShadow(true)
            renderer = roundedHorizontalBarChart

            val list = ArrayList<String>()
            // Build-specific labelling: formatter labels or bar numbers
            if(!"fleetapp".equals("partner", ignoreCase = true)) {
                // With setLabel false the labels are one-based positions, e.g. three entries give
                // "1", "2", "3"; bars past the end of the label list get an empty label from
                // IndexAxisValueFormatter.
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
            // Overrides the axis line colour set in init, and the change persists for later calls
            // of either fill method.
            xAxis.axisLineColor = ResourcesCompat.getColor(resources, R.color.m0, null)
            xAxis.valueFormatter = IndexAxisValueFormatter(list.toTypedArray())
            val yValues = ArrayList<BarEntry>()
            val temperature: ArrayList<String> = ArrayList()
            for (i in chartData.indices) {
                yValues.add(BarEntry(i.toFloat(), chartData[i]))
                temperature.add(chartData[i].toString())
            }
            // True only when some value is above zero, read as (first positive value, else 0f) >
            // 0: [0, 3] is true, while [] or [0, -1] is false.
            val showData = chartData.find { it > 0 } ?: 0f > 0
            if (tvNoData != null) {
                tvNoData.visibility = if (showData) View.GONE else View.VISIBLE
            }
            isDoubleTapToZoomEnabled = false
            setPinchZoom(false)
            isScaleYEnabled = false
            isScaleXEnabled = false
            // A chart with nothing to show ignores touches, so no marker pops up over empty bars;
            // zoom and scaling stay off in either case.
            if (showData) {
                setTouchEnabled(true)
            } else {
                setTouchEnabled(false)
            }
            val barDataSet = BarDataSet(yValues, "")
            barDataSet.highLightAlpha = 255
            barDataSet.barShadowColor = shadowColor
            val data = BarData(barDataSet)
            // Bars are one x unit apart, so a width of 0.40 leaves 60 percent of each slot as a
            // gap, wider than the 0.25 used by the single-colour fill.
            data.barWidth = 0.40f
            // Colours are matched to bars by index and cycle when the list is shorter: two colours
            // over five bars give c0, c1, c0, c1, c0.
            barDataSet.colors = barColor
            barDataSet.valueTextColor = R.color.F2
            barDataSet.isHighlightEnabled = true
            // The marker bitmap is drawn at the drawable's intrinsic size; if the drawable is
            // null, any marker from an earlier call is left in place.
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
                animateXY(2000, 2000)
            }
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Same flow as setChartDataWithColors, but every bar and its highlight use chartBarColor and
     * the bars are narrower at a quarter of a slot. Exceptions are printed and swallowed, so a
     * failure after clear() can leave the chart empty while the empty-state view has already been
     * updated.
     */
    @SuppressLint("InflateParams")
    fun setChartDataWithColor(
        chartData: ArrayList<Float>,
        chartBarColor: Int,
        shadowColor:Int = ContextCompat.getColor(context, R.color.z),
        tvNoData: TextView? = null,
        setLabel: Boolean,
        setAnimation: Boolean
    ) {
        try {
            clear()
            // Rebuilt on every call for the same reason as in the multi-colour fill: singleCurve
            // is read only here.
            val roundedHorizontalBarChart = RoundedHorizontalBarChart(this, animator, viewPortHandler,15,
                singleCurve
            )
            setDrawBarShadow(true)
            renderer = roundedHorizontalBarChart

            val list = ArrayList<String>()
            // Build-specific labelling: formatter labels or bar numbers
            if(!"fleetapp".equals("partner", ignoreCase = true)) {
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
            // Unlike the multi-colour fill, this method leaves the axis line colour untouched, so
            // it keeps whatever init or the last call set.
            xAxis.valueFormatter = IndexAxisValueFormatter(list.toTypedArray())
            val yValues = ArrayList<BarEntry>()
            val temperature: ArrayList<String> = ArrayList()
            for (i in chartData.indices) {
                yValues.add(BarEntry(i.toFloat(), chartData[i]))
                temperature.add(chartData[i].toString())
            }
            // Same positive-value test: (first value above zero, else 0f) > 0.
            val showData = chartData.find { it > 0 } ?: 0f > 0
            if (tvNoData != null) {
                tvNoData.visibility = if (showData) View.GONE else View.VISIBLE
            }
            isDoubleTapToZoomEnabled = false
            setPinchZoom(false)
            isScaleYEnabled = false
            isScaleXEnabled = false
            if (showData) {
                setTouchEnabled(true)
            } else {
                setTouchEnabled(false)
            }
            val barDataSet = BarDataSet(yValues, "")
            barDataSet.highLightColor = chartBarColor
            barDataSet.highLightAlpha = 255
            barDataSet.barShadowColor = shadowColor
            val data = BarData(barDataSet)
            data.barWidth = 0.25f
            barDataSet.color = chartBarColor
            barDataSet.valueTextColor = R.color.F2
            barDataSet.isHighlightEnabled = true
            barDataSet.highLightColor = chartBarColor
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
                // Animates both axes over 2000 ms; with setAnimation false the bars appear in full
                // on the next draw.
                animateXY(2000, 2000)
            }
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
