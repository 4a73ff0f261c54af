/*
 * A one-argument callback that ignores its Int argument, does nothing and returns Unit.
 */
package welratec.trakzee.fragment.dashboard

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object DashboardFragmentSetWidgetArrangement193 : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(i: Int) = Unit
}
