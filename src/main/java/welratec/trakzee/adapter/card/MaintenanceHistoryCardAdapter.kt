/*
 * Fills one summary card per company branch with vehicle counts and expenses, then draws a donut
 * chart of those counts. Each expense is rounded to a whole number and gets a currency prefix only
 * when the currency unit maps to a non-empty symbol. The chart's centre shows the sum of four
 * counts above a label. Its slices take their colours, in order, from a resource array.
 */
package welratec.trakzee.adapter.card

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

import kotlin.math.roundToInt

import welratec.trakzee.R
import welratec.trakzee.databinding.LayMaintenanceHistoryCardItemBinding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.models.MaintenanceHistoryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class MaintenanceHistoryCardAdapter :
    BaseRecyclerAdapter<MaintenanceHistoryItem, LayMaintenanceHistoryCardItemBinding>(LayMaintenanceHistoryCardItemBinding::inflate) {

    /**
     * Binds the card in three steps: text fields first, then chart styling, then chart data. The
     * chart is cleared before new data is set, so a recycled card never keeps the previous item's
     * slices.
     */
    override fun bindItem(
        binding: LayMaintenanceHistoryCardItemBinding,
        item: MaintenanceHistoryItem,
        position: Int
    ) = with(binding) {
        txvWorkName.text = "${item.companyName} - ${item.branchName}"
        txvCategory.text = item.breakdownCount.toString()
        txvDate.text = item.accidentCount.toString()
        txvMileage.text = item.repairCount.toString()
        txvMileageDiff.text = item.lateRecoveredCount.toString()
        txvRemarksValue.text = item.occupiedCount.toString()
        // The prefix stays empty when there is no symbol, so a value prints bare, such as "120".
        // Otherwise a symbol S gives "(S) 120".
        var currencyUnit = ""
        if (item.currencyUnit.getCurrencySymbol().isNullOrEmpty().not())
            currencyUnit = "(${item.currencyUnit.getCurrencySymbol()}) "
        // roundToInt rounds halves upward, so 12.5 is shown as 13 and 12.4 as 12.
        txvPieChartDataValue.text = "$currencyUnit${item.totalExpense.roundToInt()}"
        txvVendorValue.text = "$currencyUnit${item.accidentExpense.roundToInt()}"
        txvWorkDoneValue.text = "$currencyUnit${item.breakdownExpense.roundToInt()}"
        txvWorkDueValue.text = "$currencyUnit${item.repairExpense.roundToInt()}"

        pieChart.description.isEnabled = false
        pieChart.legend.isEnabled = false
        pieChart.viewPortHandler.setMaximumScaleX(10.0f)
        pieChart.setDrawCenterText(true)
        pieChart.rotationAngle = 0f
        pieChart.isDrawHoleEnabled = true
        pieChart.setDrawEntryLabels(false)
        pieChart.setEntryLabelColor(ContextCompat.getColor(requireContext(), R.color.chart_entry_label))
        val typedValue = TypedValue()
        requireContext().resources.getValue(R.dimen.chart_entry_label_text_size, typedValue, true)
        val floatValue = typedValue.float
        pieChart.setEntryLabelTextSize(floatValue)
        pieChart.isRotationEnabled = requireContext().resources.getBoolean(R.bool.chart_rotation_enabled)
        pieChart.isHighlightPerTapEnabled = true
        pieChart.clear()
        // With an empty no-data text, the chart stays blank instead of showing a placeholder
        // message between clear() and the new data.
        pieChart.setNoDataText("")
        pieChart.isDrawHoleEnabled = true
        pieChart.setDrawSlicesUnderHole(false)
        // The hole radius is a percentage of the pie radius, so 80 leaves a thin ring around a
        // large centre for the text.
        pieChart.holeRadius = 80f
        pieChart.setHoleColor(ContextCompat.getColor(requireContext(), R.color.chart_hole))
        pieChart.setTransparentCircleColor(ContextCompat.getColor(requireContext(), R.color.chart_transparent_circle))
        pieChart.setTransparentCircleAlpha(255)
        // Only four counts are summed here, and lateRecoveredCount is left out. For example,
        // counts 2, 1, 1 and 0 give a centre value of 4.
        var total =
            item.breakdownCount + item.accidentCount + item.repairCount + item.occupiedCount

        // Center text: the total count, large and bold, above its label
        val text = total.toString() + "\n" + requireContext().getString(R.string.maintenance_total_label)
        val spannableString = SpannableString(text)
        // The three spans from 0 to the digit count style only the number. For "4\n…" that is the
        // range 0..1.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.chart_center_count)),
            0,
            total.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            RelativeSizeSpan(2f),
            0,
            total.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            total.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This span runs from the end of the number to the end of the string, so it covers the
        // newline and the label.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.chart_center_label_text)),
            total.toString().length,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        pieChart.centerText = spannableString
        val entries: ArrayList<PieEntry> = ArrayList()
        // total is reused here for a slice value and no longer holds the sum. Each slice is its
        // count times 100. Since the pie draws each value's share of the whole, the ratios are
        // unchanged: 2, 1, 1, 0 becomes 200, 100, 100, 0, which is half, a quarter, a quarter and
        // nothing.
        total = item.breakdownCount * 100
        val total1 = item.accidentCount * 100
        val total2 = item.repairCount * 100
        val total3 = item.occupiedCount * 100
        val value: Float = total.toFloat()
        val value1: Float = total1.toFloat()
        val value2: Float = total2.toFloat()
        val value3: Float = total3.toFloat()
        // Entries are added in a fixed order, so the first colour in the array always paints "In
        // Breakdown", the second "In Accident", and so on.
        entries.add(
            PieEntry(
                value,
                "In Breakdown",
                1
            )
        )
        entries.add(PieEntry(value1, "In Accident", 2))
        entries.add(PieEntry(value2, "In Repair", 3))
        entries.add(
            PieEntry(
                value3,
                "Occupied",
                4
            )
        )

        val colors = requireContext().resources.getIntArray(R.array.maintenanceHistoryColorArray)
        val dataSet = PieDataSet(entries, "")
        val pieData = PieData(dataSet)
        // Colours are matched to entries by index. If the array has fewer colours than entries,
        // the chart reuses them from the start.
        dataSet.colors = colors.toList()
        dataSet.valueTextColor = ContextCompat.getColor(requireContext(), R.color.chart_value_text)
        dataSet.isHighlightEnabled = true
        dataSet.valueLinePart1Length = 0.45f
        dataSet.valueLinePart2Length = 0.5f
        dataSet.xValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
        dataSet.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
        dataSet.valueTextSize = 8f
        dataSet.sliceSpace = 1f
        dataSet.setDrawValues(false)
        pieChart.data = pieData
        pieChart.animateXY(2000, 2000)
        pieChart.invalidate()

    }
}
