package welratec.trakzee.main

import kotlin.comparisons.compareValues
import welratec.trakzee.models.TripWisePlaybackItem

/**
 * Sorts path points by ascending time, with a null time first; any element that is not a Trip.Path
 * fails the cast.
 */
class PathTimeComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        ((a as TripWisePlaybackItem.Trip.Path).time),
        ((b as TripWisePlaybackItem.Trip.Path).time)
    )
}
