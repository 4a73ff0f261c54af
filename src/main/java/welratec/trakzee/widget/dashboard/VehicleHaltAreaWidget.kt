/*
 * Shows vehicle halt areas as a donut pie chart, with a count, a rounded percentage and a label
 * for six categories. init attaches the layout, sets the fixed chart options once through
 * setupChart and shows the progress overlay. setData hides that overlay, fills the texts from the
 * bean and then rebuilds the chart: it clears the old data, builds a styled centre text from the
 * total and makes one pie entry per value. Chart errors are caught and printed, so the texts can
 * be updated while the chart is not.
 */
package welratec.trakzee.widget.dashboard

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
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
import welratec.trakzee.databinding.LayWidgetVehicleHaltAreaBinding
import welratec.trakzee.models.VehicleHaltAreaWidgetBean

class VehicleHaltAreaWidget constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseDashboardGraphWidget(context, attrs) {

    val binding = LayWidgetVehicleHaltAreaBinding.inflate(LayoutInflater.from(context))

    /**
     * setupChart runs only here, and setData sets the hole options again on every bind.
     */
    init {
        addView(binding.root)
        setupChart()
        // Retry hides the retry layout, shows the progress bar and then calls the base class's
        // onRetryClick if one is set.
        binding.progressWidget.button.setOnClickListener {
            binding.progressWidget.layout.visibility = GONE
            binding.progressWidget.progressBar.visibility = VISIBLE
            onRetryClick?.invoke()
        }
        showEmptyState()
    }

    var widgetData: VehicleHaltAreaWidgetBean? = null

    /**
     * The percentage is rounded to a whole number and a trailing space is kept, so count 12 with
     * 33.6 gives "12 (34%) ".
     */
    private fun formatCountWithPercentage(count: Int, percentage: Double): String {
        return "${count} (${percentage.roundToInt()}%) "
    }


    /**
     * Turns off the description, the legend and the entry labels, and turns on the hole and the
     * centre text. The label size is read as a float from a dimension resource, and a boolean
     * resource decides whether rotation is allowed.
     */
    private fun setupChart() {
        binding.haltPieChart.description.isEnabled = false
        binding.haltPieChart.legend.isEnabled = false
        binding.haltPieChart.viewPortHandler.setMaximumScaleX(10f)
        binding.haltPieChart.setDrawCenterText(true)
        binding.haltPieChart.rotationAngle = 0f
        binding.haltPieChart.isDrawHoleEnabled = true
        binding.haltPieChart.setDrawEntryLabels(false)
        binding.haltPieChart.setEntryLabelColor(ContextCompat.getColor(context, R.color.chart_entry_label))
        val value = TypedValue()
        resources.getValue(
            R.dimen.chart_entry_label_text_size,
            value, true
        )
        binding.haltPieChart.setEntryLabelTextSize(value.float)
        binding.haltPieChart.setRotationEnabled(resources.getBoolean(R.bool.chart_rotation_enabled))
        binding.haltPieChart.isHighlightPerTapEnabled = true
    }


    fun hideEmptyState() {
        binding.progressWidget.root.visibility = GONE
    }

    fun showEmptyState() {
        binding.progressWidget.root.visibility = VISIBLE
    }

