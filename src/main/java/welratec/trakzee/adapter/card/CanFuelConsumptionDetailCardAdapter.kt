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

    private val activity: AppCompatActivity = mContext

    override fun bind(
        binding: LayCanFuelConsumptionDetailCardItemBinding,
        item: CanFuelConsumptionDetailItem,
        position: Int
    ) {
        // Empty when no symbol is found; otherwise it is wrapped and padded, so "€" and "12.5"
        // show as "(€) 12.5".
        val currencySymbol =
            if (getCurrencySymbol(item.currencyUnit).isNullOrEmpty()) ""
            else "(${getCurrencySymbol(item.currencyUnit)}) "


        binding.startValueText.text = item.startFuel
        binding.endValueText.text = item.endFuel
        binding.start2ValueText.text = item.startLocation
        binding.end2ValueText.text = item.endLocation
        binding.totalValueText.text = item.runningFuel + " " + item.volumeUnit
        binding.runningValueText.text = item.idleFuelWastage + " " + item.volumeUnit
        binding.idleValueText.text = item.theoreticalFuelWastage + " " + item.volumeUnit
        binding.total2ValueText.text = currencySymbol + item.totalCost
        binding.running2ValueText.text = currencySymbol + item.runningCost
        binding.idle2ValueText.text = currencySymbol + item.idleFuelWastageCost

        binding.txtRunningValue.text = "${item.running} ${mContext.getString(R.string.No)}"
        binding.distanceValueText.text = "${item.distance} ${item.distanceUnit}"
        binding.idleDurationValueText.text =
            "${item.idle} ${mContext.getString(R.string.No)}"
        binding.mileageValueText.text = "${item.mileage}"
        binding.topSpeedValueText.text = "${item.maxSpeed} ${item.speedUnit}"
        binding.hourValueText.text = "${item.avgConsumptionPerHour}"
        binding.totalFuelValueText.text = item.avgFuelFlowRate
        binding.totalMilesValueText.text = "${item.avgConsumptionPer100km}"
        binding.topSpeed2ValueText.text = item.avgEngineRPM

        // Times come as "date time"; split them into the date and time fields
        try {
            // With limit 2, only the first space splits: "D T1 T2" gives "D" and "T1 T2". With no
            // space there is one part, so the date and time fields both show the whole string.
            val parts = item.startTime.split(" ", limit = 2)
            val datePart = parts.firstOrNull().orEmpty()
            val timePart = parts.lastOrNull().orEmpty()

            binding.startDateValueText.text = datePart
            binding.startTimeValueText.text = timePart
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val parts = item.endTime.split(" ", limit = 2)
            val datePart = parts.firstOrNull().orEmpty()
            val timePart = parts.lastOrNull().orEmpty()

            binding.endDateValueText.text = datePart
            binding.endTimeValueText.text = timePart
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
