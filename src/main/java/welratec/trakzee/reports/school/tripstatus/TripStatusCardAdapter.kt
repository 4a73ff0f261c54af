/*
 * Binds each trip status summary card and handles its two taps. Each bind fills the card from one
 * TripStatusItem: the trip type label tinted by pick-up or drop, the vehicle name, the status text
 * coloured by status id, start and end times and places, and five checkpoint counts. Tapping the
 * vehicle name opens a bottom sheet of vehicle facts. Tapping the detail button opens
 * SchoolTripDetailActivity. The adapter keeps no state between binds, and each listener captures
 * the item bound with it.
 */
package welratec.trakzee.reports.school.tripstatus

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.databinding.ItemTripStatusSummaryBinding
import welratec.trakzee.enums.EnumTripStatus
import welratec.trakzee.extra.ReportBottomSheetDialog
import welratec.trakzee.models.TripStatusItem
import welratec.trakzee.models.VehicleInfoItem
import welratec.trakzee.school.SchoolTripDetailActivity
import welratec.trakzee.widget.BaseRecyclerAdapter

class TripStatusCardAdapter : BaseRecyclerAdapter<TripStatusItem, ItemTripStatusSummaryBinding>(
    ItemTripStatusSummaryBinding::inflate
) {
    override fun bindItem(
        binding: ItemTripStatusSummaryBinding,
        item: TripStatusItem,
        position: Int
    ) {
        // The trip type is lower-cased and then gets a capital first letter, so "PICK UP" shows as
        // "Pick up"; Locale.ROOT keeps this the same whatever the device locale is.
        binding.first2Button1.text =
            item.getTripType().lowercase(Locale.ROOT)
                .replaceFirstChar { it.uppercase(Locale.ROOT) }
        // Only isPickUp picks the tint, so any trip that is not a pick-up gets the drop colour.
        binding.first2Button1.setBackgroundTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(), if (item.isPickUp()) R.color.pick_up_trip else R.color.drop_trip,
                )
            )
        )
        // Only the text before the first dash is shown, so "Bus 12-North" shows "Bus 12"; a name
        // with no dash is shown whole.
        binding.statusSummaryText3.text = item.vehicleNameType.split("-")[0]
        binding.tooltipLabel4.text = item.tripStatus
        // The colour comes from the EnumTripStatus entry for tripStatusId, not from the status
        // text shown above it.
        binding.tooltipLabel4.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                EnumTripStatus.fromStatusId(item.tripStatusId).statusColor
            )
        )
        binding.statusSummaryText4.text = item.startTime
        binding.statusSummaryText5.text = item.startLocation
        binding.statusSummaryText1.text = item.endTime
        binding.statusSummaryText2.text = item.endLocation
        binding.second2CheckPoint.setValue(item.total.toString())
        binding.second4CheckPoint.setValue(item.visited.toString())
        binding.first4CheckPoint.setValue(item.missed.toString())
        binding.second3CheckPoint.setValue(item.unWantedStop.toString())
        binding.second1CheckPoint.setValue(item.missedStudent.toString())
        // Listeners are set again on every bind, so a recycled card acts on the item it now shows.
        binding.statusSummaryText3.setOnClickListener {
            showTripInfoDialog(item, it)
        }
        binding.first2Button.setOnClickListener {
            openTripDetail(item, it)
        }
    }

    /**
     * Builds four label, value and icon rows in a fixed order (bus, distance, school, branch) and
     * shows them under the trip status title.
     */
    private fun showTripInfoDialog(item: TripStatusItem, view: View) {
        val vehicleInfoItems = arrayListOf<VehicleInfoItem>()
        vehicleInfoItems.add(
            VehicleInfoItem(
                requireContext().getString(R.string.bus),
                item.vehicle,
                R.drawable.ic_bus
            )
        )
        // The distance is shown with plain toString, with no unit or rounding.
        vehicleInfoItems.add(
            VehicleInfoItem(
                requireContext().getString(R.string.distance),
                item.distance.toString(),
                R.drawable.ic_distance
            )
        )
        vehicleInfoItems.add(
            VehicleInfoItem(
                requireContext().getString(R.string.school),
                item.school,
                R.drawable.ic_school
            )
        )
        vehicleInfoItems.add(
            VehicleInfoItem(
                requireContext().getString(R.string.branch),
                item.branch,
                R.drawable.ic_branch
            )
        )
        ReportBottomSheetDialog(
            requireContext(),
            requireContext().getString(R.string.trip_status),
            vehicleInfoItems
        ).show()
    }

    /**
     * The detail screen opens only when both the vehicle id and the actual trip id are nonzero;
     * otherwise the tap does nothing.
     */
    private fun openTripDetail(item: TripStatusItem, view: View) {
        if (item.getVehicleId() != 0 && item.getActualTripId() != 0) {
            SchoolTripDetailActivity.launch(requireContext(), item.getActualTripId(), item.getVehicleId(), true)
        }
    }
}
