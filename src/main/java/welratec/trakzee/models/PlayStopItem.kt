/*
 * Describes one stop on a played-back trip as Gson fills it from JSON, mostly under upper-case
 * keys plus two lower-case ones. Figures stay text, the coordinates are nullable doubles, and
 * position turns them into a map point.
 */
package welratec.trakzee.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

class PlayStopItem {
    @SerializedName("ARRIVAL")
    var arrival: String? = null

    @SerializedName("AVGSPEED")
    var avgSpeed: String? = null

    @SerializedName("DEPARTURE")
    var departure: String? = null

    @SerializedName("DISTANCE")
    var distance: String? = null

    @SerializedName("DURATION")
    var duration: String? = null

    @SerializedName("LAT")
    var lat: Double? = null

    // Trims control characters and spaces from both ends
    @SerializedName("LOCATION")
    var location: String? = null
        get() = field!!.trim { it <= ' ' }

    @SerializedName("LON")
    var lon: Double? = null

    @SerializedName("NOOFALERT")
    var noOfAlert: String? = null

    @SerializedName("PARKING")
    var parking: String? = null

    @SerializedName("STOPNO")
    var stopNo: String? = null

    @SerializedName("TOTALDISTANCE")
    var totalDistance: String? = null

    @SerializedName("TOTALDURATION")
    var totalDuration: String? = null

    @SerializedName("SPEEDUNIT")
    var spdUnit: String? = null

    /**
     * When millis or distance is absent from the JSON, the initializer values 0 and 0.0 remain,
     * because the class has a no-argument constructor for Gson to call.
     */
    @SerializedName("millis")
    var milliSecond:Long = 0

    @SerializedName("distance")
    var distanceBetween:Double = 0.0

    var marker: Any? = null

    /**
     * LAT and LON must both be set before reading this, since a null in either makes !! throw a
     * NullPointerException.
     */
    val position: LatLng
        get() = LatLng(lat!!, lon!!)
}
