/*
 * Describes one live position update: heading, speed, status text, when that status began and a
 * millisecond timestamp, with coordinates in a nested LatLng.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No parameter has a default, so when Gson reads it, missing keys can leave non-null fields null.
 */
class MqttLiveData(
    @SerializedName("angle")
    var angle: Float,
    @SerializedName("id")
    var id: Int,
    @SerializedName("latlng")
    var latlng: LatLng,
    @SerializedName("loc")
    var loc: String,
    @SerializedName("speed")
    var speed: Int,
    @SerializedName("status")
    var status: String,
    @SerializedName("status_since")
    var statusSince: String,
    @SerializedName("time_inMillis")
    var timeInMillis: Long
) : Serializable {
    /**
     * It must be Serializable too, or serializing the outer object fails.
     */
    data class LatLng(
        @SerializedName("lat")
        var lat: Double,
        @SerializedName("lng")
        var lng: Double
    ) : Serializable
}
