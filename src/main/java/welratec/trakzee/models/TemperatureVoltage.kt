/*
 * Gson-mapped record that ties a temperature iframe id to a voltage range and a temperature value,
 * with every field marked @Expose for expose-filtered Gson instances.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TemperatureVoltage(
    @Expose
    @SerializedName("temperature_iframe_id")
    var temperatureIframeId: Int = 0,
    @Expose
    @SerializedName("voltage_from")
    var voltageFrom: Int = 0,
    @Expose
    @SerializedName("voltage_to")
    var voltageTo: Int = 0,
    @Expose
    @SerializedName("temperature")
    var temperature: Int = 0
) : Serializable
