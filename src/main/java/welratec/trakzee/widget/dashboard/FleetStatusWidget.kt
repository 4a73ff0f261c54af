/*
 * Shows the fleet split across five vehicle states as a donut pie chart, with five legend rows and
 * a total in the chart's centre. The constructor inflates the layout, configures the chart once
 * and starts in the loading state. Each setData call rebinds the texts, the click listeners and
 * the chart from a DashboardStatusBean. Taps on a legend row, the title divider or a pie slice
 * pass an EnumVehicleStatus ordinal to onStatusClick, or show a "no data" toast when that state's
 * count is zero. Every tap is logged through FirebaseScreenName. Slice taps go through
 * ChartSelectionListener, which relies on chart entries being added in the order running, idle,
 * stop, inactive, no data.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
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
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.util.Locale
import kotlin.math.roundToInt
import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetStatusBinding
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.extension.isNavigationEnabled
import welratec.trakzee.extra.FirebaseScreenName
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ChartDataFleetStatus
import welratec.trakzee.models.DashboardStatusBean

class FleetStatusWidget constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseDashboardGraphWidget(context, attrs) {

    /**
     * Inflated without a parent and attached as this view's child in init.
     */
    val binding: LayWidgetStatusBinding = LayWidgetStatusBinding.inflate(LayoutInflater.from(context))
    /**
     * Holds the last bean given to setData, and is null before the first call.
     */
    var widgetData: DashboardStatusBean? = null
    /**
     * Receives an EnumVehicleStatus ordinal. If it is unset, taps are only logged.
     */
    var onStatusClick: ((status: Int) -> Unit)? = null

    init {
        addView(binding.root)
        // Runs once. The settings made here survive the chart.clear() calls that setData makes
        // later.
        setupChart()

        // The retry row is swapped for the spinner before the callback runs. The overlay stays
        // visible until setData calls hideLoading.
        binding.layProgress.button.setOnClickListener {
            binding.layProgress.progressBar.visibility = View.VISIBLE
            binding.layProgress.layout.visibility = View.GONE
            onRetryClick?.invoke()
        }

        showLoading()
    }

    /**
     * A zero count gives a toast instead of a callback, so the owner is never asked to open an
     * empty status list.
     */
    private fun handleStatusClick(value: Int, status: Int) {
        if (value != 0) {
            onStatusClick?.invoke(status)
        } else {
            Utility.showShortToast(context, context.getString(R.string.no_data_available))
        }
    }

    /**
     * Used only by slice taps. Legend rows repeat the same steps inline.
     */
    private fun dispatchStatusClick(vehicleCount: Int, vehicleStatus: Int, featureValue: String) {
        handleStatusClick(vehicleCount, vehicleStatus)
        FirebaseScreenName.logSelectContent(context, "dashboard_fleet_status", featureValue)
    }

    private fun setupChart() {
        binding.pieChart.apply {
            description.isEnabled = false
            legend.isEnabled = false
            // Allows zooming up to ten times horizontally.
            viewPortHandler.setMaximumScaleX(10f)
            setDrawCenterText(true)
            rotationAngle = 0f
            setDrawHoleEnabled(true)
            setDrawEntryLabels(false)
            setEntryLabelColor(ContextCompat.getColor(context, R.color.pie_entry_label))
            val typedValue = TypedValue()
            // resolveRefs is true, so a reference resolves to the final value. The float is used
            // as stored, with no density conversion.
            resources.getValue(R.dimen.pie_entry_label_text_size, typedValue, true)
            setEntryLabelTextSize(typedValue.float)
            // Whether the chart can be rotated comes from a boolean resource, so it can differ by
            // resource configuration.
            isRotationEnabled = resources.getBoolean(R.bool.pie_chart_rotation_enabled)
            isHighlightPerTapEnabled = true
        }
    }

    override fun hideLoading() {
        binding.layProgress.root.visibility = View.GONE
    }

    override fun showLoading() {
        binding.layProgress.root.visibility = View.VISIBLE
    }

    /**
     * The title is set and loading hidden even when chartData is null. In that case the counts,
     * listeners and chart keep whatever an earlier call left.
     */
    fun setData(dashboardStatusBean: DashboardStatusBean) {
        this.widgetData = dashboardStatusBean
        binding.tvTitle.text = dashboardStatusBean.widgetHeader

        hideLoading()

        dashboardStatusBean.chartData?.let { chartData ->
            binding.tvRunningCount.text = "${chartData.runningVehicleCount} (${chartData.runningVehiclePercentage.roundToInt()}%)"
            binding.tvIdleCount.text = "${chartData.idleVehicleCount} (${chartData.idleVehiclePercentage.roundToInt()}%)"
            binding.tvStopCount.text = "${chartData.stopVehicleCount} (${chartData.stopVehiclePercentage.roundToInt()}%)"
            binding.tvInactiveCount.text = "${chartData.inactiveVehicleCount} (${chartData.inactiveVehiclePercentage.roundToInt()}%)"
            binding.tvNoDataCount.text = "${chartData.noDataVehicleCount} (${chartData.noDataVehiclePercentage.roundToInt()}%)"

            binding.tvRunning.text=chartData.runningLabel
            binding.tvIdle.text=chartData.idleLabel
            binding.tvStop.text=chartData.stopLabel
            binding.tvInactive.text=chartData.inactiveLabel
            binding.tvNoData.text=chartData.noDataLabel

            // Each legend listener captures this chartData, so taps check the counts from the
            // latest setData. The event is logged whether or not the count is zero.
            binding.viewRunning.setOnClickListener {
                if (chartData.runningVehicleCount != 0){
                    onStatusClick?.invoke(EnumVehicleStatus.RUNNING.ordinal)
                }else{
                    Utility.showShortToast(context, context.getString(R.string.no_data_available))
                }
                FirebaseScreenName.logSelectContent(context, "dashboard_fleet_status", "dashboard_fleet_status_running")
            }
            binding.viewIdle.setOnClickListener {
                if (chartData.idleVehicleCount != 0){
                    onStatusClick?.invoke(EnumVehicleStatus.IDLE.ordinal)
                }else{
                    Utility.showShortToast(context, context.getString(R.string.no_data_available))
                }
                FirebaseScreenName.logSelectContent(context, "dashboard_fleet_status", "dashboard_fleet_status_idle")
            }
            binding.viewStop.setOnClickListener {
                if (chartData.stopVehicleCount != 0){
                    onStatusClick?.invoke(EnumVehicleStatus.STOP.ordinal)
                }else{
                    Utility.showShortToast(context, context.getString(R.string.no_data_available))
                }
                FirebaseScreenName.logSelectContent(context, "dashboard_fleet_status", "dashboard_fleet_status_stop")
            }
            binding.viewInactive.setOnClickListener {
                if (chartData.inactiveVehicleCount != 0){
                    onStatusClick?.invoke(EnumVehicleStatus.INACTIVE.ordinal)
                }else{
                    Utility.showShortToast(context, context.getString(R.string.no_data_available))
                }
                FirebaseScreenName.logSelectContent(context, "dashboard_fleet_status", "dashboard_fleet_status_inactive")
            }
            binding.viewNoData.setOnClickListener {
                if (chartData.noDataVehicleCount != 0){
                    onStatusClick?.invoke(EnumVehicleStatus.NODATA.ordinal)
                }else{
                    Utility.showShortToast(context, context.getString(R.string.no_data_available))
                }
                FirebaseScreenName.logSelectContent(context, "dashboard_fleet_status", "dashboard_fleet_status_nodata")
            }
            // The title divider acts as the "all vehicles" entry, gated on totalVehicle rather
            // than on a single state's count.
            binding.viewTitleDivider.setOnClickListener {
                if (chartData.totalVehicle != 0){
                    onStatusClick?.invoke(EnumVehicleStatus.ALL.ordinal)
                }else{
                    Utility.showShortToast(context, context.getString(R.string.no_data_available))
                }
                FirebaseScreenName.logSelectContent(context, "dashboard_fleet_status", "dashboard_fleet_status_total")
            }

            try {
                // Clearing first drops the previous data and highlight. An empty no-data text
                // keeps the chart blank until data is set.
                binding.pieChart.clear()
                binding.pieChart.setNoDataText("")
                binding.pieChart.isDrawHoleEnabled = true
                // The hole covers half the radius, and slices are not drawn beneath it.
                binding.pieChart.setDrawSlicesUnderHole(false)
                binding.pieChart.holeRadius = 50f
                binding.pieChart.setHoleColor(ContextCompat.getColor(context, R.color.pie_hole))
                binding.pieChart.setTransparentCircleColor(ContextCompat.getColor(context, R.color.pie_transparent_circle))
                binding.pieChart.setTransparentCircleAlpha(255)

                val pieEntries = java.util.ArrayList<PieEntry>()
                // The count sits on the first line and the translated total label on the second.
                val centerText =
                    "${chartData.totalVehicle}\n${Utility.translateLabel("3015", chartData.totalLabel)}"
                val s = SpannableString(centerText)
                // Only the leading count gets the colour, the 2.5x size and bold. With
                // totalVehicle 120, that is characters 0 to 3 of "120\nVehicles", and the label
                // colour covers 3 to the end, including the newline.
                s.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.pie_center_count)),
                    0,
                    "${chartData.totalVehicle}".length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                s.setSpan(RelativeSizeSpan(2.5f), 0, "${chartData.totalVehicle}".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                s.setSpan(StyleSpan(Typeface.BOLD), 0, "${chartData.totalVehicle}".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                s.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.pie_center_label)),
                    ("${chartData.totalVehicle}").length,
                    centerText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.pieChart.centerText = s

                // Zero values still get an entry, so entry indices stay aligned with the status
                // order that ChartSelectionListener expects. Only positive values get a label,
                // such as 25.0 giving "25.00%". With the decimal symbol set by the default locale,
                // it could be "25,00%". Entry labels are not drawn anyway, because setupChart
                // disables them.
                for (i in chartData.chartData.indices) {
                    var label = ""
                    if (chartData.chartData[i].toDouble() > 0.0) {
                        label = (String.format(Locale.getDefault(), "%.2f", chartData.chartData[i])) + "%"
                    }
                    pieEntries.add(PieEntry(chartData.chartData[i].toFloat(), label, i.toFloat()))
                }

                binding.pieChart.setTouchEnabled(true)
                val pieDataSet = PieDataSet(pieEntries, "")

                val pieData = PieData(pieDataSet)
                // Colours are applied by entry position, so the array order must match the status
                // order of chartData.
                val colors: MutableList<Int> = resources.getIntArray(R.array.statusColorArray).toMutableList()
                pieDataSet.setColors(colors)

                pieDataSet.setValueTextColor(ContextCompat.getColor(context, R.color.pie_value_text))
                pieDataSet.setHighlightEnabled(true)
                pieDataSet.setValueLinePart1Length(0.45f)
                pieDataSet.setValueLinePart2Length(0.5f)
                // Both value positions are inside the slice. Values are switched off a few lines
                // below, so these settings only matter if drawing is turned back on.
                pieDataSet.xValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
                pieDataSet.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
                pieDataSet.valueTextSize = 8f

                // A slice gap of 2 is added only when this extension check on the fixed string
                // returns true.
                if ("afaqyoman".isNavigationEnabled()) {
                    pieDataSet.sliceSpace = 2f
                }

                // A new listener replaces the old one on each call, so slice taps use this call's
                // counts.
                binding.pieChart.setOnChartValueSelectedListener(
                    ChartSelectionListener(
                        pieDataSet,
                        this, chartData
                    )
                )

                //HIDE NUMBER SHOW IN PIE CHART
                pieDataSet.setDrawValues(false)
                // The data is set after every option, and the two-second animation then redraws
                // the chart.
                binding.pieChart.data = pieData

                binding.pieChart.animateXY(2000, 2000)
                binding.pieChart.invalidate()

            } catch (e: Exception) {
                // A chart failure is only logged. The legend texts and listeners set above remain
                // in place.
                e.printStackTrace()
            }
        }
    }

    /**
     * Maps a tapped slice to its status by the entry's index in the data set. Slices 0 to 4 are
     * running, idle, stop, inactive and no data. Any other index is ignored.
     */
    private class ChartSelectionListener(
        private val dataSet: PieDataSet,
        private val widget: FleetStatusWidget,
        private val status: ChartDataFleetStatus,
    ) : OnChartValueSelectedListener {
        /**
         * A null entry does nothing. A zero-count slice shows the toast but is still logged.
         */
        override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
            entry?.let { e ->
                when (dataSet.getEntryIndex(e)) {
                    0 -> widget.dispatchStatusClick(
                        status.runningVehicleCount,
                        EnumVehicleStatus.RUNNING.ordinal,
                        "dashboard_fleet_status_running",
                    )
                    1 -> widget.dispatchStatusClick(
                        status.idleVehicleCount,
                        EnumVehicleStatus.IDLE.ordinal,
                        "dashboard_fleet_status_idle",
                    )
                    2 -> widget.dispatchStatusClick(
                        status.stopVehicleCount,
                        EnumVehicleStatus.STOP.ordinal,
                        "dashboard_fleet_status_stop",
                    )
                    3 -> widget.dispatchStatusClick(
                        status.inactiveVehicleCount,
                        EnumVehicleStatus.INACTIVE.ordinal,
                        "dashboard_fleet_status_inactive",
                    )
                    4 -> widget.dispatchStatusClick(
                        status.noDataVehicleCount,
                        EnumVehicleStatus.NODATA.ordinal,
                        "dashboard_fleet_status_nodata",
                    )
                }
            }
        }

        /**
         * Deselecting a slice needs no action, because every tap is handled on selection.
         */
        override fun onNothingSelected() {
            //do nothing
        }
    }
}
