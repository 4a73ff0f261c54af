/*
 * Answers a single-button dialog, and its click does nothing.
 */
package welratec.trakzee.reports.schedulecommand

import welratec.trakzee.util.DialogUtil

internal class ValidationControlsCallback : DialogUtil.AlertButtonDialogInterface {
    override fun onButtonClick() {

    }

}
