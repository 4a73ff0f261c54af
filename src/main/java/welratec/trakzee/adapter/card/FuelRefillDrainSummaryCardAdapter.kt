/*
 * Renders one vehicle's fuel fill and drain summary card, and the list can be filtered by vehicle
 * number. bindItem writes the summary fields into text views, with unit suffixes taken from string
 * resources or from the item. It plots drain and fill as a two-bar chart and turns the running,
 * stop, idle and inactive durations into four percentage progress bars. The chart's labels, colors
 * and values are built as parallel lists, so their order must match.
 */
package welratec.trakzee.adapter.card

import androidx.core.content.ContextCompat
import java.util.ArrayList
import welratec.trakzee.R
import welratec.trakzee.databinding.LayFuelRefillDrainSummaryCardBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FuelRefillDrainSummaryCardAdapter :
    BaseRecyclerAdapter<FuelFillDrainSummaryItem, LayFuelRefillDrainSummaryCardBinding>(
        LayFuelRefillDrainSummaryCardBinding::inflate,
    ) {

    init {
        // Registers one filter consumer that reads each item's vehicle number, which is the only
        // field this adapter hands to the base adapter's filtering.
        addFilterConsumers(
            FilterConsumer { item -> item.vehicleNumber }
        )
    }

    override fun bindItem(
        binding: LayFuelRefillDrainSummaryCardBinding,
        item: FuelFillDrainSummaryItem,
        position: Int
    ) {
        binding.textView34.text = item.vehicleNumber
        binding.textView6.text = item.fill
        binding.textView4.text = item.drain
        binding.textView3.text = "${item.distance} ${requireContext()!!.getString(R.string.Eq)}"
        binding.textView24.text = "${item.running} ${requireContext()!!.getString(R.string.No)}"
        binding.textView28.text = "${item.stop } ${requireContext()!!.getString(R.string.No)}"
        binding.textView15.text = "${item.idle} ${requireContext()!!.getString(R.string.No)}"
        binding.textView17.text = "${item.inactive} ${requireContext()!!.getString(R.string.No)}"
        binding.textView26.text = "${item.startFuelLiter} ${requireContext()!!.getString(R.string.xs)}."
        binding.textView5.text = "${item.lastFuelLevel} ${requireContext()!!.getString(R.string.xs)}."
        binding.textView30.text = "${item.totalFuelConsumed} ${requireContext()!!.getString(R.string.xs)}."
        binding.textView32.text = "${item.totalFuelCost} ${item.currencyUnit}"
        binding.textView11.text = "${item.idleFuelConsumed} ${requireContext()!!.getString(R.string.xs)}."
        binding.textView13.text = "${item.idleFuelCost} ${item.currencyUnit}"
        binding.textView22.text = "${item.fuelMileage} ${item.mileageUnit}"
        binding.textView20.text = "${item.maxStoppage} ${requireContext()!!.getString(R.string.No)}"
        binding.textView1.text = "${item.avgConsumptionPer100km} ${item.fuelUnit}"
        // Label, color and value lists are matched by index: entry 0 is the drain bar and entry 1
        // is the fill bar.
        val xLabels = arrayListOf<String>()
        xLabels.add(requireContext()!!.getString(R.string.Ge))
        xLabels.add(requireContext()!!.getString(R.string.Hl))
        val colors = ArrayList<Int>()
        colors.add(ContextCompat.getColor(requireContext()!!, R.color.j6))
        colors.add(ContextCompat.getColor(requireContext()!!, R.color.i6))
        val values: ArrayList<Float> = ArrayList()
        // drain and fill are strings shown as text above; toFloat throws NumberFormatException if
        // either is not a plain number.
        values.add(item.drain.toFloat())
        values.add(item.fill.toFloat())
        binding.barChart.setSingleCurve(true)
        binding.barChart.formatterArray = xLabels.toTypedArray()
        binding.barChart.setChartDataWithColors(values, colors, 0, null, true, true)
        binding.barChart.legend.isWordWrapEnabled = true
        val utility = Utility(requireContext())
        // The four durations are parsed with the shared Utility helper, unlike the trip card,
        // which uses its own private parser.
        val running = utility.parseDurationMinutes(item.running)
        val stop = utility.parseDurationMinutes(item.stop)
        val idle = utility.parseDurationMinutes(item.idle)
        val inactive = utility.parseDurationMinutes(item.inactive)
        // Each bar shows its share of the sum of all four states. For example, 30, 10, 10 and 0
        // give a total of 50 and bars of 60, 20, 20 and 0.
        val total = running + stop + idle + inactive
        val per100 = 100F
        // toInt truncates toward zero, so the four bars can sum to slightly less than 100.
        binding.progressBarThird.progress = ((running / total) * per100).toInt()
        binding.progressBarFourth.progress = ((stop / total) * per100).toInt()
        binding.progressBarFirst.progress = ((idle / total) * per100).toInt()
        binding.progressBarSecond.progress = ((inactive / total) * per100).toInt()
        // The drawables are reassigned on every bind, so each bar keeps its own style even when
        // views are reused.
        binding.progressBarThird.progressDrawable =
            ContextCompat.getDrawable(requireContext()!!, R.drawable.S9)
        binding.progressBarFourth.progressDrawable =
            ContextCompat.getDrawable(requireContext()!!, R.drawable.T9)
        binding.progressBarFirst.progressDrawable =
            ContextCompat.getDrawable(requireContext()!!, R.drawable.Q9)
        binding.progressBarSecond.progressDrawable =
            ContextCompat.getDrawable(requireContext()!!, R.drawable.R9)
    }
}
