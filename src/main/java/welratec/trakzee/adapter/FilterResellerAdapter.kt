/*
 * Backs a filter list of resellers whose rows work either in single-selection mode, tracked by the
 * one selectedId, or in multi-selection mode, tracked by each SpinnerItem's isChecked flag, with a
 * leading row of id 0 standing for all. addItems runs first to sort the rows and add that row.
 * bindItem turns checkbox and row taps into state changes and reports them to the
 * OnChildCheckResellerChange listener. getSelectedIds and getSelectedCount then read the result
 * back.
 */
package welratec.trakzee.adapter

import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterResellerAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<SpinnerItem, LayFilterBinding>(LayFilterBinding::inflate) {

    private var changeListener: OnChildCheckResellerChange? = null

    /**
     * Used only while singleSelection is true; 0 matches the all row.
     */
    private var selectedId = 0
    private var singleSelection = true

    fun addItems(filterItems: ArrayList<SpinnerItem>) {
        // Sorts by label, then checks the all row only when the selected count equals
        // originalItems.size: with three rows whose ids 4, 7 and 9 are checked, the count is 3, so
        // the all row starts checked if originalItems.size is also 3. The all row is added after
        // counting, so it never counts itself.
        if (filterItems.size > 1)
            filterItems.sortBy { it.spinnerText }
        setItems(filterItems)
        val isDefaultSelected = getSelectedCount() == originalItems.size
        addItemAt(
            0,
            SpinnerItem("0", mContext.getString(R.string.all), isDefaultSelected)
        )
        notifyDataSetChanged()
    }

    /**
     * In single mode returns selectedId, even when it is 0. Otherwise it joins the checked ids of
     * originalItems and skips the id-0 row, so checked ids 3 and 5 give "3,5" and none checked
     * gives an empty string. Every spinnerId must parse as an Int, or toInt throws.
     */
    fun getSelectedIds(): String {
        val sb = StringBuilder()
        if (singleSelection) {
            sb.append(selectedId.toString())
        } else {
            for (item in originalItems) {
                if (item.spinnerId.toInt() != 0) {
                    if (item.isChecked) {
                        // comma-separated list of checked ids
                        val id = item.spinnerId.toInt()
                        sb.append(if (sb.isNotEmpty()) ",$id" else id.toString())
                    }
                }
            }
        }
        return sb.toString()
    }

    fun getSelectedCount(): Int {
        // Counts the comma-separated parts and returns 0 for an empty string; in single mode the
        // string always holds one id, so this returns 1.
        return getSelectedIds().split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray().let {
                if (!getSelectedIds().equals("", true)) it.size else 0
            }
    }

    /**
     * Returns the index in originalItems of the first checked row other than the id-0 row, or 0
     * when none is checked.
     */
    fun getFirstSelectedPosition(): Int {
        for (i in originalItems.indices) {
            if (originalItems[i].spinnerId.toInt() != 0) {
                if (originalItems[i].isChecked) {
                    return i
                }
            }
        }
        return 0
    }

    override fun bindItem(binding: LayFilterBinding, item: SpinnerItem, position: Int) {
        // The old listener is removed before isChecked is set, because setting it fires any
        // attached listener, and a recycled view would still carry the previous row's handler.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.spinnerText
        if (singleSelection) {
            binding.checkBox.isChecked = item.spinnerId.toInt() == selectedId
        } else {
            binding.checkBox.isChecked = item.isChecked
        }
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (singleSelection) {
                selectedId = item.spinnerId.toInt()
                notifyDataSetChanged()
            } else {
                // Both lists are updated so the shown rows and originalItems agree. Ticking the
                // id-0 row sets every row; ticking any other row clears the id-0 row.
                item.isChecked = isChecked
                updateCheckedState(isChecked, item, items)
                notifyDataSetChanged()
                updateCheckedState(isChecked, item, originalItems)
            }
            changeListener?.onChildChecked(isChecked, item.spinnerId.toInt(), position)
        }
        // In multi mode a row tap only flips the checkbox, and the checkbox listener above does
        // the update, redraw and callback.
        binding.root.setOnClick {
            if (singleSelection) {
                selectedId = item.spinnerId.toInt()
                notifyDataSetChanged()
                changeListener?.onChildChecked(
                    true,
                    item.spinnerId.toInt(),
                    position
                )
            } else {
                binding.checkBox.isChecked = !item.isChecked
            }
        }
    }

    override fun getItemCount() = items.size

    fun resetFilter() {
        filter.filter("")
    }

    private fun updateCheckedState(
        bCheck: Boolean,
        item: SpinnerItem,
        myArrayList: ArrayList<SpinnerItem>
    ) {
        // Unticking the id-0 row unticks every row. Ticking a single row clears only the first
        // id-0 row and never re-ticks it, even when all rows end up checked.
        if (item.spinnerId.toInt() == 0) {
            myArrayList.forEach { it.isChecked = bCheck }
        } else {
            for (objIcon: SpinnerItem in myArrayList) {
                if (objIcon.spinnerId.toInt() == 0) {
                    objIcon.isChecked = false
                    break
                }
            }
        }
    }

    fun setChangeListener(onChildCheckChange: OnChildCheckResellerChange) {
        changeListener = onChildCheckChange
    }

    /**
     * Changes the single selection without redrawing; setSelectedIdAndRefresh redraws rows already
     * on screen.
     */
    fun setSelectedId(id: Int) {
        selectedId = id
    }

    fun setSelectedIdAndRefresh(id: Int) {
        selectedId = id
        notifyDataSetChanged()
    }

    /**
     * Does not redraw, so it should be set before rows are bound.
     */
    fun setSingleSelection(isSingleSelection: Boolean) {
        singleSelection = isSingleSelection
    }

    interface OnChildCheckResellerChange {
        fun onChildChecked(isChecked: Boolean, id: Int, position: Int)
    }
}
