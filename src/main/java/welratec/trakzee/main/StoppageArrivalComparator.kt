/*
 * Sorts stoppages by ascending arrivalMillis, with a null value first; any element that is not a
 * Stoppage fails the cast.
 */
package welratec.trakzee.main

import kotlin.comparisons.compareValues
import welratec.trakzee.models.TripWisePlaybackItem

class StoppageArrivalComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        ((a as TripWisePlaybackItem.Stoppage).arrivalMillis),
        ((b as TripWisePlaybackItem.Stoppage).arrivalMillis)
    )
}
