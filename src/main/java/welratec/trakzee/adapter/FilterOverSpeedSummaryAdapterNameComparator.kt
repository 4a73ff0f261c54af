/*
 * Sorts FilterItems by name using compareValues, which puts a null name first.
 */
package welratec.trakzee.adapter

import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterOverSpeedSummaryAdapterNameComparator : java.util.Comparator<FilterItems> {
    override fun compare(o1: FilterItems, o2: FilterItems): Int {
        return compareValues(o1.name, o2.name)
    }


}
