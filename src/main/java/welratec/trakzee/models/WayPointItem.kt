package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/**
 * A directions answer: the first route's first leg gives distance and duration texts, and its
 * overview polyline the encoded path.
 */
class WayPointItem(
    @SerializedName("routes") val routes: List<Route>? = null,
    @SerializedName("error_message") val errorMessage: String? = null
) {
    class Route(
        @SerializedName("legs") val legs: List<Leg> = emptyList(),
        @SerializedName("overview_polyline") val overviewPolyline: Polyline = Polyline()
    )

    class Leg(
        @SerializedName("distance") val distance: TextValue = TextValue(),
        @SerializedName("duration") val duration: TextValue = TextValue()
    )

    class TextValue(@SerializedName("text") val text: String = "")

    class Polyline(@SerializedName("points") val points: String = "")
}
