/*
 * Holds one geofence as Gson reads it from snake_case JSON, with its owner ids, naming, colours
 * and contact fields. The shape is the vertex list in geofencePoint. Each vertex converts on
 * demand to a Google Maps LatLng or an osmdroid GeoPoint, so one parsed object can be drawn with
 * either library.
 */
package welratec.trakzee.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.osmdroid.util.GeoPoint

/**
 * Every property has an initialiser, so Kotlin gives the class a no-argument constructor that Gson
 * calls, and a key missing from the JSON keeps the default shown instead of becoming null.
 */
class GeofenceBean {

    @SerializedName("geofence_category_id")
    @Expose
    var geofenceCategoryId: Int = 0

    @SerializedName("geofence_type")
    @Expose
    var geofenceType: Int = 0

    @SerializedName("fence_category")
    @Expose
    var fenceCategory: String = ""

    @SerializedName("fence_type")
    @Expose
    var fenceType: String = ""

    @SerializedName("consider_for_trip")
    @Expose
    var considerForTrip: String = ""

    @SerializedName("geofence_point")
    @Expose
    var geofencePoint: ArrayList<GeofencePoint> = ArrayList()

    @SerializedName("region")
    @Expose
    var region: String = ""

    @SerializedName("tolerance")
    @Expose
    var tolerance: String = ""

    @SerializedName("description")
    @Expose
    var description: String = ""

    @SerializedName("branch_id")
    @Expose
    var branchId: String = ""

    @SerializedName("company_id")
    @Expose
    var companyId: String = ""

    @SerializedName("reseller_id")
    @Expose
    var resellerId: String = ""

    @SerializedName("geofence_name")
    @Expose
    var geofenceName: String = ""

    @SerializedName("geofence_id")
    @Expose
    var geofenceId: String = ""

    @SerializedName("fill_color")
    var fillColor: String = ""

    @SerializedName("stroke_color")
    var strokeColor: String = ""

    @SerializedName("group_id")
    @Expose
    var groupId: Int = -1

    @SerializedName("group_name")
    @Expose
    var groupName: String = ""

    @SerializedName("geofence_type_id")
    @Expose
    var geofenceTypeId: String = ""

    @SerializedName("geofence_type_name")
    @Expose
    var geofenceTypeName: String = ""

    @SerializedName("contact_no")
    @Expose
    var contactNo: String = ""

    @SerializedName("address")
    @Expose
    var address: String = ""

    @SerializedName("geofence_category_name")
    @Expose
    var geofenceCategoryName: String = ""

    /**
     * Longitude comes before latitude, the reverse of LatLng and GeoPoint. Gson matches by key, so
     * parsing is unaffected, but a direct call GeofencePoint(72.5, 23.0) means latitude 23.0 and
     * longitude 72.5.
     */
    class GeofencePoint(
        @SerializedName("longitude") @Expose var longitude: Double,
        @SerializedName("latitude") @Expose var latitude: Double
    )
    {
        /**
         * Builds a fresh LatLng from the current fields on every read.
         */
        val points: LatLng
            get() = LatLng(latitude, longitude)

        val pointsOsm: GeoPoint
            get() = GeoPoint(latitude, longitude)
    }

}
