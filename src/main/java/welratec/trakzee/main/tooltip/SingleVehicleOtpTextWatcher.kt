/*
 * Watches the OTP input on the e-lock unlock dialog. Whenever the text becomes empty or whitespace
 * only, it disables the submit button and resets its text color. It never re-enables the button;
 * in the shown code, that happens when the countdown timer finishes.
 */
package welratec.trakzee.main.tooltip

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayDialogElockUnlockOtpBinding

class SingleVehicleOtpTextWatcher : TextWatcher {
    private val binding: LayDialogElockUnlockOtpBinding
    private val activity: SingleVehicleActivity?

    constructor(context: SingleVehicleActivity?, binding: LayDialogElockUnlockOtpBinding) {
        activity = context
        this.binding = binding
    }

    override fun afterTextChanged(s: Editable?) {
        // Whitespace-only input counts as empty after trimming.
        if (s.toString().trim().equals("", ignoreCase = true)) {
            binding.submitButton.isEnabled = false
            // The activity must be non-null here, or the color lookup throws.
            binding.submitButton.setTextColor(
                ContextCompat.getColor(
                    activity!!, R.color.otp_button_text
                )
            )
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
