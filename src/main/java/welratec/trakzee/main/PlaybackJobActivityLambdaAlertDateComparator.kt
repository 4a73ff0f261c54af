/*
 * Holds a file-private comparator ordering alerts by ascending alertDate, with null dates first;
 * it is visible only here.
 */
package welratec.trakzee.main

import java.util.Comparator
import kotlin.comparisons.compareValues
import welratec.trakzee.models.TripWisePlaybackItem

private val alertDateComparator = Comparator<TripWisePlaybackItem.Trip.Alert> { a, b ->
    compareValues(a.alertDate, b.alertDate)
}
