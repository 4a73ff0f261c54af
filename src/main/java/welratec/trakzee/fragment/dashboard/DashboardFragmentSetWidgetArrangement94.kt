/*
 * Defines a singleton no-argument function; calling it has no effect.
 */
package welratec.trakzee.fragment.dashboard

object DashboardFragmentSetWidgetArrangement94 : () -> Unit {
    override fun invoke() {}
}
