/*
 * Binds one row of a security section and picks its look from rowType. "info" shows a label, a
 * value and an optional unit. "alert" shows the label with an alert icon in its own view,
 * valueFive. "action" shows a label whose taps send the item back through the callback. Each of
 * these three branches sets the divider, hiding it only on the last row. A rowType that matches
 * none of them changes nothing, so the row keeps whatever the recycled view last showed.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import android.graphics.Color
import android.view.View
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTooltipSubwidgetItemBinding
import welratec.trakzee.extension.isEmptyOrDash
import welratec.trakzee.extension.isHexColor
import welratec.trakzee.models.SubWidgetInfoItems
import welratec.trakzee.widget.BaseRecyclerAdapter

class SecurityItemCardAdapter(
    private val context: Context,
    private val onSectionItemClick: (SubWidgetInfoItems) -> Unit
) : BaseRecyclerAdapter<SubWidgetInfoItems, LayTooltipSubwidgetItemBinding>(
    LayTooltipSubwidgetItemBinding::inflate
) {

    override fun bindItem(
        binding: LayTooltipSubwidgetItemBinding,
        item: SubWidgetInfoItems,
        position: Int
    ) {
        when (item.rowType) {
            "info" -> {
                binding.groupFirst.visibility = View.VISIBLE
                binding.groupSecond.visibility = View.GONE
                // Hides the alert view, which a recycled row may still show from an earlier
                // "alert" binding.
                binding.valueFive.visibility = View.GONE
                binding.valueThree.text = item.label
                binding.valueOne.text = item.value
                binding.valueFour.text = item.unit
                binding.valueFour.visibility = if (!item.unit.isEmptyOrDash) View.VISIBLE else View.GONE
                // The divider is hidden only on the last row. For example, with 4 items only
                // position 3 loses it.
                binding.divider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
            }

            "alert" -> {
                // Hides the info group so that only valueFive shows the alert; groupSecond is left
                // as it is.
                binding.groupFirst.visibility = View.GONE
                binding.valueFive.visibility = View.VISIBLE
                binding.valueFive.text = item.label
                binding.valueFive.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_alert,
                    0,
                    0,
                    0
                )
                binding.divider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
            }

            "action" -> {
                binding.groupFirst.visibility = View.GONE
                binding.groupSecond.visibility = View.VISIBLE
                binding.valueTwo.text = item.label
                binding.divider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
                // Color.parseColor only receives values that passed isHexColor. Otherwise the
                // label keeps its current colour.
                if (item.labelColor.isHexColor)
                    binding.valueTwo.setTextColor(Color.parseColor(item.labelColor))
                // A tap hands the bound item back through the callback from SecurityCardAdapter.
                binding.valueTwo.setOnClickListener {
                    onSectionItemClick(item)
                }
            }
        }
    }
}
