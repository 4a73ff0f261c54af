/*
 * Holds one alert as Gson reads it from mostly upper-case JSON keys, with getPosition turning LAT
 * and LON into a map LatLng. alertNo has no @SerializedName, so Gson matches it by its field name.
 * Fields missing from the JSON keep their defaults: null for the strings and 0 for the numbers.
 */
package welratec.trakzee.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AlertDetailItem : Serializable {

    @SerializedName("ALERTDATE")
    var ALERTDATE: String? = null

    @SerializedName("CATEGORY")
    var CATEGORY: String? = null

    @Expose
    @SerializedName("sms")
    var sms: Boolean = false

    @Expose
    @SerializedName("email")
    var email: Boolean = false

    @SerializedName("VEHICLENO")
    var VEHICLENO: String? = null

    @SerializedName("CONNECTEDENTITY")
    var connectedentity: String? = null

    @SerializedName("MILLISECOND")
    var millisecond: Long = 0

    @SerializedName("ALERT")
    var ALERT: String? = null

    @SerializedName("LOCATION")
    var location: String? = null

    /**
     * Read from the JSON key COMMENT.
     */
    @SerializedName("COMMENT")
    var COMMENT: String? = null


    /**
     * Read from "total_distance" as a Double, with 0.00 when that key is absent.
     */
    @SerializedName("total_distance")
    var distanceBetween = 0.00

    var alertNo: String? = null

    @SerializedName("LAT")
    var LAT: Double = 0.0

    @SerializedName("LON")
    var LON: Double = 0.0
    var marker: Any? = null


    /**
     * Gives (0.0, 0.0) when LAT and LON were absent.
     */
    fun getPosition(): LatLng {
        return LatLng(LAT, LON)
    }

}
