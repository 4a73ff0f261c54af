/*
 * Shows one efficiency summary card per vehicle, with each row numbered from its list position. A
 * FilterConsumer registered at construction makes filtering match on vehicleNo. Binding copies the
 * item's string fields into the card, adding the R.string.No suffix to time fields and the
 * R.string.Eq suffix to distance fields.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.databinding.LayEfficiencySummaryCardItemBinding
import welratec.trakzee.models.EfficiencySummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class EfficiencySummaryCardAdapter :
    BaseRecyclerAdapter<EfficiencySummaryItem, LayEfficiencySummaryCardItemBinding>(
        LayEfficiencySummaryCardItemBinding::inflate
    ) {

    init {
        // Only vehicleNo is returned, so filtering matches the vehicle number and no other field.
        addFilterConsumers(object : FilterConsumer<EfficiencySummaryItem> {
            override fun apply(item: EfficiencySummaryItem): String {
                return item.vehicleNo
            }
        })
    }

    override fun bindItem(
        binding: LayEfficiencySummaryCardItemBinding,
        item: EfficiencySummaryItem,
        position: Int
    ) {
        // The number is counted from one, so position 0 shows as "1 " followed by the vehicle
        // number.
        binding.summaryText21.text = "${position + 1}" + " " + item.vehicleNo
        binding.summaryText20.text = item.working_time + " " + requireContext().getString(R.string.No)
        // efficiency, effWorkingHrs and effDistanceTravel are shown exactly as received, with no
        // unit suffix added.
        binding.summaryText11.text = item.efficiency
        binding.summaryText24.text = item.avgWorkingTime + " " + requireContext().getString(R.string.No)
        binding.summaryText15.text = item.min_working_hrs + " " + requireContext().getString(R.string.No)
        binding.summaryText18.text = item.running_duration + " " + requireContext().getString(R.string.No)
        binding.summaryText12.text = item.idleTime + " " + requireContext().getString(R.string.No)
        binding.summaryText19.text = item.stop_duration + " " + requireContext().getString(R.string.No)
        binding.summaryText22.text = item.vehicle_category
        binding.summaryText3.text = item.diffWorkingHrs + " " + requireContext().getString(R.string.No)
        binding.summaryText8.text = item.effWorkingHrs
        // The two distance fields take the R.string.Eq suffix, where the time fields above take
        // R.string.No.
        binding.summaryText13.text = item.minDistanceTravel + " " + requireContext().getString(R.string.Eq)
        binding.summaryText1.text = item.diffDistanceTravel + " " + requireContext().getString(R.string.Eq)
        binding.summaryText6.text = item.effDistanceTravel
    }
}
