package welratec.trakzee.main

import kotlin.comparisons.compareValues
import welratec.trakzee.models.PlayBackMarkerDetail

/**
 * Sorts playback markers by ascending date, with a null date first; any element that is not a
 * PlayBackMarkerDetail fails the cast.
 */
class PlayBackMarkerDateComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        ((a as PlayBackMarkerDetail<*>).date),
        ((b as PlayBackMarkerDetail<*>).date)
    )
}
