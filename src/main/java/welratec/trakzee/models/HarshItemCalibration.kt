/*
 * Carries one harsh-event calibration between Gson and Java serialization: four JSON keys map to
 * its fields, and three local flags record per-type calibration results.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HarshItemCalibration(
    @SerializedName("harsh_event_calibration_id")
    @Expose
    var harshEventCalibrationId: Int = 0,
    @SerializedName("harsh_event_iframe_deleted_ids")
    @Expose
    var harshEventIframeDeletedIds: String = "",
    @SerializedName("multiplication_factor")
    @Expose
    var multiplicationFactor: Double = 0.0,
    @SerializedName("harsh_event")
    @Expose
    var harshEvent: ArrayList<HarshItem> = arrayListOf(),
    var isProperCalibrateHarshAcceleration: Boolean = false,
    var isProperCalibrateHarshBraking: Boolean = false,
    var isProperCalibrateHarshCornering: Boolean = false
) : Serializable
