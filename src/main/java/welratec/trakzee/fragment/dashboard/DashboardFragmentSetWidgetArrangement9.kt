/*
 * Defines a singleton no-argument function object that performs no work.
 */
package welratec.trakzee.fragment.dashboard

object DashboardFragmentSetWidgetArrangement9 : () -> Unit {
    override fun invoke() {}
}
