/*
 * When the condition fragment reports a save, the detail screen's condition adapter, if present,
 * is told to redraw.
 */
package welratec.trakzee.reports.schedulecommand

internal class ConditionSaveCallback(private val activity: ScheduleCommandDetailActivity) :
    ConditionFragment.OnSaveClick {
    override fun onSave() {
        activity.getConditionAdapter()?.notifyDataSetChanged()
    }

}
