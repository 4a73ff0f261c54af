/*
 * Backs a filter checklist that runs in either single or multiple selection mode. Single mode
 * tracks one selectedId and redraws the list whenever it changes. Multiple mode stores the check
 * flags on the items themselves. In that mode the entry with id 0 acts as "all", and
 * setChildrenChecked applies it to both the shown items and originalItems so the two lists agree.
 * Clicks and checkbox changes go through the same paths, and selectedIds reports the result.
 */
package welratec.trakzee.adapter

import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterAcMisuseAdapter : BaseRecyclerAdapter<FilterItems, LayFilterBinding>(
    LayFilterBinding::inflate
) {
    private var listener: OnAcMisuseCheckChange? = null
    private var selectedId = -1 // -1: nothing selected
    private var singleSelection = true

    override fun getItemCount(): Int = items.size

    fun addItems(filterItems: ArrayList<FilterItems>) {
        // The list is sorted in place by name before it is handed to setItems.
        if (filterItems.size > 1) {
            filterItems.sortBy { it.name }
        }
        setItems(filterItems)
        notifyDataSetChanged()
    }

    // Selected ids; comma-separated when multiple selection is enabled
    val selectedIds: String
        get() {
            val sbItems = StringBuilder()
            if (singleSelection) {
                // In single mode this returns the id even when nothing is chosen, so it yields
                // "-1".
                return selectedId.toString()
            } else {
                for (currentItem in originalItems) {
                    // The "all" entry is left out. For example, with ids 0, 3 and 7 all checked,
                    // the result is "3,7".
                    if (currentItem.id != 0 && currentItem.check) {
                        sbItems.append(if (sbItems.isNotEmpty()) "," else "").append(currentItem.id)
                    }
                }
            }
            return sbItems.toString()
        }

    fun setSelectedId(id: Int) {
        selectedId = id
    }

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        // The old listener is removed first, so setting isChecked during binding cannot fire a
        // callback meant for the row's earlier item.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.name
        val checked: Boolean = if (singleSelection) {
            item.id == selectedId
        } else {
            item.check
        }

        binding.checkBox.isChecked = checked

        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            // single selection keeps only this item's id
            if (singleSelection) {
                selectedId = item.id
                notifyDataSetChanged()
            } else {
                item.check = isChecked
                // The same rule is applied to the shown items and then to originalItems, so
                // selectedIds and the filtered view stay consistent.
                setChildrenChecked(isChecked, item, items)
                notifyDataSetChanged()
                setChildrenChecked(isChecked, item, originalItems)
            }
            listener?.onChildCheckChanged(isChecked, item.id, position)
        }
        binding.root.setOnClick {
            // single selection keeps only this item's id
            if (singleSelection) {
                selectedId = item.id
                notifyDataSetChanged()
                listener?.onChildCheckChanged(true, item.id, position)
            } else {
                // Toggling the checkbox triggers the checked-change listener above, which updates
                // item.check, redraws and notifies.
                binding.checkBox.isChecked = !item.check //toggle
            }
            getOnItemClick()?.invoke(position, item)
        }
    }

    fun clearFilter() {
        filter.filter("")
    }

    // Id 0 is the "all" entry: checking it sets every item, checking any other item unchecks it
    private fun setChildrenChecked(
        bCheck: Boolean, fItem: FilterItems,
        myArrayList: ArrayList<FilterItems>?
    ) {
        if (fItem.id != 0) {
            // The list must not be null, since !! throws. Only the first entry with id 0 is
            // unchecked, and this happens whether bCheck is true or false.
            for (items in myArrayList!!) {
                if (items.id == 0) {
                    items.check = false
                    break
                }
            }
        } else {
            for (items in myArrayList!!) {
                // Every entry, the "all" entry included, takes the new state.
                items.check = bCheck
            }
        }
    }

    fun setSingleSelection(isSingleSelection: Boolean) {
        // Nothing is redrawn here, so the mode should be set before the items are bound.
        singleSelection = isSingleSelection
    }

    interface OnAcMisuseCheckChange {
        /**
         * position is the position captured when the row was bound.
         */
        fun onChildCheckChanged(isChecked: Boolean, id: Int, position: Int)
    }

}
