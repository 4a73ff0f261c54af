/*
 * Declares the map operations a screen implements: placing and moving bitmap markers, drawing
 * polylines between two points or along a list, fitting the camera to data, and padding the map.
 * Markers and lines come back as Any?, so each implementation picks its own handle type, and
 * changeMarkerPosition takes that handle back.
 */
package welratec.trakzee.base

import android.graphics.Bitmap
import android.graphics.Color
import com.google.android.gms.maps.model.LatLng

interface IBaseMap {
    fun addMarker(
        latLng: LatLng,
        image: Bitmap,
        xAnchor: Float = 0f,
        yAnchor: Float = 0f,
        angle: Float = 0f,
        data: Any? = null
    ): Any?

    fun boundCamera(padding: Int = 150, data: ArrayList<*>, animateCamera: Boolean = false)

    fun addPolyLine(
        prevLatLag: LatLng,
        nextLatLag: LatLng,
        color: Int = Color.BLUE,
        lineWidth: Int = 6
    ): Any?

    fun addPolyLine(
        color: Int = Color.BLUE,
        lineWidth: Int = 6,
        data: ArrayList<*>
    ): Any?

    fun changeMarkerPosition(
        marker: Any,
        position: LatLng,
        bitmap: Bitmap,
        angle: Float = 0f
    )

    fun setMapPadding(
        left: Int = 0,
        top: Int = 0,
        right: Int = 0,
        bottom: Int = 0
    )
}
