/*
 * Binds a list of named filter options to checkbox rows that support either a single selected id
 * or several checked items. In single mode only selectedId is stored. In multi mode each item's
 * check flag is stored, and the item with id 0 is kept in step with the rest. Checkbox changes and
 * row clicks both end in changeListener. buildSelectedIds turns the current choice into the id
 * string that getSelectedCount counts.
 */
package welratec.trakzee.adapter

import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterClassHolidayAddAdapter :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {
    private var changeListener: OnChildCheckHolidayCategoryChange? = null
    private var singleSelection = true
    private var selectedId: Int = 0

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        val checkBox = binding.checkBox
        // Detach the old listener first, so setting isChecked on a reused row does not fire the
        // previous item's callback.
        checkBox.setOnCheckedChangeListener(null)
         binding.label.text = item.name
        if (singleSelection) {
            checkBox.isChecked = item.id == selectedId
        } else {
            checkBox.isChecked = item.check
        }
        checkBox.setOnCheckedChangeListener { _, isChecked ->

            if (singleSelection) {
                selectedId = item.id
                notifyDataSetChanged()
            } else {
                item.check = isChecked
                // Applies the id 0 rule to both the shown items and originalItems, because
                // buildSelectedIds reads only originalItems.
                updateChildren(isChecked, item, items)
                notifyDataSetChanged()
                updateChildren(isChecked, item, originalItems)
            }

            changeListener?.onChildCheckChanged(isChecked, item.id, position)
        }
        binding.root.setOnClick {
            if (singleSelection) {
                selectedId = item.id
                notifyDataSetChanged()
                changeListener?.onChildCheckChanged(true, item.id, position)

            } else {
                // Toggling the checkbox fires the listener above, which updates item.check, the
                // children and changeListener.
                checkBox.isChecked = !item.check
            }
            getOnItemClick()?.invoke(position, item)
        }
    }

    // The item with id 0 acts as "select all" for the rest of the list
    private fun updateChildren(
        isChecked: Boolean,
        item: FilterItems,
        children: ArrayList<FilterItems>
    ) {
        if (item.id == 0) {
            children.forEach {
                it.check = isChecked
            }
        } else {
            val totalSelectedCount = getSelectedCount()
            // For example, with ids 0, 4, 7 and 9 where 4, 7 and 9 are checked, the count is 3 and
            // matches 3, so item 0 becomes checked.
            val isSelectAll = totalSelectedCount == originalItems.count { it.id != 0 }
            children.firstOrNull { it.id == 0 }?.check = isSelectAll
        }
    }

    fun addItems(filterItems: ArrayList<FilterItems>) {
        setItems(filterItems)
        if (filterItems.size > 1) {
            filterItems.sortBy { it.name }
        }
        notifyDataSetChanged()

    }

    /**
     * Single mode returns selectedId alone. Multi mode joins the checked ids from originalItems
     * with commas and skips id 0, so checked 4 and 7 gives "4,7" and nothing checked gives "".
     */
    fun buildSelectedIds(): String {
        val result = StringBuilder()
        if (singleSelection) {
            return selectedId.toString()
        }

        originalItems.forEach {
            if (it.id != 0) {
                if (it.check) {
                    if (result.isNotEmpty()) {
                        result.append(",").append(it.id)
                    } else {
                        result.append(it.id)
                    }
                }
            }
        }
        return result.toString()
    }

    /**
     * Counts the comma-separated ids, for example "4,7" gives 2. An empty string gives 0.
     */
    fun getSelectedCount(): Int {
        val splitedIds = buildSelectedIds().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val total = if (buildSelectedIds().equals("", true)) {
            0
        } else {
            splitedIds.size
        }
        return total
    }

    fun clearFilter() {
        filter.filter("")
    }

    fun setChangeListener(onChildCheckChange: OnChildCheckHolidayCategoryChange) {
        changeListener = onChildCheckChange
    }


    interface OnChildCheckHolidayCategoryChange {
        fun onChildCheckChanged(isChecked: Boolean, id: Int, position: Int)
    }

    fun setSelectedId(id: Int) {
        selectedId = id
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Does not notify the adapter, so rows show the new mode only when they are next bound.
     */
    fun setSingleSelection(isSingleSelection: Boolean) {
        this.singleSelection = isSingleSelection
    }
}
