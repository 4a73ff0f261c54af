/*
 * Renders a dashboard card with a donut chart built from WidgetBean chart values, plus a legend
 * list fed the same values. The view starts in the loading state. bindData hides the overlay,
 * stores the bean and rebuilds the chart and legend. It also wires both slice taps and legend
 * clicks into showValueInfo, which opens that value's table report or shows a no-data toast. The
 * retry button in the progress layout hands control back to the owner through the inherited
 * onRetryClick callback.
 */
package welratec.trakzee.widget.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.StatusWidgetAdapter
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetStateOfHealthBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ChartValue
import welratec.trakzee.models.WidgetBean

@SuppressLint("ViewConstructor")
class StatusWidget constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseDashboardGraphWidget(context, attrs) {

    var widgetData: WidgetBean? = null
    val binding = LayWidgetStateOfHealthBinding.inflate(LayoutInflater.from(context))
    var adapter : StatusWidgetAdapter = StatusWidgetAdapter()

    /**
     * Setup runs in this order so the chart is styled before any data arrives, and the loading
     * overlay stays up until bindData calls hideLoading.
     */
    init {
        addView(binding.root)
        setupChart()
        binding.layProgress.button.setOnClickListener { onRetryClick() }
        showLoading()
    }

    /**
     * Swaps the retry layout for the progress bar before calling the owner's retry callback, so
     * progress shows while the request is redone; nothing is invoked when the callback is unset.
     */
    private fun onRetryClick() {
        binding.layProgress.layout.visibility = GONE
        binding.layProgress.progressBar.visibility = VISIBLE
        onRetryClick?.invoke()
    }

    /**
     * Shared handler for slice taps and legend clicks. A value whose y1 is exactly zero gets a
     * no-data toast. Any other value, negative included, opens tableY1 under the translated table
     * header. Nothing happens while widgetData is null.
     */
    private fun showValueInfo(data: ChartValue) {
        widgetData?.let { widgetBean ->
            if (data.y1 != 0f) {
                val reportName = Utility.translateLabel("3015", widgetBean.table?.mainHeader.toString())
                Utility.openTableReport(context, data.tableY1, reportName)
            } else {
                Utility.showShortToast(context, context.getString(R.string.no_data_available))
            }
        }
    }

    /**
     * Styling that bindData does not reset: the description and built-in legend are off, with the
     * RecyclerView legend standing in, and tap highlighting is on so onValueSelected fires.
     */
    private fun setupChart() {
        binding.pieChart.description.isEnabled = false
        binding.pieChart.legend.isEnabled=false
        binding.pieChart.viewPortHandler.setMaximumScaleX(10f)

        binding.pieChart.setDrawCenterText(true)
        binding.pieChart.rotationAngle = 0f
        binding.pieChart.isDrawHoleEnabled = true
        binding.pieChart.setDrawEntryLabels(false)
        binding.pieChart.setEntryLabelColor(ContextCompat.getColor(context, R.color.chart_entry_label))

        val outValue = TypedValue()
        // Reads the dimension resource into a TypedValue, resolving references, and passes its
        // float to the chart as the label size.
        resources.getValue(R.dimen.chart_entry_label_text_size, outValue, true)
        binding.pieChart.setEntryLabelTextSize(outValue.float)
        binding.pieChart.setRotationEnabled(resources.getBoolean(R.bool.chart_rotation_enabled))
        binding.pieChart.isHighlightPerTapEnabled = true
    }

