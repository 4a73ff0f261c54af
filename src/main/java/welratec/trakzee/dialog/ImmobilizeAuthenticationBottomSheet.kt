/*
 * Shows a non-cancelable bottom sheet that asks for a password before switching a vehicle's
 * immobilizer on or off. A tap on the action text checks the field and sends the password, the
 * IDs, the IMEI and the opposite action to TooltipViewModel. The observer of the password result
 * then closes the sheet and reports the new state through the callback, or shows the error and
 * keeps the sheet open.
 */
package welratec.trakzee.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.BottomSheetImmobilizeAuthenticationBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.BLEAccessoriesItem
import welratec.trakzee.widget.BaseBottomSheetFragment

class ImmobilizeAuthenticationBottomSheet(
    private val adapterPos:Int,
    private val vehicleId: Int,
    private val imeiNo: String,
    private val dataModel: BLEAccessoriesItem,
    private val callBack: ((Int, BLEAccessoriesItem) -> Unit)) : BaseBottomSheetFragment<BottomSheetImmobilizeAuthenticationBinding>(BottomSheetImmobilizeAuthenticationBinding::inflate) {
    private val tooltipViewModel by viewModels<TooltipViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        // Back presses and outside touches cannot close the sheet, so it closes only by a tap on
        // the subtitle or after a successful result.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionText()
        setClickListeners()
        observeImmobilizePassword()
    }

    private fun setActionText() {
        // A locked item offers "off" and an unlocked one offers "on". The click handler recomputes
        // the same choice, so the action sent always matches this label.
        binding.actionText.setText(getString(if(dataModel.isImmobilizeLock) R.string.off else R.string.on))
    }

    private fun observeImmobilizePassword() {
        tooltipViewModel.immobilizePasswordLiveData.observe(viewLifecycleOwner){ result ->
            hideProgress()
            if(result is Result.Success) {
                showToast(getString(R.string.command_added_successfully))
                dismiss()
                // The flag flips only after success, so the callback gets the new state. For
                // example, a lock flag of true becomes false.
                dataModel.isImmobilizeLock = !dataModel.isImmobilizeLock
                callBack(adapterPos, dataModel)
            } else if(result is Result.Error) {
                result.showResultError(requireActivity())
            }
        }
    }

    private fun setClickListeners() {
        binding.subtitleText.setOnClickListener { dismiss() }
        binding.actionText.setOnClickListener {
            // The empty check runs before the space check, so a blank field only shows the
            // enter-password message.
            if(binding.passwordField.text.toString().isEmpty()) {
                showToast(getString(R.string.enter_password))
            } else if(Utility.containsSpace(binding.passwordField)) {
                showToast(getString(R.string.space_not_allowed_in_password))
            } else {
                val password = binding.passwordField.text.toString()
                val action = getString(if(dataModel.isImmobilizeLock) R.string.off else R.string.on)
                tooltipViewModel.verifyImmobilizePassword(password, vehicleId, dataModel.deviceId, imeiNo, action)
                // The progress indicator shown here is hidden again when the observer receives the
                // result.
                showProgress()
            }
        }
    }
}
