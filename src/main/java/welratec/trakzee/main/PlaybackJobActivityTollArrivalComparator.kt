/*
 * Orders toll entries by arrivalMillis ascending via compareValues; a null arrival sorts first and
 * equal arrivals compare as zero.
 */
package welratec.trakzee.main

import java.util.Comparator
import kotlin.comparisons.compareValues
import welratec.trakzee.models.TripWisePlaybackItem

private class PlaybackJobActivityTollArrivalComparator : Comparator<TripWisePlaybackItem.TollInfo> {
    override fun compare(a: TripWisePlaybackItem.TollInfo, b: TripWisePlaybackItem.TollInfo) =
        compareValues(a.arrivalMillis, b.arrivalMillis)
}
