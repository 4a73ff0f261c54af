/*
 * Binds ignition summary items to cards, putting the vehicle, driver, on/off durations, on/off
 * counts, and running and idle time into text slots. The init block adds a filter consumer that
 * returns each item's vehicleNo.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.databinding.LayIgnitionCardItemBinding
import welratec.trakzee.models.IgnitionSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class IgnitionSummaryCardAdapter :
    BaseRecyclerAdapter<IgnitionSummaryItem, LayIgnitionCardItemBinding>(LayIgnitionCardItemBinding::inflate) {
    init {
        addFilterConsumers(object : FilterConsumer<IgnitionSummaryItem> {
            override fun apply(item: IgnitionSummaryItem): String {
                return item.vehicleNo
            }
        })
    }

    override fun bindItem(
        binding: LayIgnitionCardItemBinding, item: IgnitionSummaryItem, position: Int
    ) {

        binding.eighthText.text = item.vehicleNo
        // On, off, running and idle durations get the time unit string, and on/off counts get the
        // count unit string, both from requireContext().
        binding.fourthText.text =
            "${item.onDuration} ${requireContext().getString(R.string.time_unit)}"
        binding.thirdText.text = "${item.offDuration} ${requireContext().getString(R.string.time_unit)}"
        binding.fifthText.text = "${item.onTimes} ${requireContext().getString(R.string.count_unit)}"
        binding.sixthText.text = "${item.offTimes} ${requireContext().getString(R.string.count_unit)}"
        binding.seventhText.text = "${item.running} ${requireContext().getString(R.string.time_unit)}"
        binding.secondText.text = "${item.idle} ${requireContext().getString(R.string.time_unit)}"
        binding.firstText.text = item.driver
    }
}
