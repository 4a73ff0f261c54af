/*
 * Shows a list of filter entries as checkbox rows and tracks which ones the user has chosen, in
 * one of two modes. In single-select mode, the default, one id in selectedId decides which row is
 * checked; otherwise each entry's own check flag does, and an entry with id 0 acts as "All". Items
 * loaded through addItems are sorted by name and get an "All" row put first. Each check change or
 * row tap is passed to changeListener when one is set.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.widget.CompoundButton
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterTireModelAdapter(mContext: Context) :
    BaseRecyclerAdapter<FilterItems, LayFilterBinding>(
        { inflater, parent, attachToParent ->
            LayFilterBinding.inflate(inflater, parent, attachToParent)
        }
    ) {

    private val context: Context = mContext
    // Starts at 0, so in single-select mode the "All" row with id 0 shows as checked until another
    // id is chosen.
    private var selectedId = 0
    private var changeListener: OnTireModelCheckChange? = null
    private var singleSelect: Boolean = true

    interface OnTireModelCheckChange {
        fun onChildChecked(isChecked: Boolean, id: Int, position: Int)
    }

    // In single-select mode the item becomes the selection whatever isChecked is, so unchecking
    // the current row leaves it selected after the rebind.
    private fun onItemChecked(item: FilterItems, position: Int, buttonView: CompoundButton?, isChecked: Boolean) {
        if (singleSelect) {
            selectedId = item.id
            notifyDataSetChanged()
        } else {
            item.check = isChecked
            // The shown list is changed before notifyDataSetChanged so the redraw shows the new
            // state, and then the same rule is applied to originalItems so both lists agree.
            updateCheckedState(isChecked, item, items)
            notifyDataSetChanged()
            updateCheckedState(isChecked, item, originalItems)
        }

        changeListener?.let {
            it.onChildChecked(isChecked, item.id, position)
        }
    }

    // The entry with id 0 is the "All" entry: checking it applies to every item,
    // checking any other item clears it.
    private fun updateCheckedState(
        bCheck: Boolean,
        fItem: FilterItems,
        myArrayList: ArrayList<FilterItems>?
    ) {
        // A non-All item clears only the first id-0 entry found; for example, checking id 5 while
        // All is checked unchecks All and leaves every other flag as it was. A null list throws at
        // the !! here.
        if (fItem.id != 0) {
            for (items in myArrayList!!) {
                if (items.id == 0) {
                    items.check = false
                    break
                }
            }
        } else {
            // Checking or unchecking All sets every entry in the list, All included, to that same
            // state.
            for (items in myArrayList!!) {
                items.check = bCheck
            }
        }
    }


    fun setCategoryItems(categoryItems: ArrayList<FilterItems>) {
        this.addItems(categoryItems)
        notifyDataSetChanged()
    }

    fun addItems(filterItems: ArrayList<FilterItems>) {
        // The caller's list is sorted in place before the All row is inserted, so All stays first:
        // entries "B"(5), "A"(3) become All(0), A, B.
        if (filterItems.size > 1)
            filterItems.sortBy {
                it.name
            }

        setItems(filterItems)
        // An empty list gets no All row, and a list that already starts with id 0 does not get a
        // second one.
        if (filterItems.isNotEmpty()) if (filterItems[0].id != 0) {
            this.addItemAt(
                0,
                FilterItems(
                    context.getString(R.string.all),
                    0
                )
            )
        }
        notifyDataSetChanged()
    }

    fun getSelectedId(): Int {
        return selectedId
    }

    override fun bindItem(binding: LayFilterBinding, item: FilterItems, position: Int) {
        // The old listener is removed first so that setting isChecked on a recycled row does not
        // fire onItemChecked.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.name
        if (singleSelect) {
            binding.checkBox.isChecked = item.id == selectedId
        } else {
            binding.checkBox.isChecked = item.check
        }
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onItemChecked(item, position, buttonView, isChecked)
        }
        // In single-select mode a tap selects the item and reports true, since selectedId now
        // equals item.id; otherwise it flips the checkbox, which runs onItemChecked through the
        // listener set above.
        binding.root.setOnClick {
            if (singleSelect) {
                setSelectedId(item.id)
                notifyDataSetChanged()
                changeListener?.let { it.onChildChecked(item.id == selectedId, item.id, position) }
            } else {
                binding.checkBox.isChecked = !item.check
            }
        }
    }

    // Runs the adapter's filter with an empty query.
    fun resetFilter() {
        this.filter.filter("")
    }

    fun setSelectedId(selectedId: Int) {
        this.selectedId = selectedId
    }

    // Counts items, the list currently shown, not originalItems.
    override fun getItemCount(): Int = items.size
}
