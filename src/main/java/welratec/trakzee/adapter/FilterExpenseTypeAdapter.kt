/*
 * Backs a checkbox list for filtering by expense type, using DefaultItem rows and a prepended
 * "All" row of id 0. Loading goes through addItems or resetToAll, and both clear the adapter
 * before refilling it. In single mode the checked row is the one whose id equals selectedId. In
 * multi mode each row's isCheck flag is shown, and onItemChecked keeps the All row in step with
 * the others before telling the listener. Selected ids and counts are read from originalItems.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.widget.CompoundButton
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterExpenseTypeAdapter(mContext: Context) : BaseRecyclerAdapter<DefaultItem, LayFilterBinding>(
    LayFilterBinding::inflate
) {
    private var listener: OnChildCheckExpenseTypeChange? = null
    private var selectedId = 0
    private var singleMode: Boolean = true
    private val context = mContext
    /**
     * Keeps a reference to the last list passed to addItems.
     */
    private var items2 = ArrayList<DefaultItem>()

    /**
     * Clears the old rows first, sorts the caller's list in place by name, and adds the All row at
     * index 0 unless the first sorted item has id 0.
     */
    fun addItems(filterItems: ArrayList<DefaultItem>) {
        clearAll()
        if (filterItems.size > 1) {
            filterItems.sortBy { it.name }
        }

        setItems(filterItems)
        // Prepend an "All" entry when the first item is not one
        if(filterItems.size >0){
            if(filterItems[0].id!=0){
                val string = context.getString(R.string.g7)
                addItemAt(0,DefaultItem(0,string))
            }
        }
        notifyDataSetChanged()
        items2 = filterItems
    }

    /**
     * Leaves the adapter holding only the All row, with id 0.
     */
    fun resetToAll() {
        clearAll()
        val string = context.getString(R.string.g7)
        addItemAt(0,DefaultItem(0,string))
        notifyDataSetChanged()
    }


    /**
     * Resets the single-mode selection to All without refreshing any rows.
     */
    fun clearSelection() {
        selectedId = 0
    }

    override fun bindItem(binding: LayFilterBinding, item: DefaultItem, position: Int) {
        // Detached so that assigning isChecked below does not fire the handler left over from the
        // row's earlier binding.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.name

        if (singleMode) {
            binding.checkBox.isChecked = item.id == selectedId
        } else {
            binding.checkBox.isChecked = item.isCheck
        }

        binding.checkBox.setOnCheckedChangeListener { button, bChecked ->
            onItemChecked(item, position, button, bChecked)
        }

        // Single mode reports isChecked as true, because selectedId was just set to item.id. Multi
        // mode flips the checkbox instead, which reaches onItemChecked through the listener.
        binding.root.setOnClick {
            if (singleMode) {
                selectedId = item.id
                notifyDataSetChanged()
                listener?.onChildChecked(item.id == selectedId, position, item.id)
            } else {
                binding.checkBox.isChecked = !item.isCheck
            }
        }
    }

    /**
     * In multi mode the item's flag is set before applyCheckToChildren runs, so the count taken
     * there includes this change when the item is the one held in originalItems.
     */
    private fun onItemChecked(item: DefaultItem, position: Int, button: CompoundButton, bChecked: Boolean) {
        if (singleMode) {
            selectedId = item.id
            notifyDataSetChanged()
        } else {
            item.isCheck = bChecked
            applyCheckToChildren(bChecked, item, items)
            notifyDataSetChanged()
            applyCheckToChildren(bChecked, item, originalItems)
        }
        listener?.onChildChecked(bChecked, position, item.id)
    }

    private fun applyCheckToChildren(
        bCheck: Boolean, fItem: DefaultItem, myArrayList: ArrayList<DefaultItem>
    ) {
        // All (id 0) spreads its state to every entry.
        if (fItem.id == 0) {
            for (items in myArrayList) {
                items.isCheck = bCheck
            }
        } else {

            // All becomes checked only when every other entry is checked; originalItems includes
            // the All row, hence the minus one. With All plus 4 types (size 5), checking the
            // fourth type gives a count of 4 and checks All, and unchecking one of them gives 3
            // and clears it.
            var blnIsCheck = false
            val totalCheck = getSelectedCount()
            val totalVehicle = originalItems.size
            if (totalCheck == totalVehicle - 1) {
                blnIsCheck = true
            } else {
                blnIsCheck = false
            }

            // Only the first id-0 entry is updated.
            for (items in myArrayList) {
                if (items.id == 0) {
                    items.isCheck = blnIsCheck
                    break
                }
            }
        }
    }

    fun clearFilter() {
        filter.filter("")
    }

    interface OnChildCheckExpenseTypeChange {
        fun onChildChecked(isChecked: Boolean, position: Int, id: Int)
    }

    fun setOnChildCheckListener(onChildCheckChange: OnChildCheckExpenseTypeChange) {
        this.listener = onChildCheckChange
    }

    /**
     * Multi mode returns the checked ids other than All, joined by commas, such as "2,5"; single
     * mode returns selectedId, such as "0" for All.
     */
    fun getSelectedIds(): String {
        var str = ""
        if (singleMode) {
            str = selectedId.toString()
        } else {
            val sb = StringBuilder()
            val vehicles = originalItems
            for (i in vehicles.indices) {
                if (vehicles[i].id != 0 && vehicles[i].isCheck) {
                    sb.append(if (sb.isNotEmpty()) ",${vehicles[i].id}" else vehicles[i].id)
                }
            }
            str = sb.toString()
        }
        return str
    }

    /**
     * Count of ids in getSelectedIds: "2,5" gives 2 and "" gives 0, while single mode always gives
     * 1.
     */
    fun getSelectedCount(): Int {
        val ids = getSelectedIds().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (!getSelectedIds().equals("", ignoreCase = true)) ids.size else 0
    }

    /**
     * Index of the first checked non-All entry in originalItems, or 0 if none is checked.
     */
    fun findFirstChecked(): Int {
        return originalItems.indices
            .firstOrNull { originalItems[it].id != 0 && originalItems[it].isCheck } ?: 0
    }

    /**
     * Sized by items, while the selection queries read originalItems.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
