/*
 * Holds one vehicle's tracking snapshot, mapping snake_case JSON keys onto Kotlin properties
 * through Gson's SerializedName annotations. All properties are mutable vars, so a deserialized
 * instance can be updated in place. Because the class implements java.io.Serializable, every
 * constructor property is written by Java serialization. Gson matches keys exactly as annotated,
 * and a key missing from the JSON leaves that property at its default. The only derived value is
 * the map position, which is built from lat and lng on demand.
 */
package welratec.trakzee.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so callers can start from VehicleInfo() and Gson builds instances
 * through that no-argument constructor. location has no SerializedName, so Gson reads it from the
 * key "location".
 */
data class VehicleInfo(
    @SerializedName("angle")
    var angle: Float = 0f,
    @SerializedName("imei_no")
    var imeiNo: Long = 0,
    @SerializedName("lat")
    var lat: Double = 0.0,
    @SerializedName("lng")
    var lng: Double = 0.0,
    @SerializedName("speed")
    var speed: Int = 0,
    @SerializedName("speed_unit")
    var speedUnit: String? = "",
    @SerializedName("vehicle_id")
    var vehicleId: Int = 0,
    @SerializedName("vehicle_name")
    var vehicleName: String? = "",
    @SerializedName("vehicle_status")
    var vehicleStatus: String = "",
    @SerializedName("vehicle_type")
    var vehicleType: String = "",
    @SerializedName("data_receive_time")
    var dataReceivedTime: String = "",
    @SerializedName("msg_status")
    var msgStatus: String = "",
    @SerializedName("data_receive_millis")
    var dataReceivedMillis: Long = 0,
    @SerializedName("data_receive_millis_utc")
    var dataReceivedMillisUtc: Long = 0,
    @SerializedName("mode_id")
    var modeId: Int = 0,
    @SerializedName("mode_name")
    var modeName: String = "",
    @SerializedName("trip_distance")
    var tripDistance: Float = 0.0F,
    @SerializedName("trip_duration")
    var tripDuration: String = "",
    @SerializedName("distance_unit")
    var distanceUnit: String = "",
    @SerializedName("vehicle_image")
    var vehicleImage: String = "",
    @SerializedName("company_id")
    var companyId: Int = 0,
    @SerializedName("device_type_id")
    var deviceTypeId: Int = 0,
    var location: String = "",
    @SerializedName("Is_allow_immobilize")
    var isAllowImmobilize: Boolean = false,
    @SerializedName("device_code")
    var deviceCode: String = "",
    @SerializedName("is_telematics_allow")
    var isTelematicsAllow: Boolean = false,
    @SerializedName("secondary_vehicle_id")
    var secondaryVehicleId: Int = 0,
    @SerializedName("secondary_vehicle_imei_no")
    var secondaryVehicleImeiNo: Long = 0,
    @SerializedName("admin_id")
    var adminId: Int = 0,
    @SerializedName("reseller_id")
    var resellerId: Int = 0,
    @SerializedName("is_gps_device_connected")
    var isGpsDeviceConnected: Boolean = false,
) : Serializable {
    // Has no backing field, so Gson and Java serialization skip it, and each read builds a fresh
    // LatLng from the current lat and lng. LatLng clamps latitude to the range -90 to 90 and wraps
    // longitude into the range -180 to 180. For example, lat 95.0 and lng 190.0 give a position of
    // 90.0, -170.0.
    val position: LatLng
        get() = LatLng(lat, lng)
}
