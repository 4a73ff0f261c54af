/*
 * Defines a singleton no-argument function whose invocation does nothing.
 */
package welratec.trakzee.fragment.dashboard

object DashboardFragmentSetWidgetArrangement86 : () -> Unit {
    override fun invoke() {}
}
