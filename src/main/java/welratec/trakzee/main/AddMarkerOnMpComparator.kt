/*
 * Orders job checkpoints by ascending seqNo; any argument that is not a JobDetailItem.Checkpoint
 * fails its cast.
 */
package welratec.trakzee.main

import java.util.Comparator
import welratec.trakzee.models.JobDetailItem

internal class AddMarkerOnMpComparator<T> : Comparator<Any> {
    override fun compare(a: Any?, b: Any?): Int =
        compareValues((a as JobDetailItem.Checkpoint).seqNo, (b as JobDetailItem.Checkpoint).seqNo)
}
