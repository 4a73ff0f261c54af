/*
 * Orders load events by startTime ascending with compareValues, which counts a null startTime as
 * smaller than any present value.
 */
package welratec.trakzee.main

import java.util.Comparator
import kotlin.comparisons.compareValues
import welratec.trakzee.models.TripWisePlaybackItem

private class PlaybackJobActivityLoadStartComparator : Comparator<TripWisePlaybackItem.Trip.LoadEvent> {
    override fun compare(a: TripWisePlaybackItem.Trip.LoadEvent, b: TripWisePlaybackItem.Trip.LoadEvent) =
        compareValues(a.startTime, b.startTime)
}
