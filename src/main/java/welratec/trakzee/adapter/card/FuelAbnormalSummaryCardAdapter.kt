/*
 * Binds fuel abnormal summary rows, one per vehicle, into cards of distance, hours, consumption,
 * predefined and actual mileage, and variation figures. A filter consumer added at construction
 * maps each item to vehicleNo for the base adapter's filtering. The adapter has no click handling.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.databinding.LayFuelAbnormalSummaryCardItemBinding
import welratec.trakzee.models.FuelAbnormalSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FuelAbnormalSummaryCardAdapter :
    BaseRecyclerAdapter<FuelAbnormalSummaryItem, LayFuelAbnormalSummaryCardItemBinding>(
        LayFuelAbnormalSummaryCardItemBinding::inflate
    ) {
    init {
        addFilterConsumers(object : FilterConsumer<FuelAbnormalSummaryItem> {
            override fun apply(item: FuelAbnormalSummaryItem): String = item.vehicleNo
        })
    }

    override fun bindItem(
        binding: LayFuelAbnormalSummaryCardItemBinding,
        item: FuelAbnormalSummaryItem,
        position: Int,
    ) {
        binding.valueText20.text = item.vehicleNo

        // Amount fields get a space and their unit, so a consumption of 40.0 with a fuelUnit of
        // "L" reads "40.0 L", while workHours takes the literal "hrs".
        binding.valueText5.text = item.getDistance() + " " + item.distanceUnit

        binding.valueText21.text = item.workHours + " " + "hrs"

        binding.valueText6.text = item.consumption.toString() + " " + item.fuelUnit

        binding.valueText10.text = item.predefineMileageDistance.toString() + " " + item.fuelUnit

        binding.valueText12.text = item.predefineMileageDuration.toString() + " " + item.fuelUnit

        binding.valueText1.text = item.actualDistanceMileage.toString() + " " + item.fuelUnit

        binding.valueText3.text = item.actualDurationMileage.toString() + " " + item.fuelUnit

        // The three variation values are shown by toString() alone, with no unit or percent sign.
        binding.valueText14.text = item.noVariation.toString()

        binding.valueText15.text = item.distanceVariationPercentage.toString()

        binding.valueText17.text = item.durationVariationPercentage.toString()

    }
}
