package welratec.trakzee.reports.addgeofence

internal class AddGeofenceStartDeleteHandler(
  private val activity: AddGeofenceActivity,
) : Function0<Unit> {
  /**
   * Takes no arguments and only calls the activity's delete request (requestDelete).
   */
  override fun invoke() {
    activity.requestDelete()
  }
}
