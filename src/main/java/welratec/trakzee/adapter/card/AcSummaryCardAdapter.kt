/*
 * Lists one card per vehicle that sums up its AC use, with on and off totals for duration, count
 * and distance, plus running and idle time. The init block registers the vehicle number as the
 * text the base adapter's filter uses. bindItem adds a unit suffix to each number: duration and
 * count units come from string resources, while distances use the unit carried by the item.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.databinding.LayAcSummaryCardBinding
import welratec.trakzee.models.AcSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class AcSummaryCardAdapter :
    BaseRecyclerAdapter<AcSummaryItem, LayAcSummaryCardBinding>(
        inflate = { layoutInflater, viewGroup, b ->
            LayAcSummaryCardBinding.inflate(
                layoutInflater,
                viewGroup,
                b
            )
        }
    ) {

    init {
        // Only vehicleNo feeds the filter, so searching by driver or by any figure finds nothing.
        addFilterConsumers(object : FilterConsumer<AcSummaryItem> {
            override fun apply(item: AcSummaryItem): String {
                return item.vehicleNo
            }
        })
    }

    override fun bindItem(
        binding: LayAcSummaryCardBinding,
        item: AcSummaryItem,
        position: Int,
    ) {
        binding.tvVehicleNo.text = item.vehicleNo
        // An onDuration of 12 shows as "12 " followed by the duration unit string.
        binding.tvOnDuration.text = "${item.onDuration} ${requireContext().getString(R.string.duration_unit)}"
        binding.tvOffDuration.text = "${item.offDuration} ${requireContext().getString(R.string.duration_unit)}"
        binding.tvOnTimes.text = "${item.onTimes} ${requireContext().getString(R.string.times_unit)}"
        binding.tvOffTimes.text = "${item.offTimes} ${requireContext().getString(R.string.times_unit)}"
        // Distances are suffixed with the item's own distanceUnit, so every card can show the unit
        // its data came with.
        binding.tvOnDistance.text = "${item.onDistance} ${item.distanceUnit}"
        binding.tvOffDistance.text = "${item.offDistance} ${item.distanceUnit}"
        binding.tvRunning.text = "${item.running} ${requireContext().getString(R.string.duration_unit)}"
        binding.tvIdle.text = "${item.idle} ${requireContext().getString(R.string.duration_unit)}"
        // The driver is shown as given, with no label or unit.
        binding.tvDriver.text = item.driver
    }
}
