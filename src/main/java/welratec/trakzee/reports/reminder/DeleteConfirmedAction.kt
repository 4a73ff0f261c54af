/*
 * Packages the fragment's deleteReminderOnServer call as a no-argument callback.
 */
package welratec.trakzee.reports.reminder

private class DeleteConfirmedAction(
    private val fragment: AddReminderFragment
) : () -> Unit {
    override fun invoke() {
        fragment.deleteReminderOnServer()
    }
}
