/*
 * Draws one smoothed, filled line series from a list of floats, with one x label per
 * formatterArray entry, a tap marker built from a drawable, and an external no-data TextView that
 * is shown when no value is above zero. The constructor sets the axis layout once. setAxisStyle
 * recolors the axes and sets their text size. setChartData clears and rebuilds the whole dataset
 * on each call. It also passes formatterArray and tooltipValueArray to the marker, so assign both
 * before calling it.
 */
package welratec.trakzee.widget.chart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import welratec.trakzee.R
import welratec.trakzee.widget.ChartMarkerTooltip
import welratec.trakzee.widget.CustomMarkerView

class BaseLineChart(context: Context, attrs: AttributeSet) : LineChart(context, attrs) {

    /**
     * setChartData reads this to build the x labels and passes it to the tooltip marker.
     */
    var formatterArray: Array<String> = arrayOf()
    /**
     * Passed to the tooltip marker together with formatterArray.
     */
    var tooltipValueArray = ArrayList<String>()

    init {
        xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                // Labels are placed on grid positions rather than centered between them.
                setCenterAxisLabels(false)
                setAvoidFirstLastClipping(true)
                yOffset = 5f
                granularity = 1f
                // With granularity 1, labels stay at least one index apart, and at most about ten
                // are drawn.
                labelCount = 10
            }

        axisLeft.apply {
            setDrawGridLines(false)
            xOffset = 5f
            granularity = 1f
            valueFormatter = YAxisValueFormatterInEnglish()
        }

        axisRight.apply {
            setDrawGridLines(false)
            xOffset = 5f
            granularity = 1f
            valueFormatter = YAxisValueFormatterInEnglish()
        }

        description.isEnabled = false
        axisRight.isEnabled = false
        // Both y axes start at zero, so an all-zero series lies on the bottom edge.
        axisLeft.axisMinimum = 0f
        axisRight.axisMinimum = 0f
        legend.isEnabled = false
        // Caps horizontal zoom at ten times.
        viewPortHandler.setMaximumScaleX(10f)
        invalidate()
    }

    /**
     * The colors are assigned directly, so pass resolved color ints, not resource ids. The right
     * axis is styled too, although it stays disabled.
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
        axisRight.apply {
            this.axisLineColor = axisLineColor
            this.textColor = textColor
        }


        val typedValue = TypedValue()
        // Reads the dimension as a raw float and applies that same number as the text size on all
        // three axes.
        resources.getValue(R.dimen.b, typedValue, true)
        val sizeInSp = typedValue.float
        xAxis.textSize = sizeInSp
        axisLeft.textSize = sizeInSp
        axisRight.textSize = sizeInSp
    }

    /**
     * chartLineColor and chartFillDrawable are resource ids resolved here. If any step throws, the
     * exception is printed and the remaining steps are skipped.
     */
    fun setChartData(
        chartData: ArrayList<Float>,
        chartLineColor: Int,
        chartFillDrawable: Int,
        tvNoData: TextView?
    ) {
        try {
            clear()
            val labels = ArrayList<String>()
            if ("trakzee".equals("vor", ignoreCase = true)) {
                labels.addAll(formatterArray)
            } else {
                // Adds one label per formatterArray entry, counting from 1: three entries give 1,
                // 2 and 3.
                for (i in formatterArray.indices) {
                    labels.add("${i + 1}")
                }
            }

            axisRight.isEnabled = false
            // An x value of 0 shows labels[0], so the label count should match the size of
            // chartData.
            xAxis.valueFormatter = IndexAxisValueFormatter(labels.toTypedArray())

            val values = ArrayList<Entry>()
            // Each value is placed at its list index: [3.0, 5.0] becomes the points (0, 3) and (1,
            // 5).
            chartData.forEachIndexed { index, f ->
                values.add(Entry(index.toFloat(), f))
            }

            // Only a value above zero counts as data: [0, 0] is treated as empty, while [0, 2.5]
            // is drawn.
            val hasData = chartData.any { it > 0f }

            setDoubleTapToZoomEnabled(false)
            setPinchZoom(false)
            isScaleYEnabled = false
            isScaleXEnabled = false
            // Zoom is fully off. Touch stays on only when there is data, so the marker cannot be
            // opened on an empty chart.
            setTouchEnabled(hasData)

            val set = LineDataSet(values, "")
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set)
            val data = LineData(dataSets)
            if (hasData) {
                set.color = ContextCompat.getColor(context, chartLineColor)
                set.setDrawFilled(true)
                set.fillDrawable = ContextCompat.getDrawable(context, chartFillDrawable)
                set.lineWidth = 1.5f
                tvNoData?.visibility = View.GONE
            } else {
                tvNoData?.visibility = View.VISIBLE
                // The entries are still added, but the line is drawn transparent and with zero
                // width.
                set.color = ContextCompat.getColor(context, android.R.color.transparent)
                set.lineWidth = 0.0f
            }


            set.valueTextColor = R.color.F2
            set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            set.isHighlightEnabled = true
            setDrawMarkers(true)
            set.setDrawCircles(true)
            // The circles take the line color chosen above, so they are also invisible in the
            // empty case.
            set.setCircleColor(set.color)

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

                // formatterArray and tooltipValueArray are passed as they stand at this call.
                val mv: ChartMarkerTooltip =
                    CustomMarkerView(
                        context, R.layout.t6, formatterArray,
                        tooltipValueArray, bitmap, false
                    )
                mv.chartView = this // For bounds control
                marker = mv // Set the marker to the chart
            }
            set.setDrawValues(false)
            // set data
            setData(data)

            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
