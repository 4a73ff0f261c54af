/*
 * Puts the companyId 0 entry first by comparing the two "is id 0" flags in reverse order.
 */
package welratec.trakzee.adapter

import welratec.trakzee.models.FilterItems

class FilterCompanyAdapterSort4: Comparator<FilterItems> {

    override fun compare(filterOne: FilterItems, filterTwo: FilterItems): Int {

        val x = filterOne.companyId == 0
        val y = filterTwo.companyId == 0

        return y.compareTo(x)
    }
}
