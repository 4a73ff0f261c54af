/*
 * Holds one job's tracking snapshot as parsed by Gson. Each property is filled from the JSON key
 * named in its @SerializedName, and keeps its initializer when that key is absent.
 */
package welratec.trakzee.models

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class JobTrackingModel : Serializable
{
    // Unlike the other fields, it has no @Expose, so a Gson instance that only takes exposed
    // fields skips it.
    @SerializedName("vehicles")
    var vehicles = arrayListOf<JobDetailItem.VehicleDetail>()

    @SerializedName("job_id")
    @Expose
    var jobId: Int = 0
    @SerializedName("lat")
    @Expose
    var lat: Double = 0.0
    @SerializedName("lon")
    @Expose
    var lon: Double = 0.0
    @SerializedName("missed_checkPoint")
    @Expose
    var missedCheckpoint: Int = 0
    @SerializedName("total_checkpoint")
    @Expose
    var totalCheckpoint: Int = 0
    @SerializedName("upcoming_checkpoint")
    @Expose
    var upcomingCheckpoint: Int = 0
    @SerializedName("visited_checkpoint")
    @Expose
    var visitedCheckpoint: Int = 0
    @SerializedName("job_name")
    @Expose
    var jobName = ""
    @SerializedName("status")
    @Expose
    var status = -1
    @SerializedName("visited_point_ids")
    @Expose
    var visitedPointIds = JsonObject()
}
