/*
 * Holds one device model's settings as read from JSON by Gson, with each annotated property filled
 * from the key named in its @SerializedName. Because every constructor parameter has a default,
 * Kotlin also generates a no-argument constructor, so a key missing from the JSON leaves that
 * property at its default.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isCheck carries no Gson annotations and starts as true. Java serialization of this object
 * succeeds only if every ADASDMSEvents in events is serializable too.
 */
data class DeviceTypeItem(
    @SerializedName("DEVICEMODELID")
    @Expose
    var deviceModelId: Int = 0,
    @SerializedName("DEVICEMODEL")
    @Expose
    var deviceModel: String = "",
    var isCheck: Boolean = true,
    @SerializedName("port_number")
    @Expose
    var portNumber: Int = 0,
    @SerializedName("is_alphanumeric")
    @Expose
    var isAlphanumeric: Boolean = false,
    @SerializedName("is_device_type_camera")
    @Expose
    var isDeviceTypeCamera: Boolean = false,
    @SerializedName("no_of_channels")
    @Expose
    var noOfChannels: Int = 0,
    @SerializedName("is_snapshot")
    @Expose
    var isSnapshot: Boolean = false,
    @SerializedName("is_intercom")
    @Expose
    var isIntercom: Boolean = false,
    @SerializedName("events")
    @Expose
    var events: ArrayList<ADASDMSEvents> = arrayListOf(),
    @SerializedName("is_static_latlong")
    @Expose
    var isStaticLatLong: Boolean = false,
    @SerializedName("is_satellite_imei")
    @Expose
    var isSatelliteImei: Boolean = false
) : Serializable
