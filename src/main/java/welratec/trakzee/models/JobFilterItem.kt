/*
 * Gson model for a job filter choice: one company, by id and name, with the jobs, each with its
 * own id and name, listed under it.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class JobFilterItem() : Serializable {

    @SerializedName("company_id")
    var companyId: Int = 0

    @SerializedName("company_name")
    var companyName: String = ""

    @SerializedName("job")
    var job = ArrayList<Job>()

    class Job : Serializable {
        @SerializedName("job_id")
        var jobId: Int = 0

        @SerializedName("job_name")
        var jobName: String = ""
    }
}
