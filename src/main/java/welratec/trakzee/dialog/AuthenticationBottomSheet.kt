/*
 * Non-cancelable bottom sheet that asks for either a mobile number or an email and hands both
 * field values to the caller's callback. A radio group decides which of the two input layouts is
 * shown. validateInputs uses that visibility to decide which field to check. The resend button
 * validates the input and, on success, calls onSendButtonClick and dismisses. The close icon and
 * the submit button only dismiss.
 */
package welratec.trakzee.dialog

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.core.view.isVisible
import welratec.trakzee.R
import welratec.trakzee.databinding.LayAuthenticationViaOtpSmsEmailBottomsheetBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.widget.BaseBottomSheetFragment

class AuthenticationBottomSheet(
    private val onSendButtonClick: (phone: String, email: String) -> Unit
) : BaseBottomSheetFragment<LayAuthenticationViaOtpSmsEmailBottomsheetBinding>(
    LayAuthenticationViaOtpSmsEmailBottomsheetBinding::inflate
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the two known radio ids change the layouts. Any other id leaves visibility as it
        // was.
        binding.radioGroup.setOnCheckedChangeListener { group, id ->
            onAuthTypeChanged(group, id)
        }

        binding.resendButton.setOnClickListener {
            onSendClick(it)
        }

        binding.closeImage.setOnClickListener {
            onCloseClick(it)
        }

        binding.submitButton.setOnClickListener {
            onBackClick(it)
        }
    }

    private fun onAuthTypeChanged(group: RadioGroup?, id: Int) {
        if (id == R.id.rbMobileNumber) {
            binding.firstInputLayout.visibility = View.VISIBLE
            binding.secondInputLayout.visibility = View.GONE
        } else if (id == R.id.rbEmail) {
            binding.firstInputLayout.visibility = View.GONE
            binding.secondInputLayout.visibility = View.VISIBLE
        }
    }

    private fun onBackClick(view: View) {

        dismiss()

    }

    private fun onCloseClick(view: View) {
        dismiss()

    }

    private fun onSendClick(view: View) {

        if (validateInputs()) {

            // The callback gets the text of both fields whichever layout is visible, so the hidden
            // field may be empty. Phone comes from secondaryEditText and email from
            // primaryEditText.
            onSendButtonClick(binding.secondaryEditText.text.toString(), binding.primaryEditText.text.toString())

            dismiss()
        }

    }

    private fun validateInputs(): Boolean {

        val phone = binding.secondaryEditText.text.toString()
        val email: CharSequence = binding.primaryEditText.text.toString()

        var errorMsg = ""

        // The first matching branch wins, so a blank phone shows the "enter mobile number" message
        // rather than the format message. If neither layout is visible, the else branch accepts
        // the input.
        when {

            binding.firstInputLayout.isVisible && phone.isEmpty() -> {
                // Phone Number is Blank
                errorMsg = getString(R.string.please_enter_mobile_number)
            }

            binding.firstInputLayout.isVisible && !Utility.isValidMobileNumber(phone) -> {
                // Invalid Phone Number
                errorMsg = getString(R.string.mobile_number_must_be_between_10_to_15)
            }

            binding.secondInputLayout.isVisible && email.isEmpty() -> {
                // Email is Blank
                errorMsg = getString(R.string.enter_email)
            }

            binding.secondInputLayout.isVisible && !Utility.isValidEmail(email) -> {
                // Invalid Email
                errorMsg = getString(R.string.enter_valid_email)
            }
            else -> {

                return true
            }
        }

        // Reached only after a branch above has set an error, so the toast text is never empty
        // here.
        showToast(errorMsg)

        return false
    }

}
