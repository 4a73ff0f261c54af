/*
 * Binds security sections with the same header, summary and nested list layout as
 * SectionCardAdapter, but it keeps each section's open or closed state across rebinds. The first
 * bind records the layout's default visibility for the list and the summary. Every bind after that
 * applies either this default or the state the user last toggled for that position. A tap flips
 * the views first and then stores the result under the bound position. Each bind builds a new
 * SecurityItemCardAdapter, fed with the section's items and the click callback.
 */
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

    /** List and summary visibility of a freshly inflated section. */
    private var layoutVisibility: Pair<Int, Int>? = null

    /** Whether each section the user toggled, by position, is expanded. */
    private val expandedSections = HashMap<Int, Boolean>()

    override fun bindItem(
        binding: LayTooltipSubwidgetSectionBinding,
        item: SubWidgetInfo,
        position: Int
    ) {
        val adapter = SecurityItemCardAdapter(context, onSectionItemClick)
        binding.value.text = item.subTitle
        // The summary label is built from all of the section's items.
        binding.title.text = Utility.getSubWidgetLabels("2032", item.subWidgetInfoItems)
        binding.recyclerView.adapter = adapter
        adapter.setItems(item.subWidgetInfoItems)
        // A section the user has not toggled shows the layout's state, taken from the first bind
        // (a fresh view); a toggled one keeps its state, whichever view it is bound to.
        val layoutState = layoutVisibility
            ?: Pair(binding.recyclerView.visibility, binding.title.visibility).also { layoutVisibility = it }
        // A null value means the section at this position has never been toggled. For example,
        // after a tap opens section 2, expandedSections[2] is true, and any later bind of position
        // 2 shows the list, hides the summary and turns the icon to 90.
        val expanded = expandedSections[position]
        binding.recyclerView.visibility = if (expanded == null) layoutState.first else if (expanded) View.VISIBLE else View.GONE
        binding.title.visibility = if (expanded == null) layoutState.second else if (expanded) View.GONE else View.VISIBLE
        // Only a section stored as expanded gets the 90 degree icon. Untoggled sections get 0,
        // whatever the layout's default list visibility is.
        binding.icon.rotation = if (expanded == true) 90f else 0f
        binding.root.setOnClickListener {
            toggleSectionExpansion(binding, it)
            // The state is read after the toggle, so it records the new visibility. The key is the
            // position captured at bind time, so the state follows the position, not the item.
            expandedSections[position] = binding.recyclerView.visibility == View.VISIBLE
        }
    }

    /**
     * Any list visibility other than VISIBLE counts as closed and gets opened. The icon is
     * animated both ways.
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
