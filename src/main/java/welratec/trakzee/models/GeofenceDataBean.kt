/*
 * Carries one geofence under upper-case GEO* keys plus snake_case detail fields. It implements
 * Serializable, so a whole instance, including its vertex list, can be written as one
 * Java-serialised object.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GeofenceDataBean : Serializable {
    @SerializedName("geofence_id")
    @Expose
    var geofenceId: Int=0

    @SerializedName("GEOTYPE")
    @Expose
    var geotype: Int=0

    @SerializedName("REGION")
    @Expose
    var region: Double = 0.0

    @SerializedName("GEONAME")
    @Expose
    var geoname: String = ""

    /**
     * The fill default repeats the stroke colour 3388ff behind an 80 alpha byte in #AARRGGBB form.
     * This gives a half-transparent fill over an opaque outline.
     */
    @SerializedName("fill_color")
    @Expose
    var fillColor: String = "#803388ff"

    @SerializedName("stroke_color")
    @Expose
    var strokeColor: String = "#3388ff"

    @SerializedName("GEOPOINT")
    @Expose
    var geopoint: ArrayList<GEOPOINT> = ArrayList()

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

    @SerializedName("geofence_category_id")
    @Expose
    var geofenceCategoryId: String = ""

    @SerializedName("geofence_category_name")
    @Expose
    var geofenceCategoryName: String = ""

    @SerializedName("description")
    @Expose
    var description: String = "--"

    /**
     * Must itself be Serializable, because serialising the outer object also serialises every
     * element of geopoint.
     */
    class GEOPOINT : Serializable {

        @SerializedName("LAT")
        @Expose
        var lat: Double = 0.0

        @SerializedName("LON")
        @Expose
        var lon: Double = 0.0
    }
}
