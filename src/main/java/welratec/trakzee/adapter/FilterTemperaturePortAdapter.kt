/*
 * Shows temperature ports as a single-choice radio list. The choice is kept as the port's value
 * string in selectedValue rather than as a position. bindItem checks the row whose value matches
 * it, case ignored, and any toggle of a row's radio makes that row the choice and redraws.
 */
package welratec.trakzee.adapter

import android.widget.CompoundButton
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterRadioBinding
import welratec.trakzee.models.JobTemperatureSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterTemperaturePortAdapter : BaseRecyclerAdapter<JobTemperatureSummaryItem, LayFilterRadioBinding>(LayFilterRadioBinding::inflate) {

    /**
     * Starts as "0", so no row is checked unless a port has that value.
     */
    private var selectedValue: String = "0"
    private var listener: OnTemperaturePortChange? = null

    /**
     * The checked state is ignored. Clicking the chosen row unchecks its radio, this stores the
     * same value again, and the redraw checks it back.
     */
    private fun onItemChecked(item: JobTemperatureSummaryItem, button: CompoundButton, z: Boolean) {
        selectedValue = item.temperaturePortValue
        notifyDataSetChanged()
    }


    fun submitItems(jobTemperatureSummaryItem: ArrayList<JobTemperatureSummaryItem>) {
        setItems(jobTemperatureSummaryItem)
        notifyDataSetChanged()
    }

    fun getSelectedValue(): String {
        return selectedValue
    }


    override fun bindItem(binding: LayFilterRadioBinding, item: JobTemperatureSummaryItem, position: Int) {
        binding.textView2.text = item.temperaturePortTitle

        // Detached first so that setting isChecked during a rebind does not call onItemChecked.
        binding.radioButton.setOnCheckedChangeListener(null)
        binding.radioButton.isChecked = selectedValue.equals(item.temperaturePortValue, ignoreCase = true)
        binding.radioButton.setOnCheckedChangeListener { btn, isChecked -> onItemChecked(item, btn, isChecked) }

        binding.root.setOnClick {
            binding.radioButton.isChecked = !binding.radioButton.isChecked
        }
    }

    fun resetFilter() {
        filter.filter("")
    }


    fun setOnChangeListener(onChildCheckChange: OnTemperaturePortChange) {
        listener = onChildCheckChange
    }

    interface OnTemperaturePortChange
}
