/*
 * Shows rows of sent-command history through BaseRecyclerAdapter, filling three text views of each
 * inflated row from one CommandHistory.
 */
package welratec.trakzee.adapter

import welratec.trakzee.databinding.LaySendCommandHistoryItemBinding
import welratec.trakzee.models.CommandHistory
import welratec.trakzee.widget.BaseRecyclerAdapter

class SendCommandHistoryAdapter :
        BaseRecyclerAdapter<CommandHistory, LaySendCommandHistoryItemBinding>(LaySendCommandHistoryItemBinding::inflate) {

    override fun bindItem(binding: LaySendCommandHistoryItemBinding, item: CommandHistory, position: Int) {

        // The second slot shows the ASCII string and the third shows the event type.
        binding.firstText.text = item.eventTime
        binding.thirdText.text = item.eventType
        binding.secondText.text = item.asciiString
    }
}
