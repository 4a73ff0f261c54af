/*
 * Lists filter entries as checkable rows, where the entry with id 0 acts as select-all, and
 * reports the checked ids. Each check change sets the item's flag and runs updateCheckState on
 * items. It then redraws, syncs originalItems and calls onDriverCheck. getSelectedItemIds,
 * getCheckedCount and findFirstCheckedPosition read the result from originalItems.
 */
package welratec.trakzee.adapter

import android.content.Context
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterDriverJobAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {

    private var onDriverCheckChangeListener: OnDriverCheckChange? = null

    interface OnDriverCheckChange {
        fun onDriverCheck()
    }

    fun setOnDriverCheckChange(onDriverCheckChange: OnDriverCheckChange) {
        this.onDriverCheckChangeListener = onDriverCheckChange
    }


    override fun bindItem(
        binding: LayFilterBinding,
        item: FilterItems,
        position: Int
    ) {
        binding.apply {
            // Removed before isChecked is set, so binding a recycled row does not trigger a stale
            // listener.
            checkBox.setOnCheckedChangeListener(null)

            label.text = item.name
            checkBox.isChecked = item.check
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                item.check = isChecked
                updateCheckState(isChecked, item, items,false)
                notifyDataSetChanged()
                // With isCall false the listener is only called below, so each change reaches
                // onDriverCheck once.
                updateCheckState(isChecked, item, originalItems,false)

                onDriverCheckChangeListener?.onDriverCheck()

            }
            root.setOnClick {
                // Flipping the checkbox sends row taps through the checkbox listener above.
                checkBox.isChecked = !item.check
            }
        }
    }

    private fun updateCheckState(
        bCheck: Boolean,
        fItem: FilterItems,
        myArrayList: java.util.ArrayList<FilterItems>?,
        isCall: Boolean
    ) {
        // For a normal entry, the id-0 row is checked only when every other entry is checked. With
        // 5 entries including it, 4 must be checked, hence size - 1. Toggling the id-0 row copies
        // its state to all entries.
        if (fItem.id != 0) {
            val isCheck = getCheckedCount()
            myArrayList!!.find { it.id == 0 }?.apply {
                check = isCheck == originalItems.size - 1
            }
        } else {
            myArrayList!!.forEach {
                it.check = bCheck
            }
        }
        if (isCall) {
            onDriverCheckChangeListener?.onDriverCheck()
        }

    }

    /**
     * Joins checked ids other than 0 in originalItems order with commas, so ids 2 and 5 give
     * "2,5", and none gives an empty string.
     */
    fun getSelectedItemIds(): String {
        val sb = StringBuilder()

        originalItems.forEach {
            if (it.id != 0 && it.check) {
                if (sb.isNotEmpty()) {
                    sb.append(",${it.id}")
                } else {
                    sb.append(it.id)
                }
            }
        }
        return sb.toString()
    }

    /**
     * An empty string splits into one empty piece that dropLastWhile removes, so the count is 0
     * with nothing checked and 2 for "2,5".
     */
    fun getCheckedCount(): Int {
        val ids = this.getSelectedItemIds()
            .split(",")
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        return if (!getSelectedItemIds().equals("0", ignoreCase = true)) ids.size else 0
    }


    /**
     * Index in originalItems of the first checked entry other than id 0, or 0 if there is none.
     */
    fun findFirstCheckedPosition(): Int {
        val items = originalItems
        for (i in items.indices) {
            if (items[i].id != 0 && items[i].check) {
                return i
            }
        }
        return 0
    }

    /**
     * Runs the base adapter's filter with an empty query.
     */
    fun resetFilter() {
        filter.filter("")
    }

}
