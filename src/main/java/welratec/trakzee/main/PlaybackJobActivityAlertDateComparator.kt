/*
 * Orders alerts by ascending alertDate through compareValues; an alert with a null date sorts
 * ahead of every dated alert.
 */
package welratec.trakzee.main

import java.util.Comparator
import kotlin.comparisons.compareValues
import welratec.trakzee.models.TripWisePlaybackItem

private class PlaybackJobActivityAlertDateComparator : Comparator<TripWisePlaybackItem.Trip.Alert> {
    override fun compare(a: TripWisePlaybackItem.Trip.Alert, b: TripWisePlaybackItem.Trip.Alert) =
        compareValues(a.alertDate, b.alertDate)
}
