/*
 * Fills one RFID summary card per item with its vehicle number, step in or out, tag, time,
 * allocation and location, and filters rows by vehicle number.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.databinding.LayRfidSummaryCardItemBinding
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class RFIDSummaryCardAdapter :
    BaseRecyclerAdapter<RFIDDataItem, LayRfidSummaryCardItemBinding>({ inflater, parent, attach ->
        LayRfidSummaryCardItemBinding.inflate(inflater, parent, attach)
    }) {

    override fun bindItem(binding: LayRfidSummaryCardItemBinding, item: RFIDDataItem, position: Int) {
        // View names do not match the fields: the vehicle number goes into statusText and the tag
        // into titleText.
        binding.statusText.text = item.vehicleNumber
        binding.amountText.text = item.stepInOut
        binding.titleText.text = item.rfidTag
        binding.valueText.text = item.time
        binding.countText.text = item.allocatedTo
        binding.labelText.text = item.location
    }

    init {
        addFilterConsumers(
            FilterConsumer { it.vehicleNumber },
        )
    }
}
