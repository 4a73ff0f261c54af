/*
 * Binds filter rows (label plus checkbox) that track either one chosen id or per-row check flags,
 * keeping an "All" row with id 0 in step with the rest. A toggle updates the row's flag, reapplies
 * the All-row rule to the visible items and then to originalItems, redrawing between the passes.
 * getSelectedIds turns this state into a comma-separated id string, which countSelected parses.
 */
package welratec.trakzee.widget.filter.reportfilter.adapter

import android.widget.CompoundButton
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterDepartmentAdapter protected constructor() :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {

    private var singleSelection = false
    private var onChildCheckListener: OnChildCheckDepartmentChange? = null
    private var selectedId = 0

    interface OnChildCheckDepartmentChange {
        fun onChildChecked(isChecked: Boolean)
    }

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        // The listener is detached before isChecked is set so restoring a recycled row's state
        // does not rerun the previous row's toggle logic.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.name
        binding.checkBox.isChecked = if (singleSelection) item.id == selectedId else item.check
        binding.checkBox.setOnCheckedChangeListener { compoundButton: CompoundButton, b: Boolean ->
            if (singleSelection) {

                selectedId = item.id
                notifyDataSetChanged()
            } else {
                item.check = b

                // Only the second pass, over originalItems, reports to onChildCheckListener, so
                // one toggle fires one callback.
                applyCheckState(b, item, items, false)
                notifyDataSetChanged()
                applyCheckState(b, item, originalItems, true)
            }
        }
        binding.root.setOnClick {
            if (singleSelection) {
                selectedId = item.id

                notifyDataSetChanged()
                onChildCheckListener?.onChildChecked(true)
            } else {
                // Flipping the checkbox runs the checked-change listener above, so row clicks and
                // checkbox taps share one path.
                binding.checkBox.isChecked = !item.check
            }
        }
    }

    override fun getItemCount(): Int = items.size

    fun getSelectedIds(): String {
        val idList = StringBuilder()
        // Single mode returns just selectedId, "0" before any pick; otherwise checked non-zero ids
        // are joined, e.g. "3,7".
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
        // An empty id string is counted as zero here; "3,7" counts as two.
        return if (!getSelectedIds().equals("", ignoreCase = true)) x.size else 0
    }

    private fun applyCheckState(
        bCheck: Boolean,
        fItem: FilterItems,
        myArrayList: ArrayList<FilterItems>,
        isCall: Boolean
    ) {
        if (fItem.id != 0) {
            // With All plus three rows in originalItems, checking the third gives 3 == 4 - 1 and
            // ticks All; toggling All itself copies its state to every row.
            val isAllCheck = countSelected() == originalItems.size - 1
            myArrayList.find { it.id == 0 }?.check = isAllCheck
        } else {
            for ((_, item2) in myArrayList.withIndex()) {
                item2.check = bCheck
            }
        }
        if (isCall) onChildCheckListener?.onChildChecked(bCheck)
    }

}
