/*
 * Shows a dashboard card with a grouped bar chart that pairs two series, y1 and y2, for each x
 * label, drawn with MPAndroidChart. Construction inflates the layout, styles the chart once in
 * setupChart and shows the loading overlay. The host then calls updateDateFilter to store the
 * widget id and title text, and setData to hide the overlay and fill the chart. The retry button
 * forwards to the base class's onRetryClick and the title forwards to the stored
 * OpenFilterSelectionCallback, so each only acts if it was set.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetFuelVsDistanceBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.widget.CustomBarChartRender
import welratec.trakzee.widget.chart.YAxisValueFormatterInEnglish

class FuelVsDistanceWidget(context: Context, attrs: AttributeSet? = null) : BaseDashboardGraphWidget(context, attrs) {
    /**
     * Delegates to the primary constructor, so the init block and the property initializers run
     * first. The callback is assigned afterwards and is not reset to null, and the title's click
     * listener reads it only when tapped.
     */
    constructor(
        context: Context,
        openFilterSelectionCallback: OpenFilterSelectionCallback
    ) : this(context) {
        callback = openFilterSelectionCallback
    }

    /**
     * Inflated without a parent and then added by the init block as this view's child.
     */
    val binding: LayWidgetFuelVsDistanceBinding
    /**
     * Set by updateDateFilter and passed back through the callback when the title is tapped; it
     * stays 0 until then.
     */
    private var widgetId = 0
    private var callback: OpenFilterSelectionCallback? = null

    init {
        binding = LayWidgetFuelVsDistanceBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        setupChart()
        // The chart starts behind the progress overlay until setData hides it.
        showOverlay()
        // Retry swaps the error layout for the spinner before calling onRetryClick, so the user
        // sees loading while the host refetches; the overlay root stays visible until the next
        // setData.
        binding.progressWidget.button.setOnClickListener {
            binding.progressWidget.layout.visibility = GONE
            binding.progressWidget.progressBar.visibility = VISIBLE
            onRetryClick?.invoke()
        }
        binding.titleText.setOnClickListener {
            callback?.onFilterSelected(widgetId)
        }
    }

    /**
     * Applies fixed styling once at construction, while per-data settings such as formatters,
     * touch and zoom are set in setData. Several axes are configured twice here and the later
     * assignment wins, so the left axis ends up drawing horizontal grid lines in the grid color
     * and the right axis draws none.
     */
    private fun setupChart() {
        binding.barChart.apply {
            // Set custom renderer
            val renderer = CustomBarChartRender(this, animator, viewPortHandler)
            // Rounded bar corners come from the custom renderer, which replaces the chart's
            // default bar renderer.
            renderer.setCornerRadius(8)
            this.renderer = renderer

            // X-Axis setup
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                setCenterAxisLabels(false)
                setAvoidFirstLastClipping(false)
                yOffset = 5f
                // Granularity 1 keeps x labels on whole indices, which matches the integer x
                // positions the entries get in setData.
                isGranularityEnabled = true
                granularity = 1f
                setLabelCount(1, false)
            }

            // Left Y-Axis config
            axisLeft.apply {
                setDrawGridLines(false)
            }

            // Right Y-Axis config
            axisRight.apply {
                setDrawGridLines(false)
                xOffset = 5f
                granularity = 1f
                // Only the right axis gets this formatter, and it is the axis the y1 series is
                // bound to in setData.
                valueFormatter = YAxisValueFormatterInEnglish()
            }

            description.isEnabled = false
            // Both axes start at zero, so bars of the two series share a zero baseline even when
            // every value is positive.
            axisLeft.axisMinimum = 0f
            axisRight.axisMinimum = 0f
            legend.isEnabled = false
            viewPortHandler.setMaximumScaleX(10f)
            // Y-axis styling
            axisLeft.apply {
                setDrawGridLines(true) // Enable horizontal grid lines
                gridColor = ContextCompat.getColor(context, R.color.chartGridColor)
            }

            axisRight.apply {
                setDrawGridLines(false)
                gridColor = ContextCompat.getColor(context, R.color.chartGridColor)
            }

            // X-axis styling
            xAxis.apply {
                axisLineColor = ResourcesCompat.getColor(resources, R.color.chartAxisLineColor, null)
                textColor = ResourcesCompat.getColor(resources, R.color.chartAxisTextColor, null)
                textSize = 11f
            }

            // Y-axis styling
            axisLeft.apply {
                axisLineColor = ResourcesCompat.getColor(resources, R.color.chartAxisLineColor, null)
                textColor = ResourcesCompat.getColor(resources, R.color.chartAxisTextColor, null)
                textSize = 11f
            }
            axisRight.apply {
                axisLineColor = ResourcesCompat.getColor(resources, R.color.chartAxisLineColor, null)
                textColor = ResourcesCompat.getColor(resources, R.color.chartAxisTextColor, null)
                textSize = 11f
            }
            // Set minimum widths
            axisLeft.minWidth = 40f
            axisRight.minWidth = 30f

            // Refresh the chart
            invalidate()
        }
    }

    fun hideOverlay() {
        binding.progressWidget.root.visibility = GONE
    }

    fun showOverlay() {
        binding.progressWidget.root.visibility = VISIBLE
    }

    /**
     * Hides the title first, then shows it with the filter text only when showDateFilter is true,
     * so a rebound widget with the filter off never keeps stale text.
     */
    override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {
        this.widgetId = widgetId
        binding.titleText.visibility = GONE
        if (showDateFilter) {
            binding.titleText.visibility = VISIBLE
            binding.titleText.text = selectedFilterValue
        }
    }

    var widgetData: WidgetBean? = null

    /**
     * Fills the chart from widgetBean.chartData. When chartData is null, only the overlay and
     * header change and the chart keeps what it showed before. Any exception during binding is
     * caught and printed, which leaves the chart partly updated instead of crashing the dashboard.
     */
    fun setData(widgetBean: WidgetBean) {
        hideOverlay()
        widgetData = widgetBean
        binding.label3.text = widgetBean.widgetHeader
        try {
            widgetBean.chartData?.let { it2 ->
                binding.label1.text = it2.y1Label
                binding.label2.text = it2.y2Label
                // An empty no-data text keeps the chart blank instead of showing the library's
                // default message while data is swapped.
                binding.barChart.setNoDataText("")
                binding.barChart.setExtraOffsets(0f, 0f, 0f, 4f)
                // Clearing drops the previous data so that repeated calls don't stack old entries
                // under the new ones.
                binding.barChart.clear()
                //setup x labels
                val xAxisLabels = ArrayList<String>()
                // Label i comes from the i-th point's x, passed through Utility.translateLabel.
                // IndexAxisValueFormatter maps x value i back to that label, so three points give
                // labels for x 0, 1 and 2.
                it2.chartValue.forEachIndexed { index, value ->
                    xAxisLabels.add(Utility.translateLabel("3015", value.x))
                }
                binding.barChart.axisRight.isEnabled = true
                binding.barChart.xAxis.valueFormatter =
                    IndexAxisValueFormatter(xAxisLabels.toTypedArray())
                val setY1Values = ArrayList<BarEntry>()
                val setY2Values = ArrayList<BarEntry>()
                // Both series use the same integer x for a point, and groupBars below then shifts
                // them apart so each pair sits side by side.
                for (index in 0 until (it2.chartValue.size)) {
                    setY1Values.add(BarEntry(index.toFloat(), it2.chartValue[index].y1.toFloat()))
                    setY2Values.add(BarEntry(index.toFloat(), it2.chartValue[index].y2.toFloat()))
                }
                // Touch, and with it highlighting, is enabled only when some y1 is above zero, so
                // a chart whose y1 values are all zero or negative ignores taps. Every kind of
                // zoom is turned off, so touch serves only highlighting.
                val isValueAvailable = it2.chartValue.any { it.y1 > 0.0 }
                binding.barChart.setDoubleTapToZoomEnabled(false)
                binding.barChart.setPinchZoom(false)
                binding.barChart.isScaleYEnabled = false
                binding.barChart.isScaleXEnabled = false
                binding.barChart.setTouchEnabled(isValueAvailable);
                val barDataSetY1 = BarDataSet(setY1Values, "")
                val barDataSetY2 = BarDataSet(setY2Values, "")
                // y1 is scaled against the right axis, while y2 keeps the library's default left
                // axis, so the two series are scaled independently.
                barDataSetY1.axisDependency = YAxis.AxisDependency.RIGHT
                val data = BarData(barDataSetY1, barDataSetY2)
                // 0.25 is the bar width used in the group-span sum below; changing it without
                // adjusting the spaces passed to groupBars makes each group wider or narrower than
                // one x unit.
                data.barWidth = .25f
                val colors1 = resources.getIntArray(R.array.fuelVsDistanceGraphColor).toList()
                // MPAndroidChart cycles through the color list by entry index, so a short resource
                // array repeats across the bars.
                barDataSetY1.colors = colors1
                barDataSetY1.valueTextColor = ContextCompat.getColor(context, R.color.chartValueTextColor)
                barDataSetY1.isHighlightEnabled = true
                barDataSetY1.setDrawValues(true)
                val colors2 = resources.getIntArray(R.array.fuelVsDistanceGraphTwo).toList()
                barDataSetY2.colors = colors2
                barDataSetY2.valueTextColor = ContextCompat.getColor(context, R.color.chartValueTextColor)
                barDataSetY2.isHighlightEnabled = true
                barDataSetY2.setDrawValues(true)
                binding.barChart.data = data
                // groupBars moves the entries of the chart's current data, so it must follow the
                // data assignment. Each group spans 0.46 + 2 × (0.25 + 0.02) = 1 x unit,
                // starting at -0.5 so each group is centred on its whole index.
                binding.barChart.groupBars(-0.5f, 0.46f, 0.02f)
                // Animates both axes over 2000 ms, and invalidate then requests the redraw.
                binding.barChart.animateXY(2000, 2000)
                binding.barChart.invalidate()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
