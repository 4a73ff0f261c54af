/*
 * Function object that calls AddAlertActivity.reloadData when it is invoked.
 */
package welratec.trakzee.reports.addalert

internal class ReloadDataCallback(private val activity: AddAlertActivity) : () -> Unit {

    override fun invoke(): Unit = activity.reloadData()
}
