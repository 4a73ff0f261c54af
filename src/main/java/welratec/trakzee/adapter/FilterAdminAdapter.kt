/*
 * Drives a filter list of SpinnerItem rows in one of two modes. In single-selection mode one
 * selectedId decides which row shows checked. In multi-selection mode each item's isChecked flag
 * holds the state, and a row with id 0 acts as "all". Checkbox changes go through
 * onItemCheckChanged, which updates state, refreshes the list and reports to the listener.
 * getSelectedIds and getSelectedCount read the result back from originalItems. The mode is read on
 * every bind and click, and setSingleSelection does not refresh, so a mode change shows on the
 * next bind.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.widget.CompoundButton
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterAdminAdapter(mContext: Context) :
    BaseRecyclerAdapter<SpinnerItem, LayFilterBinding>(LayFilterBinding::inflate) {

    private val mContext: Context = mContext
    private var selectedId: Int = 0
    private var listener: OnChildCheckAdminChange? = null
    private var singleSelection: Boolean = true

    override fun bindItem(binding: LayFilterBinding, item: SpinnerItem, position: Int) {
        // The listener is detached first so that setting isChecked below on a recycled row does
        // not fire onItemCheckChanged for the wrong item.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.spinnerText
        if (singleSelection) {
            // For example, with selectedId 5 only the row whose spinnerId is "5" shows checked.
            binding.checkBox.isChecked = item.spinnerId.toInt() == selectedId
        }else {
            binding.checkBox.isChecked = item.isChecked
        }
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onItemCheckChanged(item, position, buttonView, isChecked)
        }
        binding.root.setOnClick {
            if (singleSelection) {
                // Single mode sets the id directly and always reports isChecked true, without
                // going through the checkbox listener.
                selectSingleId(item.spinnerId.toInt())
                notifyDataSetChanged()
                listener?.onAdminChecked(true, item.spinnerId.toInt(), position)
            } else {
                // Toggling the checkbox here fires the checkbox listener, so multi mode handles
                // the change in onItemCheckChanged.
                binding.checkBox.isChecked = !item.isChecked
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun onItemCheckChanged(item: SpinnerItem, position: Int, buttonView: CompoundButton?, isChecked: Boolean) {
        if (singleSelection) {
            selectedId = item.spinnerId.toInt()
            notifyDataSetChanged()
        } else {
            item.isChecked = isChecked
            // The change is applied to the shown items and to originalItems, because
            // getSelectedIds reads only originalItems.
            checkChildren(isChecked, item, items)
            notifyDataSetChanged()
            checkChildren(isChecked, item, originalItems)
        }
        listener?.onAdminChecked(isChecked, item.spinnerId.toInt(), position)
    }

    /**
     * Changing any regular row, checked or unchecked, clears the id-0 "all" row. Changing the
     * "all" row gives every row its new state.
     */
    private fun checkChildren(bCheck: Boolean, fItem: SpinnerItem, myArrayList: ArrayList<SpinnerItem>) {
        if (fItem.spinnerId.toInt() != 0) {
            myArrayList.find { it.spinnerId.toInt() == 0 }?.isChecked = false
        } else {
            for (item in myArrayList) {
                item.isChecked = bCheck
            }
        }
    }

    fun addItems(filterItems: ArrayList<SpinnerItem>) {
        if (filterItems.size > 1) {
            filterItems.sortBy { it.spinnerText }
        }
        setItems(filterItems)
        // The "all" row is added only when the sorted list's first row is not already id 0, so it
        // is not duplicated.
        if (filterItems.size > 0 && filterItems[0].spinnerId.toInt() != 0) {
            val allString = mContext.getString(R.string.all)
            // The count excludes id-0 rows and is compared with originalItems as set just above.
            // For example, 3 rows that are all checked give 3 == 3, so "all" starts checked.
            val selectedCount = getSelectedCount() == originalItems.size
            addItemAt(0, SpinnerItem("0", allString, selectedCount))
        }
        notifyDataSetChanged()
    }

    fun getSelectedIds(): String {
        var ids = ""
        if (singleSelection) {
            // Single mode returns the id even when nothing was picked and selectedId is still 0.
            return selectedId.toString()
        }

        for (item in originalItems) {
            if (item.spinnerId.toInt() != 0 && item.isChecked) {
                val id = item.spinnerId.toInt()
                // For example, rows 4 and 7 checked give "4,7".
                ids = ids + (if (ids.isNotEmpty()) ",$id" else id.toString())
            }
        }
        return ids
    }

    fun getSelectedCount(): Int {
        val selectedIds = getSelectedIds()
        val ids = selectedIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }
        // "4,7" gives 2 and "" gives 0. In single mode the result is always 1.
        return if (selectedIds.isEmpty()) 0 else ids.size
    }

    /**
     * Returns the index in originalItems of the first checked row other than "all", or 0 when none
     * is checked.
     */
    fun getFirstCheckedPosition(): Int {
        for (i in 0 until originalItems.size) {
            if (originalItems[i].spinnerId.toInt() != 0 && originalItems[i].isChecked) {
                return i
            }
        }
        return 0
    }

    fun clearFilter() {
        filter.filter("")
    }

    interface OnChildCheckAdminChange {
        fun onAdminChecked(isChecked: Boolean, id: Int, position: Int)
    }

    fun setListener(onChildCheckChange: OnChildCheckAdminChange) {
        listener = onChildCheckChange
    }

    /**
     * Unlike setSelectedId, this does not refresh the list.
     */
    fun selectSingleId(id: Int) {
        selectedId = id
    }

    fun setSelectedId(id: Int) {
        selectedId = id
        notifyDataSetChanged()
    }

    fun setSingleSelection(isSingleSelection: Boolean) {
        singleSelection = isSingleSelection
    }
}
