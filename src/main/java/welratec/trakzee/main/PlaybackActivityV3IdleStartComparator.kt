/*
 * Orders idle entries by startDateTime ascending; compareValues ranks a null start below any set
 * start, so such entries come first.
 */
package welratec.trakzee.main

import java.util.Comparator
import kotlin.comparisons.compareValues
import welratec.trakzee.models.TripWisePlaybackItem

private class PlaybackActivityV3IdleStartComparator : Comparator<TripWisePlaybackItem.Trip.Idle> {
    override fun compare(a: TripWisePlaybackItem.Trip.Idle, b: TripWisePlaybackItem.Trip.Idle) =
        compareValues(a.startDateTime, b.startDateTime)
}
