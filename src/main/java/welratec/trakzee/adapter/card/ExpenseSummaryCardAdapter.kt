/*
 * Binds an ExpenseSummaryItem into a card showing vehicle info, its avoidable and unavoidable
 * costs, and a donut pie chart. The chart shows the two costs as percentages of the total, with
 * the rounded total in the center. The chart is fully configured, cleared and refilled on every
 * bind, because the row's chart view is recycled. The init block gives the base adapter's filter
 * consumers the item's vehicleInfo as its filter value.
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
import welratec.trakzee.databinding.LayExpenseSummaryCardItemBinding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.models.ExpenseSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class ExpenseSummaryCardAdapter : BaseRecyclerAdapter<ExpenseSummaryItem, LayExpenseSummaryCardItemBinding>(
    LayExpenseSummaryCardItemBinding::inflate
) {

    /**
     * Runs once per adapter, so the consumer is registered a single time rather than per bind.
     */
    init {
        addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<ExpenseSummaryItem> {
            override fun apply(item: ExpenseSummaryItem) = item.vehicleInfo
        })
    }

    override fun bindItem(binding: LayExpenseSummaryCardItemBinding, item: ExpenseSummaryItem, position: Int) {
        binding.valueThree.text = item.vehicleInfo
        // The currency symbol is joined to the amount with no space. The center text further down
        // puts a space between them.
        binding.valueOne.text = "${item.currencyUnit.getCurrencySymbol()}${item.avoidableCost}"
        binding.valueTwo.text = "${item.currencyUnit.getCurrencySymbol()}${item.unavoidableCost}"

// ----------------------------------------------------------------------------------------
// * Initialize pie chart
        binding.pieChart.description.isEnabled = false
        binding.pieChart.legend.isEnabled = false
        // Caps horizontal zoom at ten times.
        binding.pieChart.viewPortHandler.setMaximumScaleX(10f)

        binding.pieChart.setDrawCenterText(true)
        binding.pieChart.rotationAngle = 0f
        binding.pieChart.isDrawHoleEnabled = true
        binding.pieChart.setDrawEntryLabels(false)
        binding.pieChart.setEntryLabelColor(ContextCompat.getColor(requireContext(), R.color.C6))
        // Reads the dimension resource as a raw float, with references resolved, and passes it
        // unchanged as the entry label text size.
        val typedValue = TypedValue()
        requireContext().resources.getValue(R.dimen.h, typedValue, true)
        val textSizeInDp = typedValue.float
        binding.pieChart.setEntryLabelTextSize(textSizeInDp)

        binding.pieChart.isRotationEnabled =
            requireContext().resources.getBoolean(R.bool.a)
        binding.pieChart.isHighlightPerTapEnabled = true
        // Drops any data left over from this recycled chart before the new dataset is set. The
        // empty no-data text keeps the default message from flashing while the chart is empty.
        binding.pieChart.clear()
        binding.pieChart.setNoDataText("")
        binding.pieChart.setDrawHoleEnabled(true)
        binding.pieChart.setDrawSlicesUnderHole(false)
        // The hole takes 80 percent of the radius, so the slices show as a thin ring. They are not
        // drawn under the hole.
        binding.pieChart.holeRadius = 80f
        binding.pieChart.setHoleColor(ContextCompat.getColor(requireContext(), R.color.f0))
        binding.pieChart.setTransparentCircleColor(ContextCompat.getColor(requireContext(), R.color.D3))
        binding.pieChart.setTransparentCircleAlpha(255)

        // The total is rounded to a whole number, so a total of 1234.6 shows as the symbol
        // followed by 1235.
        val firstString =
            "${item.currencyUnit.getCurrencySymbol()} ${item.totalExpense.roundToInt()}"
        // The leading newline puts the label on its own line. Because the newline is counted in
        // secondString, the span offsets below still line up with the text.
        val secondString = "\n" + requireContext().getString(R.string.TN)
        val centerText = SpannableString(firstString + secondString)
        // The first three spans cover only the amount: a color, a relative size of 1 that leaves
        // the size unchanged, and bold.
        centerText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.l6)),
            0,
            firstString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        centerText.setSpan(
            RelativeSizeSpan(1f),
            0,
            firstString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        centerText.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            firstString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The label part, from firstString.length to the end, gets its own color.
        centerText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.b6)),
            firstString.length,
            firstString.length + secondString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.pieChart.setCenterText(centerText)

        // * Entries of pie chart
        val entries = ArrayList<PieEntry>()
        // Each cost becomes a percentage of the total, and a zero total yields 0 instead of
        // dividing by zero. For example, avoidable 30 and unavoidable 90 out of 120 give slices of
        // 25 and 75.
        val value1 = if (item.totalExpense.toDouble() == 0.0) 0f else (item.avoidableCost / item.totalExpense * 100).toFloat()
        val value2 = if (item.totalExpense.toDouble() == 0.0) 0f else (item.unavoidableCost / item.totalExpense * 100).toFloat()
        // Entry order decides which color from the array below each slice gets. The third argument
        // is attached to the entry as its data.
        entries.add(PieEntry(value1.toFloat(), "avoid", 1))
        entries.add(PieEntry(value2.toFloat(), "Unavoid", 2))

        // * Style entries
        val pieDataSet = PieDataSet(entries, "")
        val pieData = PieData(pieDataSet)

        // Colors come from an integer array resource and are applied to the entries in order.
        val colorsArray = requireContext().resources.getIntArray(R.array.W)
        pieDataSet.colors = colorsArray.toList()
        pieDataSet.valueTextColor = ContextCompat.getColor(requireContext(), R.color.h)
        pieDataSet.isHighlightEnabled = true
        pieDataSet.valueLinePart1Length = 0.45f
        pieDataSet.valueLinePart2Length = 0.5f
        pieDataSet.xValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
        pieDataSet.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
        pieDataSet.valueTextSize = 8f
        // Values are not drawn, so the text color, size, line lengths and positions above only
        // matter if drawing is turned back on.
        pieDataSet.setDrawValues(false)

        //* Set pie data into pieChart
        binding.pieChart.data = pieData
        // The two-second animation runs on every bind, so it replays whenever a row scrolls back
        // into view.
        binding.pieChart.animateXY(2000, 2000)
        binding.pieChart.invalidate()

    }
}
