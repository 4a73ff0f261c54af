/*
 * Defines a singleton no-argument function object that does nothing when invoked.
 */
package welratec.trakzee.fragment.dashboard

object DashboardFragmentSetWidgetArrangement97 : () -> Unit {
    override fun invoke() {}
}
