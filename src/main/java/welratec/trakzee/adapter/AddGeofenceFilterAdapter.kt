/*
 * Shows a single-choice radio list of strings, keeping the one chosen value in selectedText and
 * matching it to items case-insensitively.
 */
package welratec.trakzee.adapter

import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterRadioBinding
import welratec.trakzee.widget.BaseRecyclerAdapter

class AddGeofenceFilterAdapter : BaseRecyclerAdapter<String, LayFilterRadioBinding>(
    LayFilterRadioBinding::inflate
) {
    /**
     * Stays empty until setSelectedItem or a check change sets it, so until then no row shows as
     * checked.
     */
    private var selectedText: String = ""

    override fun bindItem(binding: LayFilterRadioBinding, item: String, position: Int) {
        binding.textView2.text = item

        // The listener is detached first so that setting isChecked on a recycled row does not fire
        // the handler from the row it showed before.
        binding.radioButton.setOnCheckedChangeListener(null)
        binding.radioButton.isChecked = selectedText.equals(item, ignoreCase = true)
        // Any change, even an uncheck, makes this item the selection, and rebinding every row then
        // unchecks the others.
        binding.radioButton.setOnCheckedChangeListener { _, _ ->
            selectedText = item
            notifyDataSetChanged()
        }
        binding.root.setOnClick { binding.radioButton.isChecked = !binding.radioButton.isChecked }
    }

    // Falls back to the first item when nothing matches the selection
    fun getSelectedItem(): String {
        getOriginalItems().forEach {
            if (selectedText.equals(it, ignoreCase = true)) {
                return it
            }
        }
        return getOriginalItems()[0]
    }

    fun getSelectedIndex(): Int {
        getOriginalItems().forEachIndexed { index, item ->
            if (selectedText.equals(item, ignoreCase = true)) {
                return index
            }
        }
        return 0
    }

    fun setSelectedItem(sSelected: String) {
        selectedText = sSelected
        notifyDataSetChanged()
    }

}
