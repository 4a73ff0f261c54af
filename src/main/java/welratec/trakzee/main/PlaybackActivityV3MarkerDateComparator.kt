/*
 * Orders marker details of any type argument by date ascending; the star projection lets one
 * comparator sort lists of mixed markers.
 */
package welratec.trakzee.main

import java.util.Comparator
import kotlin.comparisons.compareValues
import welratec.trakzee.models.PlayBackMarkerDetail

private class PlaybackActivityV3MarkerDateComparator : Comparator<PlayBackMarkerDetail<*>> {
    override fun compare(a: PlayBackMarkerDetail<*>, b: PlayBackMarkerDetail<*>) =
        compareValues(a.date, b.date)
}
