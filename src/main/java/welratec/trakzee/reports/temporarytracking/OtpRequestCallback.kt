package welratec.trakzee.reports.temporarytracking

/**
 * Takes no input and asks the activity to request an OTP.
 */
class OtpRequestCallback(private val activity: TemporaryTrackingDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.requestOtp()
    }
}
