/*
 * Shows one card per toll crossed, filling its text fields from a TollDistanceDetailItem. It
 * registers the start toll address as the text the base adapter uses when filtering.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.databinding.LayTollDetailCardItemBinding
import welratec.trakzee.models.TollDistanceDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TollDetailCardAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<TollDistanceDetailItem, LayTollDetailCardItemBinding>(
        LayTollDetailCardItemBinding::inflate
    ) {
    init {
        addFilterConsumers(
            object : BaseRecyclerAdapter.FilterConsumer<TollDistanceDetailItem> {
                override fun apply(item: TollDistanceDetailItem): String {
                    // This consumer supplies the start toll address as the item's filter text, so
                    // a filter query is compared against the address only.
                    return item.arrivalInfo.startTollAddress
                }
            }
        )
    }

    override fun bindItem(binding: LayTollDetailCardItemBinding, item: TollDistanceDetailItem, position: Int) {
        with(binding) {
            // Positions are zero-based, so the card at position 0 reads Toll 1, followed by the
            // start date and arrival time.
            eighthText.text = "Toll ${position + 1} ${item.arrivalInfo.startDate} ${item.arrivalInfo.startArrivalTime}"
            seventhText.text = item.arrivalInfo.startTollAddress
            fourthText.text = "${item.travelledDistance} ${item.distanceUnit}"
            sixthText.text = "${item.travelTime} hrs"
            secondText.text = "${item.tollCost} ${item.costUnit}"
        }
    }
}
