/*
 * Shows filter entries as single-choice checkbox rows, with the choice held as one id in
 * selectedId. setFilterItems loads the list and puts an "All" entry with id 0 first when the first
 * entry is not already id 0. Tapping a row or its checkbox makes that item the selection, rebinds
 * all rows and tells changeListener. selectedIdString and countSelected give the selection as text
 * and as a count.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.widget.CompoundButton
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterTripCalculationAdapter(mContext: Context) :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(
        { inflater, parent, attachToParent ->
            LayFilterBinding.inflate(inflater, parent, attachToParent)
        }
    ) {

    private val context: Context = mContext
    // Starts at 0, which matches the All entry, so All shows as checked until something else is
    // chosen.
    private var selectedId = 0
    private var changeListener: OnTripCalculationCheckChange? = null

    interface OnTripCalculationCheckChange {
        fun onChildChecked(isChecked: Boolean, id: Int, position: Int)
    }

    private fun onItemChecked(
        item: FilterItems,
        position: Int,
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        // The item becomes the selection even when isChecked is false, so unchecking the checked
        // row keeps it selected while the listener is told false.
        selectedId = item.id
        notifyDataSetChanged()
        changeListener?.let {
            it.onChildChecked(isChecked, item.id, position)
        }
    }

    fun setFilterItems(filterItems: ArrayList<FilterItems>) {
        setItems(filterItems)
        if (filterItems.isNotEmpty()) if (filterItems[0].id != 0) {
            // Evaluated after setItems, so it uses originalItems as that call leaves it. With
            // selectedId 7 the count is 1, so All is flagged only when originalItems holds exactly
            // one entry.
            var check = countSelected() == originalItems.size
            this.addItemAt(
                0,
                FilterItems(
                    context.getString(R.string.all),
                    0, check = check
                )
            )
        }
        notifyDataSetChanged()
    }

    val selectedIdString: String
        get() = "" + selectedId

    // Number of comma-separated ids in the selection, 0 when it is empty
    fun countSelected(): Int {
        var count = 0
        // The string comes from one Int; for example 7 gives "7", which splits into a single part,
        // so the count here is 1.
        val id = selectedIdString.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size
        if (!selectedIdString.equals("", ignoreCase = true)) {
            count = id
        }
        return count
    }

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        // Cleared first so that setting isChecked on a recycled row does not call onItemChecked.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.name
        binding.checkBox.isChecked = item.id == selectedId
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onItemChecked(item, position, buttonView, isChecked)
        }
        // A row tap selects the item directly and reports true to the listener.
        binding.root.setOnClick {
            selectedId = item.id
            notifyDataSetChanged()
            changeListener?.let { it.onChildChecked(true, item.id, position) }
        }
    }

    fun resetFilter() {
        this.filter.filter("")
    }

    fun setChangeListener(onChildCheckChange: OnTripCalculationCheckChange) {
        changeListener = onChildCheckChange
    }

    // Counts items, the list currently shown, not originalItems.
    override fun getItemCount(): Int = items.size
}
