/*
 * Binds idle summary items into card rows showing the vehicle number, idle count, total and
 * longest idle time, the longest idle's address and its start-end range. Each bind copies
 * layoutOne's current constraints into a KotlinConstraintSet with applyConstraintsOnly. It then
 * edits where imageFour's bottom attaches and writes the set back with applyConstraintsTo.
 */
package welratec.trakzee.adapter.card

import android.view.View
import welratec.trakzee.R
import welratec.trakzee.databinding.LayIdleSummaryCardItemBinding
import welratec.trakzee.extension.isNavigationEnabled
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extra.Constraints
import welratec.trakzee.extra.KotlinConstraintSet
import welratec.trakzee.models.IdleSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class IdleSummaryCardAdapter :
    BaseRecyclerAdapter<IdleSummaryItem, LayIdleSummaryCardItemBinding>(LayIdleSummaryCardItemBinding::inflate) {

    init {
        addFilterConsumers(FilterConsumer { it.vehicleNo })
    }

    override fun bindItem(
        binding: LayIdleSummaryCardItemBinding,
        item: IdleSummaryItem,
        position: Int
    ) {
        binding.textSeven.text = item.vehicleNo
        binding.textThree.text = "${item.totalNoOfIdle} ${requireContext().getString(R.string.fp)}"
        binding.textTwo.text = "${item.totalIdleTime} ${requireContext().getString(R.string.No)}"
        binding.textFour.text = "${item.maxIdleTime} ${requireContext().getString(R.string.No)}"
        binding.textOne.text = item.maxIdleAddress
        binding.textSix.text = "${item.maxIdleStartTime} - ${item.maxIdleEndTime}"

        // Rows are recycled, so both branches set the group's visibility and imageFour's bottom
        // constraint; otherwise a hidden group or a pinned image from an earlier item would carry
        // over. The collapsed layout is used only when the fixed-string navigation check is false
        // and the idle count is zero.
        if (!"afaqyoman".isNavigationEnabled() && item.totalNoOfIdle.toInt() == 0) {
            binding.group.visibility = View.GONE
            val set = KotlinConstraintSet()
            set.applyConstraintsOnly(binding.layoutOne)
            with(set) {
                // 0 is the parent layout
                setPendingMargin(10.toPixels.toInt()).toMargin(binding.imageFour.id).connectBottomToBottom(0)
            }
            set.applyConstraintsTo(binding.layoutOne)
        } else {
            val set = KotlinConstraintSet()
            set.applyConstraintsOnly(binding.layoutOne)
            with(set) {
                binding.imageFour.id.connectToSide(Constraints.BOTTOM)
            }
            set.applyConstraintsTo(binding.layoutOne)
            binding.group.visibility = View.VISIBLE
        }
    }
}
