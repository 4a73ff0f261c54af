/*
 * Shows a bottom sheet that cannot be cancelled, where the user enters a four-character OTP for
 * otpID and submits it through VehicleActivationViewModel. onViewCreated wires the listeners and
 * the result observer. A verify request shows progress, and the observed result hides it and
 * clears the input. On success the result runs onOtpVerifiedCallBack and dismisses the sheet.
 * Tapping the resend link only swaps it for a 30-second countdown label, and the link comes back
 * when the countdown finishes.
 */
package welratec.trakzee.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.BottomsheetVaOtpVerifyBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.Utility
import welratec.trakzee.viewmodel.VehicleActivationViewModel
import welratec.trakzee.widget.BaseBottomSheetFragment
import java.util.Locale
import java.util.concurrent.TimeUnit

class VehicleAuthenticationOTPBottomSheet(
    private val otpID: String,
    private val onOtpVerifiedCallBack : () -> Unit,
) : BaseBottomSheetFragment<BottomsheetVaOtpVerifyBinding>(BottomsheetVaOtpVerifyBinding::inflate) {

    private val viewModel: VehicleActivationViewModel by viewModels()

    companion object {
        // The timer is kept in the companion object, so every instance of this sheet shares one
        // reference to it.
        private var timer: CountDownTimer? = null
    }

    private fun bindListeners() {
        binding.submitButton.isEnabled = false
        binding.submitButton.setOnClickListener {
            Utility.hideKeyboard(requireActivity(), binding.submitButton)
            verifyOtp()
        }
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
        binding.resendText.setOnClickListener {
            binding.timerText.visibility = View.VISIBLE
            binding.resendText.visibility = View.INVISIBLE
            startCountdown()
        }
        binding.otpView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // This compares the raw length, so the button enables at four characters even if
                // some of them are spaces; verifyOtp then trims the text and checks it again.
                binding.submitButton.isEnabled = s?.length == 4
            }
        })
    }

    private fun observeViewModel() {
        // OTP Verification
        viewModel.verifyOtpData.observe(this) { result ->
            hideProgress()
            // The input is cleared for every result, which also disables the submit button through
            // the text watcher, because the length is no longer four.
            binding.otpView.text?.clear()
            when (result) {
                is Result.Success<*> -> {
                    onOtpVerifiedCallBack()
                    dismiss()
                }
                is Result.Error -> result.showResultError(requireActivity())
                else -> {}
            }
        }
    }

    private fun verifyOtp() {
        val otpCode = binding.otpView.text.toString().trim()
        // Anything other than exactly four characters after trimming is rejected; for example, "
        // 123 " trims to three characters and shows the toast.
        if (otpCode.isEmpty() || otpCode.length != 4) {
            showToast(getString(R.string.SC))
            return
        }
        if (!isNetworkAvailable()) {
            checkNetwork()
            return
        }
        viewModel.verifyOTP(
            otpId = otpID,
            otp = otpCode
        )
        // Progress is shown after the request is issued, and only the verifyOtpData observer hides
        // it.
        showProgress()
    }

    private fun startCountdown() {
        timer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Builds mm:ss from the remaining time; with 25,400 ms left, minutes are 0 and
                // seconds are 25 minus 0, giving "00:25".
                val timeLeft = java.lang.String.format(
                    Locale.getDefault(),
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                )
                binding.timerText.text = timeLeft
            }
            override fun onFinish() {
                binding.timerText.visibility = View.INVISIBLE
                binding.resendText.visibility = View.VISIBLE
                timer = null
            }
        }.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.i)
        // Back presses and outside taps do not dismiss the sheet; only the close icon or a
        // successful verification does.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        observeViewModel()
    }

    override fun onDestroyView() {
        // Stops the countdown so its ticks no longer write to the views of the destroyed layout.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

}
