/*
 * Shows drivers as checkable rows and turns the user's choice into a driver-id string. addItems
 * sorts the drivers by name and stores them through the base adapter. It then puts a row with
 * driverId 0 on top, which works as select-all. In multi-selection mode each row's isCheck flag
 * holds the state, and updateCheckState keeps the id-0 row and the others in step in both items
 * and originalItems. In single-selection mode only selectedDriverId counts.
 */
package welratec.trakzee.adapter

import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.models.DriverItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterDriverAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<DriverItem.Driver, LayFilterBinding>(LayFilterBinding::inflate) {

    /**
     * Called after each check change made on a row, in either selection mode.
     */
    private var onChildCheckChangeListener: OnChildCheckDriverChange? = null

    /**
     * Used only in single-selection mode; the default 0 equals the All row's id, so that row shows
     * as chosen until another id is set.
     */
    private var selectedDriverId: Int = 0
    private var singleSelection: Boolean = false


    interface OnChildCheckDriverChange {
        fun onChildCheck()
    }

    fun addItems(alData: ArrayList<DriverItem.Driver>) {
        // Sorting runs before the id-0 test below, so a driverId 0 entry in the input stops the
        // extra All row only if it sorts first.
        if (alData.size > 1) {
            alData.sortBy { i -> i.driverName }
        }
        setItems(alData)

        // Prepend the "All" entry, checked when every driver is already checked
        if (alData.size > 0 && alData[0].driverId != 0) {
            val driver = DriverItem.Driver()
            driver.driverId = 0
            driver.driverName = mContext.getString(R.string.all)
            driver.isCheck = getCheckedCount() == originalItems.size
            addItemAt(0, driver)
        }
        notifyDataSetChanged()
    }

    fun setOnChildCheckChangeListener(onChildCheckChangeListener: OnChildCheckDriverChange) {
        this.onChildCheckChangeListener = onChildCheckChangeListener
    }

    /// singleSelection Start Code Here
    fun setSingleSelection(isSingleSelection: Boolean) {
        this.singleSelection = isSingleSelection
    }

    fun setSelectedDriverId(driverId: Int) {
        this.selectedDriverId = driverId
        notifyDataSetChanged()
    }

    /**
     * Single mode returns selectedDriverId alone, so "0" if nothing was picked. Otherwise it joins
     * the checked non-All ids of originalItems with commas: drivers 3 and 7 give "3,7", and none
     * gives an empty string.
     */
    fun getSelectedDriverIds(): String {
        val sb = StringBuilder()
        if (singleSelection) return selectedDriverId.toString()

        originalItems.forEach {
            if (it.driverId != 0 && it.isCheck) {
                if (sb.isNotEmpty()) {
                    sb.append(",${it.driverId}")
                } else {
                    sb.append(it.driverId)
                }
            }
        }
        return sb.toString()
    }

    fun getCheckedCount(): Int {
        // An empty string splits into one empty piece, which dropLastWhile removes, so no checks
        // count 0 and "3,7" counts 2; in single mode the string is never empty, so the count is 1.
        val ids = this.getSelectedDriverIds().split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (!getSelectedDriverIds().equals("", ignoreCase = true)) ids.size else 0
    }

    /**
     * Falls back to 0 when no driver row is checked, which is also where the All row sits when one
     * was added.
     */
    fun findFirstCheckedPosition(): Int {
        val items = originalItems
        for (i in items.indices) {
            if (items[i].driverId != 0 && items[i].isCheck) {
                return i
            }
        }
        return 0
    }

    /// singleSelection end Code Here

    override fun bindItem(
        binding: LayFilterBinding,
        item: DriverItem.Driver,
        position: Int
    ) {
        binding.apply {
            // Cleared first so that setting isChecked on a recycled row does not fire the listener
            // left by its previous binding.
            checkBox.setOnCheckedChangeListener(null)

            label.text = item.driverName
            if (singleSelection) {
                checkBox.isChecked = item.driverId == selectedDriverId
            } else {
                checkBox.isChecked = item.isCheck
            }
            // In multi mode the sync runs on the shown list, the rows are redrawn, then the same
            // sync runs on originalItems, which getSelectedDriverIds and getCheckedCount read.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (singleSelection) {
                    selectedDriverId = item.driverId
                    notifyDataSetChanged()
                } else {
                    item.isCheck = isChecked
                    updateCheckState(isChecked, item, items)
                    notifyDataSetChanged()
                    updateCheckState(isChecked, item, originalItems)
                }
                onChildCheckChangeListener?.onChildCheck()

            }
            // In multi mode a tap on the row flips the checkbox, so it takes the checkbox
            // listener's path.
            root.setOnClick {
                if (singleSelection) {
                    selectedDriverId = item.driverId
                    notifyDataSetChanged()
                    onChildCheckChangeListener!!.onChildCheck()

                } else {
                    checkBox.isChecked = !item.isCheck
                }
            }
        }
    }

    /**
     * A driver row only refreshes the All row, which becomes checked when getCheckedCount equals
     * originalItems.size, e.g. 4 when originalItems holds 4 entries. Toggling the All row copies
     * its new state to every entry of the list.
     */
    private fun updateCheckState(
        bCheck: Boolean,
        fItem: DriverItem.Driver,
        myArrayList: ArrayList<DriverItem.Driver>?
    ) {
        if (fItem.driverId != 0) {
            myArrayList!!.apply {
                if (this.isNotEmpty()) {
                    myArrayList.find { it.driverId == 0 }?.apply {
                        this.isCheck = getCheckedCount() == originalItems.size
                    }
                }
            }
            return
        }

        myArrayList!!.forEach {
            it.isCheck = bCheck
        }


    }

    /**
     * Passes an empty query to the base adapter's filter.
     */
    fun resetFilter() {
        filter.filter("")
    }

}
