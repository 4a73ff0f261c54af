/*
 * Orders alerts by ascending alertDate through compareValues, so an alert whose date is null sorts
 * before any dated alert.
 */
package welratec.trakzee.main

import java.util.Comparator
import kotlin.comparisons.compareValues
import welratec.trakzee.models.TripWisePlaybackItem

private class PlaybackActivityV3AlertDateComparator : Comparator<TripWisePlaybackItem.Trip.Alert> {
    override fun compare(a: TripWisePlaybackItem.Trip.Alert, b: TripWisePlaybackItem.Trip.Alert) =
        compareValues(a.alertDate, b.alertDate)
}
