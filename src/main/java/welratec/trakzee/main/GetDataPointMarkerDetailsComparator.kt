/*
 * Orders trip path points by ascending time; any argument that is not a
 * TripWisePlaybackItem.Trip.Path fails its cast.
 */
package welratec.trakzee.main

import java.util.Comparator
import welratec.trakzee.models.TripWisePlaybackItem

internal class GetDataPointMarkerDetailsComparator<T> : Comparator<Any> {
        override fun compare(a: Any?, b: Any?): Int = compareValues((a as TripWisePlaybackItem.Trip.Path).time, (b as TripWisePlaybackItem.Trip.Path).time)
    }
