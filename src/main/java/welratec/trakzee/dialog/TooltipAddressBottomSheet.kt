/*
 * Shows a tapped point's address, coordinates and optional geofence in a bottom sheet that only
 * its close icon can dismiss. The item reaches the fragment through the "dataItem" argument
 * written by newInstance and read back in onCreate. That happens before onViewCreated fills the
 * views and wires the icons. The action icon calls back into whatever lambda the caller
 * registered.
 */
package welratec.trakzee.dialog

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import welratec.trakzee.R
import welratec.trakzee.databinding.BottomSheetTooltipAddressBinding
import welratec.trakzee.models.TooltipAddressItem
import welratec.trakzee.widget.BaseBottomSheetFragment

class TooltipAddressBottomSheet : BaseBottomSheetFragment<BottomSheetTooltipAddressBinding>({ inflater, parent, isAttached ->
    BottomSheetTooltipAddressBinding.inflate(inflater, parent, isAttached)
}) {
    private var addressItem: TooltipAddressItem? = null
    private var onActionListener: (() -> Unit)? = null

    // Puts the item into the arguments bundle under "dataItem", the key onCreate reads.
    fun newInstance(tooltipAddressItem: TooltipAddressItem): TooltipAddressBottomSheet {
        val fragment = TooltipAddressBottomSheet()
        val args = Bundle()
        args.putSerializable("dataItem", tooltipAddressItem)
        fragment.arguments = args
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.i)
        // Back presses and outside taps do nothing, so the close icon is the only way to dismiss.
        isCancelable = false
        arguments?.let {
            // From API 33 the typed getSerializable overload is used; older versions cast with
            // as?, which gives null for a wrong type.
            addressItem = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                it.getSerializable("dataItem",TooltipAddressItem::class.java)
            } else {
                it.getSerializable("dataItem") as? TooltipAddressItem
            }
        }
        // A default item replaces a missing argument so later binding has something to read.
        if (addressItem == null) {
            addressItem = TooltipAddressItem()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindAddressDetails()
        bindClickListeners()
    }

    private fun bindAddressDetails() {
        binding.titleText.text = addressItem?.address
        // Formats the coordinates as "lat,lng", e.g. "12.5,77.25".
        binding.subtitleText.text = "${addressItem?.lat},${addressItem?.lng}"

        addressItem?.geofence?.let {
            // Adds the geofence to the text already in addressText; without a geofence, the view
            // is hidden.
            binding.addressText.text = binding.addressText.text.toString() + it
        } ?: run {
            binding.addressText.isVisible = false
        }
    }

    private fun bindClickListeners() {
        binding.closeIcon.setOnClickListener {
            // Close the bottom sheet
            dismiss()
        }
        binding.actionIcon.setOnClickListener {
            // Call the action listener
            onActionListener?.invoke()
        }
    }

    // Sets the listener invoked by the action button
    fun setOnActionListener(listener: () -> Unit) {
        onActionListener = listener
    }
}
