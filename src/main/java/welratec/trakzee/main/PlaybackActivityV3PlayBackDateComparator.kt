/*
 * Sorts marker details of any type argument by date ascending; null dates come first and equal
 * dates compare as zero.
 */
package welratec.trakzee.main

import java.util.Comparator
import kotlin.comparisons.compareValues
import welratec.trakzee.models.PlayBackMarkerDetail

private class PlaybackActivityV3PlayBackDateComparator : Comparator<PlayBackMarkerDetail<*>> {
    override fun compare(a: PlayBackMarkerDetail<*>, b: PlayBackMarkerDetail<*>) =
        compareValues(a.date, b.date)
}
