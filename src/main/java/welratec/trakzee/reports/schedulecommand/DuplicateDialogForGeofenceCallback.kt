package welratec.trakzee.reports.schedulecommand

import welratec.trakzee.util.DialogUtil

private class DuplicateDialogForGeofenceCallback : DialogUtil.AlertButtonDialogInterface {
    /**
     * onOk is empty, so this callback does nothing after the duplicate warning.
     */
    override fun onOk() {
    }

}
