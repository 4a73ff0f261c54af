/*
 * Holds a file-private comparator ordering checkpoints by ascending seqNo, with null sequence
 * numbers first.
 */
package welratec.trakzee.main

import java.util.Comparator
import kotlin.comparisons.compareValues
import welratec.trakzee.models.JobDetailItem

private val checkPointSeqComparator = Comparator<JobDetailItem.Checkpoint> { a, b ->
    compareValues(a.seqNo, b.seqNo)
}
