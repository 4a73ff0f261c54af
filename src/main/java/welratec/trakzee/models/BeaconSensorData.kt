/*
 * Holds one sensor reading read by Gson: status number, value text and sensor name, defaulting to
 * zero and empty strings.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class BeaconSensorData {
    @SerializedName("status")
    var portStatus = 0
        private set

    @SerializedName("value")
    val portValue: String

    @SerializedName("sensor")
    val portName: String

    init {
        portName = ""
        portValue = ""
    }
}
