/*
 * Binds a tire's event summary into a card: the first part of the last event date, the brand, the
 * event count and the serial number. The brand is the only text registered for filtering.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.databinding.LayTireEventSummaryCardBinding
import welratec.trakzee.models.TireEventSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TireEventSummaryCardAdapter :
    BaseRecyclerAdapter<TireEventSummaryItem, LayTireEventSummaryCardBinding>(
        LayTireEventSummaryCardBinding::inflate
    ) {
    override fun bindItem(
        binding: LayTireEventSummaryCardBinding,
        item: TireEventSummaryItem,
        position: Int
    ) {
        try {
            // With limit 2, only the text before the first space is kept. "A B C" shows "A", and a
            // value with no space is shown whole.
            binding.secondTextView.text =
                item.lastEventDate.split(" ", limit = 2).firstOrNull() ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.seventhTextView.text = item.tireBrand
        binding.fourthTextView.text = item.totalEvents.toString()
        binding.sixthTextView.text = item.serialNo
    }

    init {
        addFilterConsumers(FilterConsumer { it.tireBrand })
    }
}
