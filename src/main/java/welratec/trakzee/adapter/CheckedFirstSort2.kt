/*
 * Orders filter items so that checked ones come before unchecked ones, because the comparison is
 * reversed.
 */
package welratec.trakzee.adapter

import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

internal object CheckedFirstSort2 : Function2<FilterItems, FilterItems, Int> {
    override fun invoke(o1: FilterItems, o2: FilterItems): Int {
        return o2.check.compareTo(o1.check)
    }
}
