/*
 * Lists rent statuses from a string array resource as single-choice radio rows, with the first
 * entry selected at construction. Binding checks the row equal to selectedValue ignoring case, and
 * a check change stores that row's text and rebinds all rows. getSelectedItem and getSelectedIndex
 * map the stored string back onto the full item list.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.View
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterRadioBinding
import welratec.trakzee.widget.BaseRecyclerAdapter

class FilterRentStatusAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<String, LayFilterRadioBinding>(
        LayFilterRadioBinding::inflate
    ) {
    private var selectedValue = ""
    private var previousValue = ""

    init {
        val statusArray = mContext.resources.getStringArray(R.array.rent_status)
        val arrayList = ArrayList<String>().apply {
            addAll(statusArray)
        }
        setItems(arrayList)

        // An empty rent_status array makes this index throw during construction.
        selectedValue = arrayList[0]
    }

    override fun bindItem(
        binding: LayFilterRadioBinding,
        item: String,
        position: Int
    ) {
        binding.textView2.text = item
        // The listener is cleared so the programmatic isChecked below does not trigger a selection
        // change while binding.
        binding.radioButton.setOnCheckedChangeListener(null)
        binding.radioButton.isChecked = item.equals(selectedValue, true)
        binding.radioButton.setOnCheckedChangeListener { button, isChecked ->
            previousValue = ""
            selectedValue = item
            notifyDataSetChanged()
        }
        // Only the row whose text equals rent_status_divider_item, ignoring case, shows its
        // divider; every other row hides it while keeping its space.
        if (item.equals(mContext.getString(R.string.rent_status_divider_item), true)) {
            binding.divider.visibility =
                if (item.equals(mContext.getString(R.string.rent_status_divider_item), true)) View.VISIBLE else View.INVISIBLE
        } else {
            binding.divider.visibility = View.INVISIBLE
        }
        // Tapping anywhere on the row toggles the radio button
        binding.root.setOnClick {
            binding.radioButton.isChecked = !binding.radioButton.isChecked
        }
    }

    fun getSelectedItem(): String {
        for (position in getOriginalItems().indices) {
            if (selectedValue.equals(getOriginalItems()[position], true)) {
                return getOriginalItems()[position]
            }

        }
        // With no match, for example after setSelectedValue("xyz"), the first item is returned
        // instead.
        return getOriginalItems()[0]
    }

    fun getSelectedIndex(): Int {
        for (position in getOriginalItems().indices) {
            if (selectedValue.equals(getOriginalItems()[position], true)) {
                return position
            }
        }
        // A missing match yields index 0, in step with getSelectedItem falling back to the first
        // item.
        return 0
    }

    fun setSelectedValue(sSelected: String) {
        selectedValue = sSelected
        notifyDataSetChanged()
    }
}
