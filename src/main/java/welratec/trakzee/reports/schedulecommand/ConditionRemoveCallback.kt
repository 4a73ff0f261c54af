/*
 * Confirms removal of one condition. On the positive button the given item is taken out of the
 * condition adapter's list and the adapter is redrawn. The negative button does nothing.
 */
package welratec.trakzee.reports.schedulecommand

import welratec.trakzee.models.AddConditionItem
import welratec.trakzee.util.DialogUtil

internal class ConditionRemoveCallback(
    private val activity: ScheduleCommandDetailActivity,
    private val item: AddConditionItem
) : DialogUtil.AlertButtonsDialogInterface {
    override fun onNegativeClick() {

    }

    override fun onPositiveClick() {
        activity.getConditionAdapter()?.getItems()?.remove(item)
        activity.getConditionAdapter()?.notifyDataSetChanged()
    }

}
