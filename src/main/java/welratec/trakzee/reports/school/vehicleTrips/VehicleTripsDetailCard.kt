/*
 * Binds each VehicleTripsDetailItem to a card showing trip number, name, status, start and end
 * time and place, checkpoint counts and delay. The status text is coloured from EnumTripStatus
 * looked up by tripStatusId. The button opens SchoolTripDetailActivity through the companion
 * helper. The helper uses the same nonzero-id check as the detail activity's playback icon.
 */
package welratec.trakzee.reports.school.vehicleTrips

import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.ItemVehicleTripsStatusDetailCardBinding
import welratec.trakzee.enums.EnumTripStatus
import welratec.trakzee.models.VehicleTripsDetailItem
import welratec.trakzee.school.SchoolTripDetailActivity
import welratec.trakzee.widget.BaseRecyclerAdapter

class VehicleTripsDetailCard :
    BaseRecyclerAdapter<VehicleTripsDetailItem, ItemVehicleTripsStatusDetailCardBinding>(
        ItemVehicleTripsStatusDetailCardBinding::inflate
    ) {

    override fun bindItem(
        binding: ItemVehicleTripsStatusDetailCardBinding,
        item: VehicleTripsDetailItem,
        position: Int
    ) {
        binding.apply {
            textView4.text = item.tripNo
            textView3.text = item.tripNameType
            tooltipLabel.text = item.tripStatus
            // Yields a color resource id, resolved below against the adapter's context.
            val color = EnumTripStatus.fromStatusId(item.tripStatusId).statusColor
            tooltipLabel.setTextColor(ContextCompat.getColor(requireContext(), color))
            textView5.text = item.tripStartTime
            textView6.text = item.tripStartLocation
            textView.text = item.tripEndTime
            textView2.text = item.tripEndLocation
            // Counts become text: checkPoint2 shows total, checkPoint3 visited, checkPoint missed.
            checkPoint2.setValue("${item.total}")
            checkPoint3.setValue("${item.visited}")
            checkPoint.setValue("${item.missed}")
            // Delay text, then a space, then the localized unit, e.g. "5" becomes "5 " plus the
            // unit string.
            checkPoint4.setValue(item.tripDelay + " " + requireContext().getString(R.string.delay_unit))

            button.setOnClickListener {
                openTripDetail(item, this@VehicleTripsDetailCard)
            }
        }

    }
    companion object {
        /**
         * Launches only when both the vehicle id and the actual trip id are nonzero; the true flag
         * matches the playback path.
         */
        private fun openTripDetail(item: VehicleTripsDetailItem, adapter: VehicleTripsDetailCard) {
            val id = item.getVehicleId()
            if (id != 0 && item.getActualTripId() != 0) {
                SchoolTripDetailActivity.launch(adapter.requireContext(), item.getActualTripId(), item.getVehicleId(), true)
            }
        }
    }

}
