package welratec.trakzee.reports.addgeofence

internal class AddGeofenceOtpReceivedHandler(
  private val activity: AddGeofenceActivity,
) : Function1<String, Unit> {
  /**
   * Forwards each received code unchanged to the activity's OTP check (verifyOtp).
   */
  override fun invoke(authOTP: String) {
    activity.verifyOtp(authOTP)
  }
}
