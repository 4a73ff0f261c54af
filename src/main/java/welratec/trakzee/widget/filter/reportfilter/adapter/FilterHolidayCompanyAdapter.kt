/*
 * Shows a filter list of label-and-checkbox rows in either single-pick mode, tracked by
 * selectedId, or multi-pick mode, tracked by each item's check flag. addItems sorts the rows by
 * name and prepends an "All" row with id 0 unless the first row already has id 0. Each toggle
 * keeps the All row consistent in the visible items and in originalItems, then reports the new
 * state to the registered listener. getSelectedIds, countSelected and indexOfFirstSelected all
 * read their answers from originalItems.
 */
package welratec.trakzee.widget.filter.reportfilter.adapter

import android.content.Context
import android.widget.CompoundButton
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterHolidayCompanyAdapter(private val context: Context) :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {

    private var singleSelection = false
    private var onChildCheckListener: OnChildCheckCompanyChange? = null
    private var selectedId = 0
    fun setSingleSelection(singleSelection: Boolean) {
        this.singleSelection = singleSelection
    }

    fun setOnChildCheckChangeListener(onChildCheckChange: OnChildCheckCompanyChange) {
        onChildCheckListener = onChildCheckChange
    }

    interface OnChildCheckCompanyChange {
        fun onCompanyCheckChanged(isChecked: Boolean)
    }

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        // Clearing the listener first keeps the isChecked assignment below from firing toggle
        // logic for a recycled row.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.name
        binding.checkBox.isChecked = if (singleSelection) item.id == selectedId else item.check
        binding.checkBox.setOnCheckedChangeListener { compoundButton: CompoundButton, b: Boolean ->
            if (singleSelection) {
                selectedId = item.id
                notifyDataSetChanged()
            } else {
                item.check = b
                applyCheckState(b, item, items)
                notifyDataSetChanged()
                applyCheckState(b, item, originalItems)
            }
            // This callback runs in both modes after the All-row rule has been applied to both
            // lists, passing the checkbox's new state.
            onChildCheckListener?.onCompanyCheckChanged(b)
        }
        binding.root.setOnClick {
            if (singleSelection) {
                selectedId = item.id
                notifyDataSetChanged()
                onChildCheckListener?.onCompanyCheckChanged(true)
            } else {
                // Setting isChecked triggers the checked-change listener, so a row click in multi
                // mode takes the same path as tapping the box.
                binding.checkBox.isChecked = !item.check
            }
        }
    }

    private fun applyCheckState(
        bCheck: Boolean,
        fItem: FilterItems,
        myArrayList: ArrayList<FilterItems>
    ) {
        // A normal row ticks All only when every non-zero row is selected: with All plus four
        // rows, four selections give 4 == 5 - 1. Toggling All (id 0) sets every row to its state.
        if (fItem.id != 0) {
            val isAllCheck = countSelected() == originalItems.size - 1
            myArrayList.find { it.id == 0 }?.check = isAllCheck
        } else {
            for ((_, item2) in myArrayList.withIndex()) {
                item2.check = bCheck
            }
        }

    }

    fun addItems(filterItems: ArrayList<FilterItems>) {
        if (filterItems.size > 1) filterItems.sortBy { it.name }
        setItems(filterItems)
        // The id check stops a second All row from being added when the list already starts with
        // id 0.
        if (filterItems.isNotEmpty() && filterItems[0].id != 0) {
            val selectAll = context.getString(R.string.all)
            // This count is taken before addItemAt inserts the All row.
            val isAllSelected = (countSelected() == originalItems.size)
            addItemAt(0, FilterItems(selectAll, 0, check = isAllSelected))
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    fun getSelectedIds(): String {
        val idList = StringBuilder()
        // In single mode the lone selectedId is returned; otherwise checked non-zero ids are
        // joined in originalItems order, e.g. "2,5".
        if (singleSelection) return selectedId.toString()
        for (item in originalItems) {
            if (item.id != 0 && item.check) {
                if (idList.isNotEmpty()) idList.append(",")
                idList.append(item.id)
            }
        }
        return idList.toString()
    }

    fun countSelected(): Int {
        val x = getSelectedIds().split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Single mode with nothing picked yields "0", which this check treats as no selection
        // rather than one.
        return if (!getSelectedIds().equals("", ignoreCase = true) &&
            !getSelectedIds().equals("0", ignoreCase = true)
        ) x.size else 0
    }

    fun indexOfFirstSelected(): Int {
        for (i in originalItems.indices) {
            // Returns the originalItems index of the first checked non-zero row, falling back to 0
            // when none is checked.
            if (originalItems[i].id != 0 && originalItems[i].check) return i
        }
        return 0
    }

    fun clearFilter() {
        // Passes an empty query to the inherited filter.
        filter.filter("")
    }
}
