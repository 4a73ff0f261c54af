/*
 * Function object that forwards an entered OTP string to AddAlertActivity.applyOtp.
 */
package welratec.trakzee.reports.addalert

internal class ApplyOtpCallback(private val activity: AddAlertActivity) : (String) -> Unit {

    override fun invoke(authOTP: String) = activity.applyOtp(authOTP)
}
