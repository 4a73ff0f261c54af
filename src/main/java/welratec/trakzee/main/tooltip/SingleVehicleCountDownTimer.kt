/*
 * Runs the OTP resend countdown on the e-lock unlock dialog, ticking once per second. Each tick
 * writes the remaining time as mm:ss into the title. On finish it stops the view model's
 * refreshing state, restores the resend label, re-enables submit and clears the activity's static
 * countDownTimer.
 */
package welratec.trakzee.main.tooltip

import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayDialogElockUnlockOtpBinding
import java.util.Locale
import java.util.concurrent.TimeUnit

class SingleVehicleCountDownTimer(
    millisInFuture: Long,
    private val binding: LayDialogElockUnlockOtpBinding,
    private val activity: SingleVehicleActivity?
) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        // The activity must be non-null when the timer finishes, or this throws.
        activity!!.mTooltipViewModel.setRefreshing(false)
        binding.titleText.setText(activity.getString(R.string.resend_otp))
        binding.submitButton.setTextColor(ContextCompat.getColor(activity, R.color.otp_button_text))
        binding.submitButton.isEnabled = true
        SingleVehicleActivity.countDownTimer = null
    }

    override fun onTick(millisUntilFinished: Long) {
        // Minutes are kept within the hour and seconds within the minute, and hours are not shown.
        // For example, 125000 ms gives 2 minutes and 125 − 120 = 5 seconds, displayed as 02:05.
        val timer = String.format(
            Locale.getDefault(), "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(
                millisUntilFinished
            ) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(
                    millisUntilFinished
                )
            ), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
            )
        )
        binding.titleText.setText(timer)
    }
}
