/*
 * Lets the user enter a video duration, filled in with 20 at the start. The entered text goes to
 * onStartButton once it parses as an integer from 10 to 60. Back presses and outside taps cannot
 * dismiss the sheet, and confirming does not dismiss it either; only the close icon does.
 */
package welratec.trakzee.dialog

import android.os.Bundle
import android.view.View
import welratec.trakzee.R
import welratec.trakzee.databinding.BottomSheetVideoDurationBinding
import welratec.trakzee.widget.BaseBottomSheetFragment

class VideoDurationBottomSheet(
    private val onStartButton : (duration: String) -> Unit,
) : BaseBottomSheetFragment<BottomSheetVideoDurationBinding>(BottomSheetVideoDurationBinding::inflate) {

    private fun setDefaultValue() {
        binding.durationInput.setValueText("20")
    }

    private fun validateInput(): Boolean {
        val input = binding.durationInput.getValueText().toString().trim()
        val min = 10
        val max = 60
        if (input.isEmpty()) {
            showToast(getString(R.string.oi))
            return false
        }
        val value = input.toIntOrNull()
        // Non-numeric text such as "abc" gives null and fails, and so does 5; both 10 and 60 pass
        // because the range is inclusive.
        if (value == null || value !in min..max) {
            showToast(getString(R.string.Ri))
            return false
        }
        return true
    }

    private fun bindListeners() {
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            if (validateInput()) {
                // The callback gets the untrimmed text, so spaces that validation ignored still
                // reach it.
                onStartButton(binding.durationInput.getValueText().toString())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.i)
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultValue()
        bindListeners()
    }

}
