/*
 * Shows company filter rows, each with a label and checkbox, in single-selection or
 * multi-selection mode. addItems sorts the rows by name and puts a synthetic "All" row with id 0
 * at the top. Toggling that row sets every row, while toggling any other row recomputes whether
 * All should be checked. Selection changes are reported to the registered
 * OnChildCheckCompanyChange with the new checked state. buildSelectionString, countSelected and
 * findFirstSelectedIndex read the full list rather than the visible one.
 */
package welratec.trakzee.widget.filter.reportfilter.adapter

import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterParentCompanyAdapter(private val context: Context) :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {

    private var onChildCheckListener: OnChildCheckCompanyChange? = null
    private var singleSelection = false
    private var selectedItemId = 0

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
                binding.apply {
            checkBox.setOnCheckedChangeListener(null) // detach so updating the state below does not fire the old listener

            label.text = item.name

            val isChecked = if (singleSelection) {
                item.id == selectedItemId
            } else {
                item.check
            }

            checkBox.isChecked = isChecked

            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (singleSelection) {
                    selectedItemId = item.id
                    notifyDataSetChanged()
                } else {
                    item.check = isChecked
                    // Both the visible list and the full list get the All-row update, since the
                    // two may differ while a text filter is applied.
                    updateCheckState(isChecked, item, getItems())
                    notifyDataSetChanged()
                    updateCheckState(isChecked, item, getOriginalItems())
                }
                onChildCheckListener?.onChildCheckChanged(isChecked)
            }

            root.setOnClick {
                if (singleSelection) {
                    selectedItemId = item.id
                    notifyDataSetChanged()
                    onChildCheckListener?.onChildCheckChanged(checkBox.isChecked)
                } else {
                    // In multi mode the click only flips the box; the checked listener above then
                    // does the update and the report.
                    checkBox.isChecked = !item.check
                }
            }
        }
    }

    // The item with id 0 is the "All" entry and follows the state of the others.
    private fun updateCheckState(bCheck: Boolean, fItem: FilterItems, myArrayList: ArrayList<FilterItems>) {
        if (fItem.id != 0) {
            val totalCount = countSelected()
            val itemCount = getOriginalItems().size

            val allChecked = totalCount == itemCount - 1
            val zeroItem = myArrayList.firstOrNull { it.id == 0 }
            zeroItem?.check = allChecked
        } else {
            myArrayList.forEach { it.check = bCheck }
        }
    }

    fun addItems(filterItems: ArrayList<FilterItems>) {
        // Sorting runs before the All row is inserted, so All stays at index 0 instead of being
        // sorted in by name.
        if (filterItems.size > 1) filterItems.sortBy { it.name }

        setItems(filterItems)

        if (filterItems.isNotEmpty() && filterItems[0].id != 0) {
            // The boolean argument is true only if every loaded item is already checked.
            // countSelected runs before addItemAt, so with three items all checked it compares 3
            // with 3.
            val selHierarchyItem = FilterItems(
                context.getString(R.string.all),
                0,
                0,
                0,
                "",
                countSelected() == getOriginalItems().size,
                0,
                false
            )
            addItemAt(0, selHierarchyItem)
        }

        notifyDataSetChanged()
    }

    fun setOnChildCheckListener(onChildCheckListener: OnChildCheckCompanyChange) {
        this.onChildCheckListener = onChildCheckListener
    }

    fun setSingleSelection(flag: Boolean) {
        singleSelection = flag
    }

    fun resetFilter() {
        filter.filter("")
    }

    fun buildSelectionString(): String {
        return if (singleSelection) {
            selectedItemId.toString()
        } else {
            val sb = StringBuilder()
            getOriginalItems().forEach {
                if (it.id != 0 && it.check) {
                    if (sb.isNotEmpty()) sb.append(",")
                    sb.append(it.id)
                }
            }
            sb.toString()
        }
    }

    fun countSelected(): Int {
        var count = 0
        val ids = buildSelectionString()
        // "0" is treated as no selection, so single mode with nothing chosen yields 0 and any
        // other chosen id yields 1.
        if (!ids.equals("", ignoreCase = true) && !ids.equals("0", ignoreCase = true)) {
            count = ids.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size
        }
        return count
    }

    fun findFirstSelectedIndex(): Int {
        val originalItems = getOriginalItems()
        for (i in originalItems.indices) {
            if (originalItems[i].id != 0 && originalItems[i].check) {
                return i
            }
        }
        // Returns 0 when no item other than All is checked.
        return 0
    }

    override fun getItemCount(): Int = getItems().size

    interface OnChildCheckCompanyChange {
        fun onChildCheckChanged(isChecked: Boolean)
    }
}
