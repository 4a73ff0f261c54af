/*
 * Orders Trip.Alert items by ascending alertDate, nulls first, through java.util.Comparator, which
 * Kotlin's Comparator aliases on the JVM; non-Alert elements fail the cast.
 */
package welratec.trakzee.main

import kotlin.comparisons.compareValues
import welratec.trakzee.models.TripWisePlaybackItem

class AlertDateLambdaComparator<T> : java.util.Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        ((a as TripWisePlaybackItem.Trip.Alert).alertDate),
        ((b as TripWisePlaybackItem.Trip.Alert).alertDate)
    )
}
