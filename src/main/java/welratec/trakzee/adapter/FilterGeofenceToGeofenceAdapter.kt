/*
 * Shows FilterItems as a checkable list for choosing one geofence, held in selectedId, with a
 * multiple-choice path through per-item check flags kept beside it. A row click or checkbox change
 * stores the item's id, rebinds every row so only the matching one stays checked, and reports the
 * id to the registered OnChildCheckDistanceChange. getSelectedIds returns the chosen id as a
 * string.
 */
package welratec.trakzee.adapter

import android.content.Context
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterGeofenceToGeofenceAdapter(mContext: Context) :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {

    /**
     * Starts at -1, so no row shows as checked until setSelectedId or a click picks one, unless an
     * item has id -1.
     */
    private var selectedId: Int = -1
    private var singleSelection: Boolean = true
    private var changeListener: OnChildCheckDistanceChange? = null
    private val mContext: Context = mContext

    override fun getItemCount() = this.items.size

    fun setSelectedId(id:Int) {
        this.selectedId = id
        // Rebinds at once so the checkbox states follow the new id.
        notifyDataSetChanged()
    }

    fun getSelectedIds(): String {
        return if (singleSelection) {
            selectedId.toString()
        } else {
            val ids = StringBuilder()
            for (item in originalItems) {
                if (item.id != 0 && item.check) {
                    val x = ids.length > 0
                    ids.append(if (x) "," + item.id else item.id)
                }
            }
            ids.toString()
        }
    }

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        // Detached before isChecked is set so that rebinding a recycled row does not fire the
        // previous item's listener.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.name
        binding.checkBox.isChecked = if (singleSelection) item.id == selectedId else item.check
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (singleSelection) {
                selectedId = item.id
                notifyDataSetChanged()
            } else {
                item.check = isChecked
                updateChildChecks(isChecked, item, items)
                notifyDataSetChanged()
                updateChildChecks(isChecked, item, originalItems)
            }
            changeListener?.onChildChecked(isChecked, item.id, position)
        }

        binding.root.setOnClick {
            if (singleSelection) {
                selectedId = item.id
                notifyDataSetChanged()
                // A row click always reports isChecked as true, because it selects rather than
                // toggles.
                changeListener?.onChildChecked(true, item.id, position)
            } else {
                binding.checkBox.isChecked = !item.check
            }
        }
    }

    private fun updateChildChecks(
        bCheck: Boolean,
        fItem: FilterItems,
        myArrayList: ArrayList<FilterItems>
    ) {
        // A real entry clears the first id-0 entry, while an id-0 entry sets every entry's check
        // to bCheck.
        if (fItem.id != 0) {
            for (item in myArrayList) {
                if (item.id == 0) {
                    item.check = false
                    return
                }
            }
            return
        }
        for (item in myArrayList) {
            item.check = bCheck
        }
    }

    fun resetFilter() {
        this.filter.filter("")
    }

    fun setChangeListener(onChildCheckChange: OnChildCheckDistanceChange) {
        this.changeListener = onChildCheckChange
    }

    interface OnChildCheckDistanceChange {
        fun onChildChecked(isChecked: Boolean, id: Int, position: Int)
    }
}
