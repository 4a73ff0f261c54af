/*
 * Formats a millisecond count as zero-padded minutes and seconds on the bottom sheet's first
 * label, and disables that label on every call.
 */
package welratec.trakzee.reports.reminder

import java.util.Locale
import java.util.concurrent.TimeUnit
import welratec.trakzee.databinding.BottomSheetAnnouncementOtpBinding

private class TimerTextUpdater(
    private val binding: BottomSheetAnnouncementOtpBinding
) : Function1<Long, Unit> {

    override fun invoke(millis: Long) {
        // Whole hours are subtracted, so minutes wrap at 60: 3,725,000 ms gives 62 minus 60
        // minutes and 3725 minus 3720 seconds, shown as 02:05.
        val formatted = String.format(
            Locale.getDefault(),
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(millis) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
            TimeUnit.MILLISECONDS.toSeconds(millis) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        )
        binding.firstLabel.text = formatted
        binding.firstLabel.isEnabled = false
    }
}
