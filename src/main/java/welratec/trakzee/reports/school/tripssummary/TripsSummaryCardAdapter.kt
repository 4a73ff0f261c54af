/*
 * Binds one trips-summary overview row into a card. The trip type becomes a capitalised label on a
 * button, which is tinted by whether the trip is a pickup or a drop. The card also shows the trip
 * name, the start and end locations, the total, on-time and delayed counts, the distance with its
 * unit and the alert count. Tapping the trip name opens a bottom sheet with the driver, school and
 * branch for that row.
 */
package welratec.trakzee.reports.school.tripssummary

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.databinding.ItemTripsSummaryCardBinding
import welratec.trakzee.extension.toShortDistanceUnit
import welratec.trakzee.extra.ReportBottomSheetDialog
import welratec.trakzee.models.TripsSummaryItem
import welratec.trakzee.models.VehicleInfoItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TripsSummaryCardAdapter: BaseRecyclerAdapter<TripsSummaryItem, ItemTripsSummaryCardBinding>(
    ItemTripsSummaryCardBinding::inflate
) {
    override fun bindItem(binding: ItemTripsSummaryCardBinding, item: TripsSummaryItem, position: Int) {
        // The type is lowercased and then only its first character is uppercased, so "PICK UP"
        // becomes "Pick up". Locale.ROOT keeps the result the same whatever the device language
        // is.
        binding.button.text = item.tripType.lowercase(Locale.ROOT).replaceFirstChar {
            it.uppercase(
                Locale.ROOT
            )
        }

        // Only isPickUp picks the colour: true gives pick_up, and every other case gets drop.
        val color = if (item.isPickUp) R.color.pick_up else R.color.drop
        binding.button.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), color))
        // Only the text before the first hyphen is shown, so "Route A-Pickup" shows "Route A".
        // split always returns at least one element, so a name with no hyphen shows in full rather
        // than failing.
        binding.textThird.text = item.tripNameType.split("-")[0]
        binding.textFourth.text = item.startLocation
        binding.textSecond.text = item.endLocation
        binding.thirdCheckPoint.setValue(item.total.toString())
        binding.fourthCheckPoint.setValue(item.onTime.toString())
        binding.firstCheckPoint.setValue(item.delay.toString())
        binding.secondCheckPoint.setValue("${item.totalDistance} ${item.outputScaling.toShortDistanceUnit()}")
        binding.textFifth.text = item.totalAlerts
        // The info sheet opens from the trip-name text only, not from the whole card.
        binding.textThird.setOnClickListener {
            showVehicleInfo(item)
        }
    }

    /**
     * Builds three labelled rows for the bottom sheet in a fixed order: driver, school, branch. Each
     * row shows a value from the item.
     */
    private fun showVehicleInfo(item: TripsSummaryItem) {
        val vehicleInfoItems = ArrayList<VehicleInfoItem>()

        vehicleInfoItems.add(
            VehicleInfoItem(
                requireContext().getString(R.string.driver),
                item.driver,
                R.drawable.ic_driver
            )
        )

        vehicleInfoItems.add(
            VehicleInfoItem(
                requireContext().getString(R.string.school),
                item.company,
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

        // A new dialog, titled with the trips_summary string, is built and shown on each tap.
        ReportBottomSheetDialog(requireContext(), requireContext().getString(R.string.trips_summary), vehicleInfoItems).show()
    }
}
