/*
 * Binds an ObjectSummaryItem to a summary card, filling seven text views with distance, vehicle,
 * alert and completion values. The adapter's filter matches on item.vehicle.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.databinding.LayObjectSummaryCardItemBinding
import welratec.trakzee.models.ObjectSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class ObjectSummaryCardAdapter : BaseRecyclerAdapter<ObjectSummaryItem, LayObjectSummaryCardItemBinding>(
    LayObjectSummaryCardItemBinding::inflate
) {
    init {
        addFilterConsumers(FilterConsumer { item: ObjectSummaryItem -> item.vehicle })
    }

    override fun bindItem(binding: LayObjectSummaryCardItemBinding, item: ObjectSummaryItem, position: Int) {
        with(binding) {
            // Distance and the alert total get localized suffixes from resources; the alert total
            // appears twice, bare in plainText and labelled in text1.
            text8.text = "${item.totalDistance} ${requireContext().getString(R.string.distance_unit)}"
            text9.text = item.vehicle
            plainText.text = "${item.totalAlerts}"
            text3.text = "${item.completedWithoutIssue}"
            text7.text = item.failed
            text5.text = "${item.completedWithIssue}"
            text1.text = "${item.totalAlerts} ${requireContext().getString(R.string.alerts)}"
        }
    }
}
