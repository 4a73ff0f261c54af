/*
 * Orders ValueNameData by sortingKey using compareValues, which places a null key before any
 * non-null key.
 */
package welratec.trakzee.reports.schedulecommand

import welratec.trakzee.models.ValueNameData
import kotlin.comparisons.compareValues

internal class ValueNameSortComparator : Comparator<ValueNameData> {
    override fun compare(o1: ValueNameData, o2: ValueNameData): Int {
        return compareValues(o1.sortingKey, o2.sortingKey)
    }

}
