/*
 * Renders one vehicle's trip and fuel summary card and passes taps on its icon to an optional
 * listener. A private parser turns the running, stop and idle texts into minutes. bindItem turns
 * those minutes into three percentage progress bars and fills the text views with the raw
 * durations, trip count, distance, speed, fuel and ignition details. The list can be filtered by
 * vehicle number.
 */
package welratec.trakzee.adapter.card

import android.view.View
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayFuelTripSummaryCardItemBinding
import welratec.trakzee.masteradapter.TripFuelCostAdapter
import welratec.trakzee.models.FuelTripSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

// with card layout
class FuelTripSummaryCardAdapter(
    private val listener: TripFuelCostAdapter.OnIconClickListener?,
) : BaseRecyclerAdapter<FuelTripSummaryItem, LayFuelTripSummaryCardItemBinding>(
    LayFuelTripSummaryCardItemBinding::inflate
) {

    /**
     * Vehicle number is the only field supplied to the base adapter's filtering.
     */
    init {
        addFilterConsumers(
            FilterConsumer { item -> item.vehicleNo }
        )
    }

    /**
     * Any parse failure is caught and the amount summed so far is returned. Text with a non-numeric
     * first part fails on the first pass and gives 0.
     */
    private fun parseDuration(duration: String): Float {
        var min = 0.0F
        try {
            // The first part is weighted by 60 and each later part by a sixtieth of the previous
            // weight. For example, "01:30" gives 60 + 30 = 90, and "01:30:30" gives 90.5.
            val arrValues = duration.split(":")
            var scale = 60F
            for (aValue in arrValues) {
                min += aValue.toFloat() * scale
                scale /= 60F
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return min
    }

    override fun bindItem(
        binding: LayFuelTripSummaryCardItemBinding,
        item: FuelTripSummaryItem,
        position: Int
    ) {
        val running = parseDuration(item.running)
        val stop = parseDuration(item.stop)
        val idle = parseDuration(item.idle)
        // Idle, running and stop share one total, so each bar shows that state's truncated
        // percentage. For example, 45, 10 and 5 minutes give 75, 16 and 8.
        val total = running + stop + idle
        val per100 = 100F
        binding.progressBar2.progress = ((running / total) * per100).toInt()
        binding.progressBar3.progress = ((stop / total) * per100).toInt()
        binding.progressBar1.progress = ((idle / total) * per100).toInt()
        binding.progressBar2.progressDrawable =
            ContextCompat.getDrawable(requireContext()!!, R.drawable.S9)
        binding.progressBar3.progressDrawable =
            ContextCompat.getDrawable(requireContext()!!, R.drawable.T9)
        binding.progressBar1.progressDrawable =
            ContextCompat.getDrawable(requireContext()!!, R.drawable.Q9)
        binding.textView20.text = "${item.running} ${requireContext()!!.getString(R.string.No)}"
        binding.textView22.text = "${item.stop} ${requireContext()!!.getString(R.string.No)}"
        binding.textView8.text = "${item.idle} ${requireContext()!!.getString(R.string.No)}"
        binding.textView12.text = item.firstIgnition
        binding.textView9.text = item.lastIgnition
        binding.textView27.text = item.vehicleNo
        binding.textView24.text = requireContext()!!.getString(R.string.xP)
        binding.textView23.text = "${item.noTrip}"
        binding.textView6.text = "${item.distance} ${item.distanceUnit}"
        binding.textView1.text = "${item.alert} ${requireContext()!!.getString(R.string.X6)}"
        binding.textView2.text = "${item.avgSpeed} ${item.spedUnit}"
        binding.textView15.text = "${item.maxSpeed} ${item.spedUnit}"
        binding.textView26.text = "${item.fuelUsage} ${item.fuelUnit}"
        binding.textView5.text = "${item.fuelCost} ${item.currencyUnit}"
        binding.textView14.text = item.firstIgnitionOnLocation
        binding.textView11.text = item.lastIgnitionOffLocation
        binding.textView17.text = "${item.mileage} ${item.mileageUnit}"
        // The listener is set again on each bind, so a reused view reports the item it currently
        // shows.
        binding.icon4.setOnClickListener {
            handleIconClick(item, it)
        }
    }


    private fun handleIconClick(item: FuelTripSummaryItem, view: View) {
        // With a null listener the tap is ignored; the clicked view is not passed on.
        listener?.onIconClick(item)
    }
}
