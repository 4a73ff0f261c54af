package welratec.trakzee.reports.schedulecommand

import welratec.trakzee.util.DialogUtil

internal class DuplicateDialogForGeofenceCallback : DialogUtil.AlertButtonDialogInterface {
    /**
     * onButtonClick is empty, so this callback does nothing after the duplicate warning.
     */
    override fun onButtonClick() {
    }

}
