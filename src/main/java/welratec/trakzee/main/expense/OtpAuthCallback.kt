/*
 * Forwards an entered OTP string to the detail activity's sendOtp.
 */
package welratec.trakzee.main.expense

internal class OtpAuthCallback(private val activity: ExpenseDetailActivity) : (String) -> Unit {

    override fun invoke(authOTP: String) {
        activity.sendOtp(authOTP)
    }
}
