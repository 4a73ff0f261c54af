/*
 * Binds each tooltip section as a header row with a subtitle and a summary label, plus a nested
 * list of that section's widgets that a tap on the row shows or hides. Each bind creates a fresh
 * SectionItemCardAdapter and passes the click callback down to it, so taps on action rows in the
 * nested list reach whoever built this adapter. The open or closed state lives only in the views'
 * visibility, and every bind sets it again from the position.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import android.view.View
import welratec.trakzee.databinding.LayTooltipSubwidgetSectionBinding
import welratec.trakzee.extension.animateCollapseRotation
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.models.WidgetsV2
import welratec.trakzee.widget.BaseRecyclerAdapter

class SectionCardAdapter(private val context: Context, private val onSectionItemClick: (WidgetsV2) -> Unit) :
    BaseRecyclerAdapter<WidgetTooltipDataV2, LayTooltipSubwidgetSectionBinding>(LayTooltipSubwidgetSectionBinding::inflate) {

    override fun bindItem(binding: LayTooltipSubwidgetSectionBinding, item: WidgetTooltipDataV2, position: Int) {
        val adapter = SectionItemCardAdapter(context, onSectionItemClick)
        binding.value.text = item.subTitle
        // A null widgets list is passed on as an empty list, so the summary label is still set for
        // a section with no widgets.
        binding.title.text = Utility.getWidgetLabels("2032", (item.widgets ?: ArrayList<WidgetsV2>()) as ArrayList<WidgetsV2>)
        binding.recyclerView.adapter = adapter
        item.widgets?.let { adapter.setItems(it) }
        // The first section starts expanded
        if (position == 0) {
            // Expanded means the nested list is shown, the summary is hidden and the arrow is
            // turned 90 degrees; collapsed is the reverse.
            binding.recyclerView.visibility = View.VISIBLE
            binding.title.visibility = View.GONE
            binding.icon.rotation = 90f
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.title.visibility = View.VISIBLE
            binding.icon.rotation = 0f
        }
        // The listener acts on this binding's views. No state is stored, so a section that is
        // scrolled away and rebound goes back to the position rule above.
        binding.root.setOnClickListener {
            toggleSectionExpansion(binding, it)
        }
    }

    /**
     * Decides from the list's current visibility: any state other than VISIBLE counts as closed
     * and gets opened, and the icon rotation is animated instead of being set directly.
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
