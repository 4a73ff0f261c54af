/*
 * Bottom sheet that shows a place's address, name, contact number, distance and travel time, with
 * a button that dials the number. newInstance copies its six arguments into plain fields before
 * any view exists. onViewCreated later binds those fields to the layout. The "--" default doubles
 * as the marker for a missing value.
 */
package welratec.trakzee.dialog

import android.os.Bundle
import android.view.View
import welratec.trakzee.R
import welratec.trakzee.databinding.LayAddressBottomSheetBinding
import welratec.trakzee.extension.dialPhoneNumber
import welratec.trakzee.widget.BaseBottomSheetFragment

class AddressBottomSheet :
    BaseBottomSheetFragment<LayAddressBottomSheetBinding>(LayAddressBottomSheetBinding::inflate) {

    private var poiName = "--"
    private var address = "--"
    private var contactNo = "--"
    private var distance = "--"
    private var duration = "--"
    private var distanceUnit = "--"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = address
        // Builds the second line from its parts: distance "12", unit "km" and duration "30" give
        // "12 km / 30" followed by the duration suffix string.
        binding.addressText.setTitleAndValue(
            poiName,
            "$distance $distanceUnit / $duration ${getString(R.string.duration_suffix)}"
        )
        binding.subtitleText.text = contactNo
        binding.fab.setOnClickListener {
            onContactClick(it)
        }
    }

    private fun onContactClick(view: View) {

        // Both an empty string and the "--" placeholder count as no contact, so the toast appears
        // instead of the dialer.
        if (contactNo.isNotEmpty() && contactNo != "--") {

            requireContext().dialPhoneNumber(contactNo)

        } else {

            showToast(getString(R.string.contact_details_not_available))
        }

    }

    companion object {
         fun newInstance(
             poiName: String,
             address: String,
             contactNo: String,
             distance: String,
             duration: String,
             distanceUnit: String,
         ): AddressBottomSheet {

            val fragment = AddressBottomSheet()
            fragment.poiName = poiName
            fragment.address = address
            fragment.contactNo = contactNo
            fragment.distance = distance
            fragment.duration = duration
            fragment.distanceUnit = distanceUnit

            return fragment
        }
    }

}
