/*
 * Orders stoppages by arrivalMillis ascending using compareValues; earlier arrivals come first,
 * and a null arrival precedes them all.
 */
package welratec.trakzee.main

import java.util.Comparator
import kotlin.comparisons.compareValues
import welratec.trakzee.models.TripWisePlaybackItem

private class PlaybackJobActivityStoppageArrivalComparator : Comparator<TripWisePlaybackItem.Stoppage> {
    override fun compare(a: TripWisePlaybackItem.Stoppage, b: TripWisePlaybackItem.Stoppage) =
        compareValues(a.arrivalMillis, b.arrivalMillis)
}
