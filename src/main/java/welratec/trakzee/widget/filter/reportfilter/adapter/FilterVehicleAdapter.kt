/*
 * Shows vehicles as checkbox rows and tracks the choice either as one selected id string, after
 * setSingleSelection(true), or as check flags on each entry with an "All" entry whose id is
 * defaultIdForAll. The mode must be set before addItems, because addItems checks it to decide
 * whether to prepend All. Each checkbox change rebinds the list and calls
 * OnChildCheckVehicleChange.onChildChecked. getSelectedItems, getSelectedIds, getSelectedCount and
 * getFirstCheckedPosition read the result back.
 */
package welratec.trakzee.widget.filter.reportfilter.adapter

import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterVehicleAdapter(
    private val mContext: Context,
    private val defaultIdForAll: Int = 0
) : BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {

    private var childCheckListener: OnChildCheckVehicleChange? = null
    /**
     * Holds the single selected id as text; an empty string means nothing is selected yet.
     */
    private var selectedVehicleId = ""
    private var singleSelection = false

    override fun bindItem(
        binding: LayFilterBinding,
        item: FilterItems,
        position: Int
    ) {
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.name
        if (singleSelection) {
            // toInt() is reached only for a non-empty id, and selectObject and the listeners
            // always fill that id from an Int.
            if (selectedVehicleId != "") binding.checkBox.isChecked =
                item.id == selectedVehicleId.toInt()
        } else {
            binding.checkBox.isChecked = item.check
        }
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (singleSelection) {
                selectedVehicleId = item.id.toString()
                notifyDataSetChanged()
            } else {
                item.check = isChecked
                applyCheckToItems(isChecked, item, items, false)
                notifyDataSetChanged()
                applyCheckToItems(isChecked, item, originalItems, true)
            }
            // This runs after both branches, so the listener hears of every checkbox change in
            // either mode.
            childCheckListener?.onChildChecked()
        }
        binding.root.setOnClick {
            if (singleSelection) {
                selectedVehicleId = item.id.toString()
                notifyDataSetChanged()
                childCheckListener?.onChildChecked()
            } else {
                binding.checkBox.isChecked = !item.check
            }
        }
    }

    // Keeps the "All" entry (defaultIdForAll) in sync with the other entries, or applies it to all of them
    private fun applyCheckToItems(
        bCheck: Boolean,
        fItem: FilterItems,
        myArrayList: ArrayList<FilterItems>,
        isCall: Boolean
    ) {
        if (fItem.id != defaultIdForAll) {
            // All real entries are checked when the count equals originalItems.size - 1, where the
            // minus one is the All entry itself.
            val bool = getSelectedCount() == (originalItems.size - 1)
            for (items in myArrayList) {
                if (items.id == defaultIdForAll) {
                    items.check = bool
                    break
                }
            }
        } else {
            for (items in myArrayList) {
                items.check = bCheck
            }
        }
        if (isCall) childCheckListener?.onChildChecked()
    }

    fun addItems(list: ArrayList<FilterItems>) {
        if (list.size > 1) list.sortBy { it.name }
        // sortBy reorders the caller's list in place, while setItems receives a new ArrayList.
        setItems(ArrayList(list))
        if (!singleSelection && list.isNotEmpty() && list[0].id != defaultIdForAll) {
            addItemAt(
                0,
                FilterItems(
                    mContext.getString(R.string.all),
                    defaultIdForAll,
                    check = (getSelectedCount() == originalItems.size)
                )
            )
        }
        notifyDataSetChanged()
    }

    /**
     * Builds DefaultItem pairs from originalItems. In single mode it holds at most the one
     * matching entry; otherwise it holds every checked entry other than All.
     */
    fun getSelectedItems(): ArrayList<DefaultItem> {
        val itemsList = ArrayList<DefaultItem>()

        val vehicleList = originalItems
        if (singleSelection) {
            // An empty selectedVehicleId matches no entry, so the list stays empty.
            vehicleList.firstOrNull { it.id == selectedVehicleId.toIntOrNull() }
                ?.let { itemsList.add(DefaultItem(it.id, it.name)) }
            return itemsList
        } else {
            for (items in vehicleList) {
                if (items.id != defaultIdForAll && items.check) {
                    itemsList.add(DefaultItem(items.id, items.name))
                }
            }
        }

        return itemsList
    }

    fun getSelectedIds(): String {
        val siteIds = StringBuilder()
        if (singleSelection) {
            return selectedVehicleId
        } else {
            for (items in originalItems) {
                if (items.id != defaultIdForAll && items.check) {
                    siteIds.append(if (siteIds.isNotEmpty()) ",${items.id}" else items.id)
                }
            }
        }
        return siteIds.toString()
    }

    fun getSelectedCount(): Int {
        // Compares with defaultIdForAll as text, so a lone All id counts as 0. For example, ids
        // "5,9" give 2, and an empty string splits into one blank piece that dropLastWhile
        // removes, which also gives 0.
        return (getSelectedIds().split(",")
            .dropLastWhile { it.isEmpty() }).size.takeIf { !getSelectedIds().equals(defaultIdForAll.toString(), true) }
            ?: 0
    }

    fun resetFilter() {
        filter.filter("")
    }

    fun setChildCheckListener(onChildCheckChange: OnChildCheckVehicleChange) {
        childCheckListener = onChildCheckChange
    }

    /**
     * Sets the single selection from outside and rebinds, without calling the listener.
     */
    fun selectObject(selectedObjectId: Int) {
        selectedVehicleId = selectedObjectId.toString()
        notifyDataSetChanged()
    }

    fun setSingleSelection(isSingleSelection: Boolean) {
        this.singleSelection = isSingleSelection
    }

    /**
     * Returns the index in originalItems of the first checked entry other than All, or 0 when none
     * is checked.
     */
    fun getFirstCheckedPosition(): Int {
        for (index in originalItems.indices) {
            if (originalItems[index].id != defaultIdForAll && originalItems[index].check) {
                return index
            }
        }
        return 0
    }

    interface OnChildCheckVehicleChange {
        fun onChildChecked()
    }
}
