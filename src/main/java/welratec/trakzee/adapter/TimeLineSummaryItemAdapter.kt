/*
 * Binds TimeLineChartItem.TimeLineSummaryItem rows through BaseRecyclerAdapter, which receives the
 * binding's inflate reference. bindItem fills in the label, value and unit, and toggles the unit
 * view's visibility.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.View
import welratec.trakzee.databinding.LayTimelineSummaryItemBinding
import welratec.trakzee.models.TimeLineChartItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TimeLineSummaryItemAdapter(mContext: Context): BaseRecyclerAdapter<TimeLineChartItem.TimeLineSummaryItem, LayTimelineSummaryItemBinding>(LayTimelineSummaryItemBinding::inflate){
    private val context = mContext
    override fun bindItem(
        binding: LayTimelineSummaryItemBinding,
        item: TimeLineChartItem.TimeLineSummaryItem,
        position: Int
    ) {
        binding.tooltipLabel.text = item.label
        binding.secondTextView.text = item.value
        // The unit goes into firstTextView, and the value into secondTextView.
        binding.firstTextView.text = item.unit
        // A "--" in either the value or the unit hides the unit view. Otherwise it is
        // shown.
        if (item.value == "--" || item.unit == "--") {
            binding.firstTextView.visibility =  View.GONE
        } else {
            binding.firstTextView.visibility = View.VISIBLE
        }
    }
}
