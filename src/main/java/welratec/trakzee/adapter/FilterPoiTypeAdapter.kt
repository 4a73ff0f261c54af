/*
 * Drives a checkbox list of POI types headed by an id-0 All row, keeping each bean's isCheck in
 * sync across items and originalItems. A row tap flips the checkbox, and its listener updates the
 * tapped bean, adjusts All or every row, rebinds, and then notifies the listener. Selected ids,
 * their count and the first checked index are all read from originalItems.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.widget.CompoundButton
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterPoiTypeAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<POITypeBean, LayFilterBinding>(LayFilterBinding::inflate) {
    private var listener: OnChildCheckTypeChange? = null

    private fun onItemChecked(fItem: POITypeBean, buttonView: CompoundButton, isChecked: Boolean) {
        fItem.isCheck = isChecked
        applyCheckToItems(isChecked, fItem, items)
        notifyDataSetChanged()

        applyCheckToItems(isChecked, fItem, originalItems)
        listener?.onSelectionChanged()
    }

    private fun applyCheckToItems(
        bCheck: Boolean, fItem: POITypeBean, myArrayList: ArrayList<POITypeBean>
    ) {
        if (fItem.poiTypeId != 0) {
            // This counts the checked non-All entries of originalItems as they stand at this
            // moment. Example: All plus three types with all three checked gives 3 == 4 - 1, so
            // All becomes checked; with only two checked, All is cleared.
            val mCount = selectedCount
            val totalCountAfterCheck = originalItems.size
            val shouldSelectAll = mCount == totalCountAfterCheck - 1

            for (item in myArrayList) {
                if (item.poiTypeId == 0) {
                    item.isCheck = shouldSelectAll
                    break
                }
            }
        } else {
            // Toggling All copies its state to every row, All included.
            for (item in myArrayList) {
                item.isCheck = bCheck
            }
        }
    }

    /**
     * All is prepended only to a non-empty list whose first entry is not already id 0, and the
     * caller's list is changed in place. An empty list gets no All row.
     */
    fun addItems(filterItems: ArrayList<POITypeBean>) {
        //put All Option at very first
        if (filterItems.size > 0) {
            if (filterItems[0].poiTypeId != 0) {
                filterItems.add(0, POITypeBean(0, mContext.getString(R.string.all)))
            }
        }
        setItems(filterItems)
        notifyDataSetChanged()
    }

    val selectedIds: String
        get() {
            val builder = StringBuilder()
            for (item in originalItems) {
                if (item.poiTypeId != 0 && item.isCheck) {
                    val isFirst = builder.isNotEmpty()
                    val id = item.poiTypeId
                    // A comma goes only between ids, so checked ids 2 and 5 give "2,5".
                    builder.append(if (isFirst) ",$id" else id)
                }
            }
            return builder.toString()
        }

    val selectedCount: Int
        get() = selectedIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray().count {
                selectedIds != ""
            }

    val firstCheckedIndex: Int
        get() {
            for (index in 0 until originalItems.size) {
                if (originalItems[index].poiTypeId != 0 && originalItems[index].isCheck)
                    return index
            }
            return 0
        }

    override fun bindItem(binding: LayFilterBinding, item: POITypeBean, position: Int) {
        // The listener is cleared first so that setting isChecked on a recycled row does not call
        // onItemChecked.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.poiType

        binding.checkBox.isChecked = item.isCheck
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onItemChecked(item, buttonView, isChecked)
        }

        binding.root.setOnClick { binding.checkBox.isChecked = !item.isCheck }
    }

    fun applyFilter() {
        filter.filter("")
    }

    fun setChangeListener(onChildCheckChange: OnChildCheckTypeChange) {
        this.listener = onChildCheckChange
    }

    interface OnChildCheckTypeChange {
        fun onSelectionChanged()
    }
}
