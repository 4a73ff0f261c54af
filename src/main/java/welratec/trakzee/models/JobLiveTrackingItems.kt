/*
 * Gson-mapped model of job tracking data: a count for each job status, kept as strings, plus the
 * list of tracked jobs. Callers read one count by status name or read all five counts as an array.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import welratec.trakzee.extra.JobStatus

class JobLiveTrackingItems {
    @SerializedName("total")
    @Expose
    var total = ""

    @SerializedName("upcoming")
    @Expose
    var upcoming = ""

    @SerializedName("in_progress")
    @Expose
    var inProgress = ""

    @SerializedName("failed")
    @Expose
    var failed = ""

    @SerializedName("completed")
    @Expose
    var completed = ""

    @SerializedName("job_list")
    @Expose
    var jobList = ArrayList<JobTrackingModel>()

    /**
     * The name is compared with each JobStatus constant's toString() result. A string that matches
     * none of them falls through to else and returns total, not an empty value.
     */
    fun getJobCountByStatus(status: String): String = when (status) {
        JobStatus.UPCOMING.toString() -> upcoming
        JobStatus.TOTAL.toString() -> total
        JobStatus.IN_PROGRESS.toString() -> inProgress
        JobStatus.COMPLETED.toString() -> completed
        JobStatus.FAILED.toString() -> failed
        else -> total
    }

    /**
     * Elements come back as total, completed, failed, inProgress, upcoming. This order differs
     * from the field order, so callers that read by index depend on it.
     */
    fun getJobCountByStatus() = arrayOf(total,completed,failed,inProgress,upcoming)


}
