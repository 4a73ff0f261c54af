/*
 * Routes an alert dialog's buttons to SingleVehicleActivity: the positive button confirms the
 * activity result, and the negative button does nothing.
 */
package welratec.trakzee.main.tooltip

import welratec.trakzee.util.DialogUtil

class SingleVehicleAlertButtonsListener(private val activity: SingleVehicleActivity) :
    DialogUtil.AlertButtonsDialogInterface {

    override fun onNegativeClick() {}

    override fun onPositiveClick() {
        activity.handleActivityResultConfirmation()
    }
}
