package welratec.trakzee.reports.schedulecommand

import welratec.trakzee.models.AddConditionItem
import welratec.trakzee.util.DialogUtil

private class ConditionRemoveCallback(
    private val activity: ScheduleCommandDetailActivity,
    private val item: AddConditionItem
) : DialogUtil.AlertButtonsDialogInterface {
    /**
     * Cancelling leaves the condition list unchanged.
     */
    override fun onCancel() {

    }

    override fun onConfirm() {
        // remove drops the first element equal to item, and nothing happens if the adapter is
        // null.
        activity.getConditionAdapter()?.getItems()?.remove(item)
        activity.getConditionAdapter()?.notifyDataSetChanged()
    }

}
