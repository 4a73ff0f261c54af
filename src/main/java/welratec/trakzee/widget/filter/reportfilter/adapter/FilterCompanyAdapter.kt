/*
 * Runs a checkbox list of companies in either multi-select mode, with an "All" row of id 0, or
 * single-select mode keyed by selectedId. A check change is handled by onItemCheckedChanged, which
 * syncs the All row through applyCheckToItems on items and originalItems and then reports to the
 * listener. Selection is read back as a comma-joined id string, and the count is derived from it.
 */
package welratec.trakzee.widget.filter.reportfilter.adapter

import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterCompanyAdapter(mContext: Context) :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {
    private var listener: OnChildCheckCompanyChange? = null

    /**
     * Meaningful only in single-selection mode, where it decides which row is drawn checked.
     */
    private var selectedId = 0
    private var singleSelection = false
    private val context = mContext;

    interface OnChildCheckCompanyChange {
        fun onCompanyCheckChanged(isChecked: Boolean)
    }

    /**
     * The listener receives the new state after every checkbox change in both modes. A row tap in
     * single mode reports again with true.
     */
    private fun onItemCheckedChanged(item: FilterItems, isChecked: Boolean) {
        if (singleSelection) {
            selectedId = item.id
            notifyDataSetChanged()
        } else {
            item.check = isChecked
            applyCheckToItems(isChecked, item, items)
            notifyDataSetChanged()
            applyCheckToItems(isChecked, item, originalItems)
        }

        listener?.onCompanyCheckChanged(isChecked)
    }

    private fun applyCheckToItems(
        bCheck: Boolean,
        fItem: FilterItems,
        myArrayList: ArrayList<FilterItems>
    ) {
        // If originalItems holds All plus 3 companies, the target is 3, so All is checked once all
        // 3 are selected. Toggling All sets every row in the given list.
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
    }

    fun addItems(filterItems: ArrayList<FilterItems>) {
        if (filterItems.size > 1) {
            filterItems.sortBy { it.name }
        }
        setItems(filterItems)
        // In single mode no All row is added, so setSingleSelection has to be called before
        // addItems for this branch to apply.
        if (filterItems.size > 0 && filterItems[0].id != 0 && !singleSelection) {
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

    fun getSelectedIdsString(): String {
        if (singleSelection)
            return selectedId.toString()
        val ids = StringBuilder()
        for (item in originalItems) {

            if (item.id != 0 && item.check) {
                ids.append(if (ids.isNotEmpty()) "," + item.id else item.id.toString())
            }
        }
        return ids.toString()
    }

    /**
     * For "2,9" the count is 2. Both "" and "0" count as 0, so a single-mode selection of id 0
     * counts as nothing selected.
     */
    fun getSelectedCount(): Int {
        val splitedArray = getSelectedIdsString().split(",".toRegex())
        return if (getSelectedIdsString().equals(
                "",
                ignoreCase = true
            ) || getSelectedIdsString().equals("0", ignoreCase = true)
        ) 0 else splitedArray.dropLastWhile { it.isEmpty() }.size
    }

    /**
     * Returns the index in originalItems of the first checked non-zero id, and 0 when none is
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

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        // The listener is detached first, so setting isChecked for a recycled row does not fire
        // onItemCheckedChanged.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.name
        binding.checkBox.isChecked = if (singleSelection) item.id == selectedId else item.check
        binding.checkBox.setOnCheckedChangeListener { _, isChecked -> onItemCheckedChanged(item, isChecked) }
        binding.root.setOnClick {
            if (singleSelection) {
                selectedId = item.id
                notifyDataSetChanged()

                listener?.onCompanyCheckChanged(true)
            } else {
                // In multi mode a tap toggles the checkbox, and the checked-change listener
                // handles the rest.
                binding.checkBox.isChecked = !item.check
            }
        }
    }

    override fun getItemCount() = items.size

    fun clearFilter() {
        filter.filter("")
    }


    fun setChildCheckListener(onChildCheckChange: OnChildCheckCompanyChange) {
        listener = onChildCheckChange
    }

    fun selectCompany(id: Int) {
        selectedId = id
        notifyDataSetChanged()
    }

    /**
     * This does not call notifyDataSetChanged. It also changes whether the next addItems inserts
     * the All row.
     */
    fun setSingleSelection(isSingle: Boolean) {
        singleSelection = isSingle
    }
}
