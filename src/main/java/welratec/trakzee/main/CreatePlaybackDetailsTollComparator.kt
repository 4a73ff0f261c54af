/*
 * Orders toll entries by arrival time, earliest first.
 */
package welratec.trakzee.main

import java.util.Comparator
import welratec.trakzee.models.TripWisePlaybackItem

internal class CreatePlaybackDetailsTollComparator<T> : Comparator<Any> {
        override fun compare(a: Any?, b: Any?): Int {
            // Each argument must be a TripWisePlaybackItem.TollInfo; any other element makes the
            // cast throw during sorting.
            return compareValues((a as TripWisePlaybackItem.TollInfo).arrivalMillis, (b as TripWisePlaybackItem.TollInfo).arrivalMillis)
        }
    }
