/*
 * Ranks alerts by alertDate, earliest first; compareValues places any alert lacking a date before
 * those that have one.
 */
package welratec.trakzee.main

import java.util.Comparator
import kotlin.comparisons.compareValues
import welratec.trakzee.models.TripWisePlaybackItem

private class PlaybackActivityV3StopAlertDateComparator : Comparator<TripWisePlaybackItem.Trip.Alert> {
    override fun compare(a: TripWisePlaybackItem.Trip.Alert, b: TripWisePlaybackItem.Trip.Alert) =
        compareValues(a.alertDate, b.alertDate)
}
