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
        // Locale.ROOT keeps the casing the same on every device locale. For example, "PICKUP"
        // becomes "Pickup".
        binding.secondButton.text =
            item.tripType.lowercase(Locale.ROOT)
                .replaceFirstChar { it.uppercase(Locale.ROOT) }
        // The tint follows isPickUp, not the tripType text shown on the button.
        binding.secondButton.setBackgroundTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    getContext(), if (item.isPickUp) R.color.pick_up_trip else R.color.drop_trip,
                )
            )
        )
        // Keeps only the text before the first hyphen, so "Bus 12-Mini" shows "Bus 12". With no
        // hyphen the whole string is shown.
        binding.thirdText.text = item.vehicleNameType.split("-")[0]
        binding.tooltipLabel.text = item.tripStatus
        binding.tooltipLabel.setTextColor(
            ContextCompat.getColor(
                getContext(),
                EnumTripStatus.fromStatusId(item.tripStatusId).statusColor
            )
        )
        binding.fourthText.text = item.startTime
        binding.fifthText.text = item.startLocation
        binding.firstText.text = item.endTime
        binding.secondText.text = item.endLocation
        binding.thirdCheckPoint.setValue(item.total.toString())
        binding.fifthCheckPoint.setValue(item.visited.toString())
        binding.firstCheckPoint.setValue(item.missed.toString())
        binding.fourthCheckPoint.setValue(item.unWantedStop.toString())
        binding.secondCheckPoint.setValue(item.missedStudent.toString())
        // Listeners are set again on every bind, so a recycled row acts on its current item.
        binding.thirdText.setOnClickListener {
            showTripInfoDialog(item, it)
        }
        binding.firstButton.setOnClickListener {
            openTripDetail(item, it)
        }
    }

    /**
     * Rows appear in this fixed order: bus, distance, school, branch.
     */
    private fun showTripInfoDialog(item: TripStatusItem, view: View) {
        val vehicleInfoItems = mutableListOf<VehicleInfoItem>()
        vehicleInfoItems.add(
            VehicleInfoItem(
                getContext().getString(R.string.bus),
                item.vehicle,
                R.drawable.ic_bus
            )
        )
        vehicleInfoItems.add(
            VehicleInfoItem(
                getContext().getString(R.string.distance),
                item.distance.toString(),
                R.drawable.ic_distance
            )
        )
        vehicleInfoItems.add(
            VehicleInfoItem(
                getContext().getString(R.string.school),
                item.school,
                R.drawable.ic_school
            )
        )
        vehicleInfoItems.add(
            VehicleInfoItem(
                getContext().getString(R.string.branch),
                item.branch,
                R.drawable.ic_branch
            )
        )
        ReportBottomSheetDialog(
            getContext(),
            getContext().getString(R.string.trip_status),
            vehicleInfoItems
        ).show()
    }

    private fun openTripDetail(item: TripStatusItem, view: View) {
        // A zero vehicleId or actualTripId makes the tap do nothing.
        if (item.vehicleId != 0 && item.actualTripId != 0) {
            SchoolTripDetailActivity.launch(getContext(), item.actualTripId, item.vehicleId, true)
        }
    }
}
