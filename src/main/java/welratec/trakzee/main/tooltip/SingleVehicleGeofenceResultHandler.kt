/*
 * Builds the handler for a geofence-check result in the e-lock flow; progress is hidden first,
 * whatever the outcome.
 */
package welratec.trakzee.main.tooltip

import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.extension.showResultError
import welratec.trakzee.models.InsideGeofenceItem
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.util.DialogUtil

internal typealias SingleVehicleGeofenceResultHandler = (Result<InsideGeofenceItem>) -> Unit

// Sends the e-lock request only when the vehicle is inside a geofence.
internal fun SingleVehicleActivity.createGeofenceResultHandler(bean: TooltipBean): SingleVehicleGeofenceResultHandler =
    { result ->
        hideProgress()
        if (result is Result.Success) {
            // A success outside any geofence ends here with no message to the user.
            if (result.data.isInsideGeofence) {
                sendELockRequest(bean)
            }
        } else if (result is Result.Error) {
            // A non-blank server message appears in an unauthorized alert, and a blank one falls
            // back to the generic result error display. Any result that is neither Success nor
            // Error only hides progress.
            if (result.message.isNotBlank()) {
                DialogUtil.showSingleButtonAlert(
                    this,
                    getString(R.string.elock_unauthorized),
                    result.message,
                    getString(R.string.ok),
                    true,
                    null
                )
            } else {
                result.showResultError(this)
            }
        }
    }
