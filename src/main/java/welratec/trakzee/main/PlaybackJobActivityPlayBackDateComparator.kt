/*
 * Sorts marker details of any type argument by date ascending; the star projection accepts mixed
 * markers, and null dates come first.
 */
package welratec.trakzee.main

import java.util.Comparator
import kotlin.comparisons.compareValues
import welratec.trakzee.models.PlayBackMarkerDetail

private class PlaybackJobActivityPlayBackDateComparator : Comparator<PlayBackMarkerDetail<*>> {
    override fun compare(a: PlayBackMarkerDetail<*>, b: PlayBackMarkerDetail<*>) =
        compareValues(a.date, b.date)
}
