/*
 * Shows a donut chart of vehicle lock states with the total in its center, plus tappable count
 * rows, all filled from an ActiveElockStatusBean. The widget starts in its loading state. setData
 * hides that state, fills the texts and the chart, and routes every tap through dispatchStatus,
 * which turns a tapped count into a status code for onStatusClick. The retry button brings back
 * the spinner and calls onRetryClick, and the owner can then call setData again.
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

import welratec.trakzee.R
import welratec.trakzee.base.BaseDashboardGraphWidget
import welratec.trakzee.databinding.LayWidgetActiveElockStatusBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ActiveElockStatusBean

class ActiveElockWidget(
    context: Context,
    attrs: AttributeSet? = null
) : BaseDashboardGraphWidget(context, attrs) {

    private val binding: LayWidgetActiveElockStatusBinding =
        LayWidgetActiveElockStatusBinding.inflate(LayoutInflater.from(context))

    /**
     * Holds the last bean passed to setData; null until the first call.
     */
    var widgetData: ActiveElockStatusBean? = null

    /**
     * Receives 0 for all vehicles, 1 for unlocked, 2 for locked and 3 for motor fault, and only
     * when the matching count is non-zero.
     */
    var onStatusClick: ((status: Int) -> Unit)? = null

    init {
        addView(binding.root)
        setupChart()
        // Retry keeps the progress layer visible but swaps its error layout for the spinner before
        // calling the retry callback.
        binding.progress.button.setOnClickListener {
            binding.progress.progressBar.visibility = View.VISIBLE
            binding.progress.layout.visibility = View.GONE
            onRetryClick?.invoke()
        }
        // Loading stays visible until setData calls hideLoading.
        showLoading()
    }

    override fun showLoading() {
        binding.progress.root.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progress.root.visibility = View.GONE
    }

    /**
     * Shared by the row clicks and the slice taps. A count of 0 shows a no-data toast instead, so
     * tapping the locked row with 0 locked vehicles never reaches onStatusClick.
     */
    private fun dispatchStatus(value: Int, status: Int) {
        if (value != 0) {
            onStatusClick?.invoke(status)
        } else {
            Utility.showShortToast(context, context.getString(R.string.no_data_available))
        }
    }

    /**
     * One-time pie styling run from init; per-tap highlighting is what lets slice taps reach the
     * listener set in setData.
     */
    private fun setupChart() {
        binding.chart.description.isEnabled = false
        binding.chart.legend.isEnabled = false
        binding.chart.viewPortHandler.setMaximumScaleX(10f) //Setting the chart maximum scroll X value
        binding.chart.setDrawCenterText(true)
        binding.chart.rotationAngle = 0f
        binding.chart.isDrawHoleEnabled = true
        binding.chart.setDrawEntryLabels(false)
        binding.chart.setEntryLabelColor(ContextCompat.getColor(context, R.color.pie_entry_label))
        val outValue = TypedValue()
        resources.getValue(R.dimen.pie_entry_label_text_size, outValue, true)
        binding.chart.setEntryLabelTextSize(outValue.float)
        binding.chart.isRotationEnabled = resources.getBoolean(R.bool.pie_rotation_enabled)
        binding.chart.isHighlightPerTapEnabled = true
    }

    /**
     * Hides loading even when chartData is null; in that case only the header changes, and the
     * counts, click handlers and chart keep their earlier state.
     */
    fun setData(activeElockStatusBean: ActiveElockStatusBean) {
        widgetData = activeElockStatusBean
        binding.labelThird.text = activeElockStatusBean.widgetHeader
        hideLoading()
        activeElockStatusBean.chartData?.let { data ->
            binding.valueSecond.text = data.unlockedVehicleCount.toString()
            binding.valueFirst.text = data.lockedVehicleCount.toString()
            binding.labelSecond.text = data.unlockedLabel
            binding.labelFirst.text = data.lockedLabel
            // Handlers are replaced on every call and capture this call's data, so taps use the
            // latest counts.
            binding.dividerThird.setOnClickListener {
                dispatchStatus(data.unlockedVehicleCount, 1)
            }
            binding.dividerSecond.setOnClickListener {
                dispatchStatus(data.lockedVehicleCount, 2)
            }
            binding.overlay.setOnClickListener {
                dispatchStatus(data.totalVehicle, 0)
            }

            try {
                // Clearing drops the previous entries before the rebuild, and the empty no-data
                // text replaces the library's default message while the chart has no data.
                binding.chart.clear()
                binding.chart.setNoDataText("")
                binding.chart.isDrawHoleEnabled = true
                binding.chart.setDrawSlicesUnderHole(false)
                binding.chart.holeRadius = 50f

                binding.chart.setHoleColor(ContextCompat.getColor(context, R.color.pie_hole))
                binding.chart.setTransparentCircleColor(
                    ContextCompat.getColor(
                        context,
                        R.color.pie_transparent_circle
                    )
                )
                binding.chart.setTransparentCircleAlpha(255)
                val entries = ArrayList<PieEntry>()
                // With totalVehicle 24 and totalLabel "Vehicles" this gives "24\nVehicles". The
                // first 2 characters get the value color, 2.5 times the size and bold, and
                // everything from the newline on gets the label color.
                val zoneWiseString = "${data.totalVehicle}" + "\n" + data.totalLabel
                val spannableString = SpannableString(zoneWiseString)
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.pie_center_value)),
                    0,
                    "${data.totalVehicle}".length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    RelativeSizeSpan(2.5f),
                    0,
                    "${data.totalVehicle}".length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    "${data.totalVehicle}".length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.pie_center_label)),
                    "${data.totalVehicle}".length,
                    zoneWiseString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.chart.setCenterText(spannableString)

                // A slice label is its value with two decimals and a percent sign in the device
                // locale, e.g. 37.5 becomes "37.50%" or "37,50%". Zero slices get an empty label,
                // and the index is kept as the entry's data.
                for (i in data.chartData.indices) {
                    var str = ""
                    if (data.chartData[i] > 0) {
                        str = String.format(Locale.getDefault(), "%.2f", data.chartData[i])
                        str = "${str}%"
                    }
                    entries.add(
                        PieEntry(
                            data.chartData[i].toFloat(),
                            str,
                            i.toFloat()
                        )
                    )
                }

                binding.chart.setTouchEnabled(true)

                val dataset = PieDataSet(entries, "").apply {
                    // Colors are applied in slice order, so the first color in the array marks
                    // slice 0, which the listener below treats as unlocked.
                    val colors = context.resources.getIntArray(R.array.activeElockStatusColorArray)
                    setColors(colors.toList())
                    valueTextColor = ContextCompat.getColor(context, R.color.pie_value_text)
                    isHighlightEnabled = true

                    valueLinePart1Length = 0.45f
                    valueLinePart2Length = 0.5f
                    xValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
                    yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
                    valueTextSize = 8f
                }
                val dataValue = PieData(dataset)
                binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        if (e == null) return
                        // Maps the slice position to the same codes the rows use: 0 is unlocked
                        // (1), 1 is locked (2) and 2 is motor fault (3). Any other position does
                        // nothing.
                        when (dataset.getEntryIndex(e)) {
                            0 -> dispatchStatus(data.unlockedVehicleCount, 1)
                            1 -> dispatchStatus(data.lockedVehicleCount, 2)
                            2 -> dispatchStatus(data.motorFaultVehicleCount, 3)

                        }
                    }

                    override fun onNothingSelected() {

                    }
                })
                dataset.setDrawValues(false)
                binding.chart.data = dataValue
                // Both axes animate over 2000 ms each time setData runs.
                binding.chart.animateXY(2000, 2000)
                binding.chart.invalidate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object
}
