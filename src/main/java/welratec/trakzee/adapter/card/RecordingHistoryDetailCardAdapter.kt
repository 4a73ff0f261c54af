/*
 * Binds the individual recordings listed under a recording summary as cards with date-time, mode
 * and duration, reports taps through an optional listener, and filters rows by mode text.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.databinding.LayRecordHistoryDetailsItemBinding
import welratec.trakzee.models.RecordingSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class RecordingHistoryDetailCardAdapter(private val listener: OnPlayClickListener?) :
    BaseRecyclerAdapter<RecordingSummaryItem.RecordingList, LayRecordHistoryDetailsItemBinding>(
        { inflater, parent, attach ->
            LayRecordHistoryDetailsItemBinding.inflate(inflater, parent, attach)
        }
    ) {

    override fun bindItem(
        binding: LayRecordHistoryDetailsItemBinding,
        item: RecordingSummaryItem.RecordingList,
       position: Int
    ) {
        binding.apply {
            titleText.text = item.dateTime
            valueText.text = item.mode
            dateText.text = item.duration
        }

        // Both click areas call the same method and differ only in isPlay: extraLayout sends true
        // and bottomLayout sends false; with a null listener taps do nothing.
        binding.extraLayout.setOnClickListener {
            listener?.onPlayRequested(position, item, true)
        }
        binding.bottomLayout.setOnClickListener {
            listener?.onPlayRequested(position, item, false)
        }
    }

    init {
        addFilterConsumers(
            FilterConsumer { it.mode },
        )
    }

    interface OnPlayClickListener {
        fun onPlayRequested(position: Int, data: RecordingSummaryItem.RecordingList, isPlay: Boolean)
    }
}
