/*
 * Binds fuel consumption items into cards that show distance- and duration-based consumption,
 * mileage figures, working and idle durations, distance and fuel waste. A filter consumer added at
 * construction maps each item to vehicleNumber. Text resources are read through requireContext()
 * from the base adapter.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.databinding.LayFuelConsumptionCardBinding
import welratec.trakzee.models.FuelConsumptionItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FuelConsumptionCardAdapter :
    BaseRecyclerAdapter<FuelConsumptionItem, LayFuelConsumptionCardBinding>(LayFuelConsumptionCardBinding::inflate) {
    init {
        addFilterConsumers(object : FilterConsumer<FuelConsumptionItem> {
            override fun apply(item: FuelConsumptionItem): String = item.vehicleNumber
        })
    }

    override fun bindItem(
        binding: LayFuelConsumptionCardBinding,
        item: FuelConsumptionItem,
        position: Int,
    ) {
        binding.valueText15.text = item.vehicleNumber

        binding.valueText5.text = item.consumptionBasedOnDistanceMileage.toString()

        binding.valueText8.text = item.consumptionBasedOnDurationMileage.toString()

        // The mileage value is placed in parentheses after the R.string.cx text, so a
        // distanceBasedMileage of 12 gives "(", that text, a space, "12" and ")".
        binding.valueText3.text = "(${requireContext().getString(R.string.cx)} ${item.distanceBasedMileage})"

        // Durations get a space and the R.string.No text appended, in the same way as in the fence
        // summary cards.
        binding.valueText17.text = item.workingDuration + " " + requireContext().getString(R.string.No)

        binding.valueText6.text = item.distance.toString()

        binding.valueText12.text = "(${requireContext().getString(R.string.cx)} ${item.hourBasedMileage})"

        binding.valueText14.text = item.idleDuration + " " + requireContext().getString(R.string.No)

        binding.valueText11.text = item.fuelWaste.toString() + " " + requireContext().getString(R.string.xs)

        binding.valueText11.text = item.fuelWaste.toString()


    }

}
