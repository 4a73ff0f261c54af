/*
 * Shows eco-driving rating filters as single-choice radio rows and keeps the chosen filterValue as
 * a string, starting at "All". Each bind checks a row by comparing against selectedValue, and any
 * check change stores that row's value and rebinds all rows.
 */
package welratec.trakzee.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterRadioBinding
import welratec.trakzee.models.EcoDrivingSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterRatingAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<EcoDrivingSummaryItem.EcoDrivingSummary, LayFilterRadioBinding>(
        LayFilterRadioBinding::inflate
    ) {
    private var selectedValue = "All"
    private var listener: OnChildCheckRatingChange? = null

    interface OnChildCheckRatingChange

    fun updateItems(ragScoreItems: ArrayList<EcoDrivingSummaryItem.EcoDrivingSummary>) {
        setItems(ragScoreItems)
        notifyDataSetChanged()
    }

    fun getSelectedValue(): String {
        return selectedValue
    }

    override fun bindItem(
        binding: LayFilterRadioBinding,
        item: EcoDrivingSummaryItem.EcoDrivingSummary,
        position: Int
    ) {
        binding.textView2.text = item.filterTitle
        binding.textView2.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (position > 0) R.color.filter_option_text else R.color.filter_first_option_text
            )
        )
        // Detached first so setting isChecked on a recycled view cannot fire a previous row's
        // callback and overwrite selectedValue mid-bind.
        binding.radioButton.setOnCheckedChangeListener(null)
        // Case is ignored, so a stored "all" still checks a row whose filterValue is "All".
        binding.radioButton.isChecked = item.filterValue.equals(selectedValue, true)
        // isChecked is not read, so unchecking the selected row stores the same value and the
        // rebind checks it again.
        binding.radioButton.setOnCheckedChangeListener { button, isChecked ->
            selectedValue = item.filterValue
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

    fun setListener(onChildCheckChange: OnChildCheckRatingChange) {
        listener = onChildCheckChange
    }

    fun setSelectedValue(sSelected: String) {
        selectedValue = sSelected
        notifyDataSetChanged()
    }
}
