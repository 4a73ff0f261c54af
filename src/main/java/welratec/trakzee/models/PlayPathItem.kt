/*
 * Holds one point of a recorded path as Gson reads it from JSON. The coordinates arrive as
 * doubles, every other field as text, and position joins the two coordinates into one point.
 */
package welratec.trakzee.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

class PlayPathItem {
    @SerializedName("lat")
    var lat = 0.0

    @SerializedName("lon")
    var lng = 0.0

    @SerializedName("spd")
    var spd: String = ""

    @SerializedName("spdUnit")
    var spdUnit: String = ""

    @SerializedName("tm")
    var tm: String = ""

    @SerializedName("km")
    var km: String = ""

    @SerializedName("agl")
    var agl: String = ""

    @SerializedName("loc")
    var loc: String = ""

    @SerializedName("sts")
    var sts: String = ""

    @SerializedName("millis")
    var millis: String = ""

    /**
     * A new LatLng is built on each read, so later changes to lat or lng show up.
     */
    val position: LatLng
        get() = LatLng(lat, lng)
}
