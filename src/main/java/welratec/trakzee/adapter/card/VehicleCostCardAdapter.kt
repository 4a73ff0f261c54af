/*
 * Binds each vehicle cost summary to a card row showing the vehicle label and three costs (per
 * distance, per day, per hour), each prefixed with the currency symbol derived from the item's
 * currency unit. The init block gives the base adapter's filtering the vehicleInfo text.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.databinding.LayVehicleCostCardDetailsItemBinding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.models.VehicleCostSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class VehicleCostCardAdapter : BaseRecyclerAdapter<VehicleCostSummaryItem, LayVehicleCostCardDetailsItemBinding>(LayVehicleCostCardDetailsItemBinding::inflate) {
    override fun bindItem(binding: LayVehicleCostCardDetailsItemBinding, item: VehicleCostSummaryItem, position: Int) {
        binding.detailText7.text = item.vehicleInfo

        // set data to cost details
        binding.detailText4.text = "${item.currencyUnit.getCurrencySymbol()} ${item.costPerDistance1}"
        // The symbol and value are joined with a space, so a unit whose symbol is "$" and a cost
        // of 12.5 shows as "$ 12.5".
        binding.detailText2.text = "${item.currencyUnit.getCurrencySymbol()} ${item.costPerDay1}"
        binding.detailText6.text = "${item.currencyUnit.getCurrencySymbol()} ${item.costPerHour1}"
    }

    init {
        // This adapter registers one consumer, vehicleInfo, so the cost figures take no part in
        // filtering.
        addFilterConsumers(
            FilterConsumer { item -> item.vehicleInfo }
        )
    }


}
