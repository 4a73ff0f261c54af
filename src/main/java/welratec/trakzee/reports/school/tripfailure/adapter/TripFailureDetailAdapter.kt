/*
 * Binds each TripFailureDetailItem into a detail row showing its serial number, vehicle, start and
 * end time with location, and reason. Both times are prefixed with the item's single date field,
 * because the model keeps one date for the whole record.
 */
package welratec.trakzee.reports.school.tripfailure.adapter

import welratec.trakzee.databinding.LayItemTripFailureDetailBinding
import welratec.trakzee.reports.school.tripfailure.model.TripFailureDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TripFailureDetailAdapter :
    BaseRecyclerAdapter<TripFailureDetailItem, LayItemTripFailureDetailBinding>(
        LayItemTripFailureDetailBinding::inflate
    ) {

    override fun bindItem(
        binding: LayItemTripFailureDetailBinding,
        item: TripFailureDetailItem,
        position: Int
    ) {
        // srNo is an Int, so it is converted to a string; the Int overload of setText would look
        // it up as a resource id.
        binding.tvSrNo.text = item.srNo.toString()
        binding.tvVehicle.text = item.vehicle
        // The date is joined to each time with one space, so date D and start time T show as "D
        // T"; an empty date still leaves the leading space.
        binding.tvStartTime.setText(item.date + " " + item.startTime)
        binding.tvStartLocation.setText(item.startLocation)
        binding.tvEndTime.setText(item.date + " " + item.endTime)
        binding.tvEndLocation.setText(item.endLocation)
        binding.tvReason.setText(item.reason)
    }
}
