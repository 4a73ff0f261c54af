/*
 * Orders filter items so that any item with id 0 comes first; all other pairs compare as equal.
 */
package welratec.trakzee.adapter

import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

internal object AllItemFirstSort1 : Function2<FilterItems, FilterItems, Int> {
    override fun invoke(o1: FilterItems, o2: FilterItems): Int {
        val b1 = o1.id == 0
        val b2 = o2.id == 0
        return b2.compareTo(b1)
    }
}
