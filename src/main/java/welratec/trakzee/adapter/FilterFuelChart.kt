/*
 * Shows filter entries as checkable rows, with multi selection as the default and the id 0 entry
 * following the others: it is checked once every non-zero item in originalItems is checked, and
 * unchecked otherwise. A check change writes item.check, syncs the id 0 entry in both the shown
 * and full lists, rebinds the rows and then notifies the listener without arguments.
 * getSelectedIds, getSelectedCount and getFirstSelectedIndex all read originalItems.
 */
package welratec.trakzee.adapter

import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterFuelChart protected constructor() : BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {
    interface OnChildCheckDriverChange {
        fun onChildCheckChanged()
    }

    private var listener: OnChildCheckDriverChange? = null
    private var selectedId: Int = 0
    private var singleSelection = false

    fun getSelectedIds(): String {
        val list = StringBuilder()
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
    
    fun getSelectedCount(): Int {
        // Counts the ids in the joined string, so "4,7" gives 2. An empty string gives 0 instead
        // of the single empty element a split returns. In single mode the count is always 1.
        val selectedIds = getSelectedIds().split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (!getSelectedIds().equals("", ignoreCase = true)) selectedIds.size else 0
    }
    
    fun getFirstSelectedIndex(): Int {
        for (i in originalItems.indices) {
            // The index is into originalItems, not the shown list.
            if (originalItems[i].id != 0 && originalItems[i].check) {
                return i
            }
        }
        return 0 // Default to first item if none selected
    }

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        // Detach the old listener first, so setting isChecked on a recycled row does not fire the
        // previous item's callback.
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
                notifyDataSetChanged()
            } else {
                // This is set before updateChildCheckState, because getSelectedCount there must
                // already see this change.
                item.check = isChecked
                updateChildCheckState(isChecked, item, items)
                notifyDataSetChanged()
                updateChildCheckState(isChecked, item, originalItems)
            }
            listener?.onChildCheckChanged()
        }
        binding.root.setOnClick {
            if (singleSelection) {
                selectedId = item.id
                notifyDataSetChanged()
                listener!!.onChildCheckChanged()
            } else {
                // Toggling the box fires the checked listener above.
                binding.checkBox.isChecked = !item.check
            }
        }
    }

    fun clearFilter() {
        filter.filter("")
    }

    // The item with id 0 stands for all items; it is checked once every other item is
    private fun updateChildCheckState(bCheck: Boolean, fItem: FilterItems, myArrayList: ArrayList<FilterItems>?) {
        // For example, with ids 0, 1, 2 and 3 and items 1 to 3 checked, the count of 3 equals the
        // 3 non-zero items, so id 0 is checked; unchecking item 2 drops the count to 2 and clears
        // it. The count always comes from originalItems, even when myArrayList is the shown list.
        if (fItem.id != 0) {
            (myArrayList!!.firstOrNull { it.id == 0 } ?: return).check =
                    getSelectedCount() == originalItems.count { it.id != 0 }
        } else {
            myArrayList!!.forEach { it.check = bCheck }
        }
    }
}
