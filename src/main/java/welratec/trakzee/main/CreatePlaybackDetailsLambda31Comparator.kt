/*
 * Sorts job checkpoints by ascending seqNo; a null or non-Checkpoint argument makes the cast
 * throw.
 */
package welratec.trakzee.main

import java.util.Comparator
import welratec.trakzee.models.JobDetailItem

internal class CreatePlaybackDetailsLambda31Comparator<T> : Comparator<Any> {
    override fun compare(a: Any?, b: Any?): Int =
        compareValues((a as JobDetailItem.Checkpoint).seqNo, (b as JobDetailItem.Checkpoint).seqNo)
}
