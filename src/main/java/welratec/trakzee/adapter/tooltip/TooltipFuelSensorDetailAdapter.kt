/*
 * Binds fuel sensor detail rows from FuelSensorDetailItem: each reading is shown as its value and
 * unit joined by a space, and the tank picture is a drawable chosen from fuelAvailablePercentage.
 * isNavigationEnabled, called on a fixed string and checked on every bind, decides which of two
 * percentage scales is used.
 */
package welratec.trakzee.adapter.tooltip

import welratec.trakzee.R
import welratec.trakzee.databinding.LayTooltipFuelSensorDetailItemBinding
import welratec.trakzee.extension.isNavigationEnabled
import welratec.trakzee.models.FuelSensorDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TooltipFuelSensorDetailAdapter :
    BaseRecyclerAdapter<FuelSensorDetailItem, LayTooltipFuelSensorDetailItemBinding>(
        LayTooltipFuelSensorDetailItemBinding::inflate
    ) {
    override fun bindItem(
        binding: LayTooltipFuelSensorDetailItemBinding,
        item: FuelSensorDetailItem,
        position: Int
    ) {
        binding.tooltip5.text = item.sensorName
        // This is plain string concatenation, so a null value or unit would appear as the text
        // null.
        binding.text3.text = item.temperatureValue + " " + item.temperatureUnit
        binding.text2.text = item.humidityValue + " " + item.humidityUnit
        binding.text1.text = item.batteryValue + " " + item.batteryUnit
        binding.text6.text = item.voltageValue + " " + item.voltageUnit
        binding.tooltip2.text = item.errorMsg
        val fuelIcon = if ("afaqyoman".isNavigationEnabled()) getAltFuelIcon(item.fuelAvailablePercentage)
        else getFuelIcon(item.fuelAvailablePercentage)
        binding.image2.setImageResource(fuelIcon)
        binding.text5.text = item.fuelAvailable.toString()
        binding.text4.text = item.fuelUnit
        binding.valueText2.text = item.tankCapacity.toString()
        binding.tooltip6.text = item.tankDetail
    }

    /**
     * There are nine buckets of about one eighth each. Exactly 0 has its own icon, 1 to 87 step
     * through seven ranges, and everything else, including values above 87 and any negative
     * number, gets the last icon. For example, 50 gives W7 and 51 gives X7.
     */
    private fun getFuelIcon(percentage: Int): Int {
        return when {
            percentage == 0 -> R.drawable.S7
            percentage in 1..12 -> R.drawable.T7
            percentage in 13..25 -> R.drawable.U7
            percentage in 26..37 -> R.drawable.V7
            percentage in 38..50 -> R.drawable.W7
            percentage in 51..62 -> R.drawable.X7
            percentage in 63..75 -> R.drawable.Y7
            percentage in 76..87 -> R.drawable.Z7
            else -> R.drawable.a8
        }
    }

    /**
     * 0 to 30 gives S7 and 31 to 60 gives T7. Everything else, whether above 60 or below 0, gives
     * U7; for example, 45 gives T7.
     */
    private fun getAltFuelIcon(percentage: Int): Int {
        return when {
            percentage in 0..30 -> R.drawable.S7
            percentage in 31..60 -> R.drawable.T7
            else -> R.drawable.U7
        }
    }
}
