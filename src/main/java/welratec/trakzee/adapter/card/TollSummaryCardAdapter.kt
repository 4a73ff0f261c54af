/*
 * Shows one summary card per vehicle, with its toll count, total toll distance, total cost and
 * driver. It supplies the vehicle number as the filter text for the base adapter's filtering.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.databinding.LayTollSummaryCardItemBinding
import welratec.trakzee.models.TollDistanceItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TollSummaryCardAdapter :
    BaseRecyclerAdapter<TollDistanceItem, LayTollSummaryCardItemBinding>(
        LayTollSummaryCardItemBinding::inflate
    ) {
    init {
        addFilterConsumers(
            object : BaseRecyclerAdapter.FilterConsumer<TollDistanceItem> {
                override fun apply(item: TollDistanceItem): String {
                    return item.vehicleNo
                }
            }
        )
    }

    override fun bindItem(binding: LayTollSummaryCardItemBinding, item: TollDistanceItem, position: Int) {
        with(binding) {
            // The count always carries the fixed toll(s) suffix, so 1 reads 1 toll(s) and 3 reads
            // 3 toll(s).
            sixthText.text = "${item.tollStationVisited} toll(s)"
            seventhText.text = item.vehicleNo
            thirdText.text = "${item.tollTotalDistance} ${item.distanceUnit}"
            secondText.text = "${item.tollTotalCost} ${item.costUnit}"
            fifthText.text = item.driver
        }
    }
}
