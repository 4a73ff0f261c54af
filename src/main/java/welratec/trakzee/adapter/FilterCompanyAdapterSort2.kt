/*
 * Orders ticked entries (isCompany true) before unticked ones, since reversing the comparison puts
 * true first.
 */
package welratec.trakzee.adapter

import welratec.trakzee.models.FilterItems

class FilterCompanyAdapterSort2: Comparator<FilterItems> {

    override fun compare(filterOne: FilterItems, filterTwo: FilterItems): Int {

        val x = filterOne.isCompany
        val y = filterTwo.isCompany

        return y.compareTo(x)
    }
}
