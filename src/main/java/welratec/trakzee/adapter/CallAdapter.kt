/*
 * Lists DefaultItem names. Only the icon, not the whole row, passes taps to the base adapter's
 * item-click callback.
 */
package welratec.trakzee.adapter

import welratec.trakzee.databinding.LayItemCallBinding
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class CallAdapter : BaseRecyclerAdapter<DefaultItem, LayItemCallBinding>(LayItemCallBinding::inflate) {

    /**
     * Swaps in the new items and redraws the whole list.
     */
    fun updateData(alBinData: ArrayList<DefaultItem>) {
        this.setItems(alBinData)
        notifyDataSetChanged()
    }

    override fun bindItem(binding: LayItemCallBinding, item: DefaultItem, position: Int) {
        binding.titleText.text = item.name
        binding.iconImage.setOnClickListener {
            getOnItemClick()?.invoke(position, item)
        }
    }
}
