/*
 * Renders marker clusters on an osmdroid map. Each cluster becomes a centred marker whose bitmap
 * icon shows the member count. The icon is built by IconGenerator from a padded label view placed
 * over two stacked ovals, with the inner oval inset to leave a ring. Tapping a cluster animates
 * the map to the bounding box of its members and consumes the click. Pixel sizes are scaled by the
 * display density read once at construction.
 */
package welratec.trakzee.osmmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.ViewGroup
import com.google.maps.android.ui.IconGenerator
import com.google.maps.android.ui.SquareTextView
import java.util.ArrayList
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer
import org.osmdroid.bonuspack.clustering.StaticCluster
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import welratec.trakzee.R

class OsmClusterRender(private val context: Context) : RadiusMarkerClusterer(context) {
    private val density: Float = context.resources.displayMetrics.density
    /**
     * Called for each cluster. The info window is removed, so a tap only runs the zoom listener
     * below.
     */
    override fun buildClusterMarker(cluster: StaticCluster, mapView: MapView): Marker {
        val marker = Marker(mapView)
        marker.setTitle("Cluster")
        marker.position = cluster.position // Set marker position
        marker.setInfoWindow(null)
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
        // The icon bitmap carries the cluster size as text.
        val icon = BitmapDrawable(context.resources, makeClusterIcon(cluster.size))
        marker.setIcon(icon)
        marker.setOnMarkerClickListener { marker1: Marker, mapView1: MapView ->
            zoomToCluster(
                cluster,
                marker1,
                mapView1
            )
        }
        return marker
    }

    /**
     * The bottom layer is the full oval and the top layer is the coloured oval, inset on every
     * side. A 3 dp inset at density 2.0 gives 6 px, which leaves a 6 px ring of the bottom oval
     * showing.
     */
    private fun makeClusterIcon(size: Int): Bitmap {
        val iconGenerator = IconGenerator(context)
        val colorGenerator = ShapeDrawable(OvalShape())
        colorGenerator.paint.setColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.l))
        val icon: ShapeDrawable = ShapeDrawable(OvalShape())
        icon.paint.setColor(-0x7f000001)
        val layerDrawable = LayerDrawable(
            arrayOf<Drawable>(
                icon,
                colorGenerator
            )
        )
        val strokeWidth = 3
        val pixels = (strokeWidth * density).toInt()
        layerDrawable.setLayerInset(1, pixels, pixels, pixels, pixels)
        iconGenerator.setContentView(createLabelView(context, size))
        iconGenerator.setTextAppearance(com.google.maps.android.R.style.amu_ClusterIcon_TextAppearance)
        iconGenerator.setBackground(layerDrawable)
        // The count becomes the label text; for size 12 the icon reads "12".
        return iconGenerator.makeIcon("" + size)
    }

    /**
     * Padding of 12 dp is converted with the display density, so at density 3.0 each side gets 36
     * px, which sets the size of the icon around the text.
     */
    private fun createLabelView(context: Context, size: Int): SquareTextView {
        val textView = SquareTextView(context)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.layoutParams = layoutParams
        textView.id = com.google.maps.android.R.id.amu_text
        val paddingDp = 12
        val paddingPx = (paddingDp * density).toInt()
        textView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        return textView
    }

    companion object {
        /**
         * Collects every member position and zooms with animation to their bounding box, using a
         * border of 100. Returning true marks the click as consumed.
         */
        private fun zoomToCluster(cluster: StaticCluster, marker: Marker, mapView: MapView): Boolean {
            val clusterSize = cluster.size
            val points = ArrayList<GeoPoint>()
            for (i in 0 until cluster.size) {
                val point = cluster.getItem(i).position
                points.add(point)
            }
            val boundingBox = BoundingBox.fromGeoPoints(points)
            mapView.zoomToBoundingBox(boundingBox, true, 100)
            return true
        }
    }
}
