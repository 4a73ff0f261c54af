/*
 * Shows SpinnerItem entries as a single-choice radio list. selectedSpinnerId alone decides which
 * radio is checked, and each check change stores that item's id and rebinds every row.
 * setSpinnerItems prepends an entry with id "0" labelled by string g7. The id getters read either
 * that selection or the items' own isChecked flags in originalItems.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.widget.CompoundButton
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterRadioBinding
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterCountryAdapter(private val mContext: Context) : BaseRecyclerAdapter<SpinnerItem, LayFilterRadioBinding>(LayFilterRadioBinding::inflate) {

    /**
     * Starts at "0", the id setSpinnerItems gives the prepended entry, so that entry is checked
     * before any choice.
     */
    private var selectedSpinnerId: String? = "0"
    private var childCheckListener: OnChildCheckCountryChange? = null

    override fun bindItem(binding: LayFilterRadioBinding, item: SpinnerItem, position: Int) {

        binding.textView2.text = item.spinnerText

        binding.radioButton.setOnCheckedChangeListener(null)
        binding.radioButton.isChecked = selectedSpinnerId.equals(item.spinnerId, ignoreCase = true)
        binding.radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            onSpinnerItemChecked(
                item,
                buttonView,
                isChecked
            )
        }

        // Clicking a checked row unchecks it, but the listener still stores that same id, so the
        // rebind checks it again.
        binding.root.setOnClick {
            binding.radioButton.isChecked = !binding.radioButton.isChecked
        }
    }

    fun setChildCheckListener(
        onChildCheckChange: OnChildCheckCountryChange
    ) {
        this.childCheckListener = onChildCheckChange
    }

    private fun onSpinnerItemChecked(item: SpinnerItem, buttonView: CompoundButton, isChecked: Boolean) {

        selectedSpinnerId = item.spinnerId

        notifyDataSetChanged()
    }

    fun setSpinnerItems(reminderStatusItems: ArrayList<SpinnerItem>) {

        if (reminderStatusItems.size > 0)
            // toInt throws NumberFormatException when the first id is not numeric.
            if (reminderStatusItems[0].spinnerId.toInt() != 0) {

                val spinnerItemAll = SpinnerItem()
                // Counts ticks in originalItems as they stand before setItems below. It compares
                // that count with the incoming list's size before the new entry is inserted.
                spinnerItemAll.isChecked = getSelectedSpinnerCount() == reminderStatusItems.size

                spinnerItemAll.spinnerText = mContext.getString(R.string.g7)
                spinnerItemAll.spinnerId = "0"

                reminderStatusItems.add(0, spinnerItemAll)
            }

        setItems(reminderStatusItems)

        notifyDataSetChanged()
    }

    /**
     * Joins the ids of entries with isChecked set, skipping "0", e.g. "3,7". It reads the items'
     * flags, not selectedSpinnerId.
     */
    fun getSelectedSpinnerIds(): String {

        val stringBuilder = StringBuilder()

        for (objFilterItems in originalItems) {

            if (!objFilterItems.spinnerId.equals("0", ignoreCase = true)) {
                if (objFilterItems.isChecked) {
                    stringBuilder.append(
                        if (stringBuilder.isNotEmpty()) {
                            ",${objFilterItems.spinnerId}"
                        } else {
                            objFilterItems.spinnerId
                        }
                    )
                }
            }
        }

        return stringBuilder.toString()
    }

    /**
     * "3,7" gives 2 and an empty string gives 0.
     */
    fun getSelectedSpinnerCount(): Int {

        val selectedSpinnerIds = getSelectedSpinnerIds()

        val spinnerIds = selectedSpinnerIds.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (!selectedSpinnerIds.equals("", ignoreCase = true)) {
            spinnerIds.size
        } else 0
    }

    /**
     * Returns the radio selection, which is "0" when the prepended entry is chosen.
     */
    fun getSelectedSpinnerId(): String? {
        return selectedSpinnerId
    }

    fun clearFilter() {
        this.filter.filter("")
    }

    interface OnChildCheckCountryChange
}
