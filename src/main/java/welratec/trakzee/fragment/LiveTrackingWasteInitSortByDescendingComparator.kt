/*
 * Orders job tracking models by jobName descending by swapping arguments, so nulls land last.
 */
package welratec.trakzee.fragment

import welratec.trakzee.models.JobTrackingModel

private class LiveTrackingWasteInitSortByDescendingComparator : java.util.Comparator<JobTrackingModel> {
    override fun compare(a: JobTrackingModel, b: JobTrackingModel): Int = compareValues(b.jobName, a.jobName)
}
