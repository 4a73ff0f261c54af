/*
 * Binds one temperature trip summary per vehicle into a card, filling text fields with the item's
 * counts, times, speeds and temperature readings plus unit suffixes. Four progress bars then show
 * how the running, stopped, idle and off durations split their total. The durations are parsed
 * back to minutes with Utility from the same strings shown in the labels, so bars and texts agree.
 * As in the other card adapters, filtering matches on the vehicle field.
 */
package welratec.trakzee.adapter.card

import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTemperatureTripSummaryCardItemBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TemperatureTripSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TemperatureTripSummaryCardAdapter :
    BaseRecyclerAdapter<TemperatureTripSummaryItem, LayTemperatureTripSummaryCardItemBinding>(
        LayTemperatureTripSummaryCardItemBinding::inflate
    ) {


    init {
        addFilterConsumers(object : FilterConsumer<TemperatureTripSummaryItem> {
            override fun apply(item: TemperatureTripSummaryItem): String {
                // Only vehicle is offered to the base adapter's filter.
                return item.vehicle
            }
        })
    }

    override fun bindItem(
        binding: LayTemperatureTripSummaryCardItemBinding,
        item: TemperatureTripSummaryItem,
        position: Int
    ) {
        binding.textView30.text = item.vehicle
        binding.textView29.text = requireContext().getString(R.string.xP)
        binding.textView28.text = item.noOfTrip.toString()+" "
        binding.textView7.text = item.driverName
        binding.textView6.text = item.getDistance() + " " + item.distanceUnit
        binding.textView.text = item.alerts + " " + requireContext().getString(R.string.X6)
        binding.textView3.text = item.avg.toString() + " " + item.spedUnit
        binding.textView19.text = item.max.toString() + " " + item.spedUnit
        binding.textView25.text = item.runningTime + " " + requireContext().getString(R.string.No)
        binding.textView27.text = item.stopTime + " " + requireContext().getString(R.string.No)
        binding.textView9.text = item.idleTime + " " + requireContext().getString(R.string.No)
        // Off time is fixed at "00:00" here, and the same literal feeds offTimeMin below, so this
        // label and its bar stay consistent.
        binding.textView17.text = "00:00" + " " + requireContext().getString(R.string.No)
        binding.textView15.text = item.firstIgnitionOn
        binding.textView12.text = item.lastIgnitionOff
        binding.textView13.text = item.firstIgnitionTime
        binding.textView10.text = item.lastIgnitionTime
        binding.textView22.text = item.minTemp.toString()
        binding.textView18.text = item.maxTemp.toString()
        binding.textView2.text = item.avgTemp.toString()

        val utility=Utility(requireContext())
        val runTimeMin = utility.parseDurationMinutes(item.runningTime)
        val stopTimeMin = utility.parseDurationMinutes(item.stopTime)
        val idleTimeMin = utility.parseDurationMinutes(item.idleTime)
        val offTimeMin = utility.parseDurationMinutes("00:00")

        // Each bar below is that duration's share of totalMin, truncated by toInt, so the four may
        // sum below 100: run 90, stop 20 and idle 10 give a total of 120 and bars of 75, 16 and 8.
        val totalMin = runTimeMin+stopTimeMin+idleTimeMin+offTimeMin

        // When every duration parses to 0, 0 / 0f is NaN and NaN.toInt() is 0, so all bars show
        // empty instead of throwing.
        binding.progressBar3.progress = ((runTimeMin / totalMin.toFloat()) * 100).toInt()
        binding.progressBar4.progress = ((stopTimeMin / totalMin.toFloat()) * 100).toInt()
        binding.progressBar.progress = ((idleTimeMin / totalMin.toFloat()) * 100).toInt()
        binding.progressBar2.progress = ((offTimeMin / totalMin.toFloat()) * 100).toInt()

        binding.progressBar3.progressDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.S9)
        binding.progressBar4.progressDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.T9)
        binding.progressBar.progressDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.Q9)
        binding.progressBar2.progressDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.R9)
    }

}
