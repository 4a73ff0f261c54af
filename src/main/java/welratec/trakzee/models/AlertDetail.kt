/*
 * Gson model for an alert summary, holding a total and a date as text plus a nested list of
 * alerts. Each alert carries location, comment, coordinates and time, all as nullable strings.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AlertDetail : Serializable {

    @SerializedName("total")
    var total: String? = null

    @SerializedName("date")
    var date: String? = null

    /**
     * Stays null when the JSON has no alerts key, so callers must check for null.
     */
    @SerializedName("alerts")
    var alerts: ArrayList<Alerts>? = null

    class Alerts {
        @SerializedName("location")
        var location: String? = null

        @SerializedName("comment")
        var comment: String? = null

        /**
         * Coordinates are kept as text, so callers must parse them before doing any math.
         */
        @SerializedName("lat")
        var lat: String? = null

        @SerializedName("lon")
        var lon: String? = null

        @SerializedName("time")
        var time: String? = null
    }
}
