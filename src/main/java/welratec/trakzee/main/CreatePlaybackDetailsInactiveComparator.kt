/*
 * Orders inactive playback entries by ascending inactiveDateTime; each argument must be a
 * TripWisePlaybackItem.Inactive, or the cast throws.
 */
package welratec.trakzee.main

import java.util.Comparator
import welratec.trakzee.models.TripWisePlaybackItem

internal class CreatePlaybackDetailsInactiveComparator<T> : Comparator<Any> {
        override fun compare(a: Any?, b: Any?): Int =
            compareValues((a as TripWisePlaybackItem.Inactive).inactiveDateTime, (b as TripWisePlaybackItem.Inactive).inactiveDateTime)
    }
