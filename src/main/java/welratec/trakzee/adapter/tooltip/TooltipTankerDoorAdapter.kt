/*
 * Shows each Widgets item as a tanker-door tooltip row: its label, plus an icon chosen from its
 * value.
 */
package welratec.trakzee.adapter.tooltip

import welratec.trakzee.R
import welratec.trakzee.databinding.LayTooltipTankerDoorItemBinding
import welratec.trakzee.models.Widgets
import welratec.trakzee.widget.BaseRecyclerAdapter

class TooltipTankerDoorAdapter : BaseRecyclerAdapter<Widgets, LayTooltipTankerDoorItemBinding>(
    LayTooltipTankerDoorItemBinding::inflate
) {
    override fun bindItem(binding: LayTooltipTankerDoorItemBinding, item: Widgets, position: Int) {
        with(binding) {
            label.text = item.label
            // A case-insensitive match against the zA string picks k6; every other value gets k0.
            iconOne.setImageResource(
                if (item.value.equals(requireContext().getString(R.string.zA), true))
                    R.drawable.k6 else R.drawable.k0
            )
        }
    }
}
