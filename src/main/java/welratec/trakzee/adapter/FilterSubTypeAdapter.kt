/*
 * Keeps a filter list of DefaultItem checkbox rows in one of two modes. In single select, one id
 * is held in selectedId and every row is redrawn from it. In multi select, each item's isCheck
 * flag is set, and an id-0 "All" row tracks whether every other row is checked. Multi-select
 * changes are written both to items and to originalItems, and selection results are read from
 * originalItems.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.widget.CompoundButton
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterSubTypeAdapter(mContext: Context) :
    BaseRecyclerAdapter<DefaultItem, LayFilterBinding>(LayFilterBinding::inflate) {

    private var selectedId = 0
    private var singleSelect = true
    private var listener: OnChildCheckExpenseTypeChange? = null

    /**
     * The new checked state is used only in multi mode; single mode just moves selectedId to this
     * item.
     */
    private fun onItemChecked(item: DefaultItem, button: CompoundButton, z: Boolean) {
        if (singleSelect) {
            selectedId = item.id
            notifyDataSetChanged()
        } else {
            item.isCheck = z
            updateChildrenCheck(z, item, items)
            notifyDataSetChanged()
            updateChildrenCheck(z, item, originalItems)
        }
        listener?.onCheckChanged(z)
    }

    /**
     * For a normal row, All is checked only when every other entry of originalItems is selected:
     * with All plus three items and all three checked, the count 3 equals 4 - 1. Toggling All
     * itself gives every entry the same state.
     */
    private fun updateChildrenCheck(bCheck: Boolean, fItem: DefaultItem, myArrayList: ArrayList<DefaultItem>) {
        if (fItem.id != 0) {
            val bAllCheck = (getSelectedCount() == this@FilterSubTypeAdapter.originalItems.size - 1)
            myArrayList.firstOrNull { it.id==0 }?.let {
                it.isCheck=bAllCheck
            }
        } else {
            myArrayList.forEach {
                it.isCheck=bCheck
            }
        }
    }


    private val context = mContext

    /**
     * Sorting runs before All is inserted, so All stays first, and sortBy reorders the caller's
     * list in place. An empty list gets no All row, and a list already starting with id 0 gets no
     * second one.
     */
    fun addItems(filterItems: ArrayList<DefaultItem>) {
        clearAll()
        if (filterItems.size > 1) {
            filterItems.sortBy { it.name }
        }
        setItems(filterItems)

        //Add ALL option
        if (filterItems.size > 0 && filterItems[0].id != 0) {
            val selectionTitle = context.getString(R.string.all)
            addItemAt(0, DefaultItem(0, selectionTitle))
        }
        notifyDataSetChanged()
    }

    fun resetWithAll() {
        clearAll()
        val selectionTitle = context.getString(R.string.all)
        addItemAt(0, DefaultItem(0, selectionTitle))
        notifyDataSetChanged()
    }



    /**
     * Single mode returns the one selected id, where "0" is the All row. Multi mode joins the
     * checked ids other than 0, for example "3,7", or returns an empty string.
     */
    fun getSelectedIdsString(): String {
        if (singleSelect)
            return selectedId.toString()
        val s = StringBuilder()
        for (obj in this@FilterSubTypeAdapter.originalItems) {
            if (obj.id != 0 && obj.isCheck) {
                val i = obj.id
                if (s.isNotEmpty()) {
                    s.append(",$i")
                } else {
                    s.append(i)
                }
            }
        }
        return s.toString()
    }

    /**
     * "3,7" gives 2 and "" gives 0. In single mode the string is never empty, so the result is 1.
     */
    fun getSelectedCount(): Int {
        val s = getSelectedIdsString()
        return if (s != "") s.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size else 0
    }

    /**
     * Returns 0 when nothing is checked, which is also where the All row sits when one was added.
     */
    fun getFirstCheckedPosition(): Int {
        for (i in 0 until this@FilterSubTypeAdapter.originalItems.size) {
            if (this@FilterSubTypeAdapter.originalItems[i].id != 0
                && this@FilterSubTypeAdapter.originalItems[i].isCheck
            ) {
                return i
            }
        }
        return 0
    }

    /**
     * The listener is removed before isChecked is set, so redrawing a recycled row does not fire
     * onItemChecked.
     */
    override fun bindItem(binding: LayFilterBinding, item: DefaultItem, position: Int) {
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.name
        binding.checkBox.isChecked = if (singleSelect) {
            item.id == selectedId
        } else {
            item.isCheck
        }
        binding.checkBox.setOnCheckedChangeListener { button: CompoundButton, z: Boolean ->
            this.onItemChecked(
                item,
                button,
                z
            )
        }

        // Single mode selects directly and reports true. Multi mode toggles the checkbox, whose
        // listener then runs onItemChecked.
        binding.root.setOnClick {
            if (singleSelect) {
                selectedId = item.id
                notifyDataSetChanged()
                listener?.onCheckChanged(true)
            } else {
                binding.checkBox.isChecked = !item.isCheck
            }
        }
    }

    fun applyFilter() {
        filter.filter("")
    }

    override fun getItemCount(): Int {
        return items.size
    }


    interface OnChildCheckExpenseTypeChange {

        fun onCheckChanged(isChecked: Boolean)
    }
}
