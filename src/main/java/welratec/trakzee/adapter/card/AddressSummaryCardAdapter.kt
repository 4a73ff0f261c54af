/*
 * Shows one summary card per point-of-interest record by filling five text views from the item,
 * and registers the vehicle number as the value the base adapter's filter compares against.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.databinding.LayAddressSummaryCardBinding
import welratec.trakzee.models.POISummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class AddressSummaryCardAdapter : BaseRecyclerAdapter<POISummaryItem, LayAddressSummaryCardBinding>(
    LayAddressSummaryCardBinding::inflate) {

    init {
        // This is the only filter consumer registered here, so the filter is keyed on
        // vehicleNumber alone.
        addFilterConsumers(object : FilterConsumer<POISummaryItem> {
            override fun apply(item: POISummaryItem): String = item.vehicleNumber
        })
    }

    override fun bindItem(binding: LayAddressSummaryCardBinding, item: POISummaryItem, position: Int) {
        binding.apply {
            statusText.text = item.vehicleNumber
            totalText.text = item.poiType
            valueText.text = item.visited
            countText.text = item.poiName
            nameText.text = item.driverName
        }
    }
}
