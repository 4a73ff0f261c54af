/*
 * Keeps a single choice among reminder statuses in selectedId, while getCheckedIds and
 * checkedCount read each item's own isChecked flag from originalItems instead.
 * setReminderStatusItems adds an "All" row with id "0" at the top before handing the list over.
 * bindItem draws each radio from selectedId. A tap or a check change goes to onItemCheckedChange,
 * which stores that row's id and redraws the list.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.widget.CompoundButton
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterRadioBinding
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterMaintenanceAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<SpinnerItem, LayFilterRadioBinding>(LayFilterRadioBinding::inflate) {

    private var selectedId = "0"
    private var listener: OnChildCheckMaintenanceChange? = null

    fun setReminderStatusItems(reminderStatusItems: ArrayList<SpinnerItem>) {
        // Prepend an "All" entry (id "0") unless the list already starts with one
        if (reminderStatusItems.size > 0 && reminderStatusItems[0].spinnerId.toInt() != 0) {
            val item = SpinnerItem()
            // setItems has not run yet, so checkedCount still counts the previously set
            // originalItems against this list's size before the insert.
            item.isChecked = (checkedCount == reminderStatusItems.size)
            item.spinnerText = mContext.getString(R.string.all)
            item.spinnerId = "0"
            reminderStatusItems.add(0, item)
        }
        setItems(reminderStatusItems)
        notifyDataSetChanged()
    }

    fun getCheckedIds(): String {
        val buffer = StringBuilder()
        // originalItems must already be set. The "0" row is skipped, so checked ids 0, 3 and 5
        // give "3,5".
        for (item in originalItems!!) {
            if (!item.spinnerId.equals("0", ignoreCase = true)) {
                if (item.isChecked) {
                    var innerAppend = buffer.isNotEmpty()
                    buffer.append(if (innerAppend) "," + item.spinnerId else item.spinnerId)
                }
            }
        }
        return buffer.toString()
    }

    val checkedCount: Int
        get() {
            // Count the comma separated ids, ignoring trailing empty parts
            val splitItems = getCheckedIds().split(",".toRegex())
            var myList = mutableListOf<String>()
            if (splitItems.isNotEmpty()) {
                // Keeps the parts up to the last non-empty one, so "3,5" counts 2 and an empty id
                // string counts 0.
                for ((count, element) in splitItems.withIndex().reversed()) {
                    if (element.isNotEmpty()) {
                        myList = splitItems.take(count + 1).toMutableList()
                        break
                    }
                }
            }
            return if (!getCheckedIds().equals(
                    "", ignoreCase = true
                )
            ) myList.size else 0
        }

    fun getSelectedId(): String {
        return selectedId
    }

    override fun bindItem(binding: LayFilterRadioBinding, item: SpinnerItem, position: Int) {
        binding.textView2.text = item.spinnerText
        // Detached first so that setting isChecked below does not run onItemCheckedChange, which
        // would change selectedId and redraw while binding.
        binding.radioButton.setOnCheckedChangeListener(null)
        binding.radioButton.isChecked = (selectedId.equals(item.spinnerId, ignoreCase = true))
        binding.radioButton.setOnCheckedChangeListener { view, isChecked ->
            onItemCheckedChange(
                item, view, isChecked
            )
        }

        // Toggling fires the radio's listener, and onItemCheckedChange ignores isChecked, so
        // tapping the selected row leaves it selected after the redraw.
        binding.root.setOnClick {
            binding.radioButton.isChecked = !binding.radioButton.isChecked
        }
    }

    fun resetFilter() {
        filter.filter("")
    }

    interface OnChildCheckMaintenanceChange {
    }

    fun setOnChildCheckChangeListener(onChildCheckChange: OnChildCheckMaintenanceChange) {
        this.listener = onChildCheckChange
    }

    private fun onItemCheckedChange(item: SpinnerItem, view: CompoundButton, isChecked: Boolean) {
        // The redraw turns off the previously selected radio, because every row compares its id
        // with this one.
        selectedId = item.spinnerId
        notifyDataSetChanged()
    }

    /**
     * Any id works, including "0" for the "All" row, and the list redraws.
     */
    fun setSelectedId(sSelected: String) {
        selectedId = sSelected
        notifyDataSetChanged()
    }
}
