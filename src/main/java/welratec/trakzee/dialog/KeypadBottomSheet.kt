/*
 * A bottom sheet that takes a 6-character passcode for one vehicle, sends it through
 * TooltipViewModel and shows the generated OTP in a single-button alert. Tapping the submit button
 * validates the input, starts the request and shows progress. The LiveData observer hides that
 * progress and then either shows the alert or reports the error. Dismissal happens only through
 * the alert's button, the icon or the first button, because the sheet is not cancelable.
 */
package welratec.trakzee.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.LayKeypadBottomsheetBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.widget.BaseBottomSheetFragment

class KeypadBottomSheet(private val vehicleId: Int) :
    BaseBottomSheetFragment<LayKeypadBottomsheetBinding>(LayKeypadBottomsheetBinding::inflate) {

    private val viewModel: TooltipViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Back presses and taps outside the sheet do not close it.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.getKeypadOtpLiveData().observe(viewLifecycleOwner) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // The dialog is shown only when the response carries a generated OTP
                    if (result.data.data?.has("generated_otp") == true) {
                        // A missing or JSON-null value becomes an empty string, so the alert still
                        // shows, just without an OTP.
                        val otp = result.data.data?.get("generated_otp")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
                        DialogUtil.showSingleButtonAlert(
                            requireActivity(),
                            getString(com.depl.safelib.R.string.pass_code),
                            getString(R.string.your_generated_otp, otp),
                            getString(R.string.ok),
                            false,
                            object : DialogUtil.AlertButtonDialogInterface {
                                override fun onButtonClick() {
                                    // Closing the alert also closes the sheet, which ends the
                                    // flow.
                                    dismiss()
                                }
                            })
                    }
                }

                is Result.Error -> result.showResultError(requireActivity())
                else -> {}
            }
        }

        binding.secondButton.setOnClickListener { submitOtp() }
        binding.iconImage.setOnClickListener { onNegativeClick() }
        binding.firstButton.setOnClickListener { onDismissClick() }
    }

    private fun onDismissClick() {
        dismiss()
    }

    private fun onNegativeClick() {
        dismiss()
    }

    private fun submitOtp() {
        // Validation runs before the request, so invalid input never starts progress or a network
        // call.
        if (isOtpValid().not()) return

        viewModel.generateKeypadOTP(vehicleId, binding.inputText.text.toString())
        showProgress()
    }

    private fun isOtpValid(): Boolean {
        val otp = binding.inputText.text.toString()

        return when {
            otp.isEmpty() -> {
                showToast(getString(R.string.please_enter_otp))
                false
            }

            // Only a minimum length is checked: "12345" is rejected, while "1234567" and non-digit
            // text pass.
            otp.length < 6 -> {
                showToast(getString(R.string.please_enter_opt_digit, "6"))
                false
            }

            else -> true
        }
    }
}
