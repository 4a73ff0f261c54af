/*
 * Comparator that puts any item whose id is 0 ahead of the others.
 */
package welratec.trakzee.adapter

import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

internal object SortUnassignedFirst : (FilterItems, FilterItems) -> Int {
    override fun invoke(o1: FilterItems, o2: FilterItems): Int =
        compareValues(o2.id == 0, o1.id == 0)
}
