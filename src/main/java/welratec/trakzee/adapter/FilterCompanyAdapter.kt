/*
 * Drives a checkbox list of companies, with a leading "All" entry (company id 0) that
 * setCompanyItems prepends when it is missing. Multi-selection keeps each entry's isCompany flag.
 * Ticking a company or "All" goes through onCompanyChecked into updateCompanyChecks, which runs
 * first on items and then on originalItems. The "All" entry stays checked only while every real
 * company is. Single-selection instead keeps one selectedCompanyId. The getters turn the chosen
 * ids into a comma-separated string, a count or the first checked index.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.widget.CompoundButton
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.models.FilterItems
import welratec.trakzee.models.VehicleData
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterCompanyAdapter(private val mContext: Context) : BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {

    private var selectedCompanyId: Int = 0
    private var childCheckListener: ChildCheckCompanyChange? = null
    private var vehicleDataListener: GetVehicleData? = null

    /**
     * Picks the mode: when true, only selectedCompanyId decides which box is ticked; when false,
     * each item's own isCompany flag does.
     */
    private var singleSelect: Boolean = false

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {

        // Detach the listener before setting isChecked, so binding a reused row does not fire
        // onCompanyChecked for the item it showed before.
        binding.checkBox.setOnCheckedChangeListener(null)

        binding.label.text = item.companyName

        if (singleSelect)
            binding.checkBox.isChecked = (item.companyId == selectedCompanyId)
        else
            binding.checkBox.isChecked = item.isCompany

        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onCompanyChecked(
                item,
                buttonView,
                isChecked
            )
        }

        binding.root.setOnClick {
            if (singleSelect) {
                selectedCompanyId = item.companyId
                // Rebinds every row so the previously selected company loses its tick.
                notifyDataSetChanged()

                childCheckListener?.onChildCheckChanged(true)
            } else {
                // Flipping the box fires the listener set above, so a row click goes through the
                // same onCompanyChecked path as tapping the box itself.
                binding.checkBox.isChecked = !item.isCompany
            }
        }
    }

    fun setChildCheckListener(
        onChildCheckChange: ChildCheckCompanyChange
    ) {
        this.childCheckListener = onChildCheckChange
    }

    /**
     * Runs updateCompanyChecks on items before refreshing the rows, then on originalItems with
     * isCall set, so the child listener fires once per change.
     */
    private fun onCompanyChecked(item: FilterItems, buttonView: CompoundButton, isChecked: Boolean) {

        if (singleSelect) {

            selectedCompanyId = item.companyId
            notifyDataSetChanged()
        } else {

            item.isCompany = isChecked
            updateCompanyChecks(isChecked, item, items)
            notifyDataSetChanged()

            updateCompanyChecks(isChecked, item, originalItems, true)
        }
    }

    /**
     * For a real company, the matching entry in originalItems takes the new state, and the id-0
     * entry in myArrayList is recomputed. Example: "All" plus 3 companies with 2 ticked gives 2 !=
     * 3, so "All" is unticked; ticking the third gives 3 == 3, so "All" is ticked. A null
     * myArrayList throws at the !! below.
     */
    private fun updateCompanyChecks(
        bCheck: Boolean,
        fItem: FilterItems,
        myArrayList: ArrayList<FilterItems>?,
        isCall: Boolean = false
    ) {
        if (fItem.companyId != 0) {

            for (objFilterItemsChild in originalItems) {
                if (objFilterItemsChild.companyId == fItem.companyId) {

                    objFilterItemsChild.isCompany = bCheck

                    for (objVehicleData in objFilterItemsChild.vehicleData) {
                        objVehicleData.isVehicle = (objVehicleData.isVehicle)
                    }

                    break
                }
            }

            val checkedCompanyCount = getSelectedCompanyCount()
            // Subtracting one assumes originalItems holds exactly one "All" entry.
            val allCompanySize = originalItems.size - 1//exclude all company
            val isAllChecked = checkedCompanyCount == allCompanySize

            for (objFilterItems in myArrayList!!) {
                if (objFilterItems.companyId == 0) {
                    objFilterItems.isCompany = isAllChecked

                    break
                }
            }

            // Only a tick spreads to the company's vehicles; an untick leaves their isVehicle
            // flags as they were.
            if (bCheck) {
                fItem.vehicleData?.forEach {
                    it.isVehicle = true
                }
            }

        } else {

            // The "all" entry (company id 0) toggles every company and its vehicles
            for (objFilterItems in myArrayList!!) {

                objFilterItems.isCompany = bCheck

                for (objVehicleData in objFilterItems.vehicleData) {

                    objVehicleData.isVehicle = bCheck
                }
            }
        }

        vehicleDataListener?.onVehicleDataChanged(fItem.vehicleData)

        // Only the originalItems pass sets isCall, so the listener sees the state after the full
        // list is updated.
        if (isCall) {
            childCheckListener?.onChildCheckChanged(bCheck)
        }
    }

    /**
     * Mutates the caller's list. The id-0 entry labelled with string g7 is inserted only when the
     * list is non-empty and does not already start with id 0, so repeated calls add no duplicate.
     */
    fun setCompanyItems(filterItems: ArrayList<FilterItems>) {

        if (filterItems.size > 0)
            if (filterItems[0].companyId != 0) {

                val label = mContext.getString(R.string.g7)
                val vehicleData = ArrayList<VehicleData>()

                val filterItemsAll = FilterItems(label, 0, true, vehicleData)

                filterItems.add(0, filterItemsAll)
            }

        setItems(filterItems)

        notifyDataSetChanged()
    }

    /**
     * Multi-selection joins the ids of ticked real companies in originalItems order, e.g. "4,9";
     * it returns "" when none is ticked. Single-selection returns selectedCompanyId alone, even
     * when it is 0.
     */
    fun getSelectedCompanyIds(): String {

        val stringBuilder = StringBuilder()

        if (singleSelect) {
            return selectedCompanyId.toString()
        } else {
            for (objFilterItems in originalItems) {

                if (objFilterItems.companyId != 0) {
                    if (objFilterItems.isCompany) {
                        stringBuilder.append(
                            if (stringBuilder.isNotEmpty()) {
                                ",${objFilterItems.companyId}"
                            } else {
                                "${objFilterItems.companyId}"
                            }
                        )
                    }
                }
            }
        }

        return stringBuilder.toString()
    }

    /**
     * Counts the parts of getSelectedCompanyIds: "4,9" gives 2 and "" gives 0.
     */
    fun getSelectedCompanyCount(): Int {

        val selectedCompanyIds = getSelectedCompanyIds()

        val companyIds = selectedCompanyIds.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (!selectedCompanyIds.equals("", ignoreCase = true)) {
            companyIds.size
        } else 0
    }

    fun clearFilter() {
        this.filter.filter("")
    }

    /**
     * Skips the id-0 entry. It falls back to 0, the position setCompanyItems gives to "All", when
     * no real company is ticked.
     */
    fun getFirstCheckedCompanyIndex(): Int {
        for (i in originalItems.indices) {
            if (originalItems[i].companyId != 0) {
                if (originalItems[i].isCompany) {
                    return i
                }
            }
        }
        return 0
    }

    /**
     * Counts items, the list rows are bound from, rather than originalItems.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    interface ChildCheckCompanyChange {
        fun onChildCheckChanged(isChecked: Boolean)
    }

    interface GetVehicleData {
        fun onVehicleDataChanged(vehicleData: MutableList<VehicleData>)
    }
}
