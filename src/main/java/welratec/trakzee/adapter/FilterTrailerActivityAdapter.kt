/*
 * Shows trailer activity options as radio rows, where one option at a time is selected, matched by
 * its trailerValue string. selectedValue holds the choice, starts as "All", and is read back
 * through getSelectedValue. Each change of selection rebinds all rows, so only the matching row
 * stays checked.
 */
package welratec.trakzee.adapter

import android.widget.CompoundButton
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterRadioBinding
import welratec.trakzee.models.TrailerActivitySummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterTrailerActivityAdapter : BaseRecyclerAdapter<TrailerActivitySummaryItem, LayFilterRadioBinding>(
    { inflater, parent, attachToParent ->
        LayFilterRadioBinding.inflate(inflater, parent, attachToParent)
    }
) {

    // Matched without regard to case, so items valued "all" or "ALL" also match this default.
    private var selectedValue = "All"
    private var changeListener: OnChildCheckTrailerChange? = null

    interface OnChildCheckTrailerChange

    // Sets the selection whatever isChecked is: tapping the selected row unchecks its radio, yet
    // selectedValue keeps that value and the rebind checks it again.
    private fun onTrailerChecked(item: TrailerActivitySummaryItem, buttonView: CompoundButton?, isChecked: Boolean) {
        selectedValue = item.trailerValue
        notifyDataSetChanged()
    }


    fun setTrailerItems(trailerActivitySummaryItem: ArrayList<TrailerActivitySummaryItem>) {

        setItems(trailerActivitySummaryItem)
        notifyDataSetChanged()
    }

    fun getSelectedValue(): String {
        return selectedValue
    }

    override fun bindItem(binding: LayFilterRadioBinding, item: TrailerActivitySummaryItem, position: Int) {
        binding.textView2.text = item.trailerTitle
        // Cleared before isChecked is set so that binding a recycled row does not change
        // selectedValue.
        binding.radioButton.setOnCheckedChangeListener(null)
        binding.radioButton.isChecked = selectedValue.equals(item.trailerValue, ignoreCase = true)
        binding.radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            onTrailerChecked(item, buttonView, isChecked)
        }
        binding.root.setOnClick {
            // Flipping the radio runs onTrailerChecked through the listener set above.
            binding.radioButton.isChecked = !binding.radioButton.isChecked
        }
    }


    fun resetFilter() {
        this.filter.filter("")
    }

    fun setChangeListener(onChildCheckChange: OnChildCheckTrailerChange) {
        changeListener = onChildCheckChange
    }

    // Rebinds at once so the radio matching the new value becomes the checked one.
    fun setSelectedValue(sSelected: String) {
        selectedValue = sSelected
        notifyDataSetChanged()
    }
}
