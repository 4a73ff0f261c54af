/*
 * Holds job status counts, percentages and labels filled by Gson from JSON, and exposes seven
 * category percentages as a single chart series. The failed_* keys land in properties named
 * failedJob*, so renaming those properties must keep their SerializedName values. No label or
 * tooltip lists are built here, so the label fields are read separately.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class ChartDataJobInformation {
    @SerializedName("completed_count")
    var completedCount: Int = 0

    @SerializedName("completed_percentage")
    var completedPercentage: Double = 0.0

    @SerializedName("delay_count")
    var delayCount: Int = 0

    @SerializedName("delay_percentage")
    var delayPercentage: Double = 0.0

    @SerializedName("early_count")
    var earlyCount: Int = 0

    @SerializedName("early_percentage")
    var earlyPercentage: Double = 0.0

    @SerializedName("failed_count")
    var failedJobCount: Int = 0

    @SerializedName("failed_percentage")
    var failedJobPercentage: Double = 0.0

    @SerializedName("not_started_count")
    var notStartedCount: Int = 0

    @SerializedName("not_started_percentage")
    var notStartedPercentage: Double = 0.0

    @SerializedName("on_time_count")
    var onTimeCount: Int = 0

    @SerializedName("on_time_percentage")
    var onTimePercentage: Double = 0.0

    @SerializedName("running_count")
    var runningCount: Int = 0

    @SerializedName("running_percentage")
    var runningPercentage: Double = 0.0

    @SerializedName("total_count")
    var totalCount: Int = 0

    @SerializedName("total_percentage")
    var totalPercentage: Double = 0.0

    @SerializedName("total_label")
    var totalLabel: String = ""

    @SerializedName("completed_label")
    var completedLabel: String = ""

    @SerializedName("on_time_label")
    var onTimeLabel: String = ""

    @SerializedName("early_label")
    var earlyLabel: String = ""

    @SerializedName("delay_label")
    var delayLabel: String = ""

    @SerializedName("running_label")
    var runningLabel: String = ""

    @SerializedName("not_started_label")
    var notStartedLabel: String = ""

    @SerializedName("failed_label")
    var failedJobLabel: String = ""

    /**
     * Builds a new list on every read in the order completed, on time, early, delay, running, not
     * started, failed. totalPercentage and all counts are left out. If every key is missing from
     * the JSON, the result is seven 0.0 entries.
     */
    val chartData: ArrayList<Double>
        get() {
            val list = arrayListOf<Double>()
            list.add(completedPercentage)
            list.add(onTimePercentage)
            list.add(earlyPercentage)
            list.add(delayPercentage)
            list.add(runningPercentage)
            list.add(notStartedPercentage)
            list.add(failedJobPercentage)
            return list
        }
}
