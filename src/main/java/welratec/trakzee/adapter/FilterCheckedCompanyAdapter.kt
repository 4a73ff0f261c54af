/*
 * Lists companies as checkbox rows. Single mode selects one company id, and multi mode uses each
 * item's isCompany flag. In multi mode a toggle passes down to the company's vehicles and keeps
 * the "all" row (companyId 0) in step with how many companies are checked, on both the shown and
 * the unfiltered list. The toggled company's vehicles then go to an optional vehicle-data
 * listener, and each checkbox change is reported to a company listener.
 */
package welratec.trakzee.adapter

import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.models.FilterItems
import welratec.trakzee.models.VehicleData
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterCheckedCompanyAdapter protected constructor() : BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {
    private var singleSelection = false
    private var changeListener: ChildCheckCompanyChange? = null
    private var vehicleDataListener: GetVehicleData? = null
    private var selectedCompanyId = 0

    // The company with id 0 stands for "all" companies
    private fun setCompanyChildrenChecked(
        isChecked: Boolean,
        item: FilterItems,
        myArrayList: ArrayList<FilterItems>?
    ) {
        if (item.companyId != 0) {
            var isAllChecked = false
            // The "all" row is checked only when the selected count equals the list size minus
            // one, so with 4 items including "all", 3 checked companies give 3 == 3.
            if (getSelectedCount() == originalItems.size - 1) {
                isAllChecked = true
            }
            for (b in myArrayList!!) {
                if (b.companyId == 0) {
                    b.isCompany = isAllChecked
                    break
                }
            }
            // Checking a company checks all its vehicles; unchecking leaves the vehicles as they
            // are.
            if (isChecked) {
                for (vehicleData in item.vehicleData) {
                    vehicleData.isVehicle = true
                }
            }
        } else {
            // Toggling the "all" row gives every company and every vehicle the same state.
            for (b in myArrayList!!) {
                b.isCompany = isChecked
                for (vehicleData in b.vehicleData) {
                    vehicleData.isVehicle = isChecked
                }
            }
        }
        // This runs once per list pass, so a multi-mode toggle notifies the listener twice.
        if (vehicleDataListener != null) {
            vehicleDataListener!!.onVehicleDataChanged(item.vehicleData)
        }
    }

    fun getSelectedCompanyIds(): String {
        val sb = StringBuilder()
        if (singleSelection) {
            sb.append(selectedCompanyId)
        } else {
            for (b in originalItems) {
                if (b.companyId != 0 && b.isCompany) {
                    // Ids join with commas in list order and skip 0; single mode returns the one
                    // selected id, even when it is 0.
                    sb.append(if (sb.isNotEmpty()) "," + b.companyId else b.companyId)
                }
            }
        }
        return sb.toString()
    }

    fun getSelectedCount(): Int {
        val selectedVehicleIds = getSelectedCompanyIds()
        // Counts the comma-separated ids, so "3,7" gives 2 and an empty string gives 0.
        val yourArray = selectedVehicleIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (!getSelectedCompanyIds().equals("", ignoreCase = true)) {
            yourArray.size
        } else 0
    }

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.companyName
        binding.checkBox.isChecked = if (singleSelection) item.companyId == selectedCompanyId else item.isCompany
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (singleSelection) {
                selectedCompanyId = item.companyId
                notifyDataSetChanged()
            } else {
                item.isCompany = isChecked
                setCompanyChildrenChecked(isChecked, item, items)
                notifyDataSetChanged()
                setCompanyChildrenChecked(isChecked, item, originalItems)
            }
            if (changeListener != null) {
                changeListener!!.onChildCompanyChecked(isChecked)
            }
        }
        binding.root.setOnClick {
            if (singleSelection) {
                selectedCompanyId = item.companyId
                notifyDataSetChanged()
                if (changeListener != null) {
                    // A single-mode row click always reports true, while the checkbox handler
                    // reports the new checked state.
                    changeListener!!.onChildCompanyChecked(true)
                }
            } else {
                binding.checkBox.isChecked = !item.isCompany
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface ChildCheckCompanyChange {
        fun onChildCompanyChecked(isChecked: Boolean)
    }


    interface GetVehicleData {
        fun onVehicleDataChanged(vehicleData: List<VehicleData>)
    }
}
