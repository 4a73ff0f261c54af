/*
 * Shows a single-choice radio list of filter values loaded from a string array resource, and keeps
 * the current choice in selectedItem as the raw array string. Each entry must parse as an integer,
 * which picks its label. Checking a row stores its value, rebinds all rows so only one stays
 * checked, and notifies the optional CheckIntegration. getSelectedValue and getSelectedItem read
 * the choice back, falling back when it matches no entry.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.View
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterRadioTrackingStatusBinding
import welratec.trakzee.widget.BaseRecyclerAdapter
import java.util.Collections

class ObjectExpiryStatusAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<String, LayFilterRadioTrackingStatusBinding>(
        LayFilterRadioTrackingStatusBinding::inflate
    ) {

    private var selectedItem: String = ""

    init {
        val items = mContext.resources.getStringArray(R.array.x0)
        val dataList = arrayListOf<String>()
        Collections.addAll(dataList, *items)
        setItems(dataList)
        // The first array entry is the default choice, so an empty array throws here.
        selectedItem = dataList[0]
    }

    override fun bindItem(binding: LayFilterRadioTrackingStatusBinding, item: String, position: Int) {
        binding.apply {
            // Entries are numeric strings, and a non-numeric entry throws NumberFormatException;
            // "0", "1" and "2" get their own labels and any other number, e.g. "3", falls to
            // R.string.g7.
            val text = when (item.toInt()) {
                0 -> requireContext().getString(R.string.gl)
                1 -> requireContext().getString(R.string.w0)
                2 -> requireContext().getString(R.string.qs)
                else -> requireContext().getString(R.string.g7)
            }
            statusText.text = text
            // The listener is detached first so setting isChecked during binding does not fire the
            // callback, which would overwrite the selection and trigger another rebind.
            radioButton.setOnCheckedChangeListener(null)
            radioButton.isChecked = selectedItem.equals(item, ignoreCase = true)
            // The new checked state is ignored: any change makes this row the selection, and the
            // rebind then unchecks the others.
            radioButton.setOnCheckedChangeListener { _, _ ->
                selectedItem = item
                notifyDataSetChanged()
                checkIntegration?.onItemChecked(position)
            }
            root.setOnClick {
                radioButton.isChecked = !radioButton.isChecked
            }
            // The divider is shown only for the row labelled R.string.g7 and hidden on every other row
            divider.visibility =
                if (text.equals(mContext.getString(R.string.g7), ignoreCase = true)) View.VISIBLE else View.INVISIBLE
        }
    }

    interface CheckIntegration {
        fun onItemChecked(position: Int)
    }

    private var checkIntegration: CheckIntegration? = null

    /**
     * For a selection matching no entry (possible after setSelectedItem), this returns 0.
     */
    fun getSelectedValue(): Int {
        for (pos in getOriginalItems().indices) {
            if (selectedItem.equals(getOriginalItems()[pos], ignoreCase = true)) {
                return getOriginalItems()[pos].toInt()
            }
        }
        return 0
    }

    fun getSelectedItem(): String {
        for (pos in getOriginalItems().indices) {
            if (selectedItem.equals(getOriginalItems()[pos], ignoreCase = true)) {
                return getOriginalItems()[pos]
            }
        }
        // Falls back to the first entry, which throws if the list is empty.
        return getOriginalItems()[0]
    }

    /**
     * The value is not checked against the list, so an unknown string leaves every radio
     * unchecked.
     */
    fun setSelectedItem(sSelected: String) {
        selectedItem = sSelected
        notifyDataSetChanged()
    }
}
