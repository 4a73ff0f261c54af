package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.databinding.LayFuelEconomyDetailCardItemBinding
import welratec.trakzee.models.FuelEconomyDetailsItem
import welratec.trakzee.widget.BaseRecyclerAdapter

/**
 * Shows one FuelEconomyDetailsItem per card. Values appear as received, with the item's unit after
 * a single space.
 */
class FuelEconomyDetailCardAdapter(mContext: Context) :
    BaseRecyclerAdapter<FuelEconomyDetailsItem, LayFuelEconomyDetailCardItemBinding>(
        LayFuelEconomyDetailCardItemBinding::inflate
    ) {

    private val mContext: Context = mContext
    override fun bindItem(
        binding: LayFuelEconomyDetailCardItemBinding,
        item: FuelEconomyDetailsItem,
        position: Int
    ) {

        binding.apply {
            valueText1.text = item.date
            valueText15.text = "${item.startLevel} ${item.fuelUnit}"
            valueText4.text = "${item.endLevel} ${item.fuelUnit}"
            valueText16.text = item.startLocation
            valueText5.text = item.endLocation
            valueText2.text = "${item.distance} ${item.distanceUnit}"

            // Work hours get a fixed "hrs" suffix. The other values take their unit from the item.
            valueText17.text = "${item.workHours} hrs"
            valueText9.text = "${item.mileageDistance} ${item.mileageUnit}"
            valueText10.text = "${item.mileageDuration} ${item.durationMileageUnit}"

            valueText6.text = "${item.consumption} ${item.fuelUnit}"
            valueText13.text = item.running
            valueText7.text = item.idle
        }
    }
}
