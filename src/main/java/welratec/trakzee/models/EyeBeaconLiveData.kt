/*
 * Describes one beacon reading as Gson maps it from JSON: its identifiers, signal, range and
 * duration, all kept as strings, plus nested sensor data.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class EyeBeaconLiveData {
    @SerializedName("major")
    val major: String = ""

    @SerializedName("minor")
    val minor: String = ""

    @SerializedName("beacon_name")
    val beaconName: String = ""

    @SerializedName("uuid")
    val uuid: String = ""

    @SerializedName("signal")
    val signal: String = ""

    @SerializedName("range")
    val range: String = ""

    @SerializedName("duration")
    val duration: String = ""

    /**
     * Starts as an empty list, so callers can loop over it even when no sensor data is set.
     */
    @SerializedName("beacon_sensor_data")
    val beaconSensorData: ArrayList<BeaconSensorData> = arrayListOf()
}
