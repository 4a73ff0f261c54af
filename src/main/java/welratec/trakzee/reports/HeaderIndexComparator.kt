/*
 * Orders Header values ascending by their index field.
 */
package welratec.trakzee.reports

import welratec.trakzee.models.Header

class HeaderIndexComparator : Comparator<Header> {
    override fun compare(first: Header, second: Header): Int =
        compareValues(first.index, second.index)
}
