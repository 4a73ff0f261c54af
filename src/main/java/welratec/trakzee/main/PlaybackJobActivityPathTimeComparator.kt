/*
 * Orders path points by time ascending through compareValues; a null time sorts before every
 * non-null time, and equal times return zero.
 */
package welratec.trakzee.main

import java.util.Comparator
import kotlin.comparisons.compareValues
import welratec.trakzee.models.TripWisePlaybackItem

private class PlaybackJobActivityPathTimeComparator : Comparator<TripWisePlaybackItem.Trip.Path> {
    override fun compare(a: TripWisePlaybackItem.Trip.Path, b: TripWisePlaybackItem.Trip.Path) =
        compareValues(a.time, b.time)
}
