/*
 * Holds one vehicle's tooltip payload, mapped from JSON keys through Gson's SerializedName
 * annotations. It groups sensor, widget, OBD, SOC, TPMS, lock and geofence data. The four
 * unannotated flags match by their own field names and hold "true"/"false" as strings.
 */
package welratec.trakzee.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists and keys absent from the JSON
 * keep these defaults. Lists start empty except socData, which starts null.
 */
data class TooltipBeanV2(
    @SerializedName("sensor_data")
    var sensorData: ArrayList<SensorData>? = arrayListOf(),

    @SerializedName("vehicle_info")
    var vehicleInfo: VehicleInfo? = null,

    @SerializedName("widget_data")
    var widgetTooltipData: ArrayList<WidgetTooltipDataV2>? = arrayListOf(),

    @SerializedName("obd_parameters")
    var obdParameterData: ArrayList<ObdParameterData>? = arrayListOf(),

    @SerializedName("soc_data")
    var socData: ArrayList<ObdParameterData>? = null,

    @SerializedName("obd_data")
    var obdData: ObdParameterData? = null,

    @SerializedName("tpms_data")
    var tpmsData: ObdParameterData? = null,

    @SerializedName("vehicle_data")
    var vehicleData: JsonObject? = null,

    @SerializedName("lock_data")
    var lockData: String = "",

    @SerializedName("mac_id")
    var macId: String = "",

    @SerializedName("verify_geofence")
    var verifyGeofence: Boolean = false,

    var isOtpVerify: String = "false",
    var isBluetoothAvailable: String = "false",
    var isKeypad: String = "false",
    var isDefaultElockAuthentication: String = "false",

) :
    Serializable
