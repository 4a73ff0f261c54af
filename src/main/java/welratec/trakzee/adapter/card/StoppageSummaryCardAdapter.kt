/*
 * Shows one card per vehicle's stoppage summary on top of BaseRecyclerAdapter, which inflates each
 * row through the binding and calls bindItem for it, while the registered filter consumer makes
 * the list searchable by vehicle number.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.databinding.LayStoppageSummaryCardItemBinding
import welratec.trakzee.models.StopSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class StoppageSummaryCardAdapter : BaseRecyclerAdapter<StopSummaryItem,
        LayStoppageSummaryCardItemBinding>(LayStoppageSummaryCardItemBinding::inflate){

    init {
        // The string returned here is what the base adapter's filtering matches against, so only
        // the vehicle number is searchable.
        addFilterConsumers(object : FilterConsumer<StopSummaryItem> {
            override fun apply(item: StopSummaryItem): String {
                return item.vehicleNumber
            }
        })
    }

    override fun bindItem(binding: LayStoppageSummaryCardItemBinding,
                          item: StopSummaryItem,
                          position: Int) {
        binding.summaryText17.text = item.vehicleNumber
        // The safe calls mean these views are not present in every variant of the row layout, and
        // where one is missing its value is skipped.
        binding.summaryText14?.text = item.totalstop + " " + requireContext().getString(R.string.YK)
        binding.summaryText13?.text = item.stoptime + " " + requireContext().getString(R.string.No)
        binding.summaryText1.text = item.alert + " " + requireContext().getString(R.string.X6)
        binding.summaryText9?.text = item.maxStop + " " + requireContext().getString(R.string.No)
        binding.summaryText6?.text = item.maxStoppageAddress
        binding.summaryText12?.text = item.maxStoppageStartTime + " - " + item.maxStoppageEndTime

    }
}
