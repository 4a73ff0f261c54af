/*
 * Renders FilterItems as labelled checkbox rows with a leading "All" entry of id 0, and records
 * the selection. addItems sorts and loads the list. bindItem then keeps each checkbox in step with
 * selectedId, or with per-item check flags when not in single-select mode. Results come back
 * through getSelectedIds.
 */
package welratec.trakzee.adapter

import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterEfficiencyAdapter(private val mContext: Context) : BaseRecyclerAdapter<FilterItems, LayFilterBinding>(
    LayFilterBinding::inflate) {
    /**
     * Starts at 0, the id given to the inserted "All" row, so that row shows checked first.
     */
    private var selectedId = 0
    private var singleSelect = true

    private var listener: OnEfficiencyCheckChange? = null

    interface OnEfficiencyCheckChange {
        fun onChildCheckChanged(isChecked: Boolean, id: Int, position: Int)
    }

    fun addItems(filterItems: ArrayList<FilterItems>) {
        // Sorts the caller's own list in place by name before it is stored.
        if (filterItems.size > 1) filterItems.sortBy {
            it.name
        }

        setItems(filterItems)
        // Tested after sorting, so an existing id-0 item blocks the insert only if it sorts first;
        // e.g. ids 5 "Low" and 1 "High" become All, High, Low, and an empty list gets no All row.
        if (filterItems.isNotEmpty() && filterItems[0].id != 0) {
            addItemAt(
                0,
                FilterItems(
                    mContext.getString(R.string.all),
                    0
                )
            )
        }
        notifyDataSetChanged()
    }

    override fun bindItem(
        binding: LayFilterBinding,
        item: FilterItems,
        position: Int
    ) {
        with(binding) {

            // Cleared first because a recycled row may still hold another item's listener, which
            // the isChecked assignment would trigger.
            checkBox.setOnCheckedChangeListener(null)

            label.text = item.name

            checkBox.isChecked = if (singleSelect) item.id == selectedId else item.check
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (singleSelect) {
                    // Re-tapping the checked box keeps selectedId, so the rebind re-checks it
                    // while the listener reports false.
                    selectedId = item.id
                    notifyDataSetChanged()
                } else {
                    item.check = isChecked
                    applyCheckToChildren(isChecked, item, items)
                    notifyDataSetChanged()
                    applyCheckToChildren(isChecked, item, originalItems)
                }
                listener?.onChildCheckChanged(isChecked = isChecked, item.id, position)
            }

            root.setOnClick {
                if (singleSelect) {
                    selectedId = item.id
                    notifyDataSetChanged()
                    listener?.onChildCheckChanged(isChecked = checkBox.isChecked, item.id, position)
                } else {
                    checkBox.isChecked = !item.check
                }
            }

        }
    }

    private fun applyCheckToChildren(bCheck: Boolean, fItem: FilterItems, myArrayList: ArrayList<FilterItems>) {
        // id 0 is the "All" entry: it toggles every item, any other item unchecks it
        if (fItem.id != 0) {
            val menuItems = myArrayList.find { it.id == 0 }
            menuItems?.check = false
        } else {
            myArrayList.forEach {
                it.check = bCheck
            }
        }
    }


    fun clearFilter() {
        (filter).filter("")
    }

    /**
     * In single-select mode returns selectedId; otherwise comma-joins the checked ids from
     * originalItems except 0, e.g. "3,7", or an empty string when none are checked.
     */
    fun getSelectedIds(): String {
        val builder = StringBuilder()
        if (singleSelect) {
            return selectedId.toString()
        }
        originalItems.forEach {
            if (it.id != 0 && it.check) {
                val addComma = builder.isNotEmpty()
                builder.append(if (addComma) ",${it.id}" else it.id)
            }
        }
        return builder.toString()
    }

    /**
     * Stores a value that is compared with item.id, without a refresh, so the rows on screen keep
     * their old check until rebound.
     */
    fun setSelectedIndex(index: Int) {
        selectedId = index
    }

    fun setSelectedIdAndRefresh(id: Int) {
        selectedId = id
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
