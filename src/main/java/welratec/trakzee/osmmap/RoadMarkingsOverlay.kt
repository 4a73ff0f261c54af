/*
 * Draws a drawable over each pair of consecutive road points after projecting them all to screen
 * pixels. Each drawable's bounds cover the rectangle between the two points, widened by half the
 * drawable's intrinsic size on each side.
 */
package welratec.trakzee.osmmap

import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.Drawable
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Overlay
import java.util.ArrayList

class RoadMarkingsOverlay(private val roadPoints: List<GeoPoint>, private val segmentDrawable: Drawable) : Overlay() {

    override fun draw(canvas: Canvas, mapView: MapView, shadow: Boolean) {
        super.draw(canvas, mapView, shadow)
        if (shadow) {
            return
        }

        val projection = mapView.projection
        val screenPoints = ArrayList<Point>()
        for (point in roadPoints) {
            val screenPoint = projection.toPixels(point, null)
            screenPoints.add(screenPoint)
        }

        // For lists of zero or one point the range is empty, so nothing is drawn.
        for (i in 0 until screenPoints.size - 1) {
            val startPoint = screenPoints[i]
            val endPoint = screenPoints[i + 1]
            val segmentWidth = segmentDrawable.intrinsicWidth
            val segmentHeight = segmentDrawable.intrinsicHeight

            // Adjust the drawable position to center the image on the road point
            segmentDrawable.setBounds(
                minOf(startPoint.x, endPoint.x) - segmentWidth / 2,
                minOf(startPoint.y, endPoint.y) - segmentHeight / 2,
                maxOf(startPoint.x, endPoint.x) + segmentWidth / 2,
                maxOf(startPoint.y, endPoint.y) + segmentHeight / 2
            )

            segmentDrawable.draw(canvas)
        }
    }
}
