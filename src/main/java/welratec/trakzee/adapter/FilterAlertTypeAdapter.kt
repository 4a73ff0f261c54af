/*
 * Drives a multi-select checkbox list of AlertTypeBean rows with an id-0 "all" row. Toggling "all"
 * sets every row, and any other row rechecks "all" only when all the rest are checked. A row click
 * toggles its checkbox, which runs onItemCheckChanged. That method updates both lists, refreshes,
 * and calls the listener with no arguments, so the caller reads the result through getSelectedIds.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.widget.CompoundButton
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.models.AlertTypeBean
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterAlertTypeAdapter(mContext: Context) :
    BaseRecyclerAdapter<AlertTypeBean, LayFilterBinding>(LayFilterBinding::inflate) {

    private val mContext: Context = mContext
    private var listener: OnChildCheckTypeChange? = null

    override fun bindItem(binding: LayFilterBinding, item: AlertTypeBean, position: Int) {
        // The listener is detached so that binding a recycled row does not trigger a state change.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.typeName
        binding.checkBox.isChecked = item.isCheck
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onItemCheckChanged(item, buttonView, isChecked)
        }
        binding.root.setOnClick {
            binding.checkBox.isChecked = !item.isCheck
        }
    }

    private fun onItemCheckChanged(item: AlertTypeBean, buttonView: CompoundButton?, isChecked: Boolean) {
        // The flag is set before checkChildren so that getSelectedCount already counts this
        // change.
        item.isCheck = isChecked
        checkChildren(isChecked, item, items)
        notifyDataSetChanged()
        checkChildren(isChecked, item, originalItems)
        listener?.onChildChecked()
    }

    private fun checkChildren(bCheck: Boolean, fItem: AlertTypeBean, myArrayList: ArrayList<AlertTypeBean>) {
        if (fItem.alertId.toInt() != 0) {
            // the "all" entry is checked only when every other entry is checked
            val selectedCount = getSelectedCount() == originalItems.size - 1
            myArrayList.find { it.alertId.toInt() == 0 }?.isCheck = selectedCount
        } else {
            for (item in myArrayList) {
                item.isCheck = bCheck
            }
        }
    }

    fun addItems(filterItems: ArrayList<AlertTypeBean>) {
        if (filterItems.size > 0 && filterItems[0].alertId.toInt() != 0) {
            val allString = mContext.getString(R.string.all)
            // The row is inserted into the caller's own list before setItems, so the caller's list
            // also gains it.
            filterItems.add(0, AlertTypeBean(0, allString))
        }
        setItems(filterItems)
        notifyDataSetChanged()
    }

    fun getSelectedIds(): String {
        var ids = ""
        for (item in originalItems) {
            if (item.alertId.toInt() != 0 && item.isCheck) {
                val id = item.alertId
                // For example, alert ids 2 and 9 checked give "2,9".
                ids = ids + (if (ids.isNotEmpty()) ",$id" else id.toString())
            }
        }
        return ids
    }

    fun getSelectedCount(): Int {
        val selectedIds = getSelectedIds()
        val ids = selectedIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }
        return if (selectedIds.isEmpty()) 0 else ids.size
    }

    interface OnChildCheckTypeChange {
        fun onChildChecked()
    }

    fun setListener(onChildCheckChange: OnChildCheckTypeChange) {
        listener = onChildCheckChange
    }

    fun clearFilter() {
        // An empty query is passed to the inherited filter.
        filter.filter("")
    }
}
