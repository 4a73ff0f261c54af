/*
 * Calls the detail activity's deleteExpense as a no-argument callback.
 */
package welratec.trakzee.main.expense

internal class OtpDeleteCallback(private val activity: ExpenseDetailActivity) : () -> Unit {

    override fun invoke() {
        activity.deleteExpense()
    }
}
