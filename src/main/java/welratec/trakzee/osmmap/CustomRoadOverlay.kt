/*
 * Draws a road by projecting each GeoPoint to screen pixels and stretching one drawable over each
 * pair of consecutive points. The overlay never snaps to items.
 */
package welratec.trakzee.osmmap

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Point
import android.graphics.drawable.Drawable
import org.osmdroid.api.IMapView
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Overlay

class CustomRoadOverlay(private val roadDrawable: Drawable, private val roadPoints: List<GeoPoint>) : Overlay(), Overlay.Snappable {

    override fun draw(canvas: Canvas, mapView: MapView, shadow: Boolean) {
        super.draw(canvas, mapView, shadow)
        // Only the non-shadow pass draws.
        if (shadow) {
            return
        }
        val projection = mapView.projection

        var previousPoint: Point? = null
        // With fewer than two points no segment is drawn. For A(0,0) then B(30,10), the drawable
        // gets bounds (0,0,30,10).
        for (point in roadPoints) {
            val currentPoint = projection.toPixels(point, null)
            if (previousPoint != null) {
                val path = Path()
                path.moveTo(previousPoint.x.toFloat(), previousPoint.y.toFloat())
                path.lineTo(currentPoint.x.toFloat(), currentPoint.y.toFloat())

                roadDrawable.setBounds(
                    previousPoint.x,
                    previousPoint.y,
                    currentPoint.x,
                    currentPoint.y
                )
                roadDrawable.draw(canvas)
            }
            previousPoint = currentPoint
        }
    }

    /**
     * Returning false means the overlay never claims a snap point.
     */
    override fun onSnapToItem(x: Int, y: Int, snapPoint: Point, mapView: IMapView): Boolean {
        return false
    }
}
