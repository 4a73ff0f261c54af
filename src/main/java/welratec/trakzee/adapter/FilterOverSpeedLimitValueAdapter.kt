/*
 * Shows one checkbox per filter row and tracks the choice in one of two ways, depending on
 * singleMode. One way keeps a single selectedId. The other keeps each item's check flag, with the
 * id 0 row acting as select-all. bindItem draws the boxes from that state and sends box changes to
 * onItemCheckedChange, which updates the state, redraws and calls the listener. selectedValues
 * turns the result into a string.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.widget.CompoundButton
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

@Suppress("unused")
class FilterOverSpeedLimitValueAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(LayFilterBinding::inflate) {
    private var singleMode = true
    private var selectedId: Int = 0
    private var listener: OnOverSpeedLimitValueCheckChange? = null

    private fun onItemCheckedChange(
        item: FilterItems, i: Int, view: CompoundButton, isChecked: Boolean
    ) {
        if (singleMode) {
            selectedId = item.id
            notifyDataSetChanged()
        } else {
            item.check = isChecked
            // The same change goes to both the shown items and originalItems, so that
            // selectedValues, which reads originalItems, matches the screen.
            setChildrenChecked(isChecked, item, items!!)
            notifyDataSetChanged()
            setChildrenChecked(isChecked, item, originalItems!!)
        }
        if (listener != null) listener!!.onChildChecked(isChecked, item.id, i)
    }

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        // Detached before setting isChecked so that binding does not call onItemCheckedChange.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.name
        val checked = if (singleMode) item.id == selectedId else item.check
        binding.checkBox.isChecked = checked
        binding.checkBox.setOnCheckedChangeListener { view1, isChecked ->
            onItemCheckedChange(
                item, position, view1, isChecked
            )
        }

        binding.root.setOnClick {
            if (singleMode) {
                setSelectedId(item.id)
                notifyDataSetChanged()
                // notifyDataSetChanged only schedules the redraw, so this passes the box's state
                // as it was at the tap.
                if (listener != null) listener!!.onChildChecked(
                    binding.checkBox.isChecked, item.id, position
                )
            } else {
                // Flipping the box fires its listener, which runs onItemCheckedChange.
                binding.checkBox.isChecked = !item.check
            }
        }
    }

    /**
     * Does not redraw, unlike setSelectedIdAndRefresh.
     */
    fun setSelectedId(id: Int) {
        this.selectedId = id
    }

    override fun getItemCount(): Int = items.size

    private fun setChildrenChecked(
        bCheck: Boolean, fItem: FilterItems, myArrayList: ArrayList<FilterItems>
    ) {
        // With ids 0, 4 and 7, checking 0 checks all three, while changing 4 only clears 0. A list
        // without an id 0 row is left as it is.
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
            // In single mode this gives the id as text, such as "7". In multi mode it joins the
            // checked ids other than 0, so 0, 4 and 7 checked give "4,7".
            return if (singleMode) {
                selectedId.toString()
            } else {
                for (item in originalItems!!) {
                    if (item.id != 0) {
                        if (item.check) {
                            var innerAppend = buffer.isNotEmpty()
                            buffer.append(if (innerAppend) "," + item.id else item.id)
                        }
                    }
                }
                buffer.toString()
            }
        }

    interface OnOverSpeedLimitValueCheckChange {
        fun onChildChecked(isChecked: Boolean, id: Int, position: Int)
    }

    fun setSelectedIdAndRefresh(id: Int) {
        this.selectedId = id
        notifyDataSetChanged()
    }
}
