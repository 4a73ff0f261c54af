/*
 * Handles alert dialog buttons: positive opens the app settings through the activity; negative
 * does nothing.
 */
package welratec.trakzee.main.tooltip

import welratec.trakzee.util.DialogUtil

class ActivityResultDialogListener(private val activity: SingleVehicleActivityV2) :
    DialogUtil.AlertButtonsDialogInterface {
    override fun onNegativeClick() {

    }

    override fun onPositiveClick() {
         activity.openAppSettings()
    }
}
