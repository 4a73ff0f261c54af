/*
 * Fills one fuel-economy detail card per FuelEconomyDetailsItem. The base adapter inflates the
 * binding and passes each item to bindItem, which only copies values into text views and joins
 * them with the unit strings the item carries, with no conversion or rounding.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.databinding.LayFuelEconomyDetailCardItemBinding
import welratec.trakzee.models.FuelEconomyDetailsItem
import welratec.trakzee.widget.BaseRecyclerAdapter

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
            valueOne.text = item.date
            // Start, end and consumption amounts all share the item's single fuelUnit, so
            // startLevel 40 with fuelUnit "L" reads "40 L". A null value would print as "null".
            textEight.text = "${item.startLevel} ${item.fuelUnit}"
            textOne.text = "${item.endLevel} ${item.fuelUnit}"
            textNine.text = item.startLocation
            textTwo.text = item.endLocation
            valueTwo.text = "${item.distance} ${item.distanceUnit}"

            // Hours get a fixed "hrs" suffix instead of a unit taken from the item.
            textTen.text = "${item.workHours} hrs"
            textFive.text = "${item.mileageDistance} ${item.mileageUnit}"
            textSix.text = "${item.mileageDuration} ${item.durationMileageUnit}"

            textThree.text = "${item.consumption} ${item.fuelUnit}"
            textSeven.text = item.running
            textFour.text = item.idle
        }
    }
}
