/*
 * Watches the OTP bottom sheet's input and disables the sheet's second button whenever the input
 * becomes blank. It also gives the button's text the disabled colour, resolved against the
 * add-announcement activity.
 */
package welratec.trakzee.reports.addannouncement

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.BottomSheetAnnouncementOtpBinding

class AddAnnouncementActivityAuthWatcher(
    private val binding: BottomSheetAnnouncementOtpBinding,
    private val activity: AddAnnouncementActivity
) : TextWatcher {
    /**
     * Left empty because only the finished edit is checked.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(initialPayment: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Text is trimmed before the check, so an input of "  " counts as blank and disables the
     * button just like "".
     */
    override fun afterTextChanged(s: Editable?) {
        if (s.toString().trim().equals("", true)) {
            binding.secondButton.isEnabled = false
            binding.secondButton.setTextColor(ContextCompat.getColor(activity, R.color.disabled_button_text))
        }
    }

}
