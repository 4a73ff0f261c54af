/*
 * Renders FilterItems as checkbox rows, keeping either one selectedId or per-item check flags
 * depending on singleSelect. The checkbox and the row click share one selection path, which
 * rebinds every row and reports through OnChildCheckZoneChange. In multi-select mode the id 0 row
 * acts as 'All', setting every row's check.
 */
package welratec.trakzee.widget.filter.reportfilter.adapter

import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterZoneAdapter(mContext: Context) :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {

    private val adapterContext = mContext
    private var listener: OnChildCheckZoneChange? = null
    private var singleSelect: Boolean = true
    private var selectedId: Int = 0

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        // Cleared before isChecked is set so a recycled view's old listener does not react to the
        // bound state.
        binding.checkBox.setOnCheckedChangeListener(null)

        binding.label.text = item.name
        //set checkbox
        binding.checkBox.isChecked =
            if (singleSelect)
                // In single-select mode only the row whose id equals selectedId is drawn checked;
                // item.check is ignored.
                item.id == selectedId
            else item.check
        // add a checked change listener to checkbox
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            // if single_select mode is on
            if (singleSelect) {
                selectedId = item.id
                notifyDataSetChanged()
                listener?.onZoneChecked(true, item.id)
            } else {
                item.check = isChecked
                // apply check/uncheck to all items
                applyCheck(isChecked, item, items, false)
                // items is updated and redrawn first; the following pass over originalItems is the
                // one that notifies the listener.
                notifyDataSetChanged()
                //Update Original data
                applyCheck(isChecked, item, originalItems, true)
            }
        }
        // Click on view
        binding.root.setOnClick {
            // if single_select mode is on
            if (singleSelect) {
                selectedId = item.id
                notifyDataSetChanged()
                listener?.onZoneChecked(true, item.id)
            } else {
                // Toggling the checkbox fires its listener, so the click reuses the multi-select
                // branch.
                binding.checkBox.isChecked =
                    !item.check
            }
        }
    }

    // apply check/uncheck to all items
    private fun applyCheck(
        bCheck: Boolean, fItem: FilterItems,
        myArrayList: ArrayList<FilterItems>, isCall: Boolean
    ) {
        // if the item is not 'All'
        if (fItem.id != 0) {
            // check if all other are checked then check 'All' item
            myArrayList.find { it.id == 0 }?.let { all ->
                all.check = getSelectedCount() == originalItems.size - 1
            }
        } else {
            // apply to all others
            for (item in myArrayList) {
                item.check = bCheck
            }
        }
        // For a row other than id 0, the 'All' row ends up checked only when the selected count
        // equals originalItems.size - 1; with five rows, all four others must be checked.
        if (isCall) listener?.onZoneChecked(bCheck, fItem.id)
    }

    fun getSelectedIds(): String {
        if (singleSelect) {
            return selectedId.toString()
        }
        val id = StringBuilder()
        var flag = false
        for (items in originalItems) {
            // Joins checked ids with commas, so ids 2 and 5 checked give "2,5".
            if (items.id == 0 || !items.check) continue
            id.append(if (flag) "," else "").append(items.id)
            flag = true
        }
        return id.toString()
    }

    fun getSelectedCount(): Int {
        val ids: String = getSelectedIds()
        // An empty string counts as 0; otherwise the count is the number of comma-separated parts,
        // so "2,5" gives 2 and single-select mode always gives 1.
        return if (ids.equals("", ignoreCase = true)) 0 else ids.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size
    }

    fun clearFilter() {
        filter.filter("")
    }

    fun setListener(onChildCheckChange: OnChildCheckZoneChange) {
        listener = onChildCheckChange
    }

    interface OnChildCheckZoneChange {
        fun onZoneChecked(isChecked: Boolean, id: Int)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
