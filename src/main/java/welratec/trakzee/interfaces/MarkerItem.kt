/*
 * A clustering item for one map marker, carrying vehicle details, heading angle, contact, marker
 * type, and point-of-interest title and image id.
 */
package welratec.trakzee.interfaces

import com.google.maps.android.clustering.ClusterItem

interface MarkerItem : ClusterItem {
    val vehicleType: String?
    val vehicleStatus: String?
    val vehicleNumber: String?
    val vehicleId: Int
    val angle: Int
    val contactNo: String?
    val markerType: String
    val poiTitle: String?
    val poiImageId: String
}
