/*
 * Orders DefaultItem values by ascending typeId; compareValues ranks a null typeId before any
 * non-null one.
 */
package welratec.trakzee.reports.reminder

import welratec.trakzee.models.DefaultItem

class TypeIdComparator : Comparator<DefaultItem> {
    override fun compare(a: DefaultItem, b: DefaultItem): Int {
        return compareValues(a.typeId, b.typeId)
    }
}
