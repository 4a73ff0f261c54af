/*
 * Lists tooltip widgets by name, with an icon whose enabled state shows whether the widget is
 * selected. That state starts from isCheck and is toggled by taps on the row.
 */
package welratec.trakzee.adapter.card

import android.view.View
import welratec.trakzee.databinding.LayWidgetRightsEditItemBinding
import welratec.trakzee.models.TooltipWidget
import welratec.trakzee.widget.BaseRecyclerAdapter

class TooltipWidgetRightsEditAdapter :
    BaseRecyclerAdapter<TooltipWidget, LayWidgetRightsEditItemBinding>(
        LayWidgetRightsEditItemBinding::inflate
    ) {

    override fun bindItem(binding: LayWidgetRightsEditItemBinding, item: TooltipWidget, position: Int) {
        with(binding) {
            label.text = item.widgetName
            icon.isEnabled = item.isCheck
            // INVISIBLE rather than GONE hides the last row's divider but keeps its space.
            divider.visibility = if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE
            // A tap on a checkable widget flips the icon either way. A non-checkable widget only
            // goes from off to on, and a tap on it while it is already on returns before the
            // callback. Otherwise the callback receives the bound position and item after the
            // toggle.
            root.setOnClickListener {
                if (item.isCheckable) {
                    icon.isEnabled = !icon.isEnabled
                } else {
                    // A non-checkable widget can only be switched on, not off
                    if (icon.isEnabled) return@setOnClickListener
                    icon.isEnabled = !icon.isEnabled
                }
                getOnItemClick()?.invoke(position, item)
            }
        }
    }
}
