/*
 * Orders stoppage entries by arrival time, earliest first.
 */
package welratec.trakzee.main

import java.util.Comparator
import welratec.trakzee.models.TripWisePlaybackItem

internal class CreatePlaybackDetailsStoppageComparator<T> : Comparator<Any> {
        override fun compare(a: Any?, b: Any?): Int {
            // Both arguments are cast to TripWisePlaybackItem.Stoppage, so a mixed list throws
            // instead of sorting.
            return compareValues((a as TripWisePlaybackItem.Stoppage).arrivalMillis, (b as TripWisePlaybackItem.Stoppage).arrivalMillis)
        }
    }
