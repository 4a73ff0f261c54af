/*
 * Plots scatter points in two colored circle sets, with dashed Min and Max limit lines.
 * setAlternatorScatterChartData places voltage readings by rpm and splits them by whether each
 * voltage lies within the min to max band. setEngineScatterChartData groups fuel events by date
 * and splits them into Fill events and all others. Both methods clear the chart, rebuild the two
 * datasets, toggle an external no-data TextView and set new data in one pass. If a step throws,
 * they print the exception and skip the remaining steps. The constructor sets axis defaults, and
 * setEngineScatterChartData overrides some of them.
 */
package welratec.trakzee.widget.chart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import welratec.trakzee.R
import welratec.trakzee.models.AlternateVoltageDetailModel
import welratec.trakzee.models.FuelFillDrainWithGraphItem
import welratec.trakzee.widget.AlternatorScatterChartMarkerView

class BaseScatterChart(context: Context, attrs: AttributeSet) :
    ScatterChart(context, attrs) {

    /**
     * A label of exactly "Min" is drawn above its line and any other label below it. With min
     * below max, both labels therefore sit between the two lines.
     */
    private fun createLimitLine(value: Float, label: String): LimitLine {
        return LimitLine(value, label).apply {
            lineColor = Color.BLACK
            labelPosition = if (label == "Min") {
                LimitLine.LimitLabelPosition.LEFT_TOP
            } else {
                LimitLine.LimitLabelPosition.LEFT_BOTTOM
            }
            // Dashes are 10 units on and 10 off, starting with no phase shift.
            enableDashedLine(10f, 10f, 0f)
        }
    }

    init {
        xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(true)
            // Spaces x labels at least 20 units apart.
            granularity = 20f
        }

        axisLeft.setDrawGridLines(true)

        // The built-in empty text is blanked because the no-data message is shown by the TextView
        // passed to the data methods.
        setNoDataText("")
        description.isEnabled = false
        axisRight.isEnabled = false
        legend.isEnabled = false
        invalidate()
    }

    /**
     * Only the x axis and the left axis are styled, since the right axis is disabled in the
     * constructor.
     */
    fun setAxisStyle(axisLineColor: Int, textColor: Int) {
        xAxis.apply {
            this.axisLineColor = axisLineColor
            this.textColor = textColor
        }
        axisLeft.apply {
            this.axisLineColor = axisLineColor
            this.textColor = textColor
        }
    }

    /**
     * Allows horizontal pinch scaling only, with no double-tap zoom.
     */
    private fun configureZoom() {
        isDoubleTapToZoomEnabled = false
        isScaleYEnabled = false
        isScaleXEnabled = true
    }

    /**
     * Voltages are checked against minValue and maxValue, and both lines are drawn on the left
     * axis.
     */
    fun setAlternatorScatterChartData(
        maxValue: Int,
        minValue: Int,
        tvNoData: AppCompatTextView?,
        alData: ArrayList<AlternateVoltageDetailModel.ReportGraphData>
    ) {
        try {
            clear()
            // Old limit lines are removed first, so repeated calls do not stack extra Min and Max
            // lines.
            axisLeft.removeAllLimitLines()
            axisLeft.addLimitLine(
                createLimitLine(minValue.toFloat(), "Min")
            )
            axisLeft.addLimitLine(
                createLimitLine(maxValue.toFloat(), "Max")
            )
            val valuesInRange = ArrayList<Entry>()
            val valuesOutOfRange = ArrayList<Entry>()
            val xVal = ArrayList<String>()
            val yVal = ArrayList<String>()

            // sortBy reorders the caller's list in place, so the indices below follow ascending
            // rpm.
            alData.sortBy { it.rpm }
            alData.forEach { it ->
                xVal.add(it.rpm.toString())
                yVal.add(it.voltage.toString())
            }

            for (i in alData.indices) {
                // The range is inclusive: with min 12 and max 15, the voltages 12.0 and 15.0 are
                // in range and 15.2 is not.
                if (alData[i].voltage in minValue.toDouble()..maxValue.toDouble()) {
                    // Each entry carries its model object as data, so the marker can read the full
                    // reading when the point is tapped.
                    valuesInRange.add(Entry(xVal[i].toFloat(), yVal[i].toFloat(), alData[i]))
                } else {
                    valuesOutOfRange.add(Entry(xVal[i].toFloat(), yVal[i].toFloat(), alData[i]))
                }
            }

            val setInRange = ScatterDataSet(valuesInRange, "")
            val setOutOfRange = ScatterDataSet(valuesOutOfRange, "")

            setInRange.color = ContextCompat.getColor(context, R.color.n6)
            setInRange.setScatterShape(ScatterChart.ScatterShape.CIRCLE)

            setOutOfRange.color = ContextCompat.getColor(context, R.color.p6)
            setOutOfRange.setScatterShape(ScatterChart.ScatterShape.CIRCLE)

            setInRange.setDrawValues(false)
            setOutOfRange.setDrawValues(false)

            // An empty list leaves both sets empty and shows tvNoData. Touch is not turned off in
            // this method.
            val hasData = alData.size > 0
            configureZoom()

            if (hasData) {
                tvNoData?.visibility = View.GONE
            } else {
                tvNoData?.visibility = View.VISIBLE
            }

            setInRange.isHighlightEnabled = true
            setOutOfRange.isHighlightEnabled = true

            setDrawMarkers(true)

            // The drawable is painted into a bitmap of its intrinsic size for the marker. If the
            // drawable is missing, no new marker is set.
            val markerIcon = ContextCompat.getDrawable(context, R.drawable.r1)
            val canvas = Canvas()
            val bitmap: Bitmap
            if (markerIcon != null) {
                bitmap = Bitmap.createBitmap(
                    markerIcon.intrinsicWidth,
                    markerIcon.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                canvas.setBitmap(bitmap)
                markerIcon.setBounds(0, 0, markerIcon.intrinsicWidth, markerIcon.intrinsicHeight)
                markerIcon.draw(canvas)

                val mv =
                    AlternatorScatterChartMarkerView(context, R.layout.sb, bitmap)
                mv.chartView = this // For bounds control
                marker = mv // Set the marker to the chart
            }
            // set data
            val dataSets = ArrayList<IScatterDataSet>()
            // In-range points are dataset 0 and out-of-range points are dataset 1.
            dataSets.add(setInRange)
            dataSets.add(setOutOfRange)

            val scatterData = ScatterData(dataSets)
            data = scatterData
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Events are sorted into two sets by type: Fill events go to the first set and every other
     * type goes to the second.
     */
    fun setEngineScatterChartData(
        maxValue: Int,
        minValue: Int,
        tvNoData: TextView?,
        alData: ArrayList<FuelFillDrainWithGraphItem.FuelDetailGraphData>
    ) {
        try {
            clear()
            axisRight.addLimitLine(
                createLimitLine(minValue.toFloat(), "Min")
            )
            axisRight.addLimitLine(
                createLimitLine(maxValue.toFloat(), "Max")
            )
            // Turns off the grid lines that the constructor enables.
            axisLeft.setDrawGridLines(false)
            // Disable x-axis grid lines
            xAxis.setDrawGridLines(false)
            xAxis.isGranularityEnabled = true
            xAxis.granularity = 1f
            // Asks for one label per event without forcing that count.
            xAxis.setLabelCount(alData.size, false)
            val valuesInRange = ArrayList<Entry>()
            val valuesOutOfRange = ArrayList<Entry>()
            // groupBy keeps dates in their first-seen order, and each distinct date gets the next
            // x index.
            val groupedData = alData.groupBy { it.rdate }
            var i = 0
            // For the dates A, A, B, both A events go to x 0 and the B event to x 1.
            groupedData.forEach { (_, u) ->
                u.forEach { item ->
                    if (item.eventType.equals("Fill", true)) {
                        // The entry stores the event type as its data.
                        valuesInRange.add(Entry(i.toFloat(), item.fuelLtr, item.eventType))
                    } else {
                        valuesOutOfRange.add(Entry(i.toFloat(), item.fuelLtr, item.eventType))
                    }
                }
                i++
            }

            // The labels come from the grouped dates, so label i is the date placed at x index i.
            xAxis.valueFormatter = IndexAxisValueFormatter(groupedData.keys)

            val setInRange = ScatterDataSet(valuesInRange, "")
            val setOutOfRange = ScatterDataSet(valuesOutOfRange, "")

            setInRange.color = ContextCompat.getColor(context, R.color.n6)
            setInRange.setScatterShape(ScatterChart.ScatterShape.CIRCLE)

            setOutOfRange.color = ContextCompat.getColor(context, R.color.p6)
            setOutOfRange.setScatterShape(ScatterChart.ScatterShape.CIRCLE)

            setInRange.setDrawValues(false)
            setOutOfRange.setDrawValues(false)

            val hasData = alData.size > 0
            configureZoom()
            // Touch, and with it highlighting, works only when there are events.
            setTouchEnabled(hasData)

            if (hasData) {
                tvNoData?.visibility = View.GONE
            } else {
                tvNoData?.visibility = View.VISIBLE
                // With no events, both sets are made transparent as well as left empty.
                setInRange.color =
                    ContextCompat.getColor(context, android.R.color.transparent)
                setOutOfRange.color =
                    ContextCompat.getColor(context, android.R.color.transparent)
            }

            setInRange.valueTextColor = R.color.C5
            setOutOfRange.valueTextColor = R.color.C5

            setInRange.isHighlightEnabled = true
            setOutOfRange.isHighlightEnabled = true

            // set data
            val dataSets = ArrayList<IScatterDataSet>()
            dataSets.add(setInRange)
            dataSets.add(setOutOfRange)

            val scatterData = ScatterData(dataSets)
            data = scatterData
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class MyAxisFormatter : IndexAxisValueFormatter() {

        private lateinit var labels: ArrayList<String>

        /**
         * Truncates the x value to an index and returns an empty label for any index past the end
         * of labels.
         */
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            val index = value.toInt()
            return if (index < labels.size) {
                labels[index]
            } else {
                ""
            }
        }
    }

    companion object LimitLineLabel

}
