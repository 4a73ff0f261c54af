/*
 * Shows FilterItems as checkbox rows and records the user's choice, either as one selectedId or as
 * per-item check flags. The checkbox and the row click feed the same selection code, which redraws
 * all rows with notifyDataSetChanged and reports through OnChildCheckWardChange. addItems loads
 * the list with an 'All' row (id 0) and a 'General' row (id 1). getSelectedIds and
 * getSelectedCount read the choice back.
 */
package welratec.trakzee.widget.filter.reportfilter.adapter

import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterWardAdapter(mContext: Context) :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {

    private val adapterContext = mContext
    private var listener: OnChildCheckWardChange? = null
    private var singleSelect: Boolean = true
    /**
     * Starts at 0, the id addItems gives 'All', so in single-select mode the 'All' row shows
     * checked until another row is picked.
     */
    private var selectedId = 0

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        // Detached first because the view may be recycled: setting isChecked below would otherwise
        // fire the listener bound for a previous item.
        binding.checkBox.setOnCheckedChangeListener(null)

        binding.label.text = item.name
        //set checkbox
        binding.checkBox.isChecked =
            if (singleSelect)
                item.id == selectedId
            else item.check
        // add a checked change listener to checkbox
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            // if single_select mode is on
            if (singleSelect) {
                selectedId = item.id
                notifyDataSetChanged()
                listener?.onChildChecked(true, item.id)
            } else {
                item.check = isChecked
                // apply check/uncheck to all items
                applyCheck(isChecked, item, items, false)
                notifyDataSetChanged()
                // The same update is then applied to originalItems, and only this second pass
                // notifies the listener, so it fires once per change.
                applyCheck(isChecked, item, originalItems, true)
            }
        }
        // Click on view
        binding.root.setOnClick {
            if (singleSelect) {
                selectedId = item.id
                notifyDataSetChanged()
                listener?.onChildChecked(true, item.id)
            } else {
                // Flipping the checkbox fires the checked-change listener above, so row clicks
                // share its multi-select path.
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
        if (isCall) listener?.onChildChecked(bCheck, fItem.id)
    }

    fun addItems(filterItems: ArrayList<FilterItems>) {
        if (filterItems.size > 1) {
            filterItems.sortBy { it.name }
        }
        setItems(filterItems)
        // 'All' is added only for a non-empty list whose first item after sorting is not already
        // id 0, and it starts checked; for example [B(5), A(3)] ends as [All, General, A, B].
        if (filterItems.size > 0 && filterItems[0].id != 0) {
            val all = adapterContext.getString(R.string.all)
            addItemAt(
                0,
                FilterItems(all, 0, check = true)
            )
        }
        val general = adapterContext.getString(R.string.general)
        // 'General' (id 1) is inserted at index 1, right after 'All', or first when the list is empty.
        addItemAt(minOf(1, items.size), FilterItems(general, 1))
        notifyDataSetChanged()
    }

    fun getSelectedIds(): String {
        if (singleSelect) {
            return selectedId.toString()
        }
        val id = StringBuilder()
        var flag = false
        for (items in originalItems) {
            // The 'All' row is skipped; with ids 1 and 3 checked the result is "1,3", and with
            // none it is an empty string.
            if (items.id == 0 || !items.check) continue
            id.append(if (flag) "," else "").append(items.id)
            flag = true
        }
        return id.toString()
    }

    fun getSelectedCount(): Int {
        val ids: String = getSelectedIds()
        // Counts by splitting the id string: "1,3" gives 2 and "" gives 0; in single-select mode
        // the string is one id, so the result is 1.
        return if (ids.equals("", ignoreCase = true)) 0 else ids.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size
    }

    fun clearFilter() {
        filter.filter("")
    }

    fun setListener(onChildCheckChange: OnChildCheckWardChange) {
        listener = onChildCheckChange
    }

    interface OnChildCheckWardChange {
        fun onChildChecked(isChecked: Boolean, id: Int)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
