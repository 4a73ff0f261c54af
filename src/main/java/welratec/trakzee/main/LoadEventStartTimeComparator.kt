/*
 * Sorts load events by ascending startTime, with a null time first; any element that is not a
 * Trip.LoadEvent fails the cast.
 */
package welratec.trakzee.main

import kotlin.comparisons.compareValues
import welratec.trakzee.models.TripWisePlaybackItem

class LoadEventStartTimeComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        ((a as TripWisePlaybackItem.Trip.LoadEvent).startTime),
        ((b as TripWisePlaybackItem.Trip.LoadEvent).startTime)
    )
}
