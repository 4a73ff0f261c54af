/*
 * Shows tooltip widget entries as a list: each row gets its item's label and an icon looked up
 * from its categoryId, and a tap on the row goes to one optional callback set from outside.
 */
package welratec.trakzee.adapter.card

import android.view.View
import welratec.trakzee.databinding.LayTooltipInformativeWidgetItemBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.widget.BaseRecyclerAdapter

class InformativeWidgetAdapter :
    BaseRecyclerAdapter<WidgetTooltipDataV2, LayTooltipInformativeWidgetItemBinding>(
        LayTooltipInformativeWidgetItemBinding::inflate
    ) {

    private var onItemClickListener: ((WidgetTooltipDataV2) -> Unit)? = null

    override fun bindItem(
        binding: LayTooltipInformativeWidgetItemBinding,
        item: WidgetTooltipDataV2,
        position: Int
    ) {
        // Bind data to views
        binding.labelTextView1.text = item.label
        binding.imageView2.setImageResource(Utility.getWidgetIcon(item.categoryId))
        // The click listener is set again on every bind, so a recycled row reports the item it
        // shows now, not the one it was first bound to.
        binding.root.setOnClickListener { view ->
            handleWidgetClick(item, view)
        }
    }

    private fun handleWidgetClick(
        item: WidgetTooltipDataV2,
        view: View
    ) {
        onItemClickListener?.invoke(item)
    }

    /**
     * Passing null clears the callback; it is read only when a tap happens, so it can be set or
     * changed after rows are bound.
     */
    fun setOnItemClickListener(listener: ((WidgetTooltipDataV2) -> Unit)?) {
        onItemClickListener = listener
    }
}
