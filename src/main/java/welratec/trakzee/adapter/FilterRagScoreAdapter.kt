/*
 * Shows rating filter options as radio rows, where each row whose filterValue matches
 * selectedValue, ignoring case, is shown checked. Any change to a radio's checked state stores
 * that row's value and rebinds the whole list. Callers restore a choice through setSelectedValue
 * and read it through getSelectedValue.
 */
package welratec.trakzee.adapter

import android.widget.CompoundButton
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterRadioBinding
import welratec.trakzee.models.RagScoreItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterRagScoreAdapter :
    BaseRecyclerAdapter<RagScoreItem, LayFilterRadioBinding>(LayFilterRadioBinding::inflate) {
    private lateinit var listener: OnChildCheckRagScoreChange
    /**
     * This default matches a row only if some row has the filterValue "All", in any letter case.
     */
    private var selectedValue: String = "All"

    /**
     * The checked flag is ignored, so even an uncheck stores this row's value. As a result,
     * tapping the selected row leaves it selected after the rebind.
     */
    private fun onItemChecked(filterItem: RagScoreItem, buttonView: CompoundButton, b: Boolean) {
        selectedValue = filterItem.filterValue
        notifyDataSetChanged()
    }

    fun addItems(ragScoreItems: ArrayList<RagScoreItem>) {
        setItems(ragScoreItems)
        notifyDataSetChanged()
    }

    override fun bindItem(binding: LayFilterRadioBinding, item: RagScoreItem, position: Int) {

        binding.textView2.text = item.filterTitle
        binding.radioButton.setOnCheckedChangeListener(null)
        // Checked state is derived from selectedValue on each bind while the listener is detached,
        // so this line never fires onItemChecked for a recycled row.
        binding.radioButton.isChecked = selectedValue.equals(item.filterValue, true)
        binding.radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            onItemChecked(item, buttonView, isChecked)
        }

        binding.root.setOnClick {
            binding.radioButton.isChecked = !binding.radioButton.isChecked
        }
    }

    fun getSelectedValue(): String = selectedValue

    fun applyFilter() {
        filter.filter("")
    }

    fun setChangeListener(onChildCheckChange: OnChildCheckRagScoreChange) {
        this.listener = onChildCheckChange
    }

    /**
     * The list rebinds at once so the restored value shows; if the value matches no row, no row is
     * checked.
     */
    fun setSelectedValue(sSelected: String) {
        this.selectedValue = sSelected
        notifyDataSetChanged()
    }

    interface OnChildCheckRagScoreChange {
    }
}
