/*
 * Sorts WidgetArrangementItem elements by index in ascending order; the casts throw for any other
 * element type.
 */
package welratec.trakzee.fragment.dashboard

import java.util.Comparator
import welratec.trakzee.models.WidgetArrangementItem

class DashboardFragmentReloadWidgetsSortBy1<T> : Comparator<T> {
    override fun compare(firstVal: T, secondVal: T): Int =
        compareValues((firstVal as WidgetArrangementItem).index, (secondVal as WidgetArrangementItem).index)
}
