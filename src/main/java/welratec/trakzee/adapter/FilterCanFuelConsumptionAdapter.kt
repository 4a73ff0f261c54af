/*
 * Shows filter items as checkbox rows in one of two modes. Single-selection mode tracks one
 * selected id, and multi-selection mode uses each item's check flag. In multi mode a toggle
 * updates both the shown list and the unfiltered list, so selectedIds, which reads the unfiltered
 * list, stays right while a filter hides rows. Each change goes to an optional listener with the
 * item id and row position.
 */
package welratec.trakzee.adapter

import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterCanFuelConsumptionAdapter : BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {
    private var changeListener: OnCanFuelConsumptionCheckChange? = null
    private var selectedId: Int = 0
    private var singleSelection: Boolean = true

    // The item with id 0 stands for "all": checking it checks every item, checking another item unchecks it
    private fun setChildrenChecked(isChecked: Boolean, item: FilterItems, myArrayList: ArrayList<FilterItems>?) {
        if (item.id != 0) {
            for (b in myArrayList!!) {
                if (b.id == 0) {
                    b.check = false
                    break
                }
            }
        } else {
            for (b in myArrayList!!) {
                b.check = isChecked
            }
        }
    }

    fun addItems(filterItems: ArrayList<FilterItems>) {
        // Lists of 0 or 1 items skip sorting; longer lists are sorted by name in place, so the
        // caller's list is reordered too.
        if (filterItems.size > 1) {
            filterItems.sortBy { it.name }
        }
        setItems(filterItems)
        notifyDataSetChanged()
    }

    val selectedIds: String
        get() {
            val sb = StringBuilder()
            return if (singleSelection) {
                selectedId.toString()
            } else {
                for (b in originalItems) {
                    if (b.id != 0 && b.check) {
                        // Multi mode joins checked ids in list order with commas and skips id 0,
                        // so checked ids 0, 3 and 7 give "3,7", and no checks give an empty
                        // string.
                        sb.append(if (sb.isNotEmpty()) ",${b.id}" else b.id)
                    }
                }
                sb.toString()
            }
        }

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        // The handler is cleared first so that setting isChecked on a recycled row does not fire
        // the previous item's handler.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.setText(item.name)
        binding.checkBox.isChecked = if (singleSelection) item.id == selectedId else item.check
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (singleSelection) {
                selectedId = item.id
                notifyDataSetChanged()
            } else {
                item.check = isChecked
                // The rule runs on the shown list, the rows redraw, and then the rule runs on the
                // unfiltered list so both stay in step.
                setChildrenChecked(isChecked, item, items)
                notifyDataSetChanged()
                setChildrenChecked(isChecked, item, originalItems)
            }
            changeListener?.onChildChecked(isChecked, item.id, position)
        }
        binding.root.setOnClick {
            if (singleSelection) {
                setSelectedId(item.id)
                notifyDataSetChanged()
                changeListener?.onChildChecked(item.id == selectedId, item.id, position)
            } else {
                // In multi mode a row click flips the checkbox, which then runs through the
                // checked-change handler above.
                binding.checkBox.isChecked = !item.check
            }
        }
    }

    fun clearFilter() {
        filter.filter("")
    }

    /**
     * Unlike selectById, this does not redraw the rows.
     */
    fun setSelectedId(id: Int) {
        selectedId = id
    }

    fun selectById(id: Int) {
        selectedId = id
        notifyDataSetChanged()
    }

    fun setSingleSelection(isSingleSelection: Boolean) {
        singleSelection = isSingleSelection
    }

    fun setChangeListener(listener: OnCanFuelConsumptionCheckChange?) {
        changeListener = listener
    }

    override fun getItemCount(): Int = items.size


    interface OnCanFuelConsumptionCheckChange {
        fun onChildChecked(isChecked: Boolean, id: Int, position: Int)
    }
}
