/*
 * Orders FilterItems by name through compareValues, where a null name sorts first; any other type
 * fails the cast.
 */
package welratec.trakzee.adapter

import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class FilterItemNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues(
            (o1 as FilterItems).name,
            (o2 as FilterItems).name
        )
}
