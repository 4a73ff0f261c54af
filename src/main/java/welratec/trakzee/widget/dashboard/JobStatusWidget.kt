/*
 * Shows a job-status breakdown as a donut chart with a matching list, plus a zone filter chosen
 * from a single-selection dialog. The init block inflates the layout, styles the chart, wires the
 * dialog and shows the loading overlay. setData fills the header, zone label, dialog items, list
 * and pie slices, then hides the overlay. A zone picked in the dialog is stored in selectedZone
 * and its id is sent to onZoneSelection. Tapping a slice opens that item's table report, or shows
 * a toast when its count is zero.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.JobStatusWidgetAdapter
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetJobStatusBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.models.JobStatusItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.SingleSelectionDialog

class JobStatusWidget(context: Context, attrs: AttributeSet?= null) : BaseDashboardGraphWidget(context, attrs) {
    /**
     * Inflated without a parent; init attaches the root with addView, so the layout appears only
     * after that call.
     */
    val binding = LayWidgetJobStatusBinding.inflate(LayoutInflater.from(context))
    var adapter = JobStatusWidgetAdapter()
    var widgetData: JobStatusItem? = null
    /**
     * Rebuilt from zoneList on every setData and read by the dialog each time the zone label is
     * clicked.
     */
    private val spinnerItems: ArrayList<SpinnerItem> = arrayListOf()
    private val zoneDialog: SingleSelectionDialog = SingleSelectionDialog(context, R.style.SelectionDialogTheme)
    /**
     * "-1" marks that no zone has been picked; the dialog preselects it on first open, and setData
     * shows the translated default zone label while it holds.
     */
    private var selectedZone: SpinnerItem? = SpinnerItem().apply {
        spinnerId = "-1"
    }
    /**
     * Gets the picked id parsed with toInt, so zone ids must be numeric strings; setting "-1"
     * before any pick parses as well.
     */
    var onZoneSelection: ((id: Int) -> Unit)? = null

    init {
        addView(binding.root)
        initChart()
        zoneDialog.integration = object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                // Picking the zone already selected changes nothing and does not fire
                // onZoneSelection.
                if (checkId != selectedZone?.spinnerId) {
                    selectedZone?.spinnerId = checkId
                    selectedZone?.spinnerText = checkName
                    binding.labelTwo.text = checkName
                    onZoneSelection?.invoke(checkId.toInt())
                }
            }
        }
        // The overlay stays visible until setData calls hideLoading, so a new widget starts in the
        // loading state.
        showLoading()
        binding.progressWidget.button.setOnClickListener {
            onRetryClicked(it)
        }
        binding.labelTwo.setOnClickListener {
            onZoneFilterClicked(it)
        }
    }

    /**
     * Hides the error layout and shows the spinner before calling the retry callback, so the card
     * looks busy during the reload.
     */
    private fun onRetryClicked(view: View) {
        binding.progressWidget.layout.visibility = View.GONE
        binding.progressWidget.progressBar.visibility = View.VISIBLE
        onRetryClick?.invoke()
    }

    private fun onZoneFilterClicked(view: View) {
        // Falls back to an empty title when setData has not run yet, and the item list is empty
        // then too.
        zoneDialog.setDialogTitle(widgetData?.zoneLabel ?: "")
        zoneDialog.setItems(spinnerItems, selectedZone?.spinnerId ?: "-1")
        zoneDialog.show()
    }

    private fun initChart() {
        binding.let { b ->
            b.pieChart.description.isEnabled = false
            b.pieChart.legend.isEnabled = false
            // Caps horizontal zoom at ten times.
            b.pieChart.viewPortHandler.setMaximumScaleX(10F)
            b.pieChart.setDrawCenterText(true)
            b.pieChart.setRotationAngle(0F)
            b.pieChart.setDrawHoleEnabled(true)
            b.pieChart.setDrawEntryLabels(false)
            b.pieChart.setEntryLabelColor(ContextCompat.getColor(context, R.color.pie_entry_label_color))
            // The label size is read through TypedValue instead of as a dimension, and its float
            // value is passed straight to the chart.
            val typedValue = TypedValue()
            resources.getValue(R.dimen.pie_entry_label_text_size, typedValue, true)
            b.pieChart.setEntryLabelTextSize(typedValue.float)
            b.pieChart.setRotationEnabled(resources.getBoolean(R.bool.pie_rotation_enabled))
            b.pieChart.setHighlightPerTapEnabled(true)
        }
    }

    override fun hideLoading() {
        binding.progressWidget.root.visibility = View.GONE
    }

    /**
     * isShowZone only toggles the zone label; spinnerItems are rebuilt either way.
     */
    fun setData(jobStatusItem: JobStatusItem, isShowZone: Boolean = false) {
        binding.labelTwo.isVisible = isShowZone

        // On the first call widgetData is still null, so the default label is used; later calls
        // keep the user's chosen zone text unless the selection is still "-1".
        widgetData?.let {
            binding.labelTwo.text = if (selectedZone?.spinnerId == "-1") {
                Utility.translateLabel("3015", jobStatusItem.zoneLabel)
            } else {
                selectedZone?.spinnerText
            }
        } ?: run {
            binding.labelTwo.text = Utility.translateLabel("3015", jobStatusItem.zoneLabel)
        }

        widgetData = jobStatusItem

        binding.labelOne.text = jobStatusItem.widgetHeader

        // Cleared before refilling, so zones missing from the new data disappear from the dialog.
        spinnerItems.clear()
        jobStatusItem.zoneList.forEach {
            spinnerItems.add(SpinnerItem(it.id.toString(), it.name))
        }

        hideLoading()

        // With null chartData only the header and zone parts change; the list and chart keep
        // whatever they showed before.
        jobStatusItem.chartData?.let { chartData ->
            binding.statusList.adapter = adapter
            // The adapter gets its own copy of the list.
            adapter.setItems(ArrayList(chartData.data))
            try {
                binding.pieChart.clear()
                binding.pieChart.setNoDataText("")
                binding.pieChart.isDrawHoleEnabled = true
                binding.pieChart.setDrawSlicesUnderHole(false)
                binding.pieChart.holeRadius = 50f
                binding.pieChart.setHoleColor(ContextCompat.getColor(context, R.color.pie_hole_color))
                binding.pieChart.setTransparentCircleColor(
                    ContextCompat.getColor(
                        context,
                        R.color.pie_transparent_circle_color
                    )
                )
                binding.pieChart.setTransparentCircleAlpha(255)
                val yEntrys: ArrayList<PieEntry> = arrayListOf()
                // Example: totalVehicle 42 and totalLabel "Jobs" give "42\nJobs"; the spans below
                // make the first 2 characters colored, 2.5 times larger and bold, and give
                // characters 2 to the end, newline included, the label color.
                val centerText = "${chartData.totalVehicle}\n${chartData.totalLabel}"
                val ss = SpannableString(centerText)
                ss.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.pie_center_total_color)),
                    0,
                    chartData.totalVehicle.toString().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ss.setSpan(
                    RelativeSizeSpan(2.5f),
                    0,
                    chartData.totalVehicle.toString().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                ) // set size
                ss.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    chartData.totalVehicle.toString().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ss.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.pie_center_label_color)),
                    chartData.totalVehicle.toString().length,
                    centerText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.pieChart.setCenterText(ss)

                val colors: ArrayList<Int> = arrayListOf()
                var label: String
                // Slices follow the order of chartData.data, and each entry stores its index as
                // data. Example: percentage 12.345 gives the label "12.35%", with the default
                // locale's decimal separator; zero or negative gives an empty label.
                // Color.parseColor throws on a bad color string, which lands in the catch below
                // after the chart has already been cleared.
                for (i in chartData.data.indices) {
                    label = if (chartData.data[i].percentage > 0) {
                        String.format(Locale.getDefault(), "%.2f", chartData.data[i].percentage) + "%"
                    } else {
                        ""
                    }
                    colors.add(Color.parseColor(chartData.data[i].color))
                    yEntrys.add(
                        PieEntry(
                            chartData.data[i].percentage.toFloat(),
                            label,
                            i.toFloat()
                        )
                    )
                }
                binding.pieChart.setTouchEnabled(true)


                val pieDataSet = PieDataSet(yEntrys, "")
                val pieData = PieData(pieDataSet)
                pieDataSet.setColors(colors)
                pieDataSet.valueTextColor = ContextCompat.getColor(context, R.color.pie_value_text_color)
                pieDataSet.isHighlightEnabled = true
                pieDataSet.valueLinePart1Length = 0.45f
                pieDataSet.valueLinePart2Length = 0.5f
                pieDataSet.xValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
                pieDataSet.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
                pieDataSet.valueTextSize = 8f
                binding.pieChart.setOnChartValueSelectedListener(object :
                    OnChartValueSelectedListener {
                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        e?.let {
                            // getEntryIndex maps the tapped entry back to its position in the data
                            // set, which matches chartData.data because entries were added in the
                            // same order.
                            if (chartData.data[pieDataSet.getEntryIndex(it)].count != 0) {
                                Utility.openTableReport(
                                    context,
                                    chartData.data[pieDataSet.getEntryIndex(it)].dataTable,
                                    Utility.translateLabel(
                                        "3015",
                                        chartData.data[pieDataSet.getEntryIndex(it)].label
                                    )
                                )
                            } else {
                                Utility.showShortToast(
                                    context,
                                    context.getString(R.string.no_data_available)
                                )
                            }
                        }
                    }

                    override fun onNothingSelected() {

                    }
                })
                // No numbers are drawn on the slices, and initChart already turned entry labels
                // off.
                pieDataSet.setDrawValues(false)
                binding.pieChart.data = pieData
                // Both axes animate over 2000 ms.
                binding.pieChart.animateXY(2000, 2000)
                binding.pieChart.invalidate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun showLoading() {
        binding.progressWidget.root.visibility = View.VISIBLE
    }

    /**
     * This widget has no date filter, so this override has no effect.
     */
    override fun updateDateFilter(widgetId: Int, selectedFilterValue: String, showDateFilter: Boolean) {
    }

}
