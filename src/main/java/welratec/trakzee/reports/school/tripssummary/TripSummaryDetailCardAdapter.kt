/*
 * Binds one trip-summary detail row into a card view. It copies the vehicle, status, times,
 * locations, distance, delay and checkpoint counts into the inflated binding, and colours the
 * status label from the status id. The card's button opens SchoolTripDetailActivity for that trip,
 * but only when both the vehicle id and the actual trip id are nonzero.
 */
package welratec.trakzee.reports.school.tripssummary

import androidx.core.content.ContextCompat
import welratec.trakzee.databinding.ItemTripsSummaryDetailCardBinding
import welratec.trakzee.enums.EnumTripStatus
import welratec.trakzee.extension.toShortDistanceUnit
import welratec.trakzee.models.TripsSummaryDetailItem
import welratec.trakzee.school.SchoolTripDetailActivity
import welratec.trakzee.widget.BaseRecyclerAdapter

class TripSummaryDetailCardAdapter: BaseRecyclerAdapter<TripsSummaryDetailItem, ItemTripsSummaryDetailCardBinding>(
    ItemTripsSummaryDetailCardBinding::inflate
) {
    override fun bindItem(binding: ItemTripsSummaryDetailCardBinding, item: TripsSummaryDetailItem, position: Int) {
        binding.textEighth.text = item.vehicle
        binding.tooltipLabel.text = item.tripStatus
        // The colour is looked up from tripStatusId, not from the tripStatus text shown above, so
        // the label text and its colour come from two separate fields.
        binding.tooltipLabel.setTextColor(
            ContextCompat.getColor(requireContext(), EnumTripStatus.fromStatusId(item.tripStatusId).statusColor)
        )
        binding.textNinth.text = item.startTime
        binding.textTenth.text = item.startLocation
        binding.textSixth.text = item.endTime
        binding.textSeventh.text = item.endLocation
        // The raw distance is followed by a space and the short unit that outputScaling maps to,
        // so a distance of 12.5 renders as "12.5 " plus that unit string.
        binding.textFifth.text = "${item.distance} ${item.outputScaling.toShortDistanceUnit()}"
        binding.textFourth.text = item.delay
        binding.textEleventh.text = item.total.toString()
        // The checkpoint widgets don't follow the field order: fourth shows visited, second
        // partially visited, first missed and third unwanted stops.
        binding.fourthCheckPoint.setValue(item.visited.toString())
        binding.secondCheckPoint.setValue(item.partiallyVisited.toString())
        binding.firstCheckPoint.setValue(item.missed.toString())
        binding.thirdCheckPoint.setValue(item.unwantedStop.toString())
        // The listener is set again on every bind, so a recycled card opens the item now bound to
        // it rather than an earlier one.
        binding.button.setOnClickListener {
            openTripDetail(item)
        }
    }

    private fun openTripDetail(item: TripsSummaryDetailItem) {
        // A zero in either id means there is no trip to open, and the tap does nothing.
        if (item.getVehicleId() != 0 && item.getActualTripId()!=0) {
            SchoolTripDetailActivity.launch(
                requireContext(),
                item.getActualTripId(),
                item.getVehicleId(),
                true
            )
        }
    }
}
