/*
 * Shows SpinnerItem rows as checkbox entries and tracks the selection in one of two modes set by
 * setSingleSelection. In single mode only selectedId matters, and each bind checks the row whose
 * spinnerId equals it. In multi mode each item's isChecked holds the state, and a row with
 * spinnerId 0 acts as an "all" toggle kept in step with the others. Each change ends by notifying
 * the listener, which reads the result through getSelectedIds or getSelectedCount.
 */
package welratec.trakzee.adapter

import android.widget.CompoundButton
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterInvoiceFor :
    BaseRecyclerAdapter<SpinnerItem, LayFilterBinding>(LayFilterBinding::inflate) {
    private var changeListener: OnChildCheckInvoiceChange? = null
    /**
     * Read only while singleSelection is true; multi mode reads isChecked instead.
     */
    private var selectedId = 0
    private var singleSelection = false

    /**
     * Multi mode updates both items and originalItems so the "all" row stays consistent in either
     * list, redrawing between the passes.
     */
    private fun onItemCheckChanged(item: SpinnerItem, button: CompoundButton, isChecked: Boolean) {
        if (singleSelection) {
            selectedId = item.spinnerId.toInt()
            notifyDataSetChanged()
        } else {
            item.isChecked = isChecked
            setItemsChecked(isChecked, item, items)
            notifyDataSetChanged()
            setItemsChecked(isChecked, item, originalItems)
        }
        changeListener?.onChanged()
    }

    private fun setItemsChecked(
        bCheck: Boolean,
        fItem: SpinnerItem,
        myArrayList: ArrayList<SpinnerItem>
    ) {
        // Toggling a real row rechecks the "all" row: with real ids 3, 5 and 7 all checked,
        // getSelectedCount gives 3, matching the three non-zero ids, so row 0 is checked;
        // unchecking one clears it.
        if (fItem.spinnerId.toInt() != 0) {
            val bIsAllSelected =
                getSelectedCount() == originalItems.count { it.spinnerId.toInt() != 0 }
            for (item in myArrayList) {
                if (item.spinnerId.toInt() == 0) {
                    item.isChecked = bIsAllSelected
                    break
                }
            }
        } else {
            // Toggling the "all" row copies its state onto every row.
            for (item in myArrayList) {
                item.isChecked = bCheck
            }
        }
    }

    fun setData(alData: ArrayList<SpinnerItem>) {
        setItems(alData)
        notifyDataSetChanged()
    }

    /**
     * Joins checked non-zero ids from originalItems with commas, e.g. "3,5".
     */
    fun getSelectedIds(): String {
        val sbVehicles = StringBuilder()
        if (singleSelection) {
            return selectedId.toString()
        } else {
            for (obDriver in originalItems) {
                if (obDriver.spinnerId.toInt() != 0 && obDriver.isChecked) {
                    val selected_filter = sbVehicles.length > 0
                    val i = obDriver.spinnerId.toInt()
                    if (selected_filter) {
                        sbVehicles.append("," + i)
                    } else {
                        sbVehicles.append(i)
                    }
                }
            }
        }
        return sbVehicles.toString()
    }

    /**
     * Splitting "" yields one empty piece that dropLastWhile removes, so no selection counts 0;
     * "3,5" counts 2.
     */
    fun getSelectedCount(): Int {
        val selected_temp = getSelectedIds().split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        return if (getSelectedIds().equals("", ignoreCase = true)) 0 else selected_temp.size
    }

    /**
     * Returns 0 when nothing is checked, the same as a match at index 0.
     */
    fun getFirstCheckedPosition(): Int {
        val pos = 0
        for (i in 0 until originalItems.size) {
            if (originalItems[i].spinnerId.toInt() != 0 && originalItems[i].isChecked) {
                return i
            }
        }
        return pos
    }

    override fun bindItem(binding: LayFilterBinding, item: SpinnerItem, position: Int) {
        // Detaching first stops setting isChecked on a recycled view from firing
        // onItemCheckChanged.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.spinnerText
        binding.checkBox.isChecked =
            if (singleSelection) (item.spinnerId.toInt() == selectedId) else item.isChecked
        binding.checkBox.setOnCheckedChangeListener { button, isChecked ->
            onItemCheckChanged(
                item, button, isChecked
            )
        }
        binding.root.setOnClick {
            if (singleSelection) {
                selectedId = item.spinnerId.toInt()
                notifyDataSetChanged()
                changeListener!!.onChanged()
            } else {
                // Flipping the checkbox fires its listener, so multi-mode row taps go through
                // onItemCheckChanged.
                binding.checkBox.isChecked = !item.isChecked
            }
        }
    }

    fun clearFilter() {
        filter.filter("")
    }

    fun setChildCheckListener(onChildCheckChange: OnChildCheckInvoiceChange) {
        changeListener = onChildCheckChange
    }

    interface OnChildCheckInvoiceChange {
        fun onChanged()
    }

    fun setSelectedId(selectedDriverId: Int) {
        selectedId = selectedDriverId
        notifyDataSetChanged()
    }

    fun setSingleSelection(isSingleSelection: Boolean) {
        singleSelection = isSingleSelection
    }
}
