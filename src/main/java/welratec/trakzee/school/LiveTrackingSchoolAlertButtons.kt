/*
 * Dialog callbacks where the positive button sends the live tracking screen back and the negative
 * button does nothing.
 */
package welratec.trakzee.school

import welratec.trakzee.util.DialogUtil

class LiveTrackingSchoolAlertButtons(
    private val liveTrackingSchool: LiveTrackingSchool
) : DialogUtil.AlertButtonsDialogInterface {
    override fun onNegativeClick() {
    }

    override fun onPositiveClick() {
        liveTrackingSchool.navigateBack()
    }
}
