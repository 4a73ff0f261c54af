/*
 * Defines a singleton no-argument function whose invoke body is empty.
 */
package welratec.trakzee.fragment.dashboard

object DashboardFragmentSetWidgetArrangement90 : () -> Unit {
    override fun invoke() {}
}
