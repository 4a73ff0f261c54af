/*
 * Binds a tire event's fields into a detail card and registers the event name as the only text
 * used for filtering. The stored context is kept but is not read during binding.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.databinding.LayTireEventDetailCardBinding
import welratec.trakzee.models.TireEventDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TireEventDetailCardAdapter(
    mContext: Context
) :

    BaseRecyclerAdapter<TireEventDetailItem, LayTireEventDetailCardBinding>(
        LayTireEventDetailCardBinding::inflate
    ) {
    private val mContext: Context
    override fun bindItem(
        binding: LayTireEventDetailCardBinding,
        item: TireEventDetailItem,
        position: Int
    ) {
        binding.fourthTextView.text = item.event
        binding.secondTextView.text = item.eventDate
        binding.sixthTextView.text = item.eventBy
        // Mileage and unit are joined with a space, so "120" and "km" show as "120 km".
        binding.eighthTextView.text = item.mileage + " " + item.mileageUnit
        binding.tenthTextView.text = item.vehicleNo
        binding.thirdTextView.text = item.description
    }

    init {
        this.mContext = mContext
        // Search matches only the event text, not the vehicle or the description.
        addFilterConsumers(FilterConsumer { it.event })
    }
}
