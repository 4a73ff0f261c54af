package welratec.trakzee.reports.temporarytracking

/**
 * Takes no input and asks the activity's static handler to request an OTP.
 */
class OtpRequestCallback(private val activity: TemporaryTrackingDetailActivity) : () -> Unit {
    override fun invoke() {
        TemporaryTrackingDetailActivity.onRequestOtp(activity)
    }
}
