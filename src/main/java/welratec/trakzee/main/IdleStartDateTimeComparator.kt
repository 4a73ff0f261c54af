/*
 * Sorts idle periods by ascending startDateTime, with a null time first; any element that is not a
 * Trip.Idle fails the cast.
 */
package welratec.trakzee.main

import kotlin.comparisons.compareValues
import welratec.trakzee.models.TripWisePlaybackItem

class IdleStartDateTimeComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        ((a as TripWisePlaybackItem.Trip.Idle).startDateTime),
        ((b as TripWisePlaybackItem.Trip.Idle).startDateTime)
    )
}
