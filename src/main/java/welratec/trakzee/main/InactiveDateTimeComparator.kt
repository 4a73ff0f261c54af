/*
 * Sorts inactive entries by ascending inactiveDateTime, with a null time first; any element that
 * is not an Inactive item fails the cast.
 */
package welratec.trakzee.main

import kotlin.comparisons.compareValues
import welratec.trakzee.models.TripWisePlaybackItem

class InactiveDateTimeComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        ((a as TripWisePlaybackItem.Inactive).inactiveDateTime),
        ((b as TripWisePlaybackItem.Inactive).inactiveDateTime)
    )
}
