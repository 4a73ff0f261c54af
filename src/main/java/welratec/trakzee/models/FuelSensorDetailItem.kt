/*
 * Holds the readings of one fuel sensor as decoded by Gson. Fuel amount, percentage and tank
 * capacity are whole numbers. Humidity, battery, temperature and voltage each come as a value
 * string plus a separate unit string. It is Serializable, so an instance can travel whole through
 * Java serialization, such as in an Android Bundle.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FuelSensorDetailItem : Serializable {

    /**
     * The class has a no-argument constructor, so Gson keeps these defaults (0 or an empty string)
     * for any key absent from the JSON.
     */
    @Expose
    @SerializedName("fuel_available")
    var fuelAvailable: Int = 0

    @Expose
    @SerializedName("fuel_available_percentage")
    var fuelAvailablePercentage: Int = 0

    @Expose
    @SerializedName("tank_capacity")
    var tankCapacity: Int = 0

    @Expose
    @SerializedName("sensor_name")
    var sensorName: String = ""

    @Expose
    @SerializedName("tank_detail")
    var tankDetail: String = ""

    @Expose
    @SerializedName("humidity_unit")
    var humidityUnit: String = ""

    @Expose
    @SerializedName("humidity_value")
    var humidityValue: String = ""

    @Expose
    @SerializedName("battery_value")
    var batteryValue: String = ""

    @Expose
    @SerializedName("battery_unit")
    var batteryUnit: String = ""

    @Expose
    @SerializedName("temperature_value")
    var temperatureValue: String = ""

    @Expose
    @SerializedName("temperature_unit")
    var temperatureUnit: String = ""

    @Expose
    @SerializedName("voltage_value")
    var voltageValue: String = ""

    @Expose
    @SerializedName("voltage_unit")
    var voltageUnit: String = ""

    @Expose
    @SerializedName("error_msg")
    var errorMsg: String = ""

    @Expose
    @SerializedName("fuel_unit")
    var fuelUnit: String = ""
}
