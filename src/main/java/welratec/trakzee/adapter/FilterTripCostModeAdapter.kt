/*
 * Shows FilterItems rows as a label with a checkbox, in either single-selection mode, where the
 * one selectedId decides which box is checked, or multi-selection mode, where each item's check
 * flag does. In multi mode the entry with id 0 acts as "All": toggling it sets every entry in
 * items and originalItems, and toggling any other entry unchecks it. getSelectedIdsText gives the
 * result as selectedId or as a comma-joined list of checked ids read from originalItems. bindItem
 * reads the mode on every bind, so set it before rows are shown.
 */
package welratec.trakzee.adapter

import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterTripCostModeAdapter : BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {

    /**
     * Only consulted in single-selection mode; 0 until set.
     */
    private var selectedId = 0
    private var singleSelection = true
    private var changeListener: OnTripCostModeCheckChange? = null

    /**
     * Does not refresh, so rows already on screen keep their old checked state until they are
     * bound again.
     */
    fun setSelectedId(id: Int) {
        selectedId = id
    }

    fun setSelectedIdAndRefresh(id: Int) {
        selectedId = id
        notifyDataSetChanged()
    }

    fun setSingleSelection(enabled: Boolean) {
        singleSelection = enabled
    }

    fun clearFilter() {
        filter.filter("")
    }

    fun getSelectedIdsText(): String {
        // Multi-mode example: entries 0 (All), 3 and 7 all checked gives "3,7", because id 0 is
        // skipped; nothing checked gives an empty string.
        if (singleSelection) return selectedId.toString()
        var str = ""
        originalItems.forEach {
            if (it.id != 0 && it.check) {
                str += if (str.isNotEmpty()) ",${it.id}" else it.id.toString()
            }
        }
        return str
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        // Cleared first so that setting isChecked on a reused row does not fire the listener left
        // over from its previous item.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.name
        binding.checkBox.isChecked = if (singleSelection) item.id == selectedId else item.check
        binding.checkBox.setOnCheckedChangeListener { _, b ->
            if (singleSelection) {
                selectedId = item.id
                notifyDataSetChanged()
            } else {
                item.check = b
                // Applied to both lists because getSelectedIdsText reads originalItems, not items.
                applyCheckToItems(b, item, items)
                notifyDataSetChanged()
                applyCheckToItems(b, item, originalItems)
            }
            changeListener?.onChildCheckChanged(b, item.id, position)
        }
        binding.root.setOnClick {
            if (singleSelection) {
                selectedId = item.id
                notifyDataSetChanged()
                changeListener?.onChildCheckChanged(true, item.id, position)
            } else {
                // Toggling the box here fires the checked-change listener above, which does the
                // list updates.
                binding.checkBox.isChecked = !item.check
            }
        }
    }

    private fun applyCheckToItems(
        bCheck: Boolean,
        fItem: FilterItems,
        myArrayList: ArrayList<FilterItems>
    ) {
        //Check/uncheck All selection
        if (fItem.id == 0) {
            myArrayList.forEach { filterItems: FilterItems -> filterItems.check = bCheck }
        } else {
            // Stops at the first id 0 entry; no other entries change.
            for (items in myArrayList) {
                if (items.id == 0) {
                    items.check = false
                    break
                }
            }
        }
    }

    fun addItems(filterItems: ArrayList<FilterItems>) {
        // Sorts the caller's list in place by name before handing it over.
        if (filterItems.size > 1) {
            filterItems.sortBy { it.name }
        }
        setItems(filterItems)
        notifyDataSetChanged()
    }

    interface OnTripCostModeCheckChange {
        fun onChildCheckChanged(isChecked: Boolean, id: Int, position: Int)
    }
}
