/*
 * Backs a single-choice state filter shown as radio buttons, with a leading row of id "0" for all.
 * The radio state comes from the string selectedId, which bindItem sets on each tap.
 * getSelectedIds and getSelectedCount read the isChecked flags of originalItems, which bindItem
 * does not change, while getSelectedId returns the radio choice.
 */
package welratec.trakzee.adapter

import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterRadioBinding
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterStateAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<SpinnerItem, LayFilterRadioBinding>(LayFilterRadioBinding::inflate) {

    private var changeListener: OnChildCheckStateChange? = null

    private var selectedId: String = "0"

    fun addItems(stateItems: ArrayList<SpinnerItem>) {
        if (stateItems.size > 0) {
            // Adds the all row only when the first id is not 0, so reloading a list that already
            // has it adds no second one; the first id must parse as an Int.
            if (stateItems[0].spinnerId.toInt() != 0) {
                val spinnerItem = SpinnerItem().apply {
                    // Counts checked rows in the current originalItems, before setItems runs,
                    // against the new list's size: with 4 new rows and 4 checked ids, the all row
                    // starts checked.
                    isChecked = getSelectedCount() == stateItems.size
                    spinnerText = mContext.getString(R.string.all)
                    spinnerId = "0"
                }
                stateItems.add(0, spinnerItem)
            }
        }
        setItems(stateItems)
        notifyDataSetChanged()
    }

    /**
     * Joins checked ids other than "0" with commas, for example "2,5"; none checked gives an empty
     * string.
     */
    fun getSelectedIds(): String {
        return StringBuilder().apply {
            for (item in originalItems) {
                if (!item.spinnerId.equals("0", true)) {
                    if (item.isChecked) {
                        // comma-separated list of checked ids
                        append(if (isNotEmpty()) "," + item.spinnerId else item.spinnerId)
                    }
                }
            }
        }.toString()
    }

    /**
     * Returns 0 for an empty id string, otherwise the number of comma-separated ids.
     */
    fun getSelectedCount(): Int {
        return getSelectedIds().split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray().let {
                if (!getSelectedIds().equals("", true)) it.size else 0
            }
    }

    fun getSelectedId(): String {
        return selectedId;
    }

    override fun bindItem(binding: LayFilterRadioBinding, item: SpinnerItem, position: Int) {
        binding.textView2.text = item.spinnerText
        // The listener is cleared first so that setting isChecked on a recycled view does not fire
        // the previous row's handler.
        binding.radioButton.setOnCheckedChangeListener(null)
        binding.radioButton.isChecked = selectedId.equals(item.spinnerId, true)
        // This fires on an uncheck too, so tapping the chosen row leaves it selected after the
        // redraw.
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

    interface OnChildCheckStateChange {
    }

    fun setChangeListener(onChildCheckChange: OnChildCheckStateChange) {
        changeListener = onChildCheckChange
    }
}
