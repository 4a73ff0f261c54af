/*
 * Sorts alerts oldest first by alertDate; compareValues puts null dates ahead of all non-null ones
 * and returns zero for equal dates.
 */
package welratec.trakzee.main

import java.util.Comparator
import kotlin.comparisons.compareValues
import welratec.trakzee.models.TripWisePlaybackItem

private class PlaybackActivityV3IdleAlertDateComparator : Comparator<TripWisePlaybackItem.Trip.Alert> {
    override fun compare(a: TripWisePlaybackItem.Trip.Alert, b: TripWisePlaybackItem.Trip.Alert) =
        compareValues(a.alertDate, b.alertDate)
}
