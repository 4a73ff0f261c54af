/*
 * Models the geofence object of a map detail response as Gson reads it. It is close to
 * GeofenceBean, but here geofenceTypeId is an Int and geofenceType is a String. Coordinates can
 * arrive as vertices in geofencePoint and, separately, as an ordered path. Both nested types
 * convert to Google Maps LatLng values, and the vertex type also converts to an osmdroid GeoPoint.
 */
package welratec.trakzee.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.osmdroid.util.GeoPoint

class GeofenceData {

    @SerializedName("geofence_category_id")
    @Expose
    var geofenceCategoryId: Int = 0

    @SerializedName("geofence_type_id")
    @Expose
    var geofenceTypeId: Int = 0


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
    var region: String = "0.0"


    @SerializedName("geofence_type")
    @Expose
    var geofenceType: String = ""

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

    @SerializedName("path")
    var path: ArrayList<Path> = ArrayList()

    /**
     * Longitude comes first here, while Path takes latitude first. Only direct constructor calls
     * are affected, since Gson maps by key.
     */
    class GeofencePoint(
        @SerializedName("longitude") @Expose var longitude: Double,
        @SerializedName("latitude") @Expose var latitude: Double
    ) {
        val points: LatLng
            get() = LatLng(latitude, longitude)


        val pointsOsm: GeoPoint
            get() = GeoPoint(latitude, longitude)
    }

    /**
     * One point of a route geofence's path, latitude first.
     */
    class Path(
        @SerializedName("latitude") @Expose var latitude: Double,
        @SerializedName("longitude") @Expose var longitude: Double
    ) {
        val position: LatLng
            get() = LatLng(latitude, longitude)
    }

}
