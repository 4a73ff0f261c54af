/*
 * Renders each FilterItems entry as a labelled checkbox row and keeps the user's selection. In
 * single-select mode one selectedId decides which row is checked, and each change rebinds every
 * row; otherwise each item's check flag is stored, with id 0 acting as the "All" row. Callers read
 * the result with getSelectedIds.
 */
package welratec.trakzee.adapter

import android.content.Context
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterDurationUnitAdapter(private val mContext: Context) : BaseRecyclerAdapter<FilterItems, LayFilterBinding>(
    LayFilterBinding::inflate) {
    /**
     * Starts at -1, so no row is checked until an id is chosen or set, unless an item has id -1.
     */
    private var selectedId = -1
    private var singleSelect = true

    private var listener: OnChildCheckDistanceChange? = null

    interface OnChildCheckDistanceChange {
        fun onChildCheckChanged(isChecked: Boolean, id: Int, position: Int)
    }

    override fun bindItem(
        binding: LayFilterBinding,
        item: FilterItems,
        position: Int
    ) {
        with(binding) {

            // Removed first because a recycled row may still carry the listener of an earlier
            // item, and setting isChecked below would fire it.
            checkBox.setOnCheckedChangeListener(null)

            label.text = item.name

            checkBox.isChecked = if (singleSelect) item.id == selectedId else item.check
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (singleSelect) {
                    // Tapping the checked box again leaves selectedId unchanged, so the rebind
                    // re-checks it while the listener still reports false.
                    selectedId = item.id
                    notifyDataSetChanged()
                } else {
                    item.check = isChecked
                    applyCheckToChildren(isChecked, item, items)
                    notifyDataSetChanged()
                    applyCheckToChildren(isChecked, item, originalItems)
                }
                listener?.onChildCheckChanged(isChecked = isChecked, item.id, position)
            }

            root.setOnClick {
                if (singleSelect) {
                    selectedId = item.id
                    notifyDataSetChanged()
                    listener?.onChildCheckChanged(isChecked = checkBox.isChecked, item.id, position)
                } else {
                    checkBox.isChecked = !item.check
                }
            }

        }
    }

    private fun applyCheckToChildren(bCheck: Boolean, fItem: FilterItems, myArrayList: ArrayList<FilterItems>) {
        // id 0 is the "All" entry: it toggles every item, any other item unchecks it
        if (fItem.id != 0) {
            val menuItems = myArrayList.find { it.id == 0 }
            menuItems?.check = false
        } else {
            myArrayList.forEach {
                it.check = bCheck
            }
        }
    }

    /**
     * In single-select mode returns the chosen id, e.g. "-1" before any choice; otherwise
     * comma-joins the checked ids from originalItems except 0, so checked ids 3 and 7 give "3,7".
     */
    fun getSelectedIds(): String {
        val builder = StringBuilder()
        if (singleSelect) {
            return selectedId.toString()
        }
        originalItems.forEach {
            if (it.id != 0 && it.check) {
                val addComma = builder.isNotEmpty()
                builder.append(if (addComma) ",${it.id}" else it.id)
            }
        }
        return builder.toString()
    }

    fun setSelectedIdAndRefresh(id: Int) {
        selectedId = id
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
