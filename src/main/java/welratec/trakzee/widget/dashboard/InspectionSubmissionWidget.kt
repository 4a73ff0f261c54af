/*
 * Shows two series of numbers from a WidgetBean as two line data sets on a combined chart, with a
 * tooltip marker that shows both values for the touched point. The constructor inflates the
 * layout, sets up the axes and shows the progress overlay; its retry button swaps the retry layout
 * for the spinner and calls onRetryClick. setData then hides the overlay and rebuilds everything
 * from the bean's chart values: axis labels, two entry lists, tooltip strings, renderer, marker
 * and data. Every entry uses its list position as x, so the axis formatter and the tooltip lists
 * can look up the same index.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointF

import kotlin.math.roundToInt

import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetInspectionSubmissionBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.widget.ChartMarkerTooltip
import welratec.trakzee.widget.CustomCombineChartRenderer
import welratec.trakzee.widget.chart.YAxisValueFormatterInEnglish

class InspectionSubmissionWidget constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseDashboardGraphWidget(context, attrs) {

    /**
     * Inflated without a parent; init attaches it through addView before any chart setup runs.
     */
    val binding = LayWidgetInspectionSubmissionBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
        setupChart()
        // The overlay stays up until setData hides it.
        showProgress()
        // Retry hides the retry layout and shows the spinner before calling the callback, so the
        // user sees loading while the data is fetched again.
        binding.progressWidget.button.setOnClickListener {
            binding.progressWidget.layout.visibility = View.GONE
            binding.progressWidget.progressBar.visibility = View.VISIBLE
            onRetryClick?.invoke()
        }
    }

    /**
     * Set by setData before the chart is built, so it keeps the latest bean even if building the
     * chart throws.
     */
    var widgetData: WidgetBean? = null

    /**
     * Marker view whose two text views show the rounded values for the touched index, taken from
     * the tooltip lists built in setData.
     */
    inner class CustomBatteryMarkerView(
        context: Context,
        layoutResource: Int,
        private val lastWeekToolTip: ArrayList<String>,
        private val thisWeekToolTip: ArrayList<String>,
        bitmap: Bitmap
    ) : ChartMarkerTooltip(context, layoutResource, bitmap) {
        private var tv1: AppCompatTextView = findViewById(R.id.Y70)
        private var tv2: AppCompatTextView = findViewById(R.id.pj0)
        /**
         * Entries are created with x equal to their position, so e.x maps back to a list index;
         * for example a touch on x = 2.0 reads element 2 of both lists, which have one element per
         * chart value.
         */
        override fun refreshContent(e: Entry, highlight: Highlight) {
            val index = e.x.toInt()
            tv1.text = context.getString(R.string.fr) + " : " + lastWeekToolTip[index]
            tv2.text = context.getString(R.string.TM) + " : " + thisWeekToolTip[index]
            super.refreshContent(e, highlight)
        }

        /**
         * Centers the marker horizontally on the point and puts its bottom edge on it; a 120 by 60
         * marker gets the offset (-60, -60).
         */
        override fun getOffset(): MPPointF {
            return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
        }
    }

    /**
     * Granularity 1 on the x axis gives at most one label per whole-number x, which matches the
     * integer entry positions. The left axis starts at 0, the right axis is hidden, and zoom is
     * capped at 10x. The empty no-data text keeps the chart blank while loading.
     */
    private fun setupChart() {
        val chart = binding.combinedChart
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.setCenterAxisLabels(false)
        chart.xAxis.setAvoidFirstLastClipping(false)
        chart.xAxis.yOffset = 5f
        chart.xAxis.granularity = 1f
        val leftAxis: YAxis = chart.axisLeft
        leftAxis.setDrawGridLines(false)
        leftAxis.xOffset = 5f
        leftAxis.granularity = 1f
        leftAxis.valueFormatter = YAxisValueFormatterInEnglish()
        chart.description.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.axisLeft.axisMinimum = 0f
        chart.axisRight.axisMinimum = 0f
        chart.legend.isEnabled = false
        chart.viewPortHandler.setMaximumScaleX(10F)
        chart.setNoDataText("")
        onConfigurationChanged(resources.configuration)
        binding.combinedChart.xAxis.textColor =
            ResourcesCompat.getColor(resources, R.color.m0, null)
        binding.combinedChart.axisLeft.textColor =
            ResourcesCompat.getColor(resources, R.color.m0, null)
    }

    /**
     * Later assignments win, so every set ends up 1f wide and LINEAR, without circles or value
     * labels. A null data set leaves everything unchanged.
     */
    private fun styleDataSet(dataSet: LineDataSet?, color: Int) {
        dataSet?.color = ContextCompat.getColor(context, color)
        dataSet?.lineWidth = 8f
        dataSet?.setDrawFilled(false)
        dataSet?.lineWidth = 1f
        dataSet?.valueTextColor = R.color.F2
        dataSet?.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        dataSet?.isHighlightEnabled = true
        dataSet?.mode = LineDataSet.Mode.LINEAR
        dataSet?.setDrawCircles(false)
        dataSet?.setDrawValues(false)
    }

    fun hideProgress() {
        binding.progressWidget.root.visibility = View.GONE
    }

    fun showProgress() {
        binding.progressWidget.root.visibility = View.VISIBLE
    }

    /**
     * The overlay is hidden first, so when chartData is null the overlay is gone but the chart
     * keeps whatever it showed before.
     */
    fun setData(widgetBean: WidgetBean) {
        hideProgress()
        widgetData = widgetBean
        binding.label.text = widgetBean.widgetHeader
        try {
            widgetBean.chartData?.let { chartData ->

                binding.combinedChart.clear()
                val xLabels = ArrayList<String>()
                val lastWeekTooltips = ArrayList<String>()
                val thisWeekTooltips = ArrayList<String>()

                // One translated label per chart value, in order; IndexAxisValueFormatter shows
                // label i at x = i.
                for (cv in chartData.chartValue) {
                    xLabels.add(Utility.translateLabel("3015", cv.x))
                }

                var chartItems1: ArrayList<Entry> = arrayListOf()
                var chartItems2: ArrayList<Entry> = arrayListOf()
                // y2 goes into the first set and the last-week tooltip, and y1 into the second set
                // and the this-week tooltip. Tooltip text is rounded, so 4.5 shows as "5" and 4.4
                // as "4".
                for (i in 0 until chartData.chartValue.size) {
                    chartItems1.add(
                        Entry(
                            i.toFloat(), chartData.chartValue[i].y2
                        )
                    )
                    chartItems2.add(
                        Entry(
                            i.toFloat(), chartData.chartValue[i].y1
                        )
                    )
                    lastWeekTooltips.add(chartData.chartValue[i].y2.roundToInt().toString())
                    thisWeekTooltips.add(chartData.chartValue[i].y1.roundToInt().toString())
                }

                binding.combinedChart.xAxis.valueFormatter =
                    IndexAxisValueFormatter(xLabels.toTypedArray())

                // A new custom renderer is attached on every call, before the data is assigned.
                binding.combinedChart.renderer = CustomCombineChartRenderer(
                    binding.combinedChart,
                    binding.combinedChart.animator,
                    binding.combinedChart.viewPortHandler
                )

                //set datas
                val data = CombinedData()

                val sets = ArrayList<ILineDataSet>()
                val lineDataSet1 = LineDataSet(chartItems1, "")
                styleDataSet(lineDataSet1, R.color.H1)
                sets.add(lineDataSet1)

                val lineDataSet2 = LineDataSet(chartItems2, "")
                styleDataSet(lineDataSet2, R.color.I1)
                sets.add(lineDataSet2)

                // The CombinedData holds only line data.
                data.setData(LineData(sets))

                //set marker
                val marker = ContextCompat.getDrawable(context, R.drawable.J1)
                val c = Canvas()
                marker?.let {
                    val bitmap = Bitmap.createBitmap(
                        it.intrinsicWidth, marker.intrinsicHeight, Bitmap.Config.ARGB_8888
                    )
                    c.setBitmap(bitmap)
                    it.setBounds(0, 0, marker.intrinsicWidth, marker.intrinsicHeight)
                    it.draw(c)
                    // The tooltip keeps the lists built in this call, so it shows values from the
                    // latest data.
                    val mv = CustomBatteryMarkerView(
                        context, R.layout.s6, lastWeekTooltips, thisWeekTooltips, bitmap
                    )
                    // Gives the marker the chart it belongs to.
                    mv.chartView = binding.combinedChart
                    binding.combinedChart.marker = mv
                }

                // Data is assigned after the renderer and marker are in place, and invalidate then
                // redraws the chart.
                binding.combinedChart.data = data

                binding.combinedChart.invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
