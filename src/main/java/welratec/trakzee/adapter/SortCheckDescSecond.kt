/*
 * Comparator that puts items with check set to true before unchecked ones.
 */
package welratec.trakzee.adapter

import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

internal object SortCheckDescSecond : (FilterItems, FilterItems) -> Int {
    override fun invoke(o1: FilterItems, o2: FilterItems): Int = compareValues(o2.check, o1.check)
}
