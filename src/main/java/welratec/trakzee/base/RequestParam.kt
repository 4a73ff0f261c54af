/*
 * Holds the filter sent with an API request. Gson writes each field under the snake_case key from
 * its SerializedName, and the defaults are "0" for the id lists and empty strings for the date and
 * time fields.
 */
package welratec.trakzee.base

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Private fields can be set from outside only through the constructor or copy(). extraFilter
 * carries any additional keys as raw JSON.
 */
data class RequestParam(
    @SerializedName("user_id") var userId: Int = 0,
    @SerializedName("project_id") var projectId: Int = 0,
    @SerializedName("screen_id") private var screenId: String = "0",
    @SerializedName("company_ids") private var companyId: String = "0",
    @SerializedName("location_ids") private var branchIds: String = "0",
    @SerializedName("vehicle_ids") var vehicleIds: String = "0",
    @SerializedName("entity_id") private var entityId: String = "",
    @SerializedName("start_date_time") private var startDateTime: String = "",
    @SerializedName("end_date_time") private var endDateTime: String = "",
    @SerializedName("is_time_frame") private var isTimeFrame: Boolean = false,
    @SerializedName("time_frame_from_time") private var timeFrameFromTime: String = "",
    @SerializedName("time_frame_to_time") private var timeFrameToTime: String = "",
    @SerializedName("time_format") var timeFormat: String = "12",
    @SerializedName("date_format") var dateFormat: String = "",
    @SerializedName("extra_filter") var extraFilter: JsonObject = JsonObject()
)
