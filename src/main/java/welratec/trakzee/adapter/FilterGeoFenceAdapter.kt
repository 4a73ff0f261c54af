/*
 * Shows a checkable list of FilterItems that works either as a single choice, held in selectedId,
 * or as a multiple choice, held in each item's check flag. In multi mode the entry with id 0 acts
 * as "All": updateItems puts it first, toggling it sets every entry, and toggling any other entry
 * unchecks it. getSelectedIds turns the current choice into a comma-separated id string, which
 * getSelectedCount counts. Each change rebinds the list and reports the id to the registered
 * OnGeofenceCheckChange.
 */
package welratec.trakzee.adapter

import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterGeoFenceAdapter(mContext: Context) :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {

    private var selectedId: Int = 0
    private var changeListener: OnGeofenceCheckChange? = null
    private val mContext: Context = mContext
    private var singleSelection: Boolean = true

    fun updateItems(filterItems: ArrayList<FilterItems>) {
        setItems(filterItems)
        if (filterItems.size > 0) {
            // A first id of 0 means the list already starts with the All entry, so it is not added
            // a second time.
            if (filterItems[0].id != 0) {
                // The "All" entry is checked when every real item is selected
                val allChecked = getSelectedCount() == this.originalItems.size
                addItemAt(
                    0,
                    FilterItems(
                        mContext.getString(R.string.all),
                        0,
                        check = allChecked
                    )
                )
            }
        }
        notifyDataSetChanged()
    }

    fun setSelectedId(z: Int) {
        this.selectedId = z
    }

    fun setSingleSelection(isSingleSelection: Boolean) {
        singleSelection = isSingleSelection
    }

    override fun getItemCount() = this.items.size

    fun getSelectedIds(): String {
        return if (singleSelection) {
            selectedId.toString()
        } else {
            val ids = StringBuilder()
            // Reads originalItems rather than items, so checked entries that the filter hides
            // still count, and it skips the All entry. For example, ids 4 and 9 checked give
            // "4,9".
            for (item in originalItems) {
                if (item.id != 0 && item.check) {
                    val x = ids.length > 0
                    ids.append(if (x) "," + item.id else item.id)
                }
            }
            ids.toString()
        }
    }

    fun getSelectedCount(): Int {
        var selectedCount = 0
        // For example, "4,9" splits into two parts. An empty string splits into one empty part,
        // which dropLastWhile removes. In single mode the string is never empty, so the count is
        // 1.
        selectedCount = getSelectedIds().split(",")
            .dropLastWhile { it.isEmpty() }.toTypedArray().size
        if (getSelectedIds().equals("", ignoreCase = true)) {
            selectedCount = 0
        }
        return selectedCount
    }

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        // Detached first so that setting isChecked on a recycled row does not fire the listener of
        // the item bound to it before.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.name
        binding.checkBox.isChecked = if (singleSelection) item.id == selectedId else item.check
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (singleSelection) {
                selectedId = item.id
                notifyDataSetChanged()
            } else {
                item.check = isChecked
                // Applied to both the shown list and originalItems so the All rule holds in the
                // filtered view and in getSelectedIds.
                updateChildChecks(isChecked, item, items)
                notifyDataSetChanged()
                updateChildChecks(isChecked, item, originalItems)
            }
            changeListener?.onChildChecked(isChecked, item.id, position)
        }
        binding.root.setOnClick {
            if (singleSelection) {
                selectedId = item.id
                notifyDataSetChanged()
                changeListener?.onChildChecked(true, item.id, position)
            } else {
                // Toggling the box fires its change listener, which does the multi-selection
                // update.
                binding.checkBox.isChecked = !item.check
            }
        }
    }

    private fun updateChildChecks(
        bCheck: Boolean,
        fItem: FilterItems,
        myArrayList: ArrayList<FilterItems>
    ) {
        if (fItem.id != 0) {
            for (item in myArrayList) {
                if (item.id == 0) {
                    item.check = false
                    return
                }
            }
            return
        }
        for (item in myArrayList) {
            item.check = bCheck
        }
    }

    fun resetFilter() {
        this.filter.filter("")
    }

    fun setChangeListener(onChildCheckChange: OnGeofenceCheckChange) {
        this.changeListener = onChildCheckChange
    }

    interface OnGeofenceCheckChange {
        fun onChildChecked(isChecked: Boolean, id: Int, position: Int)
    }
}
