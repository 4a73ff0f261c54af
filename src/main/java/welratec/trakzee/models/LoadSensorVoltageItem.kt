/*
 * Pairs one voltage reading with its load as a calibration point; all defaults are zero, so Gson
 * leaves missing keys at zero.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoadSensorVoltageItem(
    @SerializedName("load_sensor_iframe_id") @Expose
    var loadSensorIFrameId: Int = 0,
    @SerializedName("voltage") @Expose
    var voltage: Double = 0.0,
    @SerializedName("load") @Expose
    var load: Double = 0.0
) : Serializable
