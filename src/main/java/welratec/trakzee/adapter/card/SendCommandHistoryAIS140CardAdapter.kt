/*
 * Shows sent-command history records as cards, each with an IMEI, an ASCII command string and an
 * event time. Registers imeiNo as each record's value for the base adapter's filter.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.databinding.LaySendCommandHistoryAis140CardItemBinding
import welratec.trakzee.models.SendCommandHistoryAIS140Item
import welratec.trakzee.widget.BaseRecyclerAdapter

class SendCommandHistoryAIS140CardAdapter() : BaseRecyclerAdapter<SendCommandHistoryAIS140Item, LaySendCommandHistoryAis140CardItemBinding>(
    LaySendCommandHistoryAis140CardItemBinding::inflate
) {
    init {
        // Registered in init, so it is in place as soon as the adapter exists. For each item it
        // returns imeiNo as the value the filter consumers use.
        addFilterConsumers(object : BaseRecyclerAdapter.FilterConsumer<SendCommandHistoryAIS140Item> {
            override fun apply(item: SendCommandHistoryAIS140Item) = item.imeiNo
        })
    }

    override fun bindItem(
        binding: LaySendCommandHistoryAis140CardItemBinding,
        item: SendCommandHistoryAIS140Item,
        position: Int
    ) {
        binding.label1Text.text = item.imeiNo
        binding.label3Text.text = item.asciiString
        binding.label5Text.text = item.eventTime
    }
}
