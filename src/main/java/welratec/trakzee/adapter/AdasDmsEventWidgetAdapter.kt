/*
 * Binds each event-distribution entry into a list row. The row shows the event name and its count
 * with a rounded percentage, and applies the entry's colour to both the count text and the swatch
 * icon.
 */
package welratec.trakzee.adapter

import kotlin.math.roundToInt
import welratec.trakzee.databinding.LayAdasDmsEventDistributionItemBinding
import welratec.trakzee.models.ChartAdasDmsEventDistribution
import welratec.trakzee.widget.BaseRecyclerAdapter

class AdasDmsEventWidgetAdapter : BaseRecyclerAdapter<ChartAdasDmsEventDistribution, LayAdasDmsEventDistributionItemBinding>(LayAdasDmsEventDistributionItemBinding::inflate) {
    override fun bindItem(
        binding: LayAdasDmsEventDistributionItemBinding,
        item: ChartAdasDmsEventDistribution,
        position: Int
    ) {
        binding.tvEventName.text = item.event
        // percentage arrives as a string that is parsed here. Unparsable text shows 0%, while
        // "37.6" with a count of 12 renders "12 (38%) ".
        binding.tvEventCount.text = "${item.count} (${(item.percentage.toDoubleOrNull() ?: 0.0).roundToInt()}%) "
        binding.tvEventCount.setTextColor(item.color)
        binding.ivEventColor.setColorFilter(item.color)
        binding.tvEventName.isSelected = true
        binding.tvEventCount.isSelected = true
    }
}
