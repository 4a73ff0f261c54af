/*
 * Holds one vehicle's live position and status as read by Gson, with alternate serialized names so
 * the same class accepts uppercase keys, lowercase keys and employee_* keys. Equality and hashing
 * use only vehicleId, so collections treat two reports for the same vehicle as one entry. The
 * stored lat and lon are exposed as an osmdroid GeoPoint and as a Google Maps LatLng for
 * MarkerItem. Raw trip and status values are turned into enums on each read.
 */
package welratec.trakzee.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.osmdroid.util.GeoPoint
import welratec.trakzee.enums.EnumVehicleStatus
import welratec.trakzee.enums.EnumVehicleTripStatus
import welratec.trakzee.interfaces.MarkerItem
import java.io.Serializable
import java.util.Locale

class LiveTrackingModel() : MarkerItem, Serializable {
    /**
     * Gson fills this from VEHICLE_ID, employee_id or vehicle_id; it is the only value equals and
     * hashCode look at.
     */
    @Expose
    @SerializedName(value = "VEHICLE_ID", alternate = ["employee_id", "vehicle_id"])
    override var vehicleId: Int = 0

    @Expose
    @SerializedName(value = "VEHICLE_NUMBER", alternate = ["employee_name", "vehicle_number"])
    override var vehicleNumber: String = ""

    @Expose
    @SerializedName(value = "ANGLE", alternate = ["angle"])
    override var angle: Int = 0

    @SerializedName("inserted_time")
    @Expose
    var insertedTime: String = ""

    @Expose
    @SerializedName(value = "VEHICLETYPE", alternate = ["employee_type", "vehicletype"])
    var vehicletype: String = ""

    @Expose
    @SerializedName(value = "LAT", alternate = ["lat"])
    var lat: Double = 0.0

    @Expose
    @SerializedName(value = "LON", alternate = ["lon"])
    var lon: Double = 0.0

    @SerializedName("location")
    @Expose
    var location: String = ""

    @SerializedName("status_update")
    @Expose
    var statusUpdate: String = ""

    @SerializedName("is_private_mode")
    @Expose
    var isPrivateMode: Boolean = false

    @Expose
    @SerializedName(value = "VEHICLESTATUS", alternate = ["vehiclestatus"])
    var vehiclestatus: String = ""

    /**
     * Keeps 3 when the JSON has no trip_status; vehicleTripStatusEnum maps whatever number is
     * stored here.
     */
    @SerializedName("trip_status")
    @Expose
    var tripStatus: Int = 3


    /**
     * These three fields have no serialized names and are normally set through the secondary
     * constructor.
     */
    var expireDate: String = ""
    var isExpire: Boolean = false
    var isVehicleSuspend: Boolean = false

    /**
     * Builds a model without coordinates, so lat and lon stay 0.0 and tripStatus keeps its
     * default.
     */
    constructor(
        vehicleId: Int,
        vehicleNumber: String,
        isExpire: Boolean,
        expireDate: String,
        isVehicleSuspend: Boolean,
        vehicleStatus: String
    ) : this() {
        this.vehicleId = vehicleId
        this.vehicleNumber = vehicleNumber
        this.isExpire = isExpire
        this.expireDate = expireDate
        this.isVehicleSuspend = isVehicleSuspend
        this.vehiclestatus = vehicleStatus
    }

    /**
     * Matches equals: two objects with the same vehicleId but different positions give the same
     * hash and compare equal.
     */
    override fun hashCode(): Int {
        return vehicleId
    }

    override fun equals(other: Any?): Boolean {
        return other is LiveTrackingModel && other.vehicleId == vehicleId
    }

    /**
     * A new GeoPoint is built on every access, so it always reflects the current lat and lon.
     */
    val geoPosition: GeoPoint
        get() {
            return GeoPoint(lat, lon)
        }

    override fun getPosition(): LatLng {
        return LatLng(lat, lon)
    }

    override val vehicleType: String
        get() {
            return vehicletype
        }

    override val vehicleStatus: String
        get() {
            return vehiclestatus
        }

    val vehicleTripStatusEnum: EnumVehicleTripStatus
        get() {
            // Compares tripStatus with each enum's id in turn; a value that matches none of the
            // three falls through to TOTAL_TRIPS.
            return if (tripStatus == EnumVehicleTripStatus.NO_TRIPS.tripStatusId) {
                EnumVehicleTripStatus.NO_TRIPS
            } else if (tripStatus == EnumVehicleTripStatus.ON_TRIPS.tripStatusId) {
                EnumVehicleTripStatus.ON_TRIPS
            } else if (tripStatus == EnumVehicleTripStatus.OFF_TRIPS.tripStatusId) {
                EnumVehicleTripStatus.OFF_TRIPS
            } else {
                EnumVehicleTripStatus.TOTAL_TRIPS
            }
        }

    val vehicleStatusEnum: EnumVehicleStatus
        get() {
            // Lowercasing with Locale.ENGLISH lets "RUNNING" or "Running" match "running" whatever
            // the device locale is; an empty or unknown string gives NODATA.
            return when (vehiclestatus.lowercase(Locale.ENGLISH)) {
                "all" -> {
                    EnumVehicleStatus.ALL
                }

                "running" -> {
                    EnumVehicleStatus.RUNNING
                }

                "stop" -> {
                    EnumVehicleStatus.STOP
                }

                "idle" -> {
                    EnumVehicleStatus.IDLE
                }

                "inactive" -> {
                    EnumVehicleStatus.INACTIVE
                }

                else -> {
                    EnumVehicleStatus.NODATA
                }
            }
        }

    /**
     * Vehicle markers carry no contact number, title, snippet or POI title, so these return null.
     */
    override val contactNo: String?
        get() = null

    override val markerType: String
        get() = "typeVehicle"

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    override val poiTitle: String?
        get() = null

    override val poiImageId: String
        get() = "0"

    override fun getZIndex(): Float? = 1f


}
