/*
 * Fills one fuel-consumption detail card from a CanFuelConsumptionDetailItem each time the base
 * recycler adapter binds a row. Fuel volumes get the item's volume unit as a suffix, and costs get
 * an optional currency symbol in brackets as a prefix. The start and end timestamps are each split
 * into separate date and time views. The only shared state is the activity, which is used to look
 * up a string resource.
 */
package welratec.trakzee.adapter.card

import androidx.appcompat.app.AppCompatActivity
import welratec.trakzee.R
import welratec.trakzee.databinding.LayCanFuelConsumptionDetailCardItemBinding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.models.CanFuelConsumptionDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class CanFuelConsumptionDetailCardAdapter(
    mContext: AppCompatActivity,
) : BaseRecyclerAdapter<CanFuelConsumptionDetailItem, LayCanFuelConsumptionDetailCardItemBinding>(
    LayCanFuelConsumptionDetailCardItemBinding::inflate
) {

    /**
     * Kept only to resolve R.string.No for the running and idle count labels.
     */
    private val activity: AppCompatActivity = mContext

    override fun bindItem(
        binding: LayCanFuelConsumptionDetailCardItemBinding,
        item: CanFuelConsumptionDetailItem,
        position: Int
    ) {
        // Resolved once per bind and reused for all three cost fields; a symbol of "$" gives "($)
        // ", so a total cost of 120 shows as "($) 120", while a null or empty symbol leaves the
        // cost unprefixed.
        val currencySymbol =
            if (item.currencyUnit.getCurrencySymbol().isNullOrEmpty()) ""
            else "(${item.currencyUnit.getCurrencySymbol()}) "


        binding.textView1.text = item.startFuel
        binding.textView2.text = item.endFuel
        binding.textView3.text = item.startLocation
        binding.textView4.text = item.endLocation
        binding.textView5.text = item.runningFuel.toString() + " " + item.volumeUnit
        binding.textView6.text = item.idleFuelWastage.toString() + " " + item.volumeUnit
        binding.textView7.text = item.theoreticalFuelWastage.toString() + " " + item.volumeUnit
        binding.textView8.text = currencySymbol + item.totalCost
        binding.textView9.text = currencySymbol + item.runningCost
        binding.textView10.text = currencySymbol + item.idleFuelWastageCost

        binding.textView11.text = "${item.running} ${activity.getString(R.string.No)}"
        binding.textView12.text = "${item.distance} ${item.distanceUnit}"
        binding.textView13.text =
            "${item.idle} ${activity.getString(R.string.No)}"
        binding.textView14.text = "${item.mileage}"
        binding.textView15.text = "${item.maxSpeed} ${item.speedUnit}"
        binding.textView16.text = "${item.avgConsumptionPerHour}"
        binding.textView17.text = item.avgFuelFlowRate
        binding.textView18.text = "${item.avgConsumptionPer100km}"
        binding.textView19.text = item.avgEngineRPM

        // Times come as "date time"; split them into the date and time fields
        try {
            // With limit 2 only the first space splits, so "d t x" gives date "d" and time "t x";
            // a value with no space yields one part, and both views then show the whole string.
            val parts = item.startTime.split(" ", limit = 2)
            val datePart = parts.firstOrNull().orEmpty()
            val timePart = parts.lastOrNull().orEmpty()

            binding.textView20.text = datePart
            binding.textView21.text = timePart
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val parts = item.endTime.split(" ", limit = 2)
            val datePart = parts.firstOrNull().orEmpty()
            val timePart = parts.lastOrNull().orEmpty()

            binding.textView22.text = datePart
            binding.textView23.text = timePart
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
