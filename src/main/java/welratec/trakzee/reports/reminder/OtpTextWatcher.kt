/*
 * Watches the bottom sheet's text input and, whenever the text becomes blank, disables the second
 * button and greys its label.
 */
package welratec.trakzee.reports.reminder

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.BottomSheetAnnouncementOtpBinding

class OtpTextWatcher(
    private val binding: BottomSheetAnnouncementOtpBinding,
    private val fragment: AddReminderFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Trimming first makes whitespace-only input count as blank; non-blank text leaves the
        // button's state unchanged.
        if (s.toString().trim().equals("", ignoreCase = true)) {
            binding.secondButton.isEnabled = false
            // The colour is resolved through the fragment's activity, so this throws if the
            // fragment is detached when the text changes.
            binding.secondButton.setTextColor(
                ContextCompat.getColor(
                    fragment.requireActivity(),
                    R.color.disabled_text
                )
            )
        }
    }
}
