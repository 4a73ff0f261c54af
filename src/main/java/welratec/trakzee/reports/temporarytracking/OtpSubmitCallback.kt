package welratec.trakzee.reports.temporarytracking

/**
 * Forwards the entered OTP string to the activity's submit handler.
 */
class OtpSubmitCallback(private val activity: TemporaryTrackingDetailActivity) :
    (String) -> Unit {
    override fun invoke(authOTP: String) {
        activity.submitOtp(authOTP)
    }
}
