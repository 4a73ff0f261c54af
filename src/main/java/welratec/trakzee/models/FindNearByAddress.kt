/*
 * Map-marker adapter for a nearby point of interest read from JSON, letting it be drawn through
 * the same MarkerItem contract as vehicles. Gson fills the fields, and the overrides map them onto
 * that contract: `markerType` "typePOI" tells the two kinds apart, and the vehicle-named slots
 * carry POI data.
 */
package welratec.trakzee.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import welratec.trakzee.interfaces.MarkerItem

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and a key absent
 * from the JSON keeps its default.
 */
data class FindNearByAddress(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("lon")
    val lon: Double = 0.0,
    @SerializedName("address_book_id")
    val poiId: Int = 0,
    @SerializedName("image_id")
    val imageId: Int = 0,
    @SerializedName("lat")
    val lat: Double = 0.0,
    @SerializedName("contact_no")
    val poiContactNo: String = "--",
    @SerializedName("title")
    val poiName: String = "--"
) : MarkerItem {
    /**
     * Builds a new LatLng from `lat` and `lon` on each call.
     */
    override fun getPosition(): LatLng {
        return LatLng(lat, lon)
    }

    /**
     * Null title, snippet and z-index give no text or z-order through these methods.
     */
    override fun getTitle(): String? {
        return null
    }

    override fun getSnippet(): String? {
        return null
    }

    override fun getZIndex(): Float? {
        return null
    }

    override val markerType: String get() = "typePOI"
    override val angle: Int get() = 0
    override val vehicleNumber: String get() = name
    override val vehicleStatus: String? get() = null
    /**
     * Holds the POI id as text, so id 42 gives "42", the same value `vehicleId` returns as an Int.
     */
    override val vehicleType: String get() = poiId.toString()
    override val vehicleId: Int get() = poiId
    override val poiTitle: String get() = poiName
    override val poiImageId: String get() = imageId.toString()
    override val contactNo: String get() = poiContactNo
}
