/*
 * Shows a remaining time in milliseconds as "mm:ss" on the OTP sheet's first label and keeps that
 * label disabled while it is shown.
 */
package welratec.trakzee.reports.addannouncement

import java.util.Locale
import java.util.concurrent.TimeUnit

internal class AddAnnouncementSmartBusActivityTimerLambda(private val binding: welratec.trakzee.databinding.BottomSheetAnnouncementOtpBinding) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        // Minutes and seconds are taken within the hour and minute. For example, 3725000 ms is 62
        // minutes minus 60 = 2, and 3725 minus 3720 = 5 seconds, shown as "02:05".
        binding.firstLabel.text = String.format(
            Locale.getDefault(), "%02d:%02d", java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(p1) - TimeUnit.HOURS.toMinutes(
            java.util.concurrent.TimeUnit.MILLISECONDS.toHours(p1)
        ), java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(p1) - TimeUnit.MINUTES.toSeconds(
            java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(p1)
        )
        )
        binding.firstLabel.isEnabled = false
    }
}
