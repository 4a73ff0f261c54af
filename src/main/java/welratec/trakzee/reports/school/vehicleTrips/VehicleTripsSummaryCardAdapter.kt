/*
 * Binds each VehicleTripsItem summary to a card showing vehicle, total trips, on-time, delay,
 * distance with unit and alert count. Tapping the vehicle name opens a bottom sheet listing
 * driver, school and branch. The sheet is built by the companion helper from the same item.
 */
package welratec.trakzee.reports.school.vehicleTrips

import welratec.trakzee.R
import welratec.trakzee.databinding.ItemVehicleTripsSummaryCardBinding
import welratec.trakzee.extension.toShortDistanceUnit
import welratec.trakzee.extra.ReportBottomSheetDialog
import welratec.trakzee.models.VehicleInfoItem
import welratec.trakzee.models.VehicleTripsItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class VehicleTripsSummaryCardAdapter :
    BaseRecyclerAdapter<VehicleTripsItem, ItemVehicleTripsSummaryCardBinding>(
        ItemVehicleTripsSummaryCardBinding::inflate
    ) {

    override fun bindItem(
        binding: ItemVehicleTripsSummaryCardBinding,
        item: VehicleTripsItem,
        position: Int
    ) {
        binding.apply {
            textView2.text = item.vehicle
            // total is made into text here, while onTime, delay and totalAlerts are passed as they
            // are.
            textView3.text = "${item.total}"
            checkPoint4.setValue(item.onTime)
            checkPoint2.setValue(item.delay)
            // The unit suffix comes from outputScaling through toShortDistanceUnit, after a space.
            checkPoint3.setValue("${item.totalDistance} ${item.outputScaling.toShortDistanceUnit()}")
            checkPoint.setValue(item.totalAlerts)
            // Only the vehicle name text opens the sheet.
            textView2.setOnClickListener {
                showVehicleInfo(this@VehicleTripsSummaryCardAdapter, item)
            }
        }

    }

    companion object {
        /**
         * Rows go in fixed order driver, school, branch with localized labels; the company value
         * appears under the school label.
         */
        private fun showVehicleInfo(adapter: VehicleTripsSummaryCardAdapter, item: VehicleTripsItem) {
            val items = arrayListOf<VehicleInfoItem>()
            // Add driver info
            items.add(
                VehicleInfoItem(adapter.requireContext().getString(R.string.driver), item.driver, R.drawable.ic_driver)
            )
            // Add company info
            items.add(
                VehicleInfoItem(adapter.requireContext().getString(R.string.school), item.company, R.drawable.ic_school)
            )
            // Add branch info
            items.add(
                VehicleInfoItem(adapter.requireContext().getString(R.string.branch), item.branch, R.drawable.ic_branch)
            )
            // The sheet title uses the trip_status string.
            ReportBottomSheetDialog(
                mContext = adapter.requireContext(),
                title = adapter.requireContext().getString(R.string.trip_status),
                alData = items
            ).show()
        }
    }
}
