/*
 * Carries one calibration entry read by Gson: the first three fields bind to JSON keys, while
 * isProperCalibrate has no Gson annotation and starts false.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EuroSenseCalibrationItem(
    @Expose @SerializedName("main_pk")
    var mainPK: String = "",
    @Expose @SerializedName("euro_sense_name")
    var euroSenseName: String = "",
    @Expose @SerializedName("euro_sense_mode_id")
    var euroSenseModeId: Int = 0,
    var isProperCalibrate :Boolean = false
) : Serializable
