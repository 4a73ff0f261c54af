/*
 * Orders job tracking models by jobName ascending; compareValues places null names first.
 */
package welratec.trakzee.fragment

import welratec.trakzee.models.JobTrackingModel

private class LiveTrackingWasteInitSortByComparator : Comparator<JobTrackingModel> {
    override fun compare(a: JobTrackingModel, b: JobTrackingModel): Int = compareValues(a.jobName, b.jobName)
}
