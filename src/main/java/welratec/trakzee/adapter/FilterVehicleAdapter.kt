/*
 * Shows VehicleData rows as checkboxes in multi-selection mode, keeping each vehicle's choice in
 * isVehicle. The entry with vehicleId 0 acts as "All": toggling it sets every entry, while
 * toggling any other entry recomputes it from selectedCount. getSelectedIds joins the checked
 * non-zero ids from originalItems, and selectedCount counts the parts of that string.
 */
package welratec.trakzee.adapter

import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.models.VehicleData
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterVehicleAdapter protected constructor() :
    BaseRecyclerAdapter<VehicleData, LayFilterBinding>(LayFilterBinding::inflate) {

    private var changeListener: OnChildCheckVehicleChange? = null

    override fun bindItem(binding: LayFilterBinding, item: VehicleData, position: Int) {
        // Cleared so that the isChecked assignment below cannot trigger the previous item's
        // listener on a reused row.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.vehicleNo
        binding.checkBox.isChecked = item.isVehicle
        binding.checkBox.setOnCheckedChangeListener { _, b ->
            item.isVehicle = b
            applyCheckToItems(b, item, items)
            notifyDataSetChanged()
            applyCheckToItems(b, item, originalItems)
            changeListener?.onVehicleCheckChanged()
        }
        binding.root.setOnClick {
            // A row tap goes through the checkbox, so it runs the same listener as a direct check.
            binding.checkBox.isChecked = !item.isVehicle
        }
    }

    private fun applyCheckToItems(
        bCheck: Boolean,
        fItem: VehicleData,
        myArrayList: ArrayList<VehicleData>
    ) {
        //Check/uncheck All selection
        if (fItem.vehicleId == 0) {
            myArrayList.forEach { filterItems: VehicleData -> filterItems.isVehicle = bCheck }
        } else {
            // After an individual change, the "All" entry is checked only when selectedCount
            // equals the number of entries in the full list other than the id 0 entry.
            val isSelectAll = selectedCount == originalItems.count { it.vehicleId != 0 }

            for (items in myArrayList) {
                if (items.vehicleId == 0) {
                    // Example: three vehicles plus All, all three checked gives 3 == 3, so All is
                    // checked; unchecking one gives 2 != 3, so All is unchecked.
                    items.isVehicle = isSelectAll
                    break
                }
            }
        }
    }

    fun getSelectedIds(): String {
        val sb = StringBuilder()
        originalItems.forEach {
            if (it.vehicleId != 0 && it.isVehicle) {
                // Example: vehicles 12 and 45 checked gives "12,45".
                sb.append(if (sb.isNotEmpty()) ",${it.vehicleId}" else it.vehicleId)
            }
        }
        return sb.toString()
    }

    val selectedCount: Int
        get() {
            // Splitting an empty string yields one empty part, which dropLastWhile removes;
            // "12,45" gives two parts, so the count is 2.
            val selected = getSelectedIds().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            return if (!getSelectedIds().equals("", ignoreCase = true)) selected.size else 0
    }

    interface OnChildCheckVehicleChange {
        fun onVehicleCheckChanged()
    }
}
