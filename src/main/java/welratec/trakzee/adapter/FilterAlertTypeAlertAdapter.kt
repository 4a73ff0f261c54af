/*
 * Shows alert types as a checkable filter list with an "All" row (alertId 0) that mirrors and
 * drives the other rows. Check changes come from the checkbox listener set in bindItem and go
 * through onItemCheckChanged. That method updates the "All" state in both `items` and
 * `originalItems`, then notifies the listener. Callers then read the result from `originalItems`
 * through getSelectedIds, getSelectedCount or getFirstCheckedIndex.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.widget.CompoundButton
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.models.AlertTypeBean
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterAlertTypeAlertAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<AlertTypeBean, LayFilterBinding>(LayFilterBinding::inflate) {

    private var listener: OnChildCheckVehicleChange? = null

    fun setItemsWithAllEntry(filterItems: ArrayList<AlertTypeBean>) {

        if (filterItems.size > 0) {
            val firstId = filterItems[0].alertId
            // The "All" row is only added when the first entry is not already one, so calling this
            // again on the same list does not add a second one.
            if (firstId != 0)
                // Prepend the "All" entry
                filterItems.add(
                    0,
                    AlertTypeBean(0, mContext.getString(R.string.all), true)
                )
        }

        setItems(filterItems)
        notifyDataSetChanged()
    }

    private fun onItemCheckChanged(
        item: AlertTypeBean,
        adapter: FilterAlertTypeAlertAdapter,
        button: CompoundButton,
        z: Boolean
    ) {
        // The item is updated first because getSelectedCount, used inside updateCheckedState,
        // counts the checked items of `originalItems`.
        item.isCheck = z
        updateCheckedState(z, item, items)
        notifyDataSetChanged()
        updateCheckedState(z, item, originalItems)
        listener?.onCheckChanged()
    }

    private fun updateCheckedState(bCheck: Boolean, fItem: AlertTypeBean, myArrayList: ArrayList<AlertTypeBean>) {
        if (fItem.alertId != 0) {
            val countSelected = getSelectedCount()
            val itemCount = originalItems.size

            // Update the "All" item state
            myArrayList.firstOrNull { it.alertId == 0 }?.let {
                // The size minus one leaves out the "All" row. For example, with four types plus
                // "All" the size is 5, so "All" is checked only when all four are checked.
                it.isCheck = countSelected == itemCount - 1
            }
        } else {
            myArrayList.forEach {
                // Toggling "All" sets every row in the list, "All" included, to the same state.
                it.isCheck = bCheck
            }
        }
    }

    /**
     * Builds a comma-joined list of the checked ids, skipping "All", for example "3,7,9". It
     * returns "" when nothing is checked.
     */
    fun getSelectedIds(): String {
        val ids = StringBuilder()
        originalItems.forEach {
            if (it.alertId != 0 && it.isCheck) {
                ids.append(if (ids.isNotEmpty()) ",${it.alertId}" else "${it.alertId}")
            }
        }
        return ids.toString()
    }

    fun getSelectedCount(): Int {
        val splitList = getSelectedIds().split(",".toRegex())
        val idList = splitList.dropLastWhile { it.isEmpty() }.toTypedArray()
        // Splitting "" yields one empty element, so an empty id string is counted as 0 here. For
        // example, "3,7" gives 2.
        return if (getSelectedIds().isNotEmpty()) idList.count() else 0
    }

    fun getFirstCheckedIndex(): Int {
        val count = originalItems.size
        for (i in 0 until count) {
            val it = originalItems[i]
            if (it.alertId != 0 && it.isCheck) {
                return i
            }
        }
        // Returns 0 when no type is checked, the same value as when the first row is checked.
        return 0
    }

    override fun bindItem(binding: LayFilterBinding, item: AlertTypeBean, position: Int) =
        binding.run {
            // The old listener is removed before setting isChecked, so a recycled row does not
            // fire the previous item's callback.
            checkBox.setOnCheckedChangeListener(null)
            label.text = item.typeName

            checkBox.isChecked = item.isCheck
            checkBox.setOnCheckedChangeListener { button, ischeck ->
                onItemCheckChanged(item, this@FilterAlertTypeAlertAdapter, button, ischeck)
            }
            root.setOnClick {
                // Toggling the checkbox here fires its listener, so a row tap follows the same
                // path as tapping the checkbox.
                checkBox.isChecked = !item.isCheck
            }
        }

    fun resetFilter() {
        // Runs `filter` with an empty query.
        filter.filter("")
    }

    interface OnChildCheckVehicleChange {
        fun onCheckChanged()
    }

    fun setOnChildCheckListener(onChildCheckChange: OnChildCheckVehicleChange) {
        listener = onChildCheckChange
    }

}
