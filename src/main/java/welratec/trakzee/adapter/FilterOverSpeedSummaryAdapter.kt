/*
 * Lists over-speed summary filter rows with checkboxes, keeping either a single selectedId or
 * per-item check flags, depending on singleMode. In multi mode the id 0 row works as select-all.
 * Box changes go through onItemCheckedChange, which updates that state, redraws and tells the
 * optional listener. selectedValues reports the outcome as a string.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.widget.CompoundButton
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterOverSpeedSummaryAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {
    private var singleMode = true
    private var selectedId: Int = 0
    private var listener: OnOverSpeedSummaryCheckChange? = null

    private fun onItemCheckedChange(
        item: FilterItems, i: Int, view: CompoundButton, isChecked: Boolean
    ) {
        if (singleMode) {
            selectedId = item.id
            notifyDataSetChanged()
        } else {
            item.check = isChecked
            // Applied to both the shown items and originalItems, so that selectedValues, which
            // reads originalItems, agrees with the screen.
            setChildrenChecked(isChecked, item, items!!)
            notifyDataSetChanged()
            setChildrenChecked(isChecked, item, originalItems!!)
        }
        // The safe call skips notifying when no listener is set.
        listener?.onChildChecked(isChecked, item.id, i)
    }

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        // Cleared first so that the isChecked assignment below does not reach onItemCheckedChange
        // during binding.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.name
        val checked = if (singleMode) item.id == selectedId else item.check
        binding.checkBox.isChecked = checked
        binding.checkBox.setOnCheckedChangeListener { view1, isChecked ->
            onItemCheckedChange(
                item, position, view1, isChecked
            )
        }

        // Single mode reports the tapped row as selected; multi mode flips the
        // box and lets its listener do the work.
        binding.root.setOnClick {
            if (singleMode) {
                setSelectedId(item.id)
                notifyDataSetChanged()
                // item.id == selectedId is always true here, since setSelectedId just stored
                // item.id.
                listener?.onChildChecked(
                    item.id == selectedId, item.id, position
                )
            } else {
                binding.checkBox.isChecked = !item.check
            }
        }
    }

    /**
     * Stores the id without redrawing, whereas setSelectedIdAndRefresh also redraws.
     */
    fun setSelectedId(id: Int) {
        this.selectedId = id
    }

    override fun getItemCount(): Int = items.size

    private fun setChildrenChecked(
        bCheck: Boolean, fItem: FilterItems, myArrayList: ArrayList<FilterItems>
    ) {
        // Example with ids 0, 2 and 9: toggling 0 sets all three to its value, while toggling 2
        // unchecks only 0. With no id 0 row nothing changes.
        if (fItem.id != 0) {
            val iItem = myArrayList.find { item -> item.id == 0 } ?: return
            iItem.check = false
            return
        }
        myArrayList.forEach { it.check = bCheck }
    }

    val selectedValues: String
        get() {
            val buffer = StringBuilder()
            // Single mode returns, for example, "9". Multi mode joins the checked non-zero ids
            // from originalItems, so 0, 2 and 9 checked give "2,9".
            return if (singleMode) {
                selectedId.toString()
            } else {
                for (item in originalItems!!) {
                    if (item.id != 0) {
                        if (item.check) {
                            buffer.append(if (buffer.isNotEmpty()) "," + item.id else item.id)
                        }
                    }
                }
                buffer.toString()
            }
        }

    interface OnOverSpeedSummaryCheckChange {
        fun onChildChecked(isChecked: Boolean, id: Int, position: Int)
    }

    fun setSelectedIdAndRefresh(id: Int) {
        this.selectedId = id
        notifyDataSetChanged()
    }
}
