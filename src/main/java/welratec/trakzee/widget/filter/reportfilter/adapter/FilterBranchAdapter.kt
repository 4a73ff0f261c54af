/*
 * Runs a checkbox list of branches in one of two modes: multi-select with a leading "All" row of
 * id 0, or single-select where only selectedBranchId counts. A check change goes through
 * onItemCheckedChanged to applyCheckToItems, which keeps the All row in step with the other rows
 * on both items and originalItems. Selections are read back as comma-joined id strings, and counts
 * come from splitting those strings.
 */
package welratec.trakzee.widget.filter.reportfilter.adapter

import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterBranchAdapter(mContext: Context) :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {
    private var listener: OnChildCheckBranchChange? = null
    private var singleSelection = false
    /**
     * Used only in single-selection mode, where it replaces the per-row check flags.
     */
    private var selectedBranchId = 0
    private val context = mContext;

    interface OnChildCheckBranchChange {
        fun onChildCheckChanged(isChecked: Boolean)
    }

    /**
     * In single mode only the stored id changes and the listener is not told. In multi mode both
     * lists are synced, and only the second pass fires the listener, so it fires once per change.
     */
    private fun onItemCheckedChanged(item: FilterItems, isChecked: Boolean) {
        if (singleSelection) {
            selectedBranchId = item.id
            notifyDataSetChanged()
        } else {
            item.check = isChecked
            applyCheckToItems(isChecked, item, items)
            notifyDataSetChanged()
            applyCheckToItems(isChecked, item, originalItems, true)
        }
    }

    private fun applyCheckToItems(
        bCheck: Boolean,
        fItem: FilterItems,
        myArrayList: ArrayList<FilterItems>,
        isCall: Boolean = false
    ) {
        // With 5 original rows including All, the target is 4, so All is checked only when all 4
        // real ids are selected. Toggling All itself copies its state to every row.
        if (fItem.id != 0) {
            val count = getSelectedCount()
            val originalItemSize = originalItems.size - 1
            val allItemSelected = (count == originalItemSize)
            myArrayList.firstOrNull { item -> item.id == 0 }?.check = allItemSelected
        } else {
            myArrayList.forEach {
                it.check = bCheck
            }
        }
        if (isCall) listener?.onChildCheckChanged(bCheck)
    }

    /**
     * Sorting happens before the All row is inserted, so All sits at index 0 instead of being
     * sorted by its label.
     */
    fun addItems(filterItems: ArrayList<FilterItems>) {
        if (filterItems.size > 1) {
            filterItems.sortBy { it.name }
        }
        setItems(filterItems)
        // If the sorted list already starts with id 0, no second All row is added.
        if (filterItems.size > 0 && filterItems[0].id != 0) {
            addItemAt(
                0,
                FilterItems(
                    context.getString(R.string.all),
                    id = 0,
                    check = (getSelectedCount() == originalItems.size)
                )
            )
        }

        notifyDataSetChanged()
    }

    /**
     * Unlike getSelectedIdsString, reaching a checked id-0 row ends the scan. With a checked All
     * row first, the result is just "0".
     */
    fun getSelectedIds(): String {
        if (singleSelection)
            return selectedBranchId.toString()
        val ids = StringBuilder()
        for (item in originalItems) {
            if (item.id == 0 && item.check) {
                ids.append(item.id.toString())
                break
            }
            if (item.id != 0 && item.check) {
                ids.append(if (ids.isNotEmpty()) "," + item.id else item.id.toString())
            }
        }
        return ids.toString()
    }

    fun getSelectedIdsString(): String {
        if (singleSelection)
            return selectedBranchId.toString()
        val ids = StringBuilder()
        for (item in originalItems) {

            if (item.id != 0 && item.check) {
                ids.append(if (ids.isNotEmpty()) "," + item.id else item.id.toString())
            }
        }
        return ids.toString()
    }

    /**
     * For "3,7" the split gives two parts, so the count is 2, and an empty string gives 0. In
     * single mode the count is 1, because the id string is never empty there.
     */
    fun getSelectedCount(): Int {
        val splitedArray = getSelectedIdsString().split(",".toRegex())
        return if (getSelectedIdsString().equals(
                "",
                ignoreCase = true
            )
        ) 0 else splitedArray.dropLastWhile { it.isEmpty() }.size
    }

    /**
     * Returns the index in originalItems of the first checked non-zero id, or 0 if none is
     * checked.
     */
    fun getFirstSelectedIndex(): Int {
        originalItems.forEachIndexed { index, filterItems ->
            if (filterItems.id != 0 && filterItems.check) {
                return index
            }
        }
        return 0
    }

    fun isSingleSelection() = singleSelection

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        // The old listener is removed before setting isChecked. Otherwise rebinding a recycled row
        // would fire onItemCheckedChanged for this item.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.name
        binding.checkBox.isChecked = if (singleSelection) item.id == selectedBranchId else item.check
        binding.checkBox.setOnCheckedChangeListener { _, isChecked -> onItemCheckedChanged(item, isChecked) }

        binding.root.setOnClick {
            if (singleSelection) {
                selectedBranchId = item.id
                notifyDataSetChanged()

                listener?.onChildCheckChanged(true)
            } else {
                // A tap in multi mode flips the checkbox, which then runs through the
                // checked-change listener.
                binding.checkBox.isChecked = !item.check
            }
        }
    }

    override fun getItemCount() = items.size

    fun clearFilter() {
        filter.filter("")
    }

    fun setChildCheckListener(onChildCheckChange: OnChildCheckBranchChange) {
        listener = onChildCheckChange
    }

    fun selectBranch(branchId: Int) {
        selectedBranchId = branchId
        notifyDataSetChanged()
    }

    /**
     * Nothing is redrawn here, so rows already shown keep their old mode until they are rebound.
     */
    fun setSingleSelection(isSingle: Boolean) {
        singleSelection = isSingle
    }

}
