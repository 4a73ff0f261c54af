/*
 * Binds each FuelExpenseSummaryItem into a per-vehicle expense summary card and registers the
 * vehicle name with the base adapter's filter consumers. Currency values carry the symbol derived
 * from currencyUnit. Volumes and distances carry short unit names from extension functions, and
 * hour values take their suffix from a string resource.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.databinding.LayFuelExpenseSummaryCardItemBinding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.extension.toShortDistanceUnit
import welratec.trakzee.extension.toShortVolumeUnit
import welratec.trakzee.models.FuelExpenseSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FuelExpenseSummaryCardAdapter :
    BaseRecyclerAdapter<FuelExpenseSummaryItem, LayFuelExpenseSummaryCardItemBinding>(
        LayFuelExpenseSummaryCardItemBinding::inflate,
    ) {

    override fun bindItem(
        binding: LayFuelExpenseSummaryCardItemBinding,
        item: FuelExpenseSummaryItem,
        position: Int
    ) {

        binding.apply {
            summaryText13.text = item.vehicle
            summaryText6.text = "${item.currencyUnit.getCurrencySymbol()} ${item.fuelExpense}"
            summaryText7.text = "${item.filledQty} ${item.fuelUnit.toShortVolumeUnit()}"
            summaryText4.text =
                "${item.distance} ${item.distanceUnit.toShortDistanceUnit()}"
            summaryText10.text = item.approxMileage
            // Cost per mile is followed by the short volume unit. For example, if the symbol is
            // "$" and the unit shortens to "L", a value of 1.2 reads "$ 1.2/L".
            summaryText3.text =
                "${item.currencyUnit.getCurrencySymbol()} ${item.costPerMile}/${
                    item.fuelUnit.toShortVolumeUnit()
                }"
            summaryText12.text = "${item.running} ${requireContext().resources.getString(R.string.hours_short)}"
            summaryText11.text = "${item.idle} ${requireContext().resources.getString(R.string.hours_short)}"
            summaryText1.text = item.approxConsumption
        }
    }

    init {
        addFilterConsumers(object : FilterConsumer<FuelExpenseSummaryItem>{
            override fun apply(item: FuelExpenseSummaryItem): String? {
                // An item with a null vehicle returns null from the consumer.
                return item.vehicle

            }

        })
    }

}
