/*
 * Answers the detail screen's two-button dialog. The negative button closes the screen. The
 * positive button cancels its countdown, marks the UI as updating, selects the first command
 * option, refreshes the command list and triggers a save.
 */
package welratec.trakzee.reports.schedulecommand

import welratec.trakzee.util.DialogUtil

internal class CommandActionTimerCallback(private val activity: ScheduleCommandDetailActivity) :
    DialogUtil.AlertButtonsDialogInterface {
    override fun onNegativeClick() {
        activity.finish()
    }

    override fun onPositiveClick() {
        activity.getCountDownTimerOf()?.cancel()
        activity.setUpdatingUi(true)
        activity.binding.commandRadioButton.setRadioButtonChecked(0,true)
        activity.refreshCommandList()
        activity.triggerSaveCommand()
    }

}
