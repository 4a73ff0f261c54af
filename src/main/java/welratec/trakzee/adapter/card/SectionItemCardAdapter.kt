/*
 * Binds one row of a section's widget list and picks its look from rowType. "info" shows a label,
 * a value and an optional unit; "alert" shows the label with an alert icon; "action" shows a
 * coloured label that hands the widget back through the callback. Any other rowType hides the
 * whole row. Because rows are recycled, the row is made visible first, and only then may a branch
 * hide it.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import android.graphics.Color
import android.view.View
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTooltipSubwidgetItemBinding
import welratec.trakzee.extension.isEmptyOrDash
import welratec.trakzee.extension.isHexColor
import welratec.trakzee.models.WidgetsV2
import welratec.trakzee.widget.BaseRecyclerAdapter

class SectionItemCardAdapter(
    private val context: Context,
    private val onSectionItemClick: (WidgetsV2) -> Unit
) : BaseRecyclerAdapter<WidgetsV2, LayTooltipSubwidgetItemBinding>(LayTooltipSubwidgetItemBinding::inflate) {

    override fun bindItem(binding: LayTooltipSubwidgetItemBinding, item: WidgetsV2, position: Int) {
        binding.root.visibility = View.VISIBLE
        when (item.rowType) {
            "info" -> {
                binding.groupFirst.visibility = View.VISIBLE
                binding.groupSecond.visibility = View.GONE
                binding.valueOne.visibility = View.VISIBLE
                // Clears an alert icon that a recycled view may still carry from an earlier
                // "alert" binding.
                binding.valueThree.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.valueThree.text = item.label
                binding.valueOne.text = item.value
                binding.valueFour.text = item.unit
                // The unit view is shown only when isEmptyOrDash is false for the unit.
                binding.valueFour.visibility = if (!item.unit.isEmptyOrDash) View.VISIBLE else View.GONE
                // The last row drops its divider. For example, with 3 items, positions 0 and 1
                // keep it and position 2 does not.
                binding.divider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
            }

            "alert" -> {
                // This branch sets only the label, the icon and the value and unit views. Group
                // visibility, and the divider on rows that are not last, keep whatever the
                // recycled view last had.
                binding.valueThree.text = item.label
                binding.valueThree.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_alert, 0, 0, 0)
                binding.valueOne.visibility = View.GONE
                binding.valueFour.visibility = View.GONE
                if (position == itemCount - 1) binding.divider.visibility = View.GONE
            }

            "action" -> {
                binding.groupFirst.visibility = View.GONE
                binding.groupSecond.visibility = View.VISIBLE
                binding.divider.visibility = View.GONE
                binding.valueTwo.text = item.label
                // Color.parseColor only receives values that passed isHexColor. Otherwise the
                // label keeps the colour it already had.
                if (item.labelColor.isHexColor) binding.valueTwo.setTextColor(Color.parseColor(item.labelColor))
                // A tap hands the bound widget back through the callback that SectionCardAdapter
                // passed in.
                binding.valueTwo.setOnClickListener {
                    onSectionItemClick(item)
                }
                if (position == itemCount - 1) binding.divider.visibility = View.GONE
            }

            else -> binding.root.visibility = View.GONE
        }
    }
}
