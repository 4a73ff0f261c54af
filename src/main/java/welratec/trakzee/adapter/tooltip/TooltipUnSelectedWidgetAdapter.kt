/*
 * Lists TooltipWidgetRightsItem rows on top of BaseRecyclerAdapter, each showing its category name
 * run through Utility.translate and passing taps to the base adapter's item-click callback.
 */
package welratec.trakzee.adapter.tooltip

import android.view.View
import welratec.trakzee.databinding.LayUnselectedWidgetArrangementItemBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TooltipWidgetRightsItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class TooltipUnSelectedWidgetAdapter :
    BaseRecyclerAdapter<TooltipWidgetRightsItem, LayUnselectedWidgetArrangementItemBinding>(
        LayUnselectedWidgetArrangementItemBinding::inflate
    ) {

    override fun bindItem(
        binding: LayUnselectedWidgetArrangementItemBinding,
        item: TooltipWidgetRightsItem,
        position: Int
    ) {
        binding.itemText.text =
            Utility.translate("2032", item.categoryName)
        // The last row hides itemView with INVISIBLE, judged by the base adapter's itemCount.
        binding.itemView.visibility =
            if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE

        // position is captured at bind time, so it can be stale if items move without rebinding.
        binding.root.setOnClickListener {
            onItemClicked(position, item, it)
        }
    }

    private fun onItemClicked(
        position: Int,
        item: TooltipWidgetRightsItem,
        view: View
    ) {
        getOnItemClick()?.invoke(position, item)
    }
}
