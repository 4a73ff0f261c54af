/*
 * Shows one load report as a line chart: each point of the report's load list is plotted by its
 * index, with horizontal lines for load capacity and the minimum load. Construction inflates the
 * layout, adds it to this view and sets up axes, colours and the legend once. Each setData call
 * then clears the chart and rebuilds the line, the limit lines, the tap tooltip and the Y range
 * from the given item. The tooltip looks up its text by the tapped point's X value, so both must
 * come from the same index loop in setData.
 */
package welratec.trakzee.widget.reportchart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointF
import welratec.trakzee.R
import welratec.trakzee.base.BaseReportChart
import welratec.trakzee.databinding.LayLoadReportChartBinding
import welratec.trakzee.models.LoadChartReportItem
import welratec.trakzee.widget.ChartMarkerTooltip
import welratec.trakzee.widget.DashboardLabelTextView
import welratec.trakzee.widget.chart.YAxisValueFormatterInEnglish

/**
 * Chart widget for a LoadChartReportItem; its data arrives through the base class's setData.
 */
class LoadReportChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : BaseReportChart<LoadChartReportItem>(context, attrs) {

    /**
     * Declared before the init block so the binding already exists when init adds its root and
     * sets up the chart.
     */
    private val binding: LayLoadReportChartBinding =
        LayLoadReportChartBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)

        // One-time styling; anything that depends on the data is set again in setData.
        setupChart()
    }

    /**
     * The data holds only the actual-load line, and the two limit lines are not data sets, so a
     * custom legend is needed to show all three. Each colour matches the colour setData gives to
     * that line.
     */
    private fun setupLegend() {
        val requiredLoad = LegendEntry().apply {
            form = Legend.LegendForm.CIRCLE
            label = this@LoadReportChart.context.getString(R.string.load_capacity)
            formColor = ContextCompat.getColor(this@LoadReportChart.context, R.color.load_capacity_line)
        }
        val serviceLoad = LegendEntry().apply {
            form = Legend.LegendForm.CIRCLE
            label = this@LoadReportChart.context.getString(R.string.actual_load)
            formColor = ContextCompat.getColor(this@LoadReportChart.context, R.color.actual_load_line)
        }
        val minPayload = LegendEntry().apply {
            form = Legend.LegendForm.CIRCLE
            label = this@LoadReportChart.context.getString(R.string.min_load)
            formColor = ContextCompat.getColor(this@LoadReportChart.context, R.color.min_load_line)
        }
        binding.chart.legend.setCustom(listOf(requiredLoad, serviceLoad, minPayload))
    }

    private fun setupChart() {
        val xAxis = binding.chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(false)
        xAxis.setAvoidFirstLastClipping(false)
        xAxis.yOffset = 5f
        // A step of 1 matches X values, which are whole-number indexes into the load list.
        xAxis.granularity = 1f

        val leftAxis = binding.chart.axisLeft
        leftAxis.setDrawGridLines(false)
        leftAxis.xOffset = 5f
        leftAxis.granularity = 1f
        // Caps horizontal zoom at 10x, though setData turns scaling off.
        leftAxis.valueFormatter = YAxisValueFormatterInEnglish()

        binding.chart.description.isEnabled = false
        binding.chart.axisRight.isEnabled = false  // Remove right Y-axis
        binding.chart.axisLeft.axisMinimum = 0f
        binding.chart.axisRight.axisMinimum = 0f
        binding.chart.legend.isEnabled = true
        binding.chart.viewPortHandler.setMaximumScaleX(10f)

        setupLegend()

        binding.chart.xAxis.axisLineColor =
            ResourcesCompat.getColor(this@LoadReportChart.resources, R.color.chart_axis_line, null)
        binding.chart.xAxis.textColor =
            ResourcesCompat.getColor(this@LoadReportChart.resources, R.color.chart_axis_text, null)
        binding.chart.axisLeft.axisLineColor =
            ResourcesCompat.getColor(this@LoadReportChart.resources, R.color.chart_axis_line, null)
        binding.chart.axisLeft.textColor =
            ResourcesCompat.getColor(this@LoadReportChart.resources, R.color.chart_axis_text, null)

        // A fixed minimum width keeps the plot area from moving sideways when the Y label widths
        // change.
        binding.chart.axisLeft.minWidth = 40f
        binding.chart.invalidate()
    }

    override fun setData(data: LoadChartReportItem) {
        try {
            // An empty or cleared chart then shows no placeholder text.
            binding.chart.setNoDataText("")
            binding.chart.setExtraOffsets(0f, 0f, 0f, 4f)
            // Drops the previous item's data so repeated calls do not mix reports.
            binding.chart.clear()

            val entries = ArrayList<Entry>()

            val popupTextValueList = ArrayList<String>()
            // X is the list index (0, 1, 2…), and the tooltip text for index i is stored at the
            // same position, so the marker can look it up by X.
            for (i in 0 until data.loadData.size) {
                entries.add(Entry(i.toFloat(), data.loadData[i].actualLoad.toFloat()))
                popupTextValueList.add(data.loadData[i].actualLoad.toString())
            }

            binding.chart.isDoubleTapToZoomEnabled = false
            binding.chart.setPinchZoom(false)
            binding.chart.setScaleYEnabled(false)
            binding.chart.setScaleXEnabled(false)
            binding.chart.setTouchEnabled(true)

            val yMaxValue = LimitLine(data.loadCapacity.toFloat(), "")
            yMaxValue.lineWidth = 1.5f
            yMaxValue.lineColor = ContextCompat.getColor(context, R.color.load_capacity_line)

            val yMinValue = LimitLine(data.mindLoad.toFloat(), "")
            yMinValue.lineWidth = 1.5f
            yMinValue.lineColor = ContextCompat.getColor(context, R.color.min_load_line)

            with(binding.chart.axisLeft) {
                // Without this, each call would add two more limit lines on top of the old ones.
                removeAllLimitLines()
                addLimitLine(yMaxValue)
                addLimitLine(yMinValue)
            }

            val set = LineDataSet(entries, "").apply {
                lineWidth = 1.5f
                setDrawCircles(false)
                color = ContextCompat.getColor(context, R.color.actual_load_line)
            }

            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set)
            val dataSet = LineData(dataSets)
            set.valueTextColor = R.color.chart_value_text
            set.isHighlightEnabled = true
            // The dot drawable is drawn into a bitmap at its own size and passed to the marker. If
            // the drawable cannot be loaded, no marker is set and taps show no tooltip.
            val dotDrawable = ContextCompat.getDrawable(context, R.drawable.ic_chart_marker_dot)
            val c = Canvas()
            if (dotDrawable != null) {
                val bitmap = Bitmap.createBitmap(
                    dotDrawable.intrinsicWidth, dotDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888
                )
                c.setBitmap(bitmap)
                dotDrawable.setBounds(0, 0, dotDrawable.intrinsicWidth, dotDrawable.intrinsicHeight)
                dotDrawable.draw(c)
                val mv = CustomMarkerView(
                    context,
                    R.layout.lay_chart_marker_tooltip,
                    popupTextValueList,
                    bitmap,
                    R.drawable.bg_chart_marker_tooltip
                )
                mv.chartView = binding.chart
                binding.chart.marker = mv
            }
            set.setDrawValues(false)

            binding.chart.data = dataSet

            // The Y maximum is the larger of the highest actual load and the load capacity, so the
            // capacity line stays in view. For example, loads 3, 7, 5 with capacity 10 give a
            // maximum of 10, and with capacity 6 they give 7. An empty list starts from 0.0.
            var max = entries.maxOfOrNull { e -> e.y }?.toDouble() ?: 0.0

            val reqLoad = data.loadCapacity.toDouble()
            if (reqLoad > max) {
                max = reqLoad
            }
            binding.chart.axisLeft.axisMaximum = max.toFloat()
            // Animates both axes over 2000 ms each on every new item.
            binding.chart.animateXY(2000, 2000)
            binding.chart.invalidate()
        } catch (e: Exception) {
            // Any failure while building the chart is only printed, and the chart keeps whatever
            // state it had reached.
            e.printStackTrace()
        }
    }

    /**
     * Tooltip that shows the stored text for the highlighted point over the marker background
     * given by bgMarkerView.
     */
    class CustomMarkerView(
        context: Context,
        layoutResource: Int,
        private val tooltipValueArray: ArrayList<*>,
        bitmap: Bitmap,
        private val bgMarkerView: Int
    ) : ChartMarkerTooltip(context, layoutResource, bitmap) {

        override fun getOffset(): MPPointF {
            // Centres the tooltip over the point and places it fully above it. For example, a
            // 120×60 view gives an offset of (-60, -60).
            return MPPointF(-(width / 2).toFloat(), -height.toFloat())
        }

        override fun refreshContent(e: Entry, highlight: Highlight) {
            val tv = findViewById<DashboardLabelTextView>(R.id.tvTooltipValue)
            // With an empty list the text is left unchanged and the base refresh is skipped.
            if (tooltipValueArray.size > 0) {
                // Works because X values are list indexes and the list holds strings.
                tv.text = tooltipValueArray[e.x.toInt()] as CharSequence
                tv.background = ContextCompat.getDrawable(context, bgMarkerView)
                super.refreshContent(e, highlight)
            }
        }
    }
}
