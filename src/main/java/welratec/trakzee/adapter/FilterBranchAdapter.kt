/*
 * Shows branches as a checkable filter list that works in one of two modes. In multi-select mode,
 * each row carries its own `isBranch` flag, and an "All" row (branchId "0") is kept in step with
 * the rest. In single-select mode, only `selectedBranchId` is stored, and rows are drawn checked
 * when their id matches it. Both modes report changes through the same listener, and callers read
 * the outcome through getSelectedIds.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.widget.CompoundButton
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.models.BranchItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterBranchAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<BranchItem, LayFilterBinding>(LayFilterBinding::inflate) {

    private var listener: OnChildCheckBranchChange? = null
    private var singleSelect: Boolean = false
    /**
     * Holds the one chosen id in single-select mode; it starts as "0".
     */
    private var selectedBranchId: String = "0"


    fun setBranchesWithAllEntry(branches: ArrayList<BranchItem>) {

        // Branches are sorted by name, ignoring case, before they are shown.
        branches.sortWith { o1s, o2s ->
            o1s.branchName.compareTo(o2s.branchName, true)
        }
        setItems(branches)
        notifyDataSetChanged()
        if (branches.size > 0) {
            val firstId = branches[0].branchId
            if (firstId != "0") {
                val branchItem = BranchItem()
                branchItem.branchId = "0"
                branchItem.branchName = mContext.getString(R.string.all)
                // The "All" state is worked out before the row is inserted. For example, three
                // branches that are all checked give a count of 3, which sets it to true when
                // `originalItems` also holds 3.
                branchItem.isBranch = getSelectedCount() == originalItems.size
                branches.add(0, branchItem)
            }
        }
    }

    private fun onItemCheckChanged(
        adapter: FilterBranchAdapter,
        item: BranchItem,
        button: CompoundButton,
        z: Boolean
    ) {
        // In single-select mode, the checkbox state is not stored on the item. Rebinding redraws
        // every row against `selectedBranchId`, so only that row appears checked.
        if (singleSelect) {
            selectedBranchId = item.branchId
            notifyDataSetChanged()
            listener?.onCheckChanged()
            return
        }

        item.isBranch = z
        updateCheckedState(z, item, items)
        notifyDataSetChanged()
        updateCheckedState(z, item, originalItems)
        listener?.onCheckChanged()
    }

    private fun updateCheckedState(bCheck: Boolean, fItem: BranchItem, myArrayList: ArrayList<BranchItem>) {
        if (fItem.branchId != "0") {
            val countSelected = getSelectedCount()
            // Only the real branches are counted here. For example, with five branches, "All" is
            // checked once all five are checked.
            val itemCount = originalItems.count { it.branchId != "0" }

            // Update the "All" item state
            myArrayList.firstOrNull { it.branchId == "0" }?.let {
                it.isBranch = countSelected == itemCount
            }
        } else {
            myArrayList.forEach {
                // Selecting or clearing "All" applies the same state to every row in the list.
                it.isBranch = bCheck
            }
        }
    }

    fun getSelectedIds(): String {
        // In single-select mode this returns a single id, so getSelectedCount gives 1.
        if (singleSelect) return selectedBranchId
        val ids = StringBuilder()
        originalItems.forEach {
            if (it.branchId != "0" && it.isBranch) {
                // Checked branch ids are joined with commas, for example "12,40"; "All" is left
                // out.
                ids.append(if (ids.isNotEmpty()) ",${it.branchId}" else "${it.branchId}")
            }
        }
        return ids.toString()
    }

    fun getSelectedCount(): Int {
        val splitList = getSelectedIds().split(",".toRegex())
        val idList = splitList.dropLastWhile { it.isEmpty() }.toTypedArray()
        // An empty id string would split into one blank element, which is why empty input returns
        // 0 here.
        return if (getSelectedIds().isNotEmpty()) idList.count() else 0
    }

    fun getFirstCheckedIndex(): Int {
        val count = originalItems.size
        for (i in 0 until count) {
            val it = originalItems[i]
            if (it.branchId != "0" && it.isBranch) {
                return i
            }
        }
        // Returns 0 when no branch is checked.
        return 0
    }

    override fun bindItem(binding: LayFilterBinding, item: BranchItem, position: Int) =
        binding.run {
            // The listener is detached first, so setting isChecked on a recycled row does not
            // trigger the previous item's callback.
            checkBox.setOnCheckedChangeListener(null)
            label.text = item.branchName
            checkBox.isChecked = item.isBranch

            // This final assignment decides what is shown: in single-select mode it is the id
            // match, otherwise the stored flag.
            checkBox.isChecked = if (singleSelect) item.branchId == selectedBranchId else item.isBranch

            checkBox.setOnCheckedChangeListener { button, ischeck ->
                onItemCheckChanged(this@FilterBranchAdapter, item, button, ischeck)
            }

            root.setOnClick {
                if (singleSelect) {
                    // A row tap in single-select mode selects that branch directly instead of
                    // toggling it, so tapping the chosen row keeps it chosen.
                    selectedBranchId = item.branchId
                    notifyDataSetChanged()
                    listener?.onCheckChanged()
                } else {
                    // Flipping the checkbox fires its listener, which routes to
                    // onItemCheckChanged.
                    checkBox.isChecked = !item.isBranch
                }
            }

        }

    fun resetFilter() {
        // Runs `filter` with an empty query.
        filter.filter("")
    }

    interface OnChildCheckBranchChange {
        fun onCheckChanged()
    }

    fun setOnChildCheckListener(onChildCheckChange: OnChildCheckBranchChange) {
        listener = onChildCheckChange
    }
}
