/*
 * Binds filter rows with a label and checkbox, and supports either a single selected id or a set
 * of checked items. In multi mode, each toggle writes the item's check flag and recomputes the
 * "All" row, first in the visible list and then in the full list. Only that second pass notifies
 * the listener. buildSelectionString and countSelected read the full list to report the checked
 * ids.
 */
package welratec.trakzee.widget.filter.reportfilter.adapter

import android.content.Context
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterJobAdapter(private val context: Context) : BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {

    private var onChildCheckListener: OnChildCheckWardChange? = null
    private var singleSelection = false
    private var selectedItemId = 0

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        binding.apply {
            // The checkbox is detached first because the row is reused; setting isChecked for the
            // new item would otherwise fire the listener of the item it showed before.
            checkBox.setOnCheckedChangeListener(null)
            label.text = item.name

            val isChecked = if (singleSelection) item.id == selectedItemId else item.check
            checkBox.isChecked = isChecked

            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (singleSelection) {
                    selectedItemId = item.id
                    notifyDataSetChanged()
                    onChildCheckListener?.onChildChecked(checkBox.isChecked, item.id)
                } else {
                    item.check = isChecked
                    updateCheckState(isChecked, item, getItems(), false)
                    notifyDataSetChanged()
                    updateCheckState(isChecked, item, getOriginalItems(), true)
                }
            }

            root.setOnClick {
                if (singleSelection) {
                    selectedItemId = item.id
                    notifyDataSetChanged()
                    onChildCheckListener?.onChildChecked(checkBox.isChecked, item.id)
                } else {
                    // Flipping the box fires the checked listener above, which does the actual
                    // update.
                    checkBox.isChecked = !item.check
                }
            }
        }
    }

    // The item with id 0 is the "All" entry and follows the state of the others.
    private fun updateCheckState(bCheck: Boolean, fItem: FilterItems, myArrayList: ArrayList<FilterItems>, isCall: Boolean) {
        if (fItem.id != 0) {
            val totalCount = countSelected()
            val itemCount = getOriginalItems().size
            // Example: with four rows including All and three others all checked, countSelected
            // gives 3 == 4 - 1, so All is checked; unchecking one gives 2 and clears it.
            myArrayList.firstOrNull { it.id == 0 }?.check = (totalCount == itemCount - 1)
        } else {
            myArrayList.forEach { it.check = bCheck }
        }

        if (isCall) onChildCheckListener?.onChildChecked(bCheck, fItem.id)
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
        val ids = buildSelectionString()
        // Counts the entries of the comma list, so "3,7,9" gives 3. In single mode the string is
        // never empty, so the result is 1 even when selectedItemId is 0.
        return if (!ids.equals("", ignoreCase = true)) ids.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size else 0
    }

    override fun getItemCount() = getItems().size

    interface OnChildCheckWardChange {
        fun onChildChecked(isChecked: Boolean, id: Int)
    }
}
