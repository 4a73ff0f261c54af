/*
 * Shows filter entries as checkable rows and tracks what the user picked, in one of two modes. In
 * single selection, the default, one selectedId decides which row is checked, and each change
 * rebinds every row. In multi selection, each item's check flag holds the state, and the entry
 * with id 0 is tied to all others. bindItem and getSelectedIds both branch on the mode flag, so
 * setSingleSelection belongs before items are bound or read.
 */
package welratec.trakzee.adapter

import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterFuelCalculationModeAdapter :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {

    interface OnFuelCalculationModeCheckChange {
        fun onChildChecked(isChecked : Boolean, id: Int, position: Int)
    }

    private var listener: OnFuelCalculationModeCheckChange? = null
    private var selectedId: Int = 0
    private var singleSelection = true

    fun setFilterItems(filterItems: ArrayList<FilterItems>) {
        setItems(filterItems)
        notifyDataSetChanged()
    }

    fun getSelectedIds(): String {
        val list = StringBuilder()
        // In single mode the answer is selectedId alone. Otherwise it joins the ids of checked
        // items from originalItems rather than the filtered list, skipping id 0; for example,
        // checked ids 0, 4 and 7 give "4,7".
        if (singleSelection) {
            return selectedId.toString()
        }
        originalItems.forEach {
            if (it.id != 0 && it.check) {
                list.append(if (list.isNotEmpty()) {
                    ",${it.id}"
                } else {
                    it.id
                })
            }
        }
        return list.toString()
    }

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        // Detach the old listener first, so setting isChecked on a recycled row below does not
        // fire the callback of the item it showed before.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.name
        binding.checkBox.isChecked = if (singleSelection) {
            item.id == selectedId
        } else {
            item.check
        }
        binding.checkBox.setOnCheckedChangeListener { button, isChecked ->
            if (singleSelection) {
                selectedId = item.id
                // Rebinding every row unchecks the row that was selected before.
                notifyDataSetChanged()
            } else {
                item.check = isChecked
                // Applied to both the shown list and originalItems, so the id 0 entry matches
                // whether or not a filter is active.
                updateChildCheckState(isChecked, item, items)
                notifyDataSetChanged()
                updateChildCheckState(isChecked, item, originalItems)
            }
            listener?.onChildChecked(
                isChecked,
                item.id,
                position,
            )
        }
        binding.root.setOnClick {
            if (singleSelection) {
                selectedId = item.id
                notifyDataSetChanged()
                listener?.onChildChecked(item.id == selectedId, item.id, position)
            } else {
                // Toggling the box fires the checked listener above, which does the
                // multi-selection bookkeeping.
                binding.checkBox.isChecked = !item.check
            }
        }
    }

    fun clearFilter() {
        filter.filter("")
    }

    // The item with id 0 stands for all items
    private fun updateChildCheckState(bCheck: Boolean, fItem: FilterItems, myArrayList: ArrayList<FilterItems>?) {
        // A change to a non-zero item unchecks the id 0 entry, if the list has one; a change to
        // the id 0 entry sets every item in the list to the same state.
        if (fItem.id != 0) {
            (myArrayList!!.firstOrNull { it.id == 0 } ?: return).check = false
        } else {
            myArrayList!!.forEach { it.check = bCheck }
        }
    }

    /**
     * Unlike setSelectedIdAndRefresh, this does not rebind rows, so visible rows keep their old
     * check state until the next refresh.
     */
    fun setSelectedId(y: Int) {
        selectedId = y
    }

    /**
     * Counts the shown list, which a filter can make shorter than originalItems.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    fun setSelectedIdAndRefresh(id: Int) {
        selectedId = id
        notifyDataSetChanged()
    }

    fun setSingleSelection(isSingleSelection: Boolean) {
        singleSelection = isSingleSelection
    }


}
