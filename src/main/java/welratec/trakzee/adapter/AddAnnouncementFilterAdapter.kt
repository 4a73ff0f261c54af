/*
 * Single-choice list of filter strings shown as radio rows. The selection is held as a plain
 * string and compared case-insensitively. Tapping a row toggles its radio, whose listener stores
 * that item and rebinds every row so the others uncheck.
 */
package welratec.trakzee.adapter

import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterRadioBinding
import welratec.trakzee.widget.BaseRecyclerAdapter

class AddAnnouncementFilterAdapter : BaseRecyclerAdapter<String, LayFilterRadioBinding>(LayFilterRadioBinding::inflate) {
    private var selected = ""

    override fun bindItem(
        binding: LayFilterRadioBinding,
        item: String,
        position: Int
    ) {
        binding.textView2.text = item
        // Detaching the listener first stops the isChecked update on a recycled row from firing
        // onItemChecked for that row's item.
        binding.radioButton.setOnCheckedChangeListener(null)
        binding.radioButton.isChecked = selected.equals(item, ignoreCase = true)
        binding.radioButton.setOnCheckedChangeListener { _, _ ->
            onItemChecked(item)
        }
        // Even unchecking the selected row fires the listener, so the item stays selected and the
        // rebind checks it again.
        binding.root.setOnClick {
            binding.radioButton.isChecked = !binding.radioButton.isChecked
        }
    }

    private fun onItemChecked(item: String) {
        selected = item
        notifyDataSetChanged()
    }

    fun getSelectedItem(): String {
        for (i in getOriginalItems().indices) {
            if (selected.equals(getOriginalItems()[i], ignoreCase = true)) {
                return getOriginalItems()[i]
            }
        }
        // With no match this falls back to the first item, and an empty list leaves index 0 out of
        // range.
        return getOriginalItems()[0]
    }

    fun getSelectedIndex(): Int {
        for (i in getOriginalItems().indices) {
            if (selected.equals(getOriginalItems()[i], ignoreCase = true)) {
                return i
            }
        }
        // Like getSelectedItem, this returns index 0 when nothing matches.
        return 0
    }

    fun setSelected(sSelected: String) {
        selected = sSelected
        notifyDataSetChanged()
    }
}
