/*
 * Shows towns as checkbox rows and tracks the choice, either as one selected id or as check flags
 * on each entry led by an "All" entry with id 0. Checking or tapping a row updates that state,
 * rebinds the list and reports the town id through OnChildCheckTownChange. getSelectedIds and
 * getSelectedCount read the state back for the caller.
 */
package welratec.trakzee.widget.filter.reportfilter.adapter

import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterTownAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {

    private var childCheckListener: OnChildCheckTownChange? = null
    /**
     * Id of the chosen town in single-selection mode; bindItem checks only the row whose id
     * matches it.
     */
    private var selectedId = 0
    private var singleSelection = true

    override fun getItemCount() = items.size

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        // The listener is detached before isChecked is set, so restoring a recycled row's state
        // does not run the previous row's handler.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.name
        binding.checkBox.isChecked =
            if (singleSelection) item.id == selectedId else item.check
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (singleSelection) {
                selectedId = item.id
                notifyDataSetChanged()
                childCheckListener?.onTownChecked(true, item.id)
            } else {
                item.check = isChecked
                applyCheckToItems(isChecked, item, items, false)
                notifyDataSetChanged()
                // The visible items are synced first without a callback, the list is rebound, and
                // then originalItems is synced and the listener is told once. item.check is set
                // beforehand so the count includes this change.
                applyCheckToItems(isChecked, item, originalItems, true)
            }
        }
        binding.root.setOnClick {
            if (singleSelection) {
                selectedId = item.id
                notifyDataSetChanged()
                childCheckListener?.onTownChecked(true, item.id)
            } else {
                // Toggling the checkbox runs the checked listener above, which does the actual
                // update.
                binding.checkBox.isChecked = !item.check
            }
        }
    }

    // Keeps the "All" entry (id 0) in sync with the other entries, or applies it to all of them
    private fun applyCheckToItems(
        bCheck: Boolean,
        fItem: FilterItems,
        myArrayList: ArrayList<FilterItems>,
        isCall: Boolean
    ) {
        if (fItem.id != 0) {
            // The All entry is left out of the ids, so it becomes checked when the count equals
            // all other entries. For example, 4 towns plus All gives 4 == 5 - 1.
            val bool = getSelectedCount() == (originalItems.size - 1)
            for (items in myArrayList) {
                if (items.id == 0) {
                    items.check = bool
                    break
                }
            }
        } else {
            for (items in myArrayList) {
                items.check = bCheck
            }
        }
        if (isCall) childCheckListener?.onTownChecked(bCheck, fItem.id)
    }

    fun addItems(filterItems: ArrayList<FilterItems>) {
        if (filterItems.size > 1) filterItems.sortBy { it.name }
        setItems(filterItems)
        // All is prepended unless the list already starts with id 0. It starts checked only when
        // every entry counts as selected.
        if (filterItems.isNotEmpty() && filterItems[0].id != 0) {
            addItemAt(
                0,
                FilterItems(
                    mContext.getString(R.string.all),
                    0,
                    check = (getSelectedCount() == originalItems.size)
                )
            )
        }
        notifyDataSetChanged()
    }

    fun getSelectedIds(): String {
        val siteIds = StringBuilder()
        if (singleSelection) return selectedId.toString()
        for (items in originalItems) {
            if (items.id != 0 && items.check) {
                siteIds.append(if (siteIds.isNotEmpty()) ",${items.id}" else items.id)
            }
        }
        return siteIds.toString()
    }

    fun getSelectedCount(): Int {
        // Counts the comma-separated ids, so "3,7" gives 2. An empty id string gives 0.
        return (getSelectedIds().split(",")
            .dropLastWhile { it.isEmpty() }).size.takeIf { !getSelectedIds().equals("", true) }
            ?: 0
    }

    fun resetFilter() {
        filter.filter("")
    }

    fun setChildCheckListener(onChildCheckChange: OnChildCheckTownChange) {
        childCheckListener = onChildCheckChange
    }

    interface OnChildCheckTownChange {
        fun onTownChecked(isChecked: Boolean, id: Int)
    }
}
