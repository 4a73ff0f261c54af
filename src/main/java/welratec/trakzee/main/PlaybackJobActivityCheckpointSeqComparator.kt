/*
 * Orders checkpoints by seqNo ascending; compareValues places a null seqNo before any numbered
 * checkpoint and returns zero for duplicates.
 */
package welratec.trakzee.main

import java.util.Comparator
import kotlin.comparisons.compareValues
import welratec.trakzee.models.JobDetailItem

private class PlaybackJobActivityCheckpointSeqComparator : Comparator<JobDetailItem.Checkpoint> {
    override fun compare(a: JobDetailItem.Checkpoint, b: JobDetailItem.Checkpoint) =
        compareValues(a.seqNo, b.seqNo)
}
