/*
 * Shows device types as a checkbox list that works in either multi-select or single-select mode.
 * In multi-select mode, addItems sorts the types by name and puts a synthetic "all" row, with id
 * defaultIdForAll, at the top. Checking a row keeps that "all" row in step in both the visible
 * items list and originalItems, and checking "all" sets every row. In single-select mode only
 * selectedDeviceModelId matters and the per-item isCheck flags are ignored. setSingleSelection
 * must run before addItems, because addItems reads it to decide whether to insert the "all" row;
 * every user change ends by notifying the registered listener.
 */
package welratec.trakzee.adapter

import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.models.DeviceTypeItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterDeviceTypeAdapter(private val mContext: Context, private val defaultIdForAll: Int = -1) :
    BaseRecyclerAdapter<DeviceTypeItem, LayFilterBinding>(LayFilterBinding::inflate) {

    /**
     * The only selection state used in single-select mode; isCheck flags are not read then.
     */
    private var selectedDeviceModelId = 0
    private var singleSelection = false

    /**
     * Example: models "B","A" are sorted to "A","B", then the "all" row is inserted at index 0 and
     * checked only if every original item is already selected; it is skipped when the first item
     * already carries the all id.
     */
    fun addItems(deviceTypes: ArrayList<DeviceTypeItem>) {
        if(deviceTypes.size>1)
            deviceTypes.sortBy { it.deviceModel }
        setItems(ArrayList(deviceTypes))
        if (!singleSelection && deviceTypes.size > 0 && deviceTypes[0].deviceModelId != defaultIdForAll) {
            addItemAt(
                0, DeviceTypeItem(
                    defaultIdForAll,
                    mContext.getString(R.string.all),
                    getSelectedCount() == originalItems.size
                )
            )
        }
        notifyDataSetChanged()
    }

    /**
     * Joins the checked ids with commas, leaving out the "all" row; e.g. checked ids 3 and 7 give
     * "3,7", and nothing checked gives "".
     */
    fun getSelectedIds(): String {
        if (singleSelection) {
            return selectedDeviceModelId.toString()
        }
        val builder = StringBuilder()
        for (testModel in originalItems) {
            if (testModel.deviceModelId != defaultIdForAll && testModel.isCheck) {
                builder.append(if (builder.isNotEmpty()) "," + testModel.deviceModelId else testModel.deviceModelId)
            }
        }
        return builder.toString()
    }

    /**
     * Example: "3,7" splits into two ids; "" splits into [""], which dropLastWhile empties, giving
     * 0. In single-select mode the result is 1, or 0 when the selected id's text contains the all
     * id's text.
     */
    fun getSelectedCount(): Int {
        val idList = getSelectedIds().split(",").dropLastWhile { it.isEmpty() }
        return if (!getSelectedIds().contains(defaultIdForAll.toString(), ignoreCase = true))
            idList.size
        else {
            0
        }
    }

    /**
     * Rows whose id is 0 are skipped; returns 0 when no other row is checked.
     */
    fun getFirstCheckedIndex(): Int {
        for ((i, value) in originalItems.withIndex()) {
            if (value.deviceModelId != 0 && value.isCheck) {
                return i
            }
        }
        return 0
    }

    override fun bindItem(binding: LayFilterBinding, item: DeviceTypeItem, position: Int) {
        // The old listener is removed first so that setting isChecked on a recycled view does not
        // fire the handler of the item it showed before.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.deviceModel
        binding.checkBox.isChecked =
            if (singleSelection) (item.deviceModelId == selectedDeviceModelId) else item.isCheck
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (singleSelection) {
                selectedDeviceModelId = item.deviceModelId
                notifyDataSetChanged()
                onChildCheckChangeListener?.onCheckChanged()
            } else {
                // The same item is synced in the filtered items list and in originalItems, so the
                // "all" state stays correct whether or not a search is active.
                item.isCheck = isChecked
                updateCheckedItems(isChecked, item, items)
                notifyDataSetChanged()
                updateCheckedItems(isChecked, item, originalItems)
                onChildCheckChangeListener?.onCheckChanged()
            }
        }

        binding.root.setOnClick {
            if (singleSelection) {
                selectedDeviceModelId = item.deviceModelId
                notifyDataSetChanged()
                onChildCheckChangeListener?.onCheckChanged()
            } else {
                // In multi-select mode a row click just flips the checkbox, which routes through
                // the checked-change listener above.
                binding.checkBox.isChecked = !item.isCheck
            }
        }
    }

    fun clearFilter() {
        filter.filter("")
    }

    private fun updateCheckedItems(
        bCheck: Boolean,
        fItem: DeviceTypeItem,
        myArrayList: ArrayList<DeviceTypeItem>,
    ) {
        // Example: originalItems holds "all" plus 3 types; once all 3 are checked the count is 3
        // == 4 - 1, so the "all" row becomes checked.
        if (fItem.deviceModelId != defaultIdForAll)  // Determine whether select all item should be selected or not
        {
            val allSelectedFlag = getSelectedCount() == originalItems.size - 1
            myArrayList.find { it.deviceModelId == defaultIdForAll }?.let { allItem ->
                allItem.isCheck = allSelectedFlag
            }
        } else //if select all item is selected or unselected, set it for all items
        {
            for (item in myArrayList) {
                item.isCheck = bCheck
            }
        }
    }

    interface OnChildCheckVehicleChange {
        fun onCheckChanged()
    }

    private var onChildCheckChangeListener: OnChildCheckVehicleChange? = null
    fun setOnChildCheckChangeListener(onChildCheckChange: OnChildCheckVehicleChange) {
        onChildCheckChangeListener = onChildCheckChange
    }

    fun setSelectedDeviceModelId(selectedDeviceTypeId: Int) {
        selectedDeviceModelId = selectedDeviceTypeId
        notifyDataSetChanged()
    }

    fun setSingleSelection(isSingleSelection: Boolean) {
        singleSelection = isSingleSelection
    }

}
