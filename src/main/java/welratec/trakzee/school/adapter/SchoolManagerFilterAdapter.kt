/*
 * Shows one selectable card per StatusItem, with its count as the title and a localized status
 * label and colours taken from one of three status enums chosen by filterType. Selection is
 * single: a tap clears isSelected on every item in items, marks the tapped one, redraws the whole
 * list and then reports the choice to the registered callback. Selected cards swap colours,
 * filling the card with the status colour and drawing the text in R.color.w5.
 */
package welratec.trakzee.school.adapter

import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayStatusBinding
import welratec.trakzee.enums.EnumTripStatus
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.enums.EnumVehicleTripStatus
import welratec.trakzee.models.StatusItem
import welratec.trakzee.widget.BaseRecyclerAdapter

/**
 * filterType picks how item.status is read: 0 as EnumTripStatus, 1 as EnumVehicleStatus, 2 as
 * EnumVehicleTripStatus; any other value leaves only the count text set.
 */
class SchoolManagerFilterAdapter(
    private val filterType: Int,
) : BaseRecyclerAdapter<StatusItem, LayStatusBinding>({ inflater, parent, attach ->
    LayStatusBinding.inflate(inflater, parent, attach)
}) {
    private var listener: ((position: Int, status: StatusItem) -> Unit)? = null
    override fun bindItem(binding: LayStatusBinding, item: StatusItem, position: Int) {
        binding.titleText.text = item.statusCount.toString()
        when (filterType) {
            // trip statuses
            0 -> {
                // valueOf needs item.status to match an enum constant name exactly, otherwise it
                // throws IllegalArgumentException.
                val tripStatus = EnumTripStatus.valueOf(item.status)
                binding.valueText.text = tripStatus.getTripStatusName(requireContext())
                binding.valueText.setTextColor(ContextCompat.getColor(requireContext(), if (item.isSelected) R.color.w5 else tripStatus.statusColor))
                binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), if (item.isSelected) R.color.w5 else tripStatus.statusColor))
                binding.rootCardView.setCardBackgroundColor(ContextCompat.getColor(requireContext(), if (item.isSelected) tripStatus.statusColor else R.color.w5))
            }

            // vehicle statuses
            1 -> {
                val vehicleStatus = EnumVehicleStatus.valueOf(item.status)
                binding.valueText.text = vehicleStatus.getStatusLabel(requireContext())
                binding.valueText.setTextColor(ContextCompat.getColor(requireContext(), if (item.isSelected) R.color.w5 else vehicleStatus.color))
                binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), if (item.isSelected) R.color.w5 else vehicleStatus.color))
                binding.rootCardView.setCardBackgroundColor(ContextCompat.getColor(requireContext(), if (item.isSelected) vehicleStatus.color else R.color.w5))
            }

            // vehicle trip statuses
            2 -> {
                // setPadding takes pixels, so this is 70 raw pixels on the left and right while
                // the current top and bottom padding are kept.
                binding.container.setPadding(70, binding.container.paddingTop, 70, binding.container.paddingBottom)
                val tripStatus = EnumVehicleTripStatus.valueOf(item.status)
                binding.valueText.text = tripStatus.getTripStatusName(requireContext())
                binding.valueText.setTextColor(ContextCompat.getColor(requireContext(), if (item.isSelected) R.color.w5 else tripStatus.statusColor))
                binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), if (item.isSelected) R.color.w5 else tripStatus.statusColor))
                binding.rootCardView.setCardBackgroundColor(ContextCompat.getColor(requireContext(), if (item.isSelected) tripStatus.statusColor else R.color.w5))
            }
        }

        // The listener is set again on every bind, so a recycled card acts on the item it
        // currently shows.
        binding.rootCardView.setOnClickListener {
            items.forEach { it.isSelected = false }
            item.isSelected = true
            // A full refresh is needed because the previously selected card, wherever it is, must
            // be rebound with unselected colours.
            notifyDataSetChanged()
            listener?.invoke(position, item)
        }
    }

    // Passing null removes the callback; taps still change the selection.
    fun setOnItemClickListener(onItemClick: ((position: Int, status: StatusItem) -> Unit)?) {
        listener = onItemClick
    }
}
