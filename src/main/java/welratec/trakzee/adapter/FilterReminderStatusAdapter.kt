/*
 * Shows reminder statuses as single-choice radio rows and keeps the chosen statusValue as a
 * string, starting at "All". Rows get their checked state from selectedValue on every bind, and a
 * check change writes the row's value back and rebinds all rows, so only the match stays checked.
 */
package welratec.trakzee.adapter

import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterRadioBinding
import welratec.trakzee.models.ReminderStatusItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterReminderStatusAdapter() :
    BaseRecyclerAdapter<ReminderStatusItem, LayFilterRadioBinding>(
        LayFilterRadioBinding::inflate
    ) {
    private var selectedValue = "All"
    private var listener: OnChildCheckReminderStatusChange? = null

    interface OnChildCheckReminderStatusChange

    fun updateItems(reminderStatusItems: ArrayList<ReminderStatusItem>) {
        setItems(reminderStatusItems)
        notifyDataSetChanged()
    }

    fun getSelectedValue(): String {
        return selectedValue
    }


    override fun bindItem(
        binding: LayFilterRadioBinding,
        item: ReminderStatusItem,
        position: Int
    ) {
        binding.textView2.text = item.statusTitle
        // Removing the old callback before setting isChecked keeps binding from firing it and
        // replacing selectedValue with a recycled row's value.
        binding.radioButton.setOnCheckedChangeListener(null)
        binding.radioButton.isChecked = item.statusValue.equals(selectedValue, true)
        binding.radioButton.setOnCheckedChangeListener { button, isChecked ->
            selectedValue = item.statusValue
            // Rebinding every row unchecks the previously selected one, since its statusValue no
            // longer matches.
            notifyDataSetChanged()
        }
        // Tapping anywhere on the row toggles the radio button
        binding.root.setOnClick {
            binding.radioButton.isChecked = !binding.radioButton.isChecked
        }
    }

    fun clearFilter() {
        filter.filter("")
    }

    fun setListener(onChildCheckChange: OnChildCheckReminderStatusChange) {
        listener = onChildCheckChange
    }

    fun setSelectedValue(sSelected: String) {
        selectedValue = sSelected
        notifyDataSetChanged()
    }
}
