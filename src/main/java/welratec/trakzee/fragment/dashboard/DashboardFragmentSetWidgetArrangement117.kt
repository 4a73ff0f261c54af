/*
 * A zero-argument callback that does nothing and returns Unit when invoked.
 */
package welratec.trakzee.fragment.dashboard

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object DashboardFragmentSetWidgetArrangement117 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = Unit
}
