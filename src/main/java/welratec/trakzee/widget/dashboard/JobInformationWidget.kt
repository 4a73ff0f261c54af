/*
 * Shows job status figures for a dashboard: one text row per status with its count, rounded
 * percentage and label, beside a donut pie chart with a large total in its centre. Construction
 * inflates the binding, applies the chart's fixed look, wires the retry and filter-title clicks
 * and starts in the loading state. The host calls updateDateFilter to record the widget id and set
 * the title, then setData to fill the rows, rebuild the chart and attach the tap handlers. Row and
 * slice taps both go through showTable, which opens one entry of the bean's table list as a report
 * or shows a no-data toast.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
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

import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import java.util.Locale

import kotlin.math.roundToInt

import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetJobInformationBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.OpenFilterSelectionCallback
import welratec.trakzee.models.JobInformationBean

class JobInformationWidget(
    context: Context,
    attrs: AttributeSet? = null
) : BaseDashboardGraphWidget(context, attrs) {

    /**
     * Inflated without a parent and attached to this widget by addView in init.
     */
    val binding: LayWidgetJobInformationBinding =
        LayWidgetJobInformationBinding.inflate(LayoutInflater.from(context))
    /**
     * Stays 0 until updateDateFilter runs; the filter callback receives it when the title is
     * tapped.
     */
    private var widgetId = 0
    /**
     * Holds the bean from the latest setData call, and is null before the first one.
     */
    public var widgetData: JobInformationBean? = null
    /**
     * Set only by the secondary constructor, so with the primary constructor tapping the title
     * does nothing.
     */
    private var filterCallback: OpenFilterSelectionCallback? = null

    /**
     * showLoading comes last, so the progress overlay covers the widget until setData calls
     * hideLoading.
     */
    init {
        addView(binding.root)
        setupChart()
        // Retry swaps the error layout inside the overlay for its spinner before calling the retry
        // hook; the overlay root stays visible, and a null hook does nothing.
        binding.progressWidget.button.setOnClickListener {
            binding.progressWidget.layout.visibility = View.GONE
            binding.progressWidget.progressBar.visibility = View.VISIBLE
            onRetryClick?.invoke()
        }
        binding.jobInfoTitle.setOnClickListener {
            filterCallback?.onFilterSelected(widgetId)
        }
        showLoading()
    }

    /**
     * Delegating to the primary constructor runs init first, so the callback is stored after the
     * click listeners already exist; they read the field only when clicked.
     */
    constructor(context: Context, openFilterSelectionCallback: OpenFilterSelectionCallback):this(context){
        filterCallback = openFilterSelectionCallback
    }


    /**
     * Holds only settings that stay fixed; setData sets the hole and transparent circle again on
     * every call.
     */
    private fun setupChart() {
        binding.pieChart.description.isEnabled = false
        binding.pieChart.legend.isEnabled = false
        binding.pieChart.viewPortHandler.setMaximumScaleX(10f)
        binding.pieChart.setDrawCenterText(true)
        binding.pieChart.rotationAngle = 0f
        binding.pieChart.isDrawHoleEnabled = true
        binding.pieChart.setDrawEntryLabels(false)
        binding.pieChart.setEntryLabelColor(ContextCompat.getColor(context,R.color.pieEntryLabelColor))
        val typedValue = TypedValue()
        // Resolves the dimen as a raw float and not a scaled pixel size, so the resource value is
        // passed straight through as the label text size.
        resources.getValue(R.dimen.pieEntryLabelTextSize, typedValue, true);
        binding.pieChart.setEntryLabelTextSize(typedValue.float)
        binding.pieChart.isRotationEnabled = resources.getBoolean(R.bool.pieRotationEnabled)
        binding.pieChart.isHighlightPerTapEnabled = true
    }

    override fun hideLoading() {
        binding.progressWidget.root.visibility = View.GONE
    }
    public override fun showLoading() {
        binding.progressWidget.root.visibility = View.VISIBLE
    }

    /**
     * The title is hidden first and shown again only when showDateFilter is true, so a call with
     * false also clears text left over from an earlier call.
     */
    override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {
        this.widgetId = widgetId
        binding.jobInfoTitle.visibility = View.GONE
        if (showDateFilter) {
            binding.jobInfoTitle.visibility = View.VISIBLE
            binding.jobInfoTitle.text = selectedFilterValue
        }
    }

    /**
     * The loading overlay is hidden even when chartData is null, and in that case the rows, chart
     * and tap handlers keep whatever they held before.
     */
    fun setData(jobInformationBean: JobInformationBean) {
        widgetData = jobInformationBean
        binding.labelEight.text = jobInformationBean.widgetHeader
        hideLoading()
        jobInformationBean.chartData?.let { chartData ->
            binding.valueOne.text = "${chartData.completedCount} (${chartData.completedPercentage.roundToInt()}%)"
            binding.valueSix.text = "${chartData.onTimeCount} (${chartData.onTimePercentage.roundToInt()}%)"
            binding.valueThree.text = "${chartData.earlyCount} (${chartData.earlyPercentage.roundToInt()}%)"
            binding.valueTwo.text = "${chartData.delayCount} (${chartData.delayPercentage.roundToInt()}%)"
            binding.valueSeven.text = "${chartData.runningCount} (${chartData.runningPercentage.roundToInt()}%)"
            binding.valueFive.text = "${chartData.notStartedCount} (${chartData.notStartedPercentage.roundToInt()}%)"
            binding.valueFour.text = "${chartData.failedJobCount} (${chartData.failedJobPercentage.roundToInt()}%)"

            binding.labelOne.text = chartData.completedLabel
            binding.labelSix.text = chartData.onTimeLabel
            binding.labelThree.text = chartData.earlyLabel
            binding.labelTwo.text = chartData.delayLabel
            binding.labelSeven.text = chartData.runningLabel
            binding.labelFive.text = chartData.notStartedLabel
            binding.labelFour.text = chartData.failedJobLabel

            // A TextView must be selected for marquee ellipsizing to scroll its text.
            binding.labelOne.isSelected = true
            binding.valueOne.isSelected = true
            binding.valueSix.isSelected = true
            binding.labelSix.isSelected = true
            binding.labelThree.isSelected = true
            binding.valueThree.isSelected = true
            binding.labelTwo.isSelected = true
            binding.valueTwo.isSelected = true
            binding.labelSeven.isSelected = true
            binding.valueSeven.isSelected = true
            binding.labelFive.isSelected = true
            binding.valueFive.isSelected = true
            binding.labelFour.isSelected = true
            binding.valueFour.isSelected = true

            // Each divider opens a fixed table index, and the order does not follow the view
            // names: Two→0, Seven→1, Four→2, Three→3, Eight→4, Six→5, Five→6. The listeners are
            // set again on each call, so they always use the latest bean.
            binding.dividerTwo.setOnClickListener {
                showTable(jobInformationBean, 0)
            }
            binding.dividerSeven.setOnClickListener {
                showTable(jobInformationBean, 1)
            }
            binding.dividerFour.setOnClickListener {
                showTable(jobInformationBean, 2)
            }
            binding.dividerThree.setOnClickListener {
                showTable(jobInformationBean, 3)
            }
            binding.dividerEight.setOnClickListener {
                showTable(jobInformationBean, 4)
            }
            binding.dividerSix.setOnClickListener {
                showTable(jobInformationBean, 5)
            }
            binding.dividerFive.setOnClickListener {
                showTable(jobInformationBean, 6)
            }

            // Any exception while the chart is built is only printed, which can leave the chart
            // cleared and blank.
            try {
                // Clearing drops the old data, and the empty no-data text keeps the chart blank
                // instead of showing a message.
                binding.pieChart.clear()
                binding.pieChart.setNoDataText("")
                binding.pieChart.setDrawHoleEnabled(true)
                binding.pieChart.setDrawSlicesUnderHole(false)
                binding.pieChart.holeRadius = 50f
                binding.pieChart.setHoleColor(ContextCompat.getColor(context,R.color.pieHoleColor))
                binding.pieChart.setTransparentCircleColor(ContextCompat.getColor(context,R.color.pieTransparentCircleColor))
                binding.pieChart.setTransparentCircleAlpha(255)
                val yValues = ArrayList<PieEntry>()
                // Count and label are split by a newline. With a total of 128 and the label
                // "Jobs", characters 0–3 are coloured, 2.5 times larger and bold, and characters 3
                // to the end, the newline included, get the label colour.
                val label = "${chartData.totalCount}\n${chartData.totalLabel}"
                val ss = SpannableString(label)
                // Total count is drawn large and bold, the label below it in its own colour
                ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,R.color.pieCenterCountColor)), 0, chartData.totalCount.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(RelativeSizeSpan(2.5f), 0, chartData.totalCount.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(StyleSpan(Typeface.BOLD), 0, chartData.totalCount.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,R.color.pieCenterLabelColor)), chartData.totalCount.toString().length, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.pieChart.setCenterText(ss)

                // One slice per value, in list order. A positive value gets a two-decimal label in
                // the device locale, so 12.345 becomes "12.35%", while zero gets an empty label.
                // The slice index is stored as the entry's data.
                for (i in 0 until chartData.chartData.size) {
                    var pValue = ""
                    if (chartData.chartData[i].toDouble()  > 0.0)
                        pValue = String.format(Locale.getDefault(), "%.2f", chartData.chartData[i]) + "%"
                    yValues.add(
                        PieEntry(
                            chartData.chartData[i].toDouble().toFloat(), pValue, i.toFloat()
                        )
                    )
                }

                binding.pieChart.setTouchEnabled(true)

                val pieDataSet = PieDataSet(yValues, "")
                val pieData = PieData(pieDataSet)
                // Colours from the resource array are given to slices in the same order as the
                // values.
                val colors = resources.getIntArray(R.array.jobInformationColorArray)
                pieDataSet.colors = colors.toList()
                pieDataSet.valueTextColor = ContextCompat.getColor(context,R.color.pieValueTextColor)
                pieDataSet.isHighlightEnabled = true

                pieDataSet.valueLinePart1Length = 0.45f

                pieDataSet.valueLinePart2Length = 0.5f

                pieDataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE)

                pieDataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE)
                pieDataSet.valueTextSize = 8f

                // The entry's position in the data set is used as the table index. Only positions
                // 0–6 open a table, so any later slice does nothing. Slice i opens table i, which
                // is not the same mapping the dividers use.
                binding.pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        if (e != null) {
                            val dataSetIndex = pieDataSet.getEntryIndex(e)
                            val index = when (dataSetIndex) {
                                0 -> 0
                                1 -> 1
                                2 -> 2
                                3 -> 3
                                4 -> 4
                                5 -> 5
                                6 -> 6
                                else -> return
                            }
                            showTable(jobInformationBean, index)
                        }
                    }

                    // Deselecting a slice has no effect.
                    override fun onNothingSelected() {

                    }

                })
                pieDataSet.setDrawValues(false)
                // The data is assigned only after the data set is fully set up, then the chart
                // animates both axes over 2000 ms and redraws.
                binding.pieChart.data = pieData
                binding.pieChart.animateXY(2000, 2000)

                binding.pieChart.invalidate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }

    /**
     * Opens a report only when the table at this position exists and has at least one row, passing
     * the bean's widgetId as a string. An empty or null entry shows the no-data toast.
     */
    private fun showTable(jobInformationBean: JobInformationBean, position: Int) {
        if (jobInformationBean.table[position] != null && jobInformationBean.table[position]!!.tableData.size > 0)
            Utility.openTableReport(context, jobInformationBean.table[position]!!, "${jobInformationBean.widgetId}")
        else
            Utility.showShortToast(context, context.getString(R.string.no_data_available))
    }

    companion object

}
