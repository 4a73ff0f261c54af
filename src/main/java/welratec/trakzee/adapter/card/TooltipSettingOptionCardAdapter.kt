/*
 * Shows each tooltip option as an icon and a name. The icon resource is looked up from the item's
 * image key through one ImageHelper, which the adapter creates from its context.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.databinding.LayTooltipOptionItemBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.OptionMenuItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TooltipSettingOptionCardAdapter(context: Context) : BaseRecyclerAdapter<OptionMenuItem, LayTooltipOptionItemBinding>(
    LayTooltipOptionItemBinding::inflate
){
    private val helper = ImageHelper(context)
    override fun bindItem(
        binding: LayTooltipOptionItemBinding,
        item: OptionMenuItem,
        position: Int
    ) {
        binding.iconView.setImageResource(helper.getTooltipOptionResId(item.image))
        binding.labelView.text = item.name
    }
}
