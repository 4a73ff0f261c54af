/*
 * Serves as a suspend block on a CoroutineScope; it ignores the scope and only runs the view
 * model's insertUpdateData.
 */
package welratec.trakzee.reports.addgeofence

import kotlinx.coroutines.CoroutineScope

internal class AddGeofenceInsertUpdateAction(
  private val activity: AddGeofenceActivity,
) : suspend CoroutineScope.() -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    activity.mainViewModel.insertUpdateData()
  }
}
