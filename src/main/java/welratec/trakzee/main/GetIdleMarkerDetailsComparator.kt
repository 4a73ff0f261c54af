/*
 * Orders idle periods by ascending startDateTime, so the earlier start comes first; any argument
 * that is not a TripWisePlaybackItem.Trip.Idle throws on the cast.
 */
package welratec.trakzee.main

import java.util.Comparator
import welratec.trakzee.models.TripWisePlaybackItem

internal class GetIdleMarkerDetailsComparator<T> : Comparator<Any> {
        override fun compare(a: Any?, b: Any?): Int {
            return compareValues((a as TripWisePlaybackItem.Trip.Idle).startDateTime, (b as TripWisePlaybackItem.Trip.Idle).startDateTime)
        }
    }
