/*
 * Orders trip alerts by ascending alertDate; each argument is cast to
 * TripWisePlaybackItem.Trip.Alert, and any other element throws.
 */
package welratec.trakzee.main

import java.util.Comparator
import welratec.trakzee.models.TripWisePlaybackItem

internal class GetAlertMarkerDetailsComparator<T> : Comparator<Any> {
        override fun compare(a: Any?, b: Any?): Int {
            return compareValues((a as TripWisePlaybackItem.Trip.Alert).alertDate, (b as TripWisePlaybackItem.Trip.Alert).alertDate)
        }
    }
