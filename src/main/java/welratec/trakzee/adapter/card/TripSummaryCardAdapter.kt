/*
 * Binds one TripSummaryItem per card. Vehicle, driver, trip count, distance, alerts, speeds,
 * ignition times and four durations are written as text. The four durations are also converted
 * through Utility.durationToFloat into percentage bars. The constructor registers a FilterConsumer
 * with the base adapter.
 */
package welratec.trakzee.adapter.card

import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTripSummaryCardItemBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TripSummaryCardAdapter :
    BaseRecyclerAdapter<TripSummaryItem, LayTripSummaryCardItemBinding>(
        LayTripSummaryCardItemBinding::inflate
    ) {
    init {
        // The only consumer added here; it returns each item's vehicleNo.
        addFilterConsumers(FilterConsumer { it.vehicleNo })
    }

    override fun bindItem(
        binding: LayTripSummaryCardItemBinding,
        item: TripSummaryItem,
        position: Int
    ) {
        binding.textView24.text=item.vehicleNo
        binding.textView23.text=requireContext().getString(R.string.xP)
        binding.textView22.text=item.totalTrips.toString()+" "
        binding.textView5.text=item.driverName
        binding.textView4.text=item.getDistance()+" "+item.distanceUnit
        binding.textView.text=item.alerts.toString()+" "+requireContext().getString(R.string.X6)
        binding.textView2.text=item.avg.toString()+" "+item.spedUnit
        binding.textView16.text=item.max.toString()+" "+item.spedUnit
        binding.textView19.text=item.runningTime+" "+requireContext().getString(R.string.No)
        binding.textView21.text=item.stopTime+" "+requireContext().getString(R.string.No)
        binding.textView7.text=item.idleTime+" "+requireContext().getString(R.string.No)
        binding.textView15.text=item.inactiveTime+" "+requireContext().getString(R.string.No)
        binding.textView13.text=item.firstIgnitionOn
        binding.textView10.text=item.lastIgnitionOff
        binding.textView11.text=item.firstIgnitionTime
        binding.textView8.text=item.lastIgnitionTime
        // A new Utility is built on each bind from the current context, and only its
        // durationToFloat results are used.
        val u = Utility(requireContext())
        val t1 = u.durationToFloat(item.runningTime).toFloat()
        val t2 = u.durationToFloat(item.stopTime).toFloat()
        val t3 = u.durationToFloat(item.idleTime).toFloat()
        val t4 = u.durationToFloat(item.inactiveTime).toFloat()

        // Each bar gets its duration's share of this total, truncated to an int. For example, 45,
        // 45, 10 and 0 minutes give 45, 45, 10 and 0. When all four are 0 the divisions yield NaN,
        // which toInt turns into 0.
        val total = t1 + t2 + t3 + t4
        // Bar-to-duration mapping: progressBar3 is running, progressBar4 stop, progressBar idle
        // and progressBar2 inactive, with the same drawable per duration as the travel details
        // card.
        binding.progressBar3.progress = ((t1 / total) * 100).toInt()
        binding.progressBar4.progress = ((t2 / total) * 100).toInt()
        binding.progressBar.progress = ((t3 / total) * 100).toInt()
        binding.progressBar2.progress = ((t4 / total) * 100).toInt()
        binding.progressBar3.progressDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.S9)
        binding.progressBar4.progressDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.T9)
        binding.progressBar.progressDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.Q9)
        binding.progressBar2.progressDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.R9)
    }
}
