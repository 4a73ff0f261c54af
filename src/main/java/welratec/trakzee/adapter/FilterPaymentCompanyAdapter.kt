/*
 * Backs a payment-company filter list of checkboxes that runs in one of two modes. Single
 * selection keeps one id in selectedId and rebinds, so only the matching row shows checked. Multi
 * selection stores the checked flag on each SpinnerItem and keeps the id-0 All row consistent in
 * both items and originalItems. Selections are read back as comma-joined ids, a count or a first
 * selected index, and each user change is reported through the listener.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.widget.CompoundButton
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterBinding
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterPaymentCompanyAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<SpinnerItem, LayFilterBinding>(LayFilterBinding::inflate) {
    private var listener: OnChildCheckPaymentCompanyChange? = null
    /**
     * Setting the mode through setSingleSelection does not rebind by itself, so rows already bound
     * keep their old checked state until the next notify.
     */
    private var singleSelection = true
    /**
     * This is read only in single-selection mode; multi mode reads isChecked on the items instead.
     */
    private var selectedId = 0

    private fun onItemChecked(bean: SpinnerItem, position: Int, buttonView: CompoundButton, isChecked: Boolean) {

        if (singleSelection) {
            selectedId = bean.spinnerId.toInt()
            notifyDataSetChanged()
        } else {
            bean.isChecked = isChecked
            applyCheckToItems(isChecked, bean, items)
            notifyDataSetChanged()
            applyCheckToItems(isChecked, bean, originalItems)
        }

        listener?.onCheckedChanged2(isChecked, bean.spinnerId.toInt(), position)
    }

    /**
     * Checking or unchecking a real company (id not 0) only clears All and never re-checks it.
     * Toggling All (id 0) copies its state to every entry, itself included. Example: unchecking
     * All while three companies are checked unchecks all three.
     */
    private fun applyCheckToItems(
        bCheck: Boolean, fItem: SpinnerItem, myArrayList: ArrayList<SpinnerItem>
    ) {
        if (fItem.spinnerId.toInt() != 0) {
            for (item in myArrayList) {
                if (item.spinnerId.toInt() == 0) {
                    item.isChecked = false
                    break
                }
            }
        } else {
            for (item in myArrayList) {
                item.isChecked = bCheck
            }
        }
    }

    /**
     * The list is sorted by label only when it has at least two entries, and the All row (id "0")
     * is inserted at index 0 after sorting, so it stays first.
     */
    fun addItems(filterItems: ArrayList<SpinnerItem>) {

        if (filterItems.size > 1)
            filterItems.sortBy { it.spinnerText }
        setItems(filterItems)
        // All starts checked only when selectedCount equals originalItems.size at this moment. In
        // single mode selectedCount is always 1, because selectedIds holds the one selectedId.
        addItemAt(0, SpinnerItem("0", mContext.getString(R.string.all), selectedCount == originalItems.size))
        notifyDataSetChanged()
    }

    /**
     * Single mode returns the one id, even 0. Multi mode joins the checked non-All ids from
     * originalItems in list order.
     */
    val selectedIds: String
        get() {
            return if (singleSelection) {
                selectedId.toString()
            } else {
                val builder = StringBuilder()
                for (item in originalItems) {
                    if (item.spinnerId.toInt() != 0 && item.isChecked) {
                        val isFirst = builder.isNotEmpty()
                        val id = item.spinnerId.toInt()
                        // A comma goes before an id only once the builder already has text, so
                        // checked ids 3 and 7 give "3,7" with no leading or trailing comma.
                        builder.append(if (isFirst) ",$id" else id)
                    }
                }
                builder.toString()
            }
        }

    /**
     * An empty selectedIds splits into one empty part, which dropLastWhile removes, so no
     * selection counts 0 while "3,7" counts 2.
     */
    val selectedCount: Int
        get() = selectedIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray().count {
                selectedIds != ""
            }

    val firstCheckedIndex: Int
        get() {
            for (index in 0 until originalItems.size) {
                if (originalItems[index].spinnerId.toInt() != 0 && originalItems[index].isChecked)
                    return index
            }
            return 0
        }

    override fun bindItem(binding: LayFilterBinding, item: SpinnerItem, position: Int) {
        // Detaching the listener before setting isChecked stops the programmatic state of a
        // recycled row from firing onItemChecked.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.label.text = item.spinnerText

        binding.checkBox.isChecked = if (singleSelection) item.spinnerId.toInt() == selectedId else item.isChecked
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onItemChecked(item, position, buttonView, isChecked)
        }

        // In single mode the row click sets the id and rebinds directly, so the listener's checked
        // argument is always true. In multi mode, flipping the checkbox goes through onItemChecked
        // instead.
        binding.root.setOnClick {
            if (singleSelection) {
                setSelectedId(item.spinnerId.toInt())
                notifyDataSetChanged()
                listener?.onCheckedChanged2(item.spinnerId.toInt() == selectedId, item.spinnerId.toInt(), position)
            } else {
                binding.checkBox.isChecked = !item.isChecked
            }
        }
    }

    fun applyFilter() {
        filter.filter("")
    }

    fun setChangeListener(onChildCheckChange: OnChildCheckPaymentCompanyChange) {
        this.listener = onChildCheckChange
    }

    fun setSelectedId(id: Int) {
        selectedId = id
    }

    fun updateSelectedId(id: Int) {
        selectedId = id
        notifyDataSetChanged()
    }

    fun setSingleSelection(isSingleSelection: Boolean) {
        singleSelection = isSingleSelection
    }

    /**
     * This returns the same ids as selectedIds but joins the raw spinnerId strings rather than
     * their Int values, so an id written as "07" stays "07".
     */
    fun getSelectedIdsString(): String {
        if (singleSelection) return selectedId.toString()
        return originalItems.filter { it.spinnerId.toInt() != 0 && it.isChecked }
            .joinToString(",") { it.spinnerId }
    }

    /**
     * The JvmName keeps this function's JVM signature from clashing with the getter generated for
     * the selectedCount property.
     */
    @JvmName("countSelectedIds")
    fun getSelectedCount(): Int {
        val selectedIds = getSelectedIdsString()
        return if (selectedIds.isEmpty()) 0 else selectedIds.split(",").size
    }

    /**
     * Unlike firstCheckedIndex, this searches items, and maxOf turns the -1 that indexOfFirst
     * returns on no match into 0.
     */
    fun getFirstSelectedIndex(): Int {
        if (singleSelection) return maxOf(0, items.indexOfFirst { it.spinnerId.toInt() == selectedId })
        return maxOf(0, items.indexOfFirst { it.spinnerId.toInt() != 0 && it.isChecked })
    }

    override fun getItemCount(): Int = items.size

    interface OnChildCheckPaymentCompanyChange {
        fun onCheckedChanged2(checked: Boolean, selectedId: Int, position: Int)
    }
}
