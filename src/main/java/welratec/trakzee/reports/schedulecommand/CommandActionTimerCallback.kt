package welratec.trakzee.reports.schedulecommand

import welratec.trakzee.util.DialogUtil

private class CommandActionTimerCallback(private val activity: ScheduleCommandDetailActivity) :
    DialogUtil.AlertButtonsDialogInterface {
    /**
     * Cancelling closes the screen.
     */
    override fun onCancel() {
        activity.finish()
    }

    override fun onConfirm() {
        // The countdown is stopped before the save is triggered; a null timer is skipped.
        activity.getCountDownTimerOf()?.cancel()
        activity.setUpdatingUi(true)
        activity.getBinding().commandRadioButton.q(0,true)
        activity.refreshCommandList()
        activity.triggerSaveCommand()
    }

}
