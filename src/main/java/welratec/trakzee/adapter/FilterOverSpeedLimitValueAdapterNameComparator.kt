/*
 * Orders FilterItems by name with compareValues, so a null name sorts before others.
 */
package welratec.trakzee.adapter

import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterOverSpeedLimitValueAdapterNameComparator : java.util.Comparator<FilterItems> {
    override fun compare(o1: FilterItems, o2: FilterItems): Int {
        return compareValues(o1.name, o2.name)
    }


}
