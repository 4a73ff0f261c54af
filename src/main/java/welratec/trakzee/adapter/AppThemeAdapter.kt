/*
 * Lists theme choices as radio rows and remembers one chosen theme code. A tap on the radio button
 * or anywhere on the row stores that item's id and rebinds every row, so only the matching row
 * shows checked. The owner reads the choice back through selectedThemeCode.
 */
package welratec.trakzee.adapter

import android.view.View
import welratec.trakzee.databinding.LayAppThemeItemBinding
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class AppThemeAdapter(selectedThemeCode: String) : BaseRecyclerAdapter<SpinnerItem, LayAppThemeItemBinding>(LayAppThemeItemBinding::inflate) {

    private var themeCode = selectedThemeCode
    val selectedThemeCode: String
        get() = themeCode

    override fun bindItem(binding: LayAppThemeItemBinding, item: SpinnerItem, position: Int) {
        binding.apply {
            textView.text = item.spinnerText
            // The match ignores letter case, so an id that differs from the stored code only in
            // case still checks the radio.
            radioButton.isChecked = item.spinnerId.equals(themeCode, true)
            radioButton.setOnClickListener { onSelectClick(item, it) }
            root.setOnClickListener { onRowClick(item, it) }
        }
    }

    private fun onSelectClick(item: SpinnerItem, view: View) {
        themeCode = item.spinnerId
        notifyDataSetChanged()
    }

    private fun onRowClick(item: SpinnerItem, view: View) {
        themeCode = item.spinnerId
        notifyDataSetChanged()
    }

}
