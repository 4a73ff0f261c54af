/*
 * Binds each unplanned usage detail item to a card that shows trip number, start and end time and
 * location, distance and duration. The card's button opens the activity class given to the
 * constructor, passing that trip's vehicle data and time range as extras.
 */
package welratec.trakzee.reports.school.unplannedusagesummary

import android.content.Intent

import welratec.trakzee.R
import welratec.trakzee.databinding.ItemUnplannedUsageDetailCardBinding
import welratec.trakzee.extension.toShortSpeedUnit
import welratec.trakzee.models.UnplannedUsageDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

/**
 * The target activity is supplied by the caller, so the adapter is not tied to one playback
 * screen.
 */
class UnPlannedDetailCardAdapter(
    private val newPlaybackDesign: Class<*>,
) :
    BaseRecyclerAdapter<UnplannedUsageDetailItem, ItemUnplannedUsageDetailCardBinding>(
        ItemUnplannedUsageDetailCardBinding::inflate
    ) {

    override fun bindItem(
        binding: ItemUnplannedUsageDetailCardBinding,
        item: UnplannedUsageDetailItem,
        position: Int
    ) {
        binding.textTenth.text = "${item.tripNo}"
        binding.textEighth.text = item.tripStartTime
        binding.textNinth.text = item.tripStartLocation
        binding.textFifth.text = item.tripEndTime
        binding.textSixth.text = item.tripEndLocation
        binding.textThird.text = "${item.distance} ${item.outputScaling.toShortSpeedUnit()}"
        // The duration is shown as the raw value followed by the localized duration unit string.
        binding.textFourth.text = "${item.duration} ${requireContext().getString(R.string.duration_unit)}"
        binding.button.setOnClickListener {
            // The adapter itself is passed along so the helper can get a Context through
            // requireContext().
            openVehicleDetail(item, this)
        }
    }


    private fun openVehicleDetail(
        item: UnplannedUsageDetailItem,
        adapter: BaseRecyclerAdapter<UnplannedUsageDetailItem, ItemUnplannedUsageDetailCardBinding>
    ) {
        // A vehicle id of 0 means no activity is started. The from and to extras carry the trip's
        // start and end millis.
        if (item.getVehicleId() != 0) {
            adapter.requireContext().startActivity(
                Intent(adapter.requireContext(), newPlaybackDesign)
                    .putExtra("vehicleId", item.getVehicleId())
                    .putExtra("vehicleNo", item.vehicleNo)
                    .putExtra("imeiNo", item.imeiNo)
                    .putExtra("speedUnit", item.outputScaling.toShortSpeedUnit())
                    .putExtra("vehicleType", "Default")
                    .putExtra("from", item.startMillis)
                    .putExtra("to", item.endMillis)
                    .putExtra("datePosition", 1)
            )
        }
    }
}
