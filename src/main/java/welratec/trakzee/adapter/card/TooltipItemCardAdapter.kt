/*
 * Binds tooltip widget rows whose layout depends on the item's rowType. Info rows show a label, a
 * value and an optional unit. Action rows show a label that may be coloured. Alert rows show a
 * label with a leading icon. For any other rowType this method binds nothing.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import android.graphics.Color
import android.view.View
import welratec.trakzee.R
import welratec.trakzee.databinding.LayTooltipWidgetItemBinding
import welratec.trakzee.extension.isEmptyOrDash
import welratec.trakzee.models.WidgetsV2
import welratec.trakzee.widget.BaseRecyclerAdapter

class TooltipItemCardAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<WidgetsV2, LayTooltipWidgetItemBinding>(
        LayTooltipWidgetItemBinding::inflate
    ) {

    override fun bindItem(binding: LayTooltipWidgetItemBinding, item: WidgetsV2, position: Int) {
        when (item.rowType) {
            "info" -> {
                with(binding) {
                    firstGroup.visibility = View.VISIBLE
                    secondGroup.visibility = View.GONE
                    secondLabel.text = item.label
                    firstText.text = item.value
                    firstText.visibility = View.VISIBLE
                    secondText.text = item.unit
                    // The unit view is removed when isEmptyOrDash is true for the unit, leaving
                    // only the value.
                    secondText.visibility = if (!item.unit.isEmptyOrDash) View.VISIBLE else View.GONE
                    // The divider below a row is hidden only for the last row, so with 4 items
                    // only the row at position 3 has none.
                    baseView.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
                }
            }

            "action" -> {
                with(binding) {
                    firstGroup.visibility = View.GONE
                    secondGroup.visibility = View.VISIBLE
                    baseView.visibility = View.GONE
                    firstLabel.text = item.label
                    // The label keeps its layout colour unless labelColor has a value, which is
                    // parsed as a colour string.
                    if (!item.labelColor.isEmptyOrDash){
                        firstLabel.setTextColor(Color.parseColor(item.labelColor))
                    }
                    if (position == itemCount - 1) baseView.visibility = View.GONE
                }
            }

            "alert" -> {
                with(binding) {
                    secondLabel.text = item.label
                    // Only the start drawable is set; 0 on the other three sides means no drawable
                    // there.
                    secondLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.L5, 0, 0, 0)
                    firstText.visibility = View.GONE
                    secondText.visibility = View.GONE
                    if (position == itemCount - 1) baseView.visibility = View.GONE
                }
            }
        }
    }
}