    override fun hideLoading() {
        binding.layProgress.root.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    fun bindData(statusWidgetItem: WidgetBean, isShowZone: Boolean = false) {
        hideLoading()
        widgetData = statusWidgetItem
        binding.tvTitle.text = statusWidgetItem.widgetHeader
        // Both default to empty, so a bean without a total yields a center text of just a newline
        // and zero-length value spans.
        var totalUnit=""
        var totalUnitText=""
        statusWidgetItem.total?.let { total ->
            totalUnit = total.value.toString()
            totalUnitText = total.label
        }

        // The chart and legend are rebuilt only when chartData is present; otherwise the previous
        // chart stays as drawn.
        statusWidgetItem.chartData?.let { chartData ->
            binding.rvLegend.adapter = adapter
            // The legend gets its own copy of the value list, in the same order as the slices.
            adapter.setItems(ArrayList(chartData.chartValue))

                // An exception here, such as Color.parseColor rejecting a malformed color string,
                // is only printed; since clear has already run, the chart is left empty.
                try {
                    binding.pieChart.clear()
                    binding.pieChart.setNoDataText("")
                    binding.pieChart.isDrawHoleEnabled = true
                    binding.pieChart.setDrawSlicesUnderHole(false)
                    binding.pieChart.holeRadius = 50f
                    binding.pieChart.setHoleColor(ContextCompat.getColor(context, R.color.chart_hole))
                    binding.pieChart.setTransparentCircleColor(ContextCompat.getColor(context, R.color.chart_transparent_circle))
                    binding.pieChart.transparentCircleAlpha = 255

                    val values = ArrayList<PieEntry>()

                    // Center text: large bold total followed by its label
                    val mainTxt = "$totalUnit\n$totalUnitText"
                    // For a total of 42 labelled Units, the text is 42, a newline, then Units, 8
                    // characters in all. Indices 0 to 2 get the value color, 2.5x size and bold,
                    // and 2 to 8 get the label color.
                    val ss = SpannableString(mainTxt)
                    ss.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.chart_center_value)),
                        0, totalUnit.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ss.setSpan(
                        RelativeSizeSpan(2.5f),
                        0, totalUnit.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ss.setSpan(
                        StyleSpan(Typeface.BOLD), 0,
                        totalUnit.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ss.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.chart_center_label)),
                        totalUnit.length, mainTxt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.pieChart.centerText = ss

                    val colorsItems: MutableList<Int> = ArrayList()
                    // One PieEntry and one color per chart value, in order, so an entry's index in
                    // the data set equals its index in chartValue.
                    for (i in chartData.chartValue.indices) {
                        var yValue = ""
                        // Only positive values get a label, two decimals in the default locale, so
                        // 12.5 becomes 12.50%; zero and negative values keep an empty label.
                        if (chartData.chartValue[i].y1 > 0) {
                            yValue = java.lang.String.format(
                                Locale.getDefault(),
                                "%.2f", chartData.chartValue[i].y1
                            ) + "%"
                        }
                        // Fallback color for values whose color is null or empty.
                        var colorCode = "#1872E7"
                        chartData.chartValue[i].color?.let { color ->
                            if (color.isNotEmpty()) {
                                colorCode = color
                            }
                        }
                        colorsItems.add(Color.parseColor(colorCode))
                        values.add(PieEntry(chartData.chartValue[i].y1, yValue, i.toFloat()))
                    }
                    binding.pieChart.isTouchEnabled = true

                    val dataSet = PieDataSet(values, "")
                    val data = PieData(dataSet)
                    dataSet.colors = colorsItems
                    dataSet.valueTextColor = ContextCompat.getColor(context, R.color.chart_value_text)
                    dataSet.isHighlightEnabled = true
                    dataSet.valueLinePart1Length = 0.45f
                    dataSet.valueLinePart2Length = 0.5f
                    dataSet.xValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
                    dataSet.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
                    dataSet.valueTextSize = 8f

                    binding.pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                        override fun onValueSelected(e: Entry?, h: Highlight?) {
                            e?.let {
                                if (it is PieEntry) {
                                    // getEntryIndex maps the tapped entry back to its position,
                                    // which indexes chartValue because both lists were built in
                                    // parallel.
                                    showValueInfo(chartData.chartValue[dataSet.getEntryIndex(it)])
                                }
                            }
                        }

                        override fun onNothingSelected() {}
                    })
                    dataSet.setDrawValues(false)

                    binding.pieChart.data = data
                    binding.pieChart.animateXY(2000, 2000)

                    binding.pieChart.invalidate()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

        }


        // Registered on every bind, even without chartData, so legend clicks reach the same
        // handler as slice taps.
        adapter.setOnItemClick { _, data ->
            showValueInfo(data)
        }
    }

    override fun showLoading() {
        binding.layProgress.root.visibility = View.VISIBLE
    }

    override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {

    }
}
