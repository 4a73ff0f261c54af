/*
 * Fills each status-widget row with the item's label, its count and rounded percentage, and tints
 * both the value text and the icon with the item's parsed color.
 */
package welratec.trakzee.adapter

import android.graphics.Color
import kotlin.math.roundToInt
import welratec.trakzee.databinding.LayWidgetJobStatusItemBinding
import welratec.trakzee.models.JobStatusItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class JobStatusWidgetAdapter : BaseRecyclerAdapter<JobStatusItem.Data, LayWidgetJobStatusItemBinding>(
    LayWidgetJobStatusItemBinding::inflate) {
    override fun bindItem(binding: LayWidgetJobStatusItemBinding, item: JobStatusItem.Data, position: Int) = with(binding) {
        labelView.text = item.label
        // A count of 12 at 33.6 percent shows as "12 (34%) ", trailing space included.
        valueView.text = "${item.count} (${item.percentage.roundToInt()}%) "
        valueView.setTextColor(Color.parseColor(item.color))
        iconView.setColorFilter(Color.parseColor(item.color))
    }
}
