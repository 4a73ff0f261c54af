/*
 * Orders stoppages by arrivalMillis ascending with compareValues, so earlier arrivals come first
 * and any null arrival leads.
 */
package welratec.trakzee.main

import java.util.Comparator
import kotlin.comparisons.compareValues
import welratec.trakzee.models.TripWisePlaybackItem

private class PlaybackActivityV3StoppageArrivalComparator : Comparator<TripWisePlaybackItem.Stoppage> {
    override fun compare(a: TripWisePlaybackItem.Stoppage, b: TripWisePlaybackItem.Stoppage) =
        compareValues(a.arrivalMillis, b.arrivalMillis)
}
