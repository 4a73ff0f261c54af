package welratec.trakzee.reports.addalert

/**
 * Holds the activity strongly and calls its reloadData on every invocation.
 */
private class ReloadDataCallback(private val activity: AddAlertActivity) : () -> Unit {

    override fun invoke(): Unit = activity.reloadData()
}
