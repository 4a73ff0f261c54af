/*
 * Binds job-status entries into widget rows, showing each label and count and tinting the count
 * text and icon with the entry's colour string.
 */
package welratec.trakzee.adapter

import android.graphics.Color
import welratec.trakzee.databinding.LayWidgetJobStatusItemBinding
import welratec.trakzee.models.JobStatusItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class ParentInfoChartWidgetAdapter :
    BaseRecyclerAdapter<JobStatusItem.Data, LayWidgetJobStatusItemBinding>(
        LayWidgetJobStatusItemBinding::inflate
    ) {

    override fun bindItem(
        binding: LayWidgetJobStatusItemBinding,
        item: JobStatusItem.Data,
        position: Int
    ) {
        binding.apply {
            root.apply {
                labelView.text = item.label

                valueView.text = item.count.toString()
                // Color.parseColor throws IllegalArgumentException when the colour string cannot
                // be parsed.
                valueView.setTextColor(Color.parseColor(item.color))

                iconView.setColorFilter(Color.parseColor(item.color))
            }
        }
    }

}
