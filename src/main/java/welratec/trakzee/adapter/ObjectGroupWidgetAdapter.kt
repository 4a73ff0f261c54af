/*
 * Binds job-status entries into widget rows, showing each label and count with the count tinted in
 * the entry's own colour and the icon hidden.
 */
package welratec.trakzee.adapter

import android.graphics.Color
import android.view.View
import welratec.trakzee.databinding.LayWidgetJobStatusItemBinding
import welratec.trakzee.models.JobStatusItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class ObjectGroupWidgetAdapter : BaseRecyclerAdapter<JobStatusItem.Data, LayWidgetJobStatusItemBinding>(
    LayWidgetJobStatusItemBinding::inflate,
) {
    override fun bindItem(binding: LayWidgetJobStatusItemBinding, item: JobStatusItem.Data, position: Int) = binding.run {
        labelView.text = item.label
        valueView.text = item.count.toString()
        // Color.parseColor throws IllegalArgumentException on an unparseable string such as an
        // empty one, so each item must carry a valid colour like "#FF0000".
        val color = Color.parseColor(item.color)
        valueView.setTextColor(color)
        iconView.visibility = View.INVISIBLE
    }
}
