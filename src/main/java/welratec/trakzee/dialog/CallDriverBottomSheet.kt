/*
 * Shows a bottom sheet with two contact rows, one for the driver and one for the attendant, each
 * with a name, a number, an avatar and a button that dials that number. The infos are held in
 * constructor fields set through newInstance. onCreate sets the theme, onViewCreated fills both
 * rows and wires their buttons, and tapping imageView closes the sheet.
 */
package welratec.trakzee.dialog

import android.os.Bundle
import android.view.View
import welratec.trakzee.R
import welratec.trakzee.databinding.BottomSheetCallDriverBinding
import welratec.trakzee.extension.dialPhoneNumber
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.SchoolLiveTripDetailItem.DriverAndAttendantInfo
import welratec.trakzee.widget.BaseBottomSheetFragment

class CallDriverBottomSheet private constructor(
    private val driverInfo: DriverAndAttendantInfo?,
    private val attendantInfo: DriverAndAttendantInfo?
) : BaseBottomSheetFragment<BottomSheetCallDriverBinding>(BottomSheetCallDriverBinding::inflate) {

    /**
     * For the system, which recreates the sheet (on rotation or restore) with no arguments: the
     * infos are not kept, so the recreated sheet shows empty rows.
     */
    constructor() : this(null, null)

    /**
     * This factory is the only way to build the sheet with its infos, since that constructor is
     * private.
     */
    companion object {
        fun newInstance(
            driverInfo: DriverAndAttendantInfo?,
            attendantInfo: DriverAndAttendantInfo?
        ): CallDriverBottomSheet {
            return CallDriverBottomSheet(driverInfo, attendantInfo)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, for the theme to apply to it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        binding.driverInfo.run {
            firstText.setText(getString(R.string.driver_info))
            secondText.text = driverInfo?.fullName
            thirdText.text = driverInfo?.contactNo
            // An imageId of 0 skips the load, so the avatar keeps whatever the layout inflates.
            if (driverInfo?.imageId != 0) {
                ImageHelper.loadJspImage(requireContext(), avatar, driverInfo?.imageId ?: 0)
            }
            // Each row's button dials only its own person, so the two listeners must not be
            // swapped.
            fab.setOnClickListener {
                callDriver(it)
            }
        }
        binding.attendantInfo.run {
            firstText.setText(getString(R.string.attendant_info))
            secondText.text = attendantInfo?.fullName
            thirdText.text = attendantInfo?.contactNo
            if (attendantInfo?.imageId != 0) {
                ImageHelper.loadJspImage(requireContext(), avatar, attendantInfo?.imageId ?: 0)
            }
            fab.setOnClickListener {
                callAttendant(it)
            }
        }
        binding.imageView.setOnClickListener {
            dismissOnClick(it)
        }
    }

    private fun callDriver(view: View) {
        // A null or empty number does nothing on tap, so no dialer opens; past this check the
        // number is non-null, so the "0" fallback only satisfies the type.
        if (!driverInfo?.contactNo.isNullOrEmpty()) {
            requireContext().dialPhoneNumber(driverInfo?.contactNo ?: "0")
        }
    }

    private fun callAttendant(view: View) {
        if (!attendantInfo?.contactNo.isNullOrEmpty()) {
            requireContext().dialPhoneNumber(attendantInfo?.contactNo ?: "0")
        }
    }

    /**
     * The view argument is unused; the sheet closes whichever view was tapped.
     */
    private fun dismissOnClick(view: View) {
        dismiss()
    }
}
