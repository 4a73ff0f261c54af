/*
 * Draws vehicle and POI markers on a Google Map through the clustering library. Items group only
 * while clustering is enabled and more than three overlap, and groups are drawn in one colour
 * labelled with their exact count. Each single marker is made flat and centered. Vehicles get a
 * bitmap chosen by type and status, either rotated with the marker or redrawn with the vehicle
 * number. Other markers get a POI icon.
 */
package welratec.trakzee.cluster

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import welratec.trakzee.R
import welratec.trakzee.extension.loadMarkerBitmap
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.interfaces.MarkerItem

class MyClusterRender(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<MarkerItem>
) : DefaultClusterRenderer<MarkerItem>(context, map, clusterManager) {

    private val sessionHelper = SessionHelper(context)
    private var clusterEnabled: Boolean = true
    private val imageHelper = ImageHelper(context)

    /**
     * Returning the exact size as the bucket, with the "+" stripped below, makes a cluster of 27
     * read "27" instead of a rounded label.
     */
    override fun getBucket(cluster: Cluster<MarkerItem>): Int = cluster.items.size
    override fun getClusterText(bucket: Int): String = super.getClusterText(bucket).replace("+", "")
    override fun getColor(clusterSize: Int): Int = ContextCompat.getColor(context, R.color.cluster_color)

    // Clusters only when enabled and more than three markers overlap
    override fun shouldRenderAsCluster(cluster: Cluster<MarkerItem>): Boolean =
        clusterEnabled && cluster.size > 3

    override fun onClusterItemRendered(item: MarkerItem, marker: Marker) {
        super.onClusterItemRendered(item, marker)
        val type = item.vehicleType
        var angle = item.angle.toFloat()
        val iconBitmap: Bitmap
        val iconDesc: BitmapDescriptor

        //MARKER SETTING
        marker.setFlat(true)
        // A centered anchor makes rotation pivot on the icon's middle.
        marker.setAnchor(0.5f, 0.5f)

        if (item.markerType == "typeVehicle") {

            // An empty vehicle type discards the heading, so the icon stays upright.
            if (Utility.isVehicleTypeEmpty(type)) angle = 0f
            // Rotation is reset first. Only the plain-icon branch applies the angle to the marker,
            // while the label branch bakes it into the bitmap.
            marker.setRotation(0f)
            //MARKER ICON
            val resId = imageHelper.getVehicleMarkerBitmap(
                context,
                sessionHelper.isLoadMarkerFromUrl(),
                item.vehicleType ?: "",
                item.vehicleStatus ?: ""
            )

            if (!sessionHelper.isShowMarkerLabel()) {
                marker.setRotation(angle)
                iconDesc = BitmapDescriptorFactory.fromBitmap(resId)
            } else {
                //ADD VEH NO. OVER ICON
                iconBitmap =
                    imageHelper.createRotatedIcon(resId, item.vehicleNumber, angle)
                iconDesc = BitmapDescriptorFactory.fromBitmap(iconBitmap)
            }
        } else {
            //POI MARKER
            iconBitmap = context.loadMarkerBitmap(imageHelper.getPoiIconResId(item.poiImageId))
            // Any markerType other than "typeVehicle" lands here and takes its icon from
            // poiImageId.
            iconDesc = BitmapDescriptorFactory.fromBitmap(iconBitmap)
        }
        marker.setIcon(iconDesc)
    }

    /**
     * This changes only the rule that shouldRenderAsCluster applies on later renders.
     */
    fun setClusterEnabled(isCluster: Boolean) {
        this.clusterEnabled = isCluster
    }
}
