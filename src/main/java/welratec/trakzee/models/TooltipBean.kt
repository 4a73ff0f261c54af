/*
 * Holds one tooltip response decoded by Gson: each annotated property is filled from the JSON key
 * named in its annotation, while vehicleData stays an untyped JsonObject for callers to read key
 * by key. Serializable lets a whole instance be passed where Java serialization is needed.
 */
package welratec.trakzee.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin gives this class a no-argument constructor, and keys
 * missing from the JSON keep these defaults. The four unannotated flags are read under their
 * property names and hold booleans as text.
 */
data class TooltipBean(
    @SerializedName("sensor_data")
    var sensorData: ArrayList<SensorData>? = ArrayList(),

    @SerializedName("vehicle_info")
    var vehicleInfo: VehicleInfo? = null,


    @SerializedName("widget_data")
    var widgetTooltipData: ArrayList<WidgetTooltipData>? = ArrayList(),

    @SerializedName("options")
    var options: ArrayList<Options> = ArrayList(),

    @SerializedName("obd_parameters")
    var obdParameterData: ArrayList<ObdParameterData>? = ArrayList(),

    @SerializedName("soc_data")
    var socData: ArrayList<ObdParameterData>? = null,

    @SerializedName("obd_data")
    var obdData: ObdParameterData? = null,

    @SerializedName("tpms_data")
    var tpmsData: ObdParameterData? = null,

    @SerializedName("vehicle_data")
    var vehicleData: JsonObject? = null,

    @SerializedName("screen_rights")
    var screenRights: ScreenRights? = null,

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
) : Serializable
