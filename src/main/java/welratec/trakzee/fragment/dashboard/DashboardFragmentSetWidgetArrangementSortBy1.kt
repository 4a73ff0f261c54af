/*
 * Sorts WidgetArrangementItem elements by index in ascending order; the casts throw for any other
 * element type.
 */
package welratec.trakzee.fragment.dashboard

import java.util.Comparator
import welratec.trakzee.models.WidgetArrangementItem

class DashboardFragmentSetWidgetArrangementSortBy1<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as WidgetArrangementItem).index,(b as WidgetArrangementItem).index)
    }
}
