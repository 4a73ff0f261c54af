/*
 * Binds recording history cards showing date-time, mode and duration, shows or hides two sections
 * by mode id, and forwards clicks on three areas to an optional listener; rows are filtered by
 * mode text.
 */
package welratec.trakzee.adapter.card

import android.view.View
import welratec.trakzee.databinding.LayRecordHistoryItemBinding
import welratec.trakzee.models.RecordingSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class RecordingHistoryCardAdapter(private val listener: OnPlayClickListener?) :
    BaseRecyclerAdapter<RecordingSummaryItem, LayRecordHistoryItemBinding>(
        { inflater, parent, attach ->
            LayRecordHistoryItemBinding.inflate(inflater, parent, attach)
        }
    ) {

    override fun bindItem(
        binding: LayRecordHistoryItemBinding,
        item: RecordingSummaryItem,
       position: Int
    ) {
        binding.apply {
            titleText.text = item.dateTime
            valueText.text = item.mode
            dateText.text = item.duration
            // Mode id 1 shows group and hides extraLayout, 0 or below hides both, and 2 or above
            // shows only extraLayout.
            group.visibility = if (item.modeId==1) View.VISIBLE else View.GONE
            extraLayout.visibility = if (item.modeId<=1) View.GONE else View.VISIBLE
        }

        // Listeners are reset on every bind, so recycled views report the item and position of
        // their latest bind; with a null listener clicks do nothing. The footer passes isPlay
        // true, details passes false.
        binding.footerLayout.setOnClickListener {
            listener?.onPlayRequested(position, item, true)
        }
        binding.detailsLayout.setOnClickListener {
            listener?.onPlayRequested(position, item, false)
        }
        binding.extraLayout.setOnClickListener {
            listener?.onItemSelected(position, item)
        }
    }

    init {
        addFilterConsumers(
            FilterConsumer { it.mode },
        )
    }

    interface OnPlayClickListener {
        fun onPlayRequested(position: Int, data: RecordingSummaryItem, isPlay: Boolean)
        fun onItemSelected(position: Int, data: RecordingSummaryItem)
    }
}
