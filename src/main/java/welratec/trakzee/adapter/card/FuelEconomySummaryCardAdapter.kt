/*
 * Binds each FuelEconomySummaryItem into a per-vehicle summary card and registers the vehicle
 * number with the base adapter's filter consumers. Amounts appear as the item holds them, followed
 * by the item's unit strings. Fill and drain counts sit in parentheses in their own views, next to
 * their volumes.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.databinding.LayFuelEconomySummaryCardItemBinding
import welratec.trakzee.models.FuelEconomySummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FuelEconomySummaryCardAdapter :
    BaseRecyclerAdapter<FuelEconomySummaryItem, LayFuelEconomySummaryCardItemBinding>(
        LayFuelEconomySummaryCardItemBinding::inflate,
    ) {

    override fun bindItem(
        binding: LayFuelEconomySummaryCardItemBinding,
        item: FuelEconomySummaryItem,
        position: Int
    ) {

        binding.apply {
            averageValueTextTwo.text = item.vehicleNo
            totalValueText.text = "${item.startLevel} ${item.fuelUnit}"
            timeText.text = "${item.consumption} ${item.fuelUnit}"
            economyValueText.text = "${item.endLevel} ${item.fuelUnit}"

            distanceText.text = "${item.getDistance()} ${item.distanceUnit}"
            unitText.text = "${item.workHours} hrs"
            costValueText.text = "${item.fill} ${item.fuelUnit}"
            // Fill volume and fill count go into separate views. For example, fill 120 and noFill
            // 3 show "120 L" and "(3)" when fuelUnit is "L".
            costText.text = "(${item.noFill})"

            economyText.text = "${item.drain} ${item.fuelUnit}"
            fuelValueText.text = "(${item.noDrain})"
            speedValueText.text = "${item.mileageDistance} ${item.mileageUnit}"
            maxText.text = "${item.mileageDuration} ${item.durationMileageUnit}"

            titleText.text = "${item.avgConsumptionPer100km} ${item.fuelUnit}"
            minValueText.text = item.running
            timeValueText.text = item.idle

        }
    }

    init {
        // Supplies vehicleNo as each item's string for the base adapter's filter consumers. An
        // item with a null vehicleNo returns null.
        addFilterConsumers(object : FilterConsumer<FuelEconomySummaryItem>{
            override fun apply(item: FuelEconomySummaryItem): String? {
                return item.vehicleNo
            }

        })
    }
}
