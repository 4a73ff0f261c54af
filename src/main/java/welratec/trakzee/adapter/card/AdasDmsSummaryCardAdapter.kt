/*
 * Shows one summary card per vehicle with its ADAS and DMS event counts, and registers the vehicle
 * number as the text the base adapter's filter matches on.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.databinding.LayObjectAdasDmsSummaryItemBinding
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class AdasDmsSummaryCardAdapter : BaseRecyclerAdapter<AdasDmsObjectSummaryItem, LayObjectAdasDmsSummaryItemBinding>(
    LayObjectAdasDmsSummaryItemBinding::inflate) {

    init {
        addFilterConsumers(object : FilterConsumer<AdasDmsObjectSummaryItem> {
            override fun apply(item: AdasDmsObjectSummaryItem): String = item.vehicleNo
        })
    }

    override fun bindItem(binding: LayObjectAdasDmsSummaryItemBinding, item: AdasDmsObjectSummaryItem, position: Int) {
        binding.apply {
            detailText.text = item.vehicleNo
            // Both counts get the same string resource appended after a space, so a count of 3
            // shows as 3 followed by that text.
            countText.text = "${item.adasEventCount} ${requireContext().getString(R.string.Bk)}"
            labelText.text = "${item.dmsEventCount} ${requireContext().getString(R.string.Bk)}"

        }

    }

}
