/*
 * Orders load events by ascending startTime; any argument that is not a
 * TripWisePlaybackItem.Trip.LoadEvent fails its cast.
 */
package welratec.trakzee.main

import java.util.Comparator
import welratec.trakzee.models.TripWisePlaybackItem

internal class GetLoadMarkerDetailsComparator<T> : Comparator<Any> {
        override fun compare(a: Any?, b: Any?): Int = compareValues((a as TripWisePlaybackItem.Trip.LoadEvent).startTime, (b as TripWisePlaybackItem.Trip.LoadEvent).startTime)
    }
