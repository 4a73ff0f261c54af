/*
 * Holds one load sensor calibration as Gson maps it from snake_case JSON keys, and keeps its
 * voltage-to-load points as a list.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class LoadSensorCalibrationItem(
    @SerializedName("load_sensor_calibration_id") @Expose
    var loadSensorCalibrationId: Int = 0,
    @SerializedName("load_sensor_unit_id") @Expose
    var loadSensorUnitId: Int = 0,
    @SerializedName("load_sensor_unit") @Expose
    var loadSensorUnit: String = "",
    @SerializedName("load_sensor_iframe_deleted_ids") @Expose
    var loadSensorIframeDeletedIds: String = "",
    @SerializedName("load_sensor_voltage") @Expose
    var loadSensorVoltage: ArrayList<LoadSensorVoltageItem> = ArrayList(),
    var isProperCalibrate: Boolean = false
) : Serializable