    /**
     * The header is set and the overlay hidden before chartData is checked, so a null chartData
     * leaves the counts, labels and chart from the previous bind.
     */
    fun setData(vehicleHaltAreaWidgetBean: VehicleHaltAreaWidgetBean) {
        widgetData = vehicleHaltAreaWidgetBean
        binding.label5.text = vehicleHaltAreaWidgetBean.widgetHeader
        hideEmptyState()
        val chartData = vehicleHaltAreaWidgetBean.chartData ?: return
        // The value texts and labels pair up as 1/1, 6/7, 4/4, 7/8, 2/2 and 3/3, in the order dump
        // yard, transfer station, parking, undeployed, in transit and no data.
        binding.valueText1.text = formatCountWithPercentage(
            chartData.dumpyardHaltCount,
            chartData.dumpYardHaltPercentage
        )
        binding.valueText6.text = formatCountWithPercentage(
            chartData.transferStationCount,
            chartData.transferStationPercentage
        )
        binding.valueText4.text = formatCountWithPercentage(
            chartData.parkingStationCount,
            chartData.parkingStationPercentage
        )
        binding.valueText7.text = formatCountWithPercentage(
            chartData.undeployedCount,
            chartData.undeployedPercentage
        )
        binding.valueText2.text = formatCountWithPercentage(
            chartData.inTransitHaltCount,
            chartData.inTransitHaltPercentage
        )
        binding.valueText3.text = formatCountWithPercentage(
            chartData.noDataVehicleCount,
            chartData.noDataVehiclePercentage
        )
        binding.label1.text = chartData.dumpYardLabel
        binding.label7.text = chartData.transferStationLabel
        binding.label4.text = chartData.parkingStationLabel
        binding.label8.text = chartData.undeployedLabel
        binding.label2.text = chartData.inTransitLabel
        binding.label3.text = chartData.nodataLabel
        try {
            // Clearing removes the previous data first, and the empty no-data text keeps the chart
            // blank rather than showing a message.
            binding.haltPieChart.clear()
            binding.haltPieChart.setNoDataText("")
            binding.haltPieChart.isDrawHoleEnabled = true
            binding.haltPieChart.setDrawSlicesUnderHole(false)
            binding.haltPieChart.holeRadius = 50f
            binding.haltPieChart.setHoleColor(ContextCompat.getColor(context, R.color.chart_hole))
            binding.haltPieChart.setTransparentCircleColor(ContextCompat.getColor(context, R.color.chart_transparent_circle))
            binding.haltPieChart.setTransparentCircleAlpha(255)
            val pieEntries: ArrayList<PieEntry> = ArrayList()
            // The total sits above the label, so a total of 120 with the label "Vehicles" gives
            // "120\nVehicles"; the spans below split at the digit count of the total, 3 here.
            val spannableText =
                "${chartData.totalVehicle}\n${chartData.totalLabel}"
            val string = SpannableString(spannableText)
            string.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.chart_center_total)),
                0,
                chartData.totalVehicle.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The digits of the total are drawn 2.5 times larger and bold, and everything from the
            // newline on gets the label colour.
            string.setSpan(
                RelativeSizeSpan(2.5f),
                0,
                chartData.totalVehicle.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            string.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                chartData.totalVehicle.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            string.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.chart_center_label)),
                chartData.totalVehicle.toString().length,
                spannableText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.haltPieChart.centerText = string
            // Each value becomes an entry whose data is its index. A value above zero gets a
            // two-decimal percent label in the default locale, so 12.5 gives "12.50%", and a value
            // of zero or less gets an empty label.
            for (i in 0 until chartData.chartData.size) {
                val x = if (chartData.chartData[i] > 0) {
                    String.format(
                        Locale.getDefault(), "%.2f", chartData.chartData[i]
                    ) + "%"
                } else ""
                pieEntries.add(
                    PieEntry(
                        chartData.chartData[i].toFloat(), x, i.toFloat()
                    )
                )
            }
            binding.haltPieChart.setTouchEnabled(true)
            val pds = PieDataSet(pieEntries, "")
            val data = PieData(pds)
            // Slice colours come from the resource array, in entry order.
            val mColors: List<Int> =
                resources.getIntArray(R.array.vehicleHaltAreaColorArray).toList()
            pds.colors = mColors
            pds.valueTextColor = ContextCompat.getColor(context, R.color.chart_value_text)
            pds.isHighlightEnabled = true
            pds.valueLinePart1Length = 0.45f
            pds.valueLinePart2Length = 0.5f
            pds.xValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
            pds.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
            pds.valueTextSize = 8f
            binding.haltPieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                }

                override fun onNothingSelected() {
                }
            })
            pds.setDrawValues(false)
            binding.haltPieChart.data = data

            // Both axes animate for 2000 ms, and invalidate asks for a redraw with the new data.
            binding.haltPieChart.animateXY(2000, 2000)
            binding.haltPieChart.invalidate()

        }catch (ex: Exception){
            // Chart failures are only printed, and the text views set above keep their new values.
            ex.printStackTrace()
        }

    }


}
