/*
 * Holds a device's telemetry snapshot as read from JSON by Gson: position quality, cell network,
 * power, doors, seat belt and cabin readings. Every field is a nullable String, so a key missing
 * from the payload stays null, and numbers arrive as text that callers must parse themselves.
 * Setters are private, so outside code can only read the values; Gson fills the backing fields by
 * reflection without going through the setters.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SensorDataModel : Serializable {

    @SerializedName("altitude")
    var altitude: String? = null
        private set

    @SerializedName("angle")
    var angle: String? = null
        private set

    @SerializedName("area_code")
    var areaCode: String? = null
        private set

    @SerializedName("battery_status")
    var batteryStatus: String? = null
        private set

    @SerializedName("cell_id")
    var cellId: String? = null
        private set

    @SerializedName("cell_provider")
    var cellProvider: String? = null
        private set

    @SerializedName("cell_provider_port")
    var cellProviderPort: String? = null
        private set

    /**
     * The JSON key battery_voltage lands under a different property name here; renaming either
     * side must keep this mapping.
     */
    @SerializedName("battery_voltage")
    var internalBatteryVoltage: String? = null
        private set

    @SerializedName("door1")
    var door1: String? = null
        private set

    @SerializedName("door2")
    var door2: String? = null
        private set

    @SerializedName("door3")
    var door3: String? = null
        private set

    @SerializedName("door4")
    var door4: String? = null
        private set

    @SerializedName("external_power")
    var externalPower: String? = null
        private set

    @SerializedName("gsm")
    var gsm: String? = null
        private set

    @SerializedName("hdop")
    var hdop: String? = null
        private set

    @SerializedName("humidity")
    var humidity: String? = null
        private set

    @SerializedName("movement")
    var movement: String? = null
        private set

    @SerializedName("network_mode")
    var networkMode: String? = null
        private set

    @SerializedName("pdop")
    var pdop: String? = null
        private set

    @SerializedName("satellite")
    var satellite: String? = null
        private set

    @SerializedName("seat_belt")
    var seatBelt: String? = null
        private set

    @SerializedName("sleep_mode")
    var sleepMode: String? = null
        private set
}
