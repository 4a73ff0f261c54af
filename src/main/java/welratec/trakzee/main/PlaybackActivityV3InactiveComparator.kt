/*
 * Orders inactive entries by inactiveDateTime ascending through compareValues; null times come
 * first and equal times compare as zero.
 */
package welratec.trakzee.main

import java.util.Comparator
import kotlin.comparisons.compareValues
import welratec.trakzee.models.TripWisePlaybackItem

private class PlaybackActivityV3InactiveComparator : Comparator<TripWisePlaybackItem.Inactive> {
    override fun compare(a: TripWisePlaybackItem.Inactive, b: TripWisePlaybackItem.Inactive) =
        compareValues(a.inactiveDateTime, b.inactiveDateTime)
}
