/*
 * Backs a list of checkbox rows for filtering by expense category, with an "All" row of id 0 added
 * in front. In single mode the checked row is whichever one has an id equal to selectedId, and
 * tapping a row or its checkbox moves selectedId and refreshes every row. In multi mode each
 * FilterItems carries its own check flag. Checkbox changes flow through onItemChecked, which
 * updates this state and then tells the registered listener, while getSelectedIds,
 * getSelectedCount and findFirstChecked read the result back from originalItems.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.widget.CompoundButton
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterExpenseCategoryAdapter(mContext: Context) :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {

    /**
     * Receives each selection change; while it is null, changes only update the adapter's own
     * state.
     */
    private var listener: OnChildCheckExpenseCategoryChange? = null
    /**
     * Id shown as checked in single mode; 0 matches the prepended All row.
     */
    private var selectedId = 0
    private var singleMode: Boolean = true
    private val context = mContext
    /**
     * Sorts the caller's list in place by name, hands it to the base adapter, then inserts the All
     * row at index 0 unless the first sorted item already has id 0.
     */
    fun addItems(filterItems: ArrayList<FilterItems>) {
        if (filterItems.size> 1) {
            filterItems.sortBy { it.name }
        }
        setItems(filterItems)
        // Prepend an "All" entry when the first item is not one
        if(filterItems.size >0){
            if(filterItems[0].id!=0){
                val string = context.getString(R.string.g7)
                addItemAt(0,FilterItems(string,0))
            }
        }
        notifyDataSetChanged()
    }

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        // Detached first so that setting isChecked below, on a recycled row, does not fire the
        // handler from the row's earlier binding.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.name

        if (singleMode) {
            binding.checkBox.isChecked = item.id == selectedId
        } else {
            binding.checkBox.isChecked = item.check
        }

        binding.checkBox.setOnCheckedChangeListener { button, bChecked ->
            onItemChecked(item, position, button, bChecked)
        }

        // In multi mode a row tap flips the checkbox, which fires the listener above and so
        // reaches onItemChecked.
        binding.root.setOnClick {
            if (singleMode) {
                selectedId = item.id
                notifyDataSetChanged()
                listener?.onExpenseCategoryChecked(true, item.id, position)
            } else {
                binding.checkBox.isChecked = !item.check
            }
        }
    }

    /**
     * Both the items list and originalItems get the All-row rule, with a refresh in between, so
     * the displayed rows and the list read by getSelectedIds agree.
     */
    private fun onItemChecked(item: FilterItems, position: Int, button: CompoundButton, bChecked: Boolean) {
        if (singleMode) {
            selectedId = item.id
            notifyDataSetChanged()
        } else {
            item.check = bChecked
            applyCheckToChildren(bChecked, item, items)
            notifyDataSetChanged()
            applyCheckToChildren(bChecked, item, originalItems)
        }
        listener?.onExpenseCategoryChecked(bChecked, item.id, position)
    }

    private fun applyCheckToChildren(
        bCheck: Boolean, fItem: FilterItems, myArrayList: ArrayList<FilterItems>
    ) {
        // Checking or unchecking All (id 0) applies to every entry; checking or unchecking any
        // other entry clears the first All entry found.
        if (fItem.id == 0) {
            for (items in myArrayList) {
                items.check = bCheck
            }
        } else {
            for (items in myArrayList) {
                if (items.id == 0) {
                    items.check = false
                    break
                }
            }
        }
    }

    fun clearFilter() {
        filter.filter("")
    }

    interface OnChildCheckExpenseCategoryChange {
        fun onExpenseCategoryChecked(isChecked: Boolean, id: Int, position: Int)
    }

    fun setOnChildCheckListener(onChildCheckChange: OnChildCheckExpenseCategoryChange) {
        this.listener = onChildCheckChange
    }

    /**
     * Multi mode joins the checked ids, except All, with commas, so checking ids 3 and 7 gives
     * "3,7"; single mode returns selectedId alone, such as "0".
     */
    fun getSelectedIds(): String {
        var str = ""
        if (singleMode) {
            str = selectedId.toString()
        } else {
            val sb = StringBuilder()
            val vehicles = originalItems
            for (i in vehicles.indices) {
                if (vehicles[i].id != 0 && vehicles[i].check) {
                    sb.append(if (sb.isNotEmpty()) ",${vehicles[i].id}" else vehicles[i].id)
                }
            }
            str = sb.toString()
        }
        return str
    }

    /**
     * Counts the comma-separated ids: "3,7" gives 2 and "" gives 0. In single mode the string is
     * never empty, so the count is 1.
     */
    fun getSelectedCount(): Int {
        val ids = getSelectedIds().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (!getSelectedIds().equals("", ignoreCase = true)) ids.size else 0
    }

    /**
     * Index in originalItems of the first checked non-All entry, falling back to 0 when none is
     * checked.
     */
    fun findFirstChecked(): Int {
        return originalItems.indices
            .firstOrNull { originalItems[it].id != 0 && originalItems[it].check } ?: 0
    }

    /**
     * Only stores the id; rows show it after the next notify or rebind.
     */
    fun setSelectedId(selectedId: Int) {
        this.selectedId = selectedId
    }


    override fun getItemCount(): Int {
        return items.size
    }
}
