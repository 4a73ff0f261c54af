/*
 * Holds one parked vehicle read from JSON and presents it as a map MarkerItem. The private object
 * fields are read through the interface's vehicle properties and written through explicit setters;
 * position comes from lat and lon, and markerType is fixed to typeVehicle. Title, snippet,
 * z-index, contact number and POI title are always null.
 */
package welratec.trakzee.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import welratec.trakzee.interfaces.MarkerItem

class ParkingObjectBean : MarkerItem {

    @Expose
    @SerializedName("object_id")
    private var objectId = 0

    @Expose
    @SerializedName("object_number")
    private var objectNumber = ""

    @Expose
    @SerializedName("object_type")
    private var objectType = ""

    @Expose
    @SerializedName("object_status")
    private var objectStatus = ""

    @Expose
    @SerializedName("lat")
    var lat = 0.0

    @Expose
    @SerializedName("lon")
    var lon = 0.0

    @Expose
    @SerializedName("imei_no")
    var imeiNo = ""

    @Expose
    @SerializedName("is_parking")
    var isParkingOnOff = false

    @Expose
    @SerializedName("location")
    var location = ""

    @SerializedName("is_allow_immobilize")
    var isAllowImmobilize: Boolean = false

    /**
     * Not mapped to JSON; it is separate from isParkingOnOff, which holds the is_parking value.
     */
    var isParking = false

    @Expose
    @SerializedName("angle")
    private var objectAngle = 0f

    /**
     * Truncates toward zero, e.g. 359.9 becomes 359.
     */
    override val angle: Int get() = objectAngle.toInt()
    override val contactNo: String? get() {
        return null
    }

    override val markerType: String get() = "typeVehicle"

    override val poiImageId: String get() = "0"

    override val poiTitle: String? get() {
        return null
    }

    /**
     * Built from lat and lon on each call, so it reads 0.0, 0.0 until they are set.
     */
    override fun getPosition(): LatLng {
        return LatLng(lat, lon)
    }

    override fun getSnippet(): String? {
        return null
    }

    override fun getTitle(): String? {
        return null
    }

    override val vehicleId: Int get() = objectId

    override val vehicleNumber: String get() = objectNumber

    override val vehicleStatus: String get() = objectStatus

    override val vehicleType: String get() = objectType

    override fun getZIndex(): Float? {
        return null
    }

    /**
     * The backing fields are private and the interface exposes them read-only, so these setters
     * are the only way to write them.
     */
    fun setAngle(angle: Float) {
        this.objectAngle = angle
    }

    fun setObjectId(objectId: Int) {
        this.objectId = objectId
    }

    fun setObjectNumber(objectNumber: String) {
        this.objectNumber = objectNumber
    }

    fun setObjectStatus(objectStatus: String) {
        this.objectStatus = objectStatus
    }

    fun setObjectType(objectType: String) {
        this.objectType = objectType
    }
}
