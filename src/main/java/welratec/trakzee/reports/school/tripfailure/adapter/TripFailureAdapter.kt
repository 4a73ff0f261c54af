/*
 * Binds each TripFailureItem into a summary row, converting the fail count to text and setting
 * every other field directly. The init block registers a FilterConsumer that maps each item to its
 * school string, so the base adapter's filter consumers see the school as each item's value.
 */
package welratec.trakzee.reports.school.tripfailure.adapter

import welratec.trakzee.databinding.LayItemTripFailureSummaryBinding
import welratec.trakzee.reports.school.tripfailure.model.TripFailureItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TripFailureAdapter : BaseRecyclerAdapter<TripFailureItem, LayItemTripFailureSummaryBinding>(
    LayItemTripFailureSummaryBinding::inflate
) {
    init {
        addFilterConsumers(object : FilterConsumer<TripFailureItem> {
            override fun apply(item: TripFailureItem): String? = item.school
        })
    }

    override fun bindItem(
        binding: LayItemTripFailureSummaryBinding,
        item: TripFailureItem,
        position: Int
    ) {
        binding.tvTripType.setText(item.tripType)
        binding.tvTripName.setText(item.tripName)
        binding.tvValidFrom.setText(item.validFrom)
        binding.tvValidTo.setText(item.validTo)
        // noOfTimeFail is an Int, so it is turned into a string first; handing the Int to setText
        // would select the overload that treats it as a string resource id.
        binding.tvNoOfTimeFail.text = item.noOfTimeFail.toString()
        binding.tvVehicle.text = item.vehicle
    }
}
