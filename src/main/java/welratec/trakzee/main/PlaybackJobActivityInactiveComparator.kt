/*
 * Orders inactive entries by inactiveDateTime ascending via compareValues; null times sort first,
 * and equal times compare as zero.
 */
package welratec.trakzee.main

import java.util.Comparator
import kotlin.comparisons.compareValues
import welratec.trakzee.models.TripWisePlaybackItem

private class PlaybackJobActivityInactiveComparator : Comparator<TripWisePlaybackItem.Inactive> {
    override fun compare(a: TripWisePlaybackItem.Inactive, b: TripWisePlaybackItem.Inactive) =
        compareValues(a.inactiveDateTime, b.inactiveDateTime)
}
