/*
 * Orders playback marker details by ascending date, casting each argument to PlayBackMarkerDetail
 * of any type parameter.
 */
package welratec.trakzee.main

import java.util.Comparator
import welratec.trakzee.models.PlayBackMarkerDetail

internal class SetPlayBackDataComparator<T> : Comparator<Any> {
    override fun compare(a: Any?, b: Any?): Int = compareValues((a as PlayBackMarkerDetail<*>).date, (b as PlayBackMarkerDetail<*>).date)
}
