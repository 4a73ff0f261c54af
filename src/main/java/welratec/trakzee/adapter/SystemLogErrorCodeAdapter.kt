/*
 * Shows the system-log status codes from a string resource as a single-choice radio list. The
 * choice lives only in selectedValue and is compared case-insensitively. Every radio change or
 * setSelected call rewrites it and rebinds the whole list, so each row's checked state is
 * recomputed from that one value.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.widget.CompoundButton
import java.util.Collections
import welratec.trakzee.R
import welratec.trakzee.common.setOnClick
import welratec.trakzee.databinding.LayFilterRadioBinding
import welratec.trakzee.widget.BaseRecyclerAdapter

class SystemLogErrorCodeAdapter(mContext: Context) :
    BaseRecyclerAdapter<String, LayFilterRadioBinding>(LayFilterRadioBinding::inflate) {

    private var selectedValue = ""
    private var filterText = ""

    init {

        val listOfDevice: ArrayList<String> = ArrayList<String>()
        Collections.addAll(listOfDevice, *mContext.resources.getStringArray(R.array.system_log_status_code))
        setItems(listOfDevice)
        // The choice defaults to the first resource entry, and an empty array throws here.
        selectedValue = listOfDevice[0]
    }

    /**
     * Returns the list's own spelling of the case-insensitive match. With no match it falls back
     * to the first item, matching findSelectedIndex's 0.
     */
    fun findSelectedItem(): String {
        val itemLength = getOriginalItems().size

        for (i in 0..<itemLength) {
            if (selectedValue.equals(getOriginalItems()[i], ignoreCase = true)) {
                return getOriginalItems()[i]
            }
        }
        return getOriginalItems()[0]
    }

    fun findSelectedIndex(): Int {
        val itemLength = getOriginalItems().size

        for (i in 0..<itemLength) {
            if (selectedValue.equals(getOriginalItems()[i], ignoreCase = true)) {
                return i
            }
        }
        return 0
    }

    override fun bindItem(
        binding: LayFilterRadioBinding,
        item: String,
        position: Int
    ) {
        binding.textView2.text = item
        // The old listener is detached first, so setting isChecked on a recycled row cannot fire
        // it and overwrite the selection.
        binding.radioButton.setOnCheckedChangeListener(null)
        binding.radioButton.isChecked = selectedValue.equals(item, ignoreCase = true)
        binding.radioButton.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            filterText = ""
            // This runs on uncheck as well as check, and either way this row becomes the choice.
            // Tapping an already-checked row therefore leaves it checked after the rebind.
            selectedValue = item
            notifyDataSetChanged()
        }
        binding.root.setOnClick {
            binding.radioButton.isChecked =
                !binding.radioButton.isChecked
        }
    }

    /**
     * The value is not checked against the items. An unknown value leaves every radio unchecked.
     */
    fun setSelected(sSelected: String) {
        this.selectedValue = sSelected
        notifyDataSetChanged()
    }
}
