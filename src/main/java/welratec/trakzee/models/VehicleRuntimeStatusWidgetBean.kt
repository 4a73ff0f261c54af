/*
 * Holds one dashboard widget's header, total, on-job and off-job counts, percentages and labels,
 * read from JSON by Gson.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class VehicleRuntimeStatusWidgetBean {
    @SerializedName("widget_header")
    val widgetHeader: String = ""
    /**
     * The private setter lets outside code read the number but not change it. Gson still fills it
     * through reflection on the field.
     */
    @SerializedName("total")
    var total: Int = 0
        private set
    @SerializedName("total_label")
    val totalLabel: String = ""
    @SerializedName("on_job_value")
    var onJobValue: Int = 0
        private set
    @SerializedName("on_job_percentage")
    var onJobPercentage: Int = 0
        private set
    @SerializedName("off_job_value")
    var offJobValue: Int = 0
        private set
    @SerializedName("off_job_percentage")
    var offJobPercentage: Int = 0
        private set
    @SerializedName("on_job_label")
    val onJobLabel: String = ""
    @SerializedName("off_job_label")
    val offJobLabel: String = ""
    @SerializedName("widget_id")
    var widgetId: Int = 0
        private set
}
