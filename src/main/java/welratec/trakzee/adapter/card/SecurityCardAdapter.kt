package welratec.trakzee.adapter.card

import android.content.Context
import android.view.View
import welratec.trakzee.databinding.LayTooltipSubwidgetSectionBinding
import welratec.trakzee.extension.animateCollapseRotation
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.SubWidgetInfo
import welratec.trakzee.models.SubWidgetInfoItems
import welratec.trakzee.widget.BaseRecyclerAdapter

class SecurityCardAdapter(
    private val context: Context,
    private val onSectionItemClick: (SubWidgetInfoItems) -> Unit
) : BaseRecyclerAdapter<SubWidgetInfo, LayTooltipSubwidgetSectionBinding>(
    LayTooltipSubwidgetSectionBinding::inflate
) {

    override fun bindItem(
        binding: LayTooltipSubwidgetSectionBinding,
        item: SubWidgetInfo,
        position: Int
    ) {
        // A separate inner adapter per bind scopes the rows and the click callback to this
        // section.
        val adapter = SecurityItemCardAdapter(context, onSectionItemClick)
        binding.value.text = item.subTitle
        // The collapsed-state summary is built from the same items the inner list shows.
        binding.title.text = Utility.getSubWidgetLabels("2032", item.subWidgetInfoItems)
        binding.recyclerView.adapter = adapter
        adapter.setItems(item.subWidgetInfoItems)
        binding.root.setOnClickListener {
            toggleSectionExpansion(binding, it)
        }
    }

    /**
     * There is no forced first-section expansion here, so the initial state comes from the layout.
     * The list and the summary are always toggled as a pair.
     */
    private fun toggleSectionExpansion(binding: LayTooltipSubwidgetSectionBinding, view: View) {
        if (binding.recyclerView.visibility != View.VISIBLE) {
            binding.icon.animateCollapseRotation(true)
            binding.recyclerView.visibility = View.VISIBLE
            binding.title.visibility = View.GONE
        } else {
            binding.icon.animateCollapseRotation(false)
            binding.recyclerView.visibility = View.GONE
            binding.title.visibility = View.VISIBLE
        }
    }
}
