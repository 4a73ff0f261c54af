/*
 * Shows vehicle models as a checkbox list, sorted by name, with a header entry of id 0 on top that
 * stands for all models. A checkbox change updates its item, then applyCheckToGroup syncs either
 * the header or every entry in both items and originalItems, and only then is the registered
 * listener called. Selection is read back from originalItems, skipping id 0.
 */
package welratec.trakzee.adapter

import android.annotation.SuppressLint
import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.vor.model.VehicleModelItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterVehicleModelAdapter(mContext: Context) :
    BaseRecyclerAdapter<VehicleModelItem, LayFilterBinding>(LayFilterBinding::inflate) {

    private var childCheckListener: OnChildCheckVehicleModelChange? = null
    private val context: Context = mContext

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(models: ArrayList<VehicleModelItem>) {
        // Sorts the caller's list in place, ignoring case; a null vehicleModelName throws here.
        models.sortWith { o1: VehicleModelItem, o2: VehicleModelItem ->
            o1.vehicleModelName!!.compareTo(
                o2.vehicleModelName!!,
                true
            )
        }

        //Append my header data on first position
        if (models.size > 0 && models[0].vehicleModelId != 0)
            // Runs after sorting so the header lands first; it is added only when the list is
            // non-empty and its first id is not 0, and starts checked only if every model already
            // is.
            models.add(
                0, VehicleModelItem(
                    0,
                    context.getString(R.string.g7),
                    models.all { it.isCheck }
                )
            )
        setItems(models)
        notifyDataSetChanged()
    }

    /**
     * Joins checked ids other than 0 in originalItems order with commas only between entries, so
     * checked ids 3 and 7 give "3,7" and none gives an empty string.
     */
    fun getSelectedIds(): String {
        val sb = StringBuilder()
        originalItems.forEach { item ->
            if (item.vehicleModelId != 0 && item.isCheck) {
                val isAppend = if (sb.isNotEmpty()) true else false
                val value = if (isAppend) "," + item.vehicleModelId else item.vehicleModelId
                sb.append(value)
            }
        }
        return sb.toString()
    }

    // Number of selected models, not counting the header item
    val selectedCount: Int
        get() {
            // Counts the parts of the id string, so "3,7" counts 2 and an empty string gives 0.
            val ss =
                if (!getSelectedIds().equals("", true)) getSelectedIds().split(",".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                    .size else 0
            return ss
        }


    override fun bindItem(binding: LayFilterBinding, item: VehicleModelItem, position: Int) {
        // Clears the old listener first so setting isChecked for this item cannot fire a handler
        // left from an earlier binding.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.vehicleModelName
        binding.checkBox.isChecked = item.isCheck
        // The item flag is set before applyCheckToGroup, whose header rule counts checked ids in
        // originalItems.
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            item.isCheck = isChecked

            //I applied check/uncheck to its children of all item in my datasource
            applyCheckToGroup(isChecked, item, items)
            notifyDataSetChanged()

            //I applied check/uncheck to its children of all item in my original datasource for original datasource
            applyCheckToGroup(isChecked, item, originalItems)
            childCheckListener?.onChildCheckChanged()
        }

        binding.root.setOnClick {
            binding.checkBox.isChecked = !item.isCheck
        }
    }

    fun findFirstSelectedIndex(): Int {
        for (i in 0 until originalItems.size-0) {
            if (originalItems[i].vehicleModelId != 0) {
                if (originalItems[i].isCheck) {
                    return i
                }
            }
        }
        return 0
    }

    private fun applyCheckToGroup(
        bCheck: Boolean, fItem: VehicleModelItem, myArrayList: ArrayList<VehicleModelItem>?
    ) {
        // Checking the id-0 entry sets every entry in the given list, itself included, to the same
        // state.
        if (fItem.vehicleModelId == 0) {
            for (item in myArrayList!!) {
                item.isCheck = bCheck
            }
        } else {
            // Keep the header item checked only while every model is selected
            val isAllChecked: Boolean = selectedCount == originalItems.size - 1
            // With the header and 3 models in originalItems, 3 checked ids make isAllChecked true,
            // since 3 == 4 - 1.
            val allStmpFilter: VehicleModelItem? =
                myArrayList!!.firstOrNull { it.vehicleModelId == 0 }
            if (allStmpFilter != null) allStmpFilter.isCheck = isAllChecked;
        }
    }

    fun clearFilter() {
        filter.filter("")
    }

    fun setOnChildCheckChangeListener(onChildCheckChange: OnChildCheckVehicleModelChange) {
        childCheckListener = onChildCheckChange
    }

    interface OnChildCheckVehicleModelChange {
        fun onChildCheckChanged()
    }
}
