/*
 * Binds a trip attendance summary to a card. The card shows a trip type badge tinted for pick-up
 * or drop, the trip name, vehicle, driver, allocated, present and absent counts, and start and end
 * dates and locations. The detail button opens SchoolTripDetailActivity with the trip's actual id
 * and vehicle id. Tapping the trip name opens a bottom sheet listing bus, school and branch.
 */
package welratec.trakzee.reports.school.tripattendance

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.ItemTripAttendanceSummaryCardBinding
import welratec.trakzee.extra.ReportBottomSheetDialog
import welratec.trakzee.models.TripAttendanceItem
import welratec.trakzee.models.VehicleInfoItem
import welratec.trakzee.school.SchoolTripDetailActivity
import welratec.trakzee.widget.BaseRecyclerAdapter

class TripAttendanceSummaryCardAdapter :
    BaseRecyclerAdapter<TripAttendanceItem, ItemTripAttendanceSummaryCardBinding>(
        ItemTripAttendanceSummaryCardBinding::inflate
    ) {

    override fun bindItem(
        binding: ItemTripAttendanceSummaryCardBinding,
        item: TripAttendanceItem,
        position: Int
    ) {
        // Show the trip type lowercased with its first letter capitalized
        val tripTypeText = item.getTripType()
            .lowercase()
            .replaceFirstChar { it.uppercase() }
        // For example, "PICK UP" becomes "Pick up".
        binding.secondButton.text = tripTypeText

        // Set background color based on trip type
        val backgroundColor = if (item.isPickUp()) {
            R.color.pick_up_trip
        } else {
            R.color.drop_trip
        }
        binding.secondButton.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), backgroundColor)
        )

        // Only the text before the first hyphen is shown: "Morning-Route A" shows "Morning", and a
        // name with no hyphen is shown whole.
        binding.fourthText.text = item.tripNameType.split("-")[0]
        binding.seventhText.text = item.vehicle
        binding.fifthButton.text = item.totalAllocatedStudents.toString()
        binding.fourthButton.text = item.totalPresentStudents.toString()
        binding.thirdButton.text = item.totalAbsentStudents.toString()
        binding.firstText.text = item.driver

        // Date and location
        binding.fifthText.text = item.actualStartDate
        binding.sixthText.text = item.startLocation
        binding.secondText.text = item.actualEndDate
        binding.thirdText.text = item.endLocation

        // Trip detail button click
        binding.firstButton.setOnClickListener {
            // Both ids must be nonzero; otherwise the click does nothing.
            if (item.getVehicleId() != 0 && item.getActualTripId() != 0) {
                SchoolTripDetailActivity.launch(requireContext(), item.getActualTripId(), item.getVehicleId(), true)
            }
        }

        // Trip name click shows bus, school and branch in a bottom sheet
        binding.fourthText.setOnClickListener {
            // The list is rebuilt on every click from the item bound at that time, in the order
            // bus, school, branch.
            val dataList = ArrayList<VehicleInfoItem>()
            dataList.add(
                VehicleInfoItem(
                    requireContext().getString(R.string.bus),
                    item.vehicle,
                    R.drawable.ic_bus
                )
            )
            dataList.add(
                VehicleInfoItem(
                    requireContext().getString(R.string.school),
                    item.school,
                    R.drawable.ic_school
                )
            )
            dataList.add(
                VehicleInfoItem(
                    requireContext().getString(R.string.branch),
                    item.branch,
                    R.drawable.ic_branch
                )
            )
            // The sheet is titled with the attendance string and shows the three entries built
            // above.
            ReportBottomSheetDialog(
                requireContext(),
                requireContext().getString(R.string.attendance),
                dataList
            ).show()
        }
    }
}
