package welratec.trakzee.interfaces

import com.google.maps.android.clustering.ClusterItem

/**
 * Cluster item that carries vehicle fields and POI fields for one map marker.
 */
interface MarkerItem : ClusterItem {
    fun getVehicleType(): String?
    fun getVehicleStatus(): String?
    fun getVehicleNumber(): String?
    fun getVehicleId(): Int
    fun getAngle(): Int
    fun getContactNo(): String
    fun getMarkerType(): String
    fun getPoiTitle(): String
    fun getPoiImageId(): String
}
