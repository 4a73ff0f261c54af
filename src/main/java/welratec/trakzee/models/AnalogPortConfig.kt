/*
 * Carries an analog port's on or off state, millivolt threshold and trip classification for Gson;
 * isProperCalibrate has no Gson annotations and defaults to false.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AnalogPortConfig(
    @Expose
    @SerializedName("port_status")
    var portStatus:Boolean = false,

    @Expose
    @SerializedName("milivolt_greater_than")
    var milivoltGreaterThan:Double = 0.0,

    @Expose
    @SerializedName("trip_classification")
    var tripClassification:String = "Business",

    var isProperCalibrate: Boolean = false,
):Serializable
