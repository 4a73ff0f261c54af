/*
 * Describes one idle stretch of a playback, filled by Gson from the SerializedName keys, with its
 * coordinates exposed as a LatLng.
 */
package welratec.trakzee.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

class PlayIdleItem {
    @SerializedName("startdate")
    var startDate: String? = null

    @SerializedName("starttime")
    var startTime: String? = null

    @SerializedName("enddate")
    var endDate: String? = null

    @SerializedName("endtime")
    var endTime: String? = null

    @SerializedName("duration")
    var duration: String? = null

    @SerializedName("mstarttime")
    var millis: Long = 0

    @SerializedName("total_distance")
    var distanceBetween = 0.0

    @SerializedName("lat")
    var lat = 0.0

    @SerializedName("lon")
    var lon = 0.0

    @SerializedName("location")
    var location: String? = null
        get() = field!!.trim { it <= ' ' }

    var idleNo: String? = null

    var marker: Any? = null

    /**
     * Builds a new LatLng from lat and lon on every access.
     */
    val position: LatLng
        get() = LatLng(lat, lon)
}
