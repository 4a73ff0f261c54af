/*
 * Sorts toll entries by ascending arrivalMillis, with a null value first; any element that is not
 * a TollInfo fails the cast.
 */
package welratec.trakzee.main

import kotlin.comparisons.compareValues
import welratec.trakzee.models.TripWisePlaybackItem

class TollInfoArrivalComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        ((a as TripWisePlaybackItem.TollInfo).arrivalMillis),
        ((b as TripWisePlaybackItem.TollInfo).arrivalMillis)
    )
}
