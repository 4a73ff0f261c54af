/*
 * Shows filter choices as rows with a label and a checkbox, and tracks what the user picked in one
 * of two modes. In single-selection mode, which is the starting mode, one selectedId decides which
 * row is checked, and every change redraws the whole list. In multi mode, each item's check flag
 * holds the state, and the id-0 item acts as "all" through applyCheckToItems on both items and
 * originalItems. Each change goes to the optional listener, and getSelectedIds turns the current
 * state into an id string.
 */
package welratec.trakzee.adapter

import android.annotation.SuppressLint
import android.content.Context
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterDistanceAdapter(mContext: Context) :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {
    private val context: Context
    /**
     * -1 means no row is selected yet, so getSelectedIds returns "-1" until a row is picked or
     * setSelectedId is called.
     */
    private var selectedId = -1
    private var singleSelection = true
    private var changeListener: OnChildCheckDistanceChange? = null

    init {
        context = mContext
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        // The listener is removed before isChecked is set, so that binding a recycled row does not
        // fire the listener left over from its previous item.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.name
        if (singleSelection) {
            binding.checkBox.isChecked = item.id == selectedId
        } else {
            binding.checkBox.isChecked = item.check
        }
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (singleSelection) {
                selectedId = item.id
                // A full refresh is needed because the row that was selected before must redraw as
                // unchecked.
                notifyDataSetChanged()
            } else {
                item.check = isChecked
                applyCheckToItems(isChecked, item, items)
                notifyDataSetChanged()
                // The same rule is applied to originalItems after the refresh, so the check state
                // there matches the shown list.
                applyCheckToItems(isChecked, item, originalItems)
            }
            changeListener?.onChildChecked(isChecked, item.id, position)
        }
        binding.root.setOnClick {
            if (singleSelection) {
                selectedId = item.id
                notifyDataSetChanged()
                // selectedId was just set to item.id, so the listener always gets true here.
                changeListener?.onChildChecked(item.id == selectedId, item.id, position)
            } else {
                // Flipping the checkbox fires the checked-change listener above, which does the
                // bookkeeping and notifies the listener.
                binding.checkBox.isChecked = !item.check
            }
        }
    }

    // The item with id 0 stands for "all": it toggles every item, and any other change unchecks it
    private fun applyCheckToItems(
        bCheck: Boolean,
        fItem: FilterItems,
        myArrayList: ArrayList<FilterItems>
    ) {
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

    /**
     * In multi mode, if the checked ids are 0, 3 and 5, the result is "3,5", because the "all" row
     * is skipped; with nothing checked, the result is an empty string.
     */
    fun getSelectedIds(): String {
        val stringBuilder = StringBuilder()
        return if (singleSelection) {
            selectedId.toString()
        } else {
            for (items in originalItems) {
                if (items.id != 0 && items.check) {
                    stringBuilder.append(if (stringBuilder.isNotEmpty()) ",${items.id}" else items.id)
                }
            }
            stringBuilder.toString()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun clearFilter() {
        filter.filter("")
    }

    interface OnChildCheckDistanceChange {
        fun onChildChecked(isChecked: Boolean, id: Int, position: Int)
    }

    fun setOnChildCheckListener(onChildCheckChange: OnChildCheckDistanceChange) {
        changeListener = onChildCheckChange
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedId(id: Int) {
        selectedId = id
        notifyDataSetChanged()
    }
}
