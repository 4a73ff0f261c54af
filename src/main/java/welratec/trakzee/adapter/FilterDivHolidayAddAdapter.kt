/*
 * Shows holiday-category filter choices as rows with a label and a checkbox, sorted by name when
 * added. It tracks either one selectedId or a check flag on each item, depending on
 * setSingleSelection. A checkbox change updates that state, keeps the id-0 "all" row in step with
 * the other rows, and tells the optional listener. A row tap does the same through selectedId or
 * the checkbox, then fires the base item-click callback. getSelectedIds and getSelectedCount read
 * the result back from originalItems.
 */
package welratec.trakzee.adapter

import android.annotation.SuppressLint
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterDivHolidayAddAdapter :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {
    /**
     * The default is 0, the "all" id, so before any other choice a single-selection list shows the
     * "all" row as checked.
     */
    private var selectedId = 0
    private var singleSelection = true
    private var changeListener: OnChildCheckHolidayCategoryChange? = null

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(filterItems: ArrayList<FilterItems>) {
        // sortBy sorts the caller's list in place before it is handed to setItems.
        if (filterItems.size > 1) filterItems.sortBy { it.name }
        setItems(filterItems)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        // The listener is removed before isChecked is set, so that binding a recycled row does not
        // fire the listener left over from its previous item.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.name
        if (singleSelection) {
            binding.checkBox.isChecked = item.id == selectedId
        } else {
            binding.checkBox.isChecked = item.check
        }
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (singleSelection) {
                selectedId = item.id
                notifyDataSetChanged()
            } else {
                item.check = isChecked
                applyCheckToItems(isChecked, item, items)
                notifyDataSetChanged()
                applyCheckToItems(isChecked, item, originalItems)
            }
            changeListener?.onChildChecked(isChecked, item.id, position)
        }
        binding.root.setOnClick {
            if (singleSelection) {
                selectedId = item.id
                notifyDataSetChanged()
                // The tapped row is now the selected one, so it is reported as checked.
                changeListener?.onChildChecked(true, item.id, position)
            } else {
                // This goes through the checkbox so that its listener does the multi-mode
                // bookkeeping.
                binding.checkBox.isChecked = !item.check
            }
            // The item-click callback runs after the selection has been handled, in both modes.
            getOnItemClick()?.invoke(position, item)
        }
    }

    // The item with id 0 stands for "all": it toggles every item, and follows whether all others are checked
    private fun applyCheckToItems(
        bCheck: Boolean,
        fItem: FilterItems,
        myArrayList: ArrayList<FilterItems>
    ) {
        if (fItem.id == 0) {
            for (items in myArrayList) {
                items.check = bCheck
            }
        } else {
            // This local value shadows the parameter: the "all" row follows whether every non-zero
            // item in originalItems is checked. For example, with ids 0, 1, 2 and 3 and items 1–3
            // all checked, the count is 3 of 3 and "all" becomes checked; after unchecking 2, it
            // is 2 of 3 and "all" is unchecked.
            var bCheck = false
            val selectedCount = getSelectedCount()
            if (selectedCount == originalItems.count { it.id != 0 }) bCheck = true
            for (items in myArrayList) {
                if (items.id == 0) {
                    items.check = bCheck
                    break
                }
            }
        }
    }

    /**
     * In multi mode, checked non-zero ids from originalItems are joined with commas, for example
     * "1,3"; in single mode, the result is just selectedId.
     */
    fun getSelectedIds(): String {
        val stringBuilder = StringBuilder()
        return if (singleSelection) {
            selectedId.toString()
        } else {
            for (items in originalItems) {
                if (items.id != 0 && items.check) {
                    stringBuilder.append(if (stringBuilder.isNotEmpty()) ",${items.id}" else items.id)
                }
            }
            stringBuilder.toString()
        }
    }

    fun getSelectedCount(): Int {
        val id = getSelectedIds()
        // If id is "3,5", the split gives 2 parts; in single mode, the string is never empty, so
        // the count is always 1.
        val s = id.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (id.equals("", ignoreCase = true)) 0 else s.size
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun clearFilter() {
        filter.filter("")
    }

    interface OnChildCheckHolidayCategoryChange {
        fun onChildChecked(isChecked: Boolean, id: Int, position: Int)
    }

    fun setOnChildCheckListener(onChildCheckChange: OnChildCheckHolidayCategoryChange) {
        changeListener = onChildCheckChange
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedId(id: Int) {
        selectedId = id
        notifyDataSetChanged()
    }

    /**
     * This only stores the mode; rows already on screen keep their state until they are bound
     * again.
     */
    fun setSingleSelection(singleSelection: Boolean) {
        this.singleSelection = singleSelection
    }
}
