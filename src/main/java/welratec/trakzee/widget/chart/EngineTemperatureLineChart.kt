/*
 * Draws a line of float readings against their list position, labelling each position on the x
 * axis with a formatted timestamp from a parallel list of report points. The constructor sets
 * axis, zoom and legend styling once, and setAxisColors can recolor the axes later. updateChart
 * rebuilds the data set, colors and marker on every call. formatterArray and tooltipValueArray are
 * handed to the marker view inside updateChart, so they must be assigned before it is called.
 */
package welratec.trakzee.widget.chart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.AlternateVoltageDetailModel
import welratec.trakzee.widget.CustomMarkerView

class EngineTemperatureLineChart(context: Context, attrs: AttributeSet) : LineChart(context, attrs) {
    /**
     * Read only when updateChart builds the marker, so reassigning this field afterwards does not
     * reach a marker that is already attached.
     */
    var formatterArray: Array<String> = arrayOf()
    var tooltipValueArray: ArrayList<String> = arrayListOf()
    
    init {
        xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setAvoidFirstLastClipping(true)
            // A granularity of 1 keeps x labels on whole entry positions, so each label matches
            // one timestamp.
            granularity = 1f
            // Forcing exactly three labels spreads them evenly across the visible range instead of
            // placing one at every position.
            setLabelCount(3,true)
        }
        axisLeft.apply {
            setDrawGridLines(false)
            xOffset = 5f
            granularity = 1f
        }
        description.isEnabled = false // Remove default description
        axisRight.isEnabled = false // Remove right side Y-axis
        axisLeft.axisMinimum = 0f // Starting the Y-axis from value 0
        legend.isEnabled = false // Remove the below color value description
        viewPortHandler.setMaximumScaleX(10f) //Setting the chart maximum scroll X value
        invalidate()
    }

    fun setAxisColors(axisLineColor: Int, textColor: Int) {
        xAxis.axisLineColor = axisLineColor
        xAxis.textColor = textColor
        axisLeft.axisLineColor = axisLineColor
        axisLeft.textColor = textColor
    }

    /**
     * Rebuilds the chart from scratch. chartData gives y values by position, alData gives the
     * timestamp for the same position, and the color and fill arguments are resource ids. An
     * exception is printed, and because clear() runs first it can leave the chart empty.
     */
    fun updateChart(
        chartData: ArrayList<Float>,
        chartLineColor: Int,
        chartFillDrawable: Int,
        tvNoData: AppCompatTextView?,
        alData: ArrayList<AlternateVoltageDetailModel.ReportGraphData>
    ) {
        try {
            clear()
            // Labels are indexed like chartData, so alData[i] should describe chartData[i];
            // IndexAxisValueFormatter gives an empty label for a position it has no entry for.
            val xLabel = alData.map { DateUtility.formatMillis("dd-MM-yyyy hh:mm a", it.timeMilli) }
            //Set the X-axis Dates
            xAxis.valueFormatter = IndexAxisValueFormatter(xLabel.toTypedArray())
            // Each entry pairs the value's index with the value
            val entries = ArrayList<Entry>()
            for (i in chartData.indices) {
                val data = chartData[i]
                // x is the position, e.g. chartData [40.0, 42.5] gives entries (0, 40.0) and (1,
                // 42.5).
                entries.add(Entry(i.toFloat(), data))
            }
            // Touch and the line colors are only enabled when some value is above zero
            val isConfidentialColorEnabled = chartData.any { it > 0 }
            setDoubleTapToZoomEnabled(false)
            setPinchZoom(false)
            setScaleYEnabled(false)
            setScaleXEnabled(false)
            // An empty list or all zeros leaves touch off, so no marker can appear; a single 0.1
            // turns it on.
            setTouchEnabled(isConfidentialColorEnabled)
            //Adding colors to the line graph
            val lineDataSet = LineDataSet(entries, "")
            val allowData = LineData(lineDataSet)
            if (isConfidentialColorEnabled) {
                lineDataSet.color = ContextCompat.getColor(context, chartLineColor)
                lineDataSet.setDrawFilled(true)
                lineDataSet.fillDrawable = ContextCompat.getDrawable(context, chartFillDrawable)
                lineDataSet.lineWidth = 1.5f
                tvNoData?.visibility = View.GONE
            } else {
                tvNoData?.visibility = View.VISIBLE
                lineDataSet.apply {
                    color = ContextCompat.getColor(context, android.R.color.transparent)
                    lineWidth = 0f
                }
            }
            lineDataSet.valueTextColor = R.color.chart_value_text
            lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            lineDataSet.isHighlightEnabled = true
            setDrawMarkers(true)
            lineDataSet.setDrawCircles(true)
            // Read after the branch above, so circles match the line color, or are transparent
            // when there is no data.
            lineDataSet.setCircleColor(lineDataSet.color)
            //Adding custom drawable icons to highlight  the particular values
            val iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_chart_marker)
            var mv: CustomMarkerView
            val canvas = Canvas()
            // If the icon cannot be loaded, no marker is built here and any marker from an earlier
            // call stays attached.
            if (iconDrawable != null) {
                // The drawable is rasterized at its intrinsic size into a bitmap that the marker
                // view receives.
                val bitmap = Bitmap.createBitmap(
                    iconDrawable.intrinsicWidth,
                    iconDrawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                canvas.setBitmap(bitmap)
                iconDrawable.setBounds(0, 0, iconDrawable.intrinsicWidth, iconDrawable.intrinsicHeight)
                iconDrawable.draw(canvas)
                mv = CustomMarkerView(context, R.layout.lay_chart_marker, formatterArray, tooltipValueArray, bitmap, false)
                mv.chartView = this
                marker = mv
            }
            lineDataSet.setDrawValues(false)
            setData(allowData)
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
