/*
 * Binds inactive summary items to cards, showing the vehicle number, the count of inactive periods
 * as text, and the total and longest inactive time with the time unit string. The init block adds
 * a filter consumer that returns each item's vehicleNo.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.databinding.LayInactiveSummaryCardItemBinding
import welratec.trakzee.models.InactiveSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class InactiveSummaryCardAdapter :
    BaseRecyclerAdapter<InactiveSummaryItem, LayInactiveSummaryCardItemBinding>(
        LayInactiveSummaryCardItemBinding::inflate
    ) {
    init {
        addFilterConsumers(object : FilterConsumer<InactiveSummaryItem> {
            override fun apply(item: InactiveSummaryItem): String {
                return item.vehicleNo
            }
        })
    }

    override fun bindItem(
        binding: LayInactiveSummaryCardItemBinding,
        item: InactiveSummaryItem, position: Int
    ) {
        binding.seventhText.text = item.vehicleNo
        // The count is converted with toString, while the two durations get the time unit from
        // requireContext().
        binding.secondText.text = item.totalNoOfInactive.toString()
        binding.fourthText.text =
            "${item.totalInactiveTime} ${requireContext().getString(R.string.time_unit)}"
        binding.fifthText.text = "${item.maxInactiveTime} ${requireContext().getString(R.string.time_unit)}"
    }
}
