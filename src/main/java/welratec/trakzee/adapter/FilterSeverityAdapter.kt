/*
 * Backs a single-choice severity filter. Rows are radio buttons, and the chosen row is held only
 * as the string selectedId, with "-1" standing for all and selected by default. addItems adds that
 * row, bindItem redraws each radio from selectedId, and getSelectedId reads the choice back.
 */
package welratec.trakzee.adapter

import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LaySeverityFilterRadioBinding
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterSeverityAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<SpinnerItem, LaySeverityFilterRadioBinding>(LaySeverityFilterRadioBinding::inflate) {

    private var changeListener: OnChildCheckSeverityChange? = null

    private var selectedId: String = "-1"

    fun addItems(filterItems: ArrayList<SpinnerItem>) {
        // Changes the caller's list in place, and an empty list gets no all row.
        if (filterItems.isNotEmpty()) {
            filterItems.add(
                0,
                SpinnerItem("-1", mContext.getString(R.string.all), true)
            )
        }
        setItems(filterItems)
        notifyDataSetChanged()
    }

    fun getSelectedId(): String {
        return selectedId;
    }

    override fun bindItem(
        binding: LaySeverityFilterRadioBinding,
        item: SpinnerItem,
        position: Int
    ) {
        binding.secondaryText.text = item.spinnerText
        binding.radioButton.setOnCheckedChangeListener(null)
        // Ids are compared ignoring case. The listener was cleared first so that setting isChecked
        // does not fire a recycled row's handler.
        binding.radioButton.isChecked = selectedId.equals(item.spinnerId,true)
        // This fires on an uncheck too, so tapping the chosen row selects it again and it stays on
        // after the redraw.
        binding.radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            selectedId = item.spinnerId
            notifyDataSetChanged()
        }
        binding.root.setOnClick {
            binding.radioButton.isChecked = !binding.radioButton.isChecked
        }
    }

    fun resetFilter() {
        filter.filter("")
    }

    interface OnChildCheckSeverityChange {
    }

    fun setChangeListener(onChildCheckChange: OnChildCheckSeverityChange) {
        changeListener = onChildCheckChange
    }

    fun setSelectedId(sSelected: String) {
        selectedId = sSelected
        notifyDataSetChanged()
    }
}
