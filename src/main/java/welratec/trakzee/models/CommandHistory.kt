/*
 * Holds one history record that Gson maps from snake_case JSON keys, with every field kept as
 * text.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and Gson leaves keys
 * missing from the JSON as empty strings.
 */
data class CommandHistory(
    @SerializedName("location_name")
    var locationName: String = "",

    @SerializedName("event_type")
    var eventType: String = "",

    @SerializedName("imei_no")
    var imeiNo: String = "",

    @SerializedName("company_name")
    var companyName: String = "",

    @SerializedName("ascii_string")
    var asciiString: String = "",

    @SerializedName("event_time")
    var eventTime: String = "",

    @SerializedName("vehicle_name")
    var vehicleName: String = ""
)
