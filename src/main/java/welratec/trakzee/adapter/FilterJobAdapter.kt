/*
 * Lists FilterItems as checkbox rows that can be narrowed by name and tracks which ids are
 * checked. addItems sorts by name and prepends an "all" row with id 0; checking that row sets
 * every row, while checking a real row recomputes whether "all" is checked. Each change updates
 * both items and originalItems and notifies the listener, which reads the result through
 * getSelectedIds.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.widget.CompoundButton
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterJobAdapter(private val context: Context) :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {
    private var listener: OnChildCheckVehicleChange? = null

    init {
        // Supplies each item's name as the text the adapter's filter matches.
        addFilterConsumers(object : FilterConsumer<FilterItems> {
            override fun apply(item: FilterItems): String {
                return item.name
            }
        })
    }

    private fun onItemCheckChanged(item: FilterItems, button: CompoundButton, isChecked: Boolean) {
        item.check = isChecked
        applyCheck(isChecked, item, items, false)
        notifyDataSetChanged()
        // This pass passes isCall true, so applyCheck also notifies the listener.
        applyCheck(isChecked, item, originalItems, true)
        listener?.onChanged()
    }

    private fun applyCheck(
        bCheck: Boolean, fItem: FilterItems,
        myArrayList: ArrayList<FilterItems>, isCall: Boolean
    ) {
        if (fItem.id != 0) {
            // originalItems includes the "all" row, hence the minus one: "all" plus four jobs,
            // four checked, gives 4 == 5 - 1.
            val bIsAllSelected = getSelectedCount() == originalItems.size - 1
            for (data in myArrayList) {
                if (data.id == 0) {
                    data.check = bIsAllSelected
                    break
                }
            }
        } else {
            for (data in myArrayList) {
                data.check = bCheck
            }
        }
        if (isCall) listener?.onChanged()
    }

    fun addItems(jobs: ArrayList<FilterItems>) {
        if (jobs.size > 1) {
            jobs.sortBy { it.name }
        }
        setItems(ArrayList(jobs))
        // The "all" row is added only to a non-empty list not already starting with id 0; its
        // state compares the checked count with originalItems.size before insertion.
        if (jobs.size > 0 && jobs[0].id != 0) {
            val allText = context.getString(R.string.all)
            val bIsAllSelected = getSelectedCount() == originalItems.size
            addItemAt(
                0, FilterItems(allText, 0, check = bIsAllSelected)
            )
        }
        notifyDataSetChanged()
    }

    fun getSelectedIds(): String {
        val sbVehicles = StringBuilder()
        for (objgroups in originalItems) {
            if (objgroups.id != 0 && objgroups.check) {
                val selected_filter = sbVehicles.isNotEmpty()
                val i = objgroups.id
                if (selected_filter) sbVehicles.append("," + i) else sbVehicles.append(i)
            }
        }
        return sbVehicles.toString()
    }

    fun getSelectedCount(): Int {
        val selected_temp = getSelectedIds().split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        // An empty result splits to one empty piece that dropLastWhile removes, so nothing checked
        // counts 0.
        return if (getSelectedIds().equals("0", ignoreCase = true)) 0 else selected_temp.size
    }

    fun getFirstCheckedPosition(): Int {
        for (i in originalItems.indices) {
            if (originalItems[i].id != 0 && originalItems[i].check) {
                return i
            }
        }
        // Returns 0 when nothing is checked.
        return 0
    }

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        // Detaching first keeps setting isChecked on a recycled view from firing
        // onItemCheckChanged.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.name
        binding.checkBox.isChecked = item.check
        binding.checkBox.setOnCheckedChangeListener { button, isChecked ->
            onItemCheckChanged(
                item, button, isChecked
            )
        }
        // Row taps flip the checkbox, taking the same path as a direct check.
        binding.root.setOnClick { binding.checkBox.isChecked = !item.check }
    }

    fun clearFilter() {
        filter.filter("")
    }

    fun setChildCheckListener(onChildCheckChange: OnChildCheckVehicleChange) {
        listener = onChildCheckChange
    }

    interface OnChildCheckVehicleChange {
        fun onChanged()
    }
}
