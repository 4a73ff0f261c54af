/*
 * Describes a Gson-read search result: a nullable list of location items plus a spatial reference.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

data class SearchedPlaceCoordinatesBean(
    @SerializedName("locations")
    val locations: List<LocationsItem>?,
    @SerializedName("spatialReference")
    val spatialReference: SpatialReference
)
