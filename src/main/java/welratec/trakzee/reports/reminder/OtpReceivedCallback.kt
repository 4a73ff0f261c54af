/*
 * Forwards each received string to the fragment's verifyOtp as a one-argument callback.
 */
package welratec.trakzee.reports.reminder

private class OtpReceivedCallback(
    private val fragment: AddReminderFragment
) : Function1<String, Unit> {

    override fun invoke(otp: String) {
        fragment.verifyOtp(otp)
    }
}
