/*
 * Shows ADAS event filters as a checkbox list led by an "All" entry with id 0, in either
 * multi-select mode (each item's isCheck flag) or single-select mode (one shared selectedId). Call
 * addItems to fill the list. bindItem wires each row so that a check change updates the "All"
 * entry in both the displayed items and originalItems, rebinds every row, and then calls the
 * registered listener. getSelectedIds, getSelectedCount and getFirstSelectedPosition all read
 * originalItems, never the displayed list.
 */
package welratec.trakzee.adapter

import android.annotation.SuppressLint
import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.models.AdasEventFilterModel
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterAdasEventAdapter(mContext: Context) :
    BaseRecyclerAdapter<AdasEventFilterModel, LayFilterBinding>(LayFilterBinding::inflate) {

    private var singleSelectMode = false
    private var changeListener: OnChildCheckEventChange? = null
    private var selectedId = 0
    private val context: Context

    init {
        this.context = mContext
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindItem(
        binding: LayFilterBinding,
        item: AdasEventFilterModel,
        position: Int
    ) {
        binding.apply {
            // The old listener is removed first so that setting isChecked for a reused row does
            // not fire it and change another item.
            checkBox.setOnCheckedChangeListener(null)
            label.text = item.adasEvent
            checkBox.isChecked = if (singleSelectMode) {
                item.adasEventId == selectedId
            } else {
                item.isCheck
            }

            checkBox.setOnCheckedChangeListener { _, b ->
                if (singleSelectMode) {
                    selectedId = item.adasEventId
                    notifyDataSetChanged()
                } else {
                    item.isCheck = b
                    // Checking "All" sets every entry in this list to b. Checking any other entry
                    // recomputes the "All" flag instead. The displayed list is updated before the
                    // rebind and originalItems after it.
                    applyCheckToList(b, item, items)
                    notifyDataSetChanged()
                    applyCheckToList(b, item, originalItems)
                }
                // Runs after the selection state has changed, so the listener sees the new
                // selection.
                changeListener?.onChildCheckEvent()
            }
            root.setOnClick {
                if (singleSelectMode) {
                    selectedId = item.adasEventId
                    notifyDataSetChanged()
                    changeListener?.onChildCheckEvent()
                } else {
                    // This toggles the checkbox, so the change goes through the listener above.
                    checkBox.isChecked = !item.isCheck
                }
            }
        }
    }

    private fun applyCheckToList(
        bCheck: Boolean, fItem: AdasEventFilterModel,
        myArrayList: ArrayList<AdasEventFilterModel>?
    ) {
        // "All" is checked only when every entry except "All" is selected. For example, with 4
        // events plus "All", size is 5 and 4 must be selected.
        if (fItem.adasEventId != 0) {
            val bAllCheck: Boolean = (getSelectedCount() == originalItems.size - 1);
            // Throws if the list is null.
            myArrayList!!.forEach { item ->
                if (item.adasEventId == 0) {
                    item.isCheck = bAllCheck
                    // This is a non-local return from the inline forEach, so it ends
                    // applyCheckToList at the first id-0 entry.
                    return
                }
            }
        } else {
            myArrayList!!.forEach { item ->
                item.isCheck = bCheck
            }
        }
    }

    fun addItems(events: ArrayList<AdasEventFilterModel>) {

        // Sorting happens before "All" is added, so "All" stays at index 0 whatever its text.
        events.sortWith { item1: AdasEventFilterModel, item2: AdasEventFilterModel ->
            item1.adasEvent.compareTo(
                item2.adasEvent,
                ignoreCase = true
            )
        }

        // Leading "All" entry, checked when every event is selected
        val model = AdasEventFilterModel()
        model.adasEventId = 0
        model.adasEvent = context.getString(R.string.all)
        // all returns true on an empty list, so with no events "All" starts checked.
        model.isCheck = events.all { it.isCheck }
        events.add(0, model)
        setItems(events)
        notifyDataSetChanged()
    }

    /**
     * Checked ids 3 and 7 give "3,7". No checked ids give "". Single-select mode returns
     * selectedId, which is 0 until a row is chosen.
     */
    fun getSelectedIds(): String {
        val selectedIds = StringBuilder()
        if (singleSelectMode) {
            return selectedId.toString()
        }
        originalItems.forEach { item ->
            if (item.adasEventId != 0 && item.isCheck) {
                selectedIds.apply {
                    if (selectedIds.isNotEmpty()) {
                        append("," + item.adasEventId)
                    } else {
                        append(item.adasEventId)
                    }
                }
            }
        }
        return selectedIds.toString()
    }

    fun getSelectedCount(): Int {
        val mTestArray: Array<String> =
            getSelectedIds().split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
        // An empty string counts as 0. Single-select mode always yields 1.
        return if (getSelectedIds().equals("", ignoreCase = true)) 0 else mTestArray.size
    }

    fun getFirstSelectedPosition(): Int {
        for (i in originalItems.indices) {
            if (originalItems[i].adasEventId != 0 && originalItems[i].isCheck) {
                return i
            }
        }
        // Also returned when nothing is checked, which is the "All" row's index after addItems.
        return 0
    }

    fun resetFilter() {
        filter.filter("")
    }

    fun setChildCheckListener(onChildCheckChange: OnChildCheckEventChange) {
        changeListener = onChildCheckChange
    }

    interface OnChildCheckEventChange {
        fun onChildCheckEvent()
    }
}
