/*
 * Lets the user build a polygon on either a Google map or an osmdroid MapView by tapping, with one
 * marker per tapped point. The map, the points, the markers and the polygon are held as Any, and
 * every provider-specific step switches on mapProvider to pick the cast, so points must be LatLng
 * for Google and GeoPoint for osmdroid. Each added or removed vertex goes through redraw, which
 * notifies the listener, removes the old polygon and draws a new one from the vertex list. Callers
 * read the points back as Google LatLng whatever the provider.
 */
package welratec.trakzee.widget.geofence

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon

import welratec.trakzee.extra.MapProvider

class DraggablePolygon {

    private val context: Context
    /**
     * Holds a GoogleMap or a MapView, matching the constructor used; mapProvider must agree with
     * it or the casts below throw ClassCastException.
     */
    private val map: Any
    private val mapProvider: MapProvider
    private var markerDrawable: Any

    /**
     * vertices and latLngs receive the same points in the same order, and markers gets one marker
     * per vertex at the same index; removeLastVertex relies on all three staying aligned.
     */
    private lateinit var vertices: ArrayList<Any>
    private lateinit var markers: ArrayList<Any>
    private lateinit var latLngs: ArrayList<Any>

    private lateinit var fillColor: String
    private lateinit var strokeColor: String

    /**
     * Under osmdroid a single Polygon object is created once and refilled on each redraw; under
     * Google a new polygon replaces it on every draw.
     */
    private var polygon: Any? = null
    private val clickable: Boolean
    private var drawPointsListener: IDrawPoints? = null

    interface IDrawPoints {
        fun onPointsChanged(list: List<Any>)
    }

    constructor(
        context: Context,
        mapView: MapView,
        mapProvider: MapProvider,
        markerDrawable: Drawable,
        strokeColor: String,
        fillColor: String,
        isClickable: Boolean = false
    ) {
        this.fillColor = "#803388ff"
        this.strokeColor = "#3388ff"
        this.vertices = ArrayList()
        this.markers = ArrayList()
        this.polygon = Polygon()
        latLngs = ArrayList()
        this.context = context
        this.map = mapView
        this.mapProvider = mapProvider
        this.markerDrawable = markerDrawable
        this.strokeColor = strokeColor
        this.fillColor = fillColor
        this.clickable = isClickable
    }

    constructor(
        context: Context,
        googleMap: GoogleMap,
        mapProvider: MapProvider,
        edgeMarkerDrawable: BitmapDescriptor,
        strokeColor: String,
        fillColor: String,
        isClickable: Boolean = false
    ) {
        this.fillColor = "#803388ff"
        this.strokeColor = "#3388ff"
        vertices = ArrayList()
        markers = ArrayList()
        latLngs = ArrayList()
        this.context = context
        this.map = googleMap
        this.mapProvider = mapProvider
        this.markerDrawable = edgeMarkerDrawable ?: BitmapDescriptorFactory.defaultMarker(120.0f)
        this.strokeColor = strokeColor
        this.fillColor = fillColor
        this.clickable = isClickable
    }

    /**
     * The polygon is redrawn before the marker is created, so the listener sees the new vertex
     * while the markers list is still one short.
     */
    private fun addVertex(latLng: Any) {
        latLngs.add(latLng)
        vertices.add(latLng)
        redraw(vertices)
        markers.add(createMarker(latLng))
    }

    /**
     * Under osmdroid, removePolygon empties the reused Polygon's points first; without that,
     * drawPolygon's addPoint calls would append the whole list onto the old points each time.
     */
    private fun redraw(latLngs: ArrayList<Any>) {
        drawPointsListener?.onPointsChanged(vertices)
        polygon?.let { removePolygon(it) }
        drawPolygon(latLngs)
    }

    /**
     * Double taps always add a vertex. A single tap is tested for crossing only once at least
     * three points exist; a crossing tap adds nothing. For example, with two points a single tap
     * always becomes the third vertex.
     */
    fun onTap(latLng: Any, isDouble: Boolean) {
        if (isDouble) {
            addVertex(latLng)
        } else if (if (latLngs.size > 2) isTapOnEdge(latLng, latLngs) else false) {
            setColors(fillColor, strokeColor)
            Handler(Looper.getMainLooper()).postDelayed({
                this@DraggablePolygon.setColors(fillColor, strokeColor)
            }, 2000L)
        } else {
            addVertex(latLng)
        }
    }

    // Checks whether the segment from the last vertex to the tap crosses any earlier edge
    private fun isTapOnEdge(latLng: Any, latLngs: ArrayList<Any>): Boolean {
        // The loop checks edges (i, i+1) for i up to size minus 3, skipping the last edge because
        // it shares the last vertex with the tap segment. With 4 vertices, edges 0-1 and 1-2 are
        // checked and 2-3 is skipped.
        var i = 0
        while (i < latLngs.size - 2) {
            val s1a = toScreenPoint(latLngs[i])
            val s1b = toScreenPoint(latLngs[i + 1])
            val s2a = toScreenPoint(latLngs[latLngs.size - 1])
            val tap = toScreenPoint(latLng)

            val segment1Intersect = segmentsIntersect(
                s1a.x.toDouble(),
                s1a.y.toDouble(),
                s1b.x.toDouble(),
                s1b.y.toDouble(),
                s2a.x.toDouble(),
                s2a.y.toDouble(),
                tap.x.toDouble(),
                tap.y.toDouble()
            )
            // Returns on the first crossing found; under osmdroid it first re-applies the map's
            // current zoom level.
            if (segment1Intersect) {
                if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                    (map as MapView).controller.setZoom((map as MapView).zoomLevelDouble)
                }
                return true
            }
            i++
        }
        return false
    }

    // Tests whether segment (x1, y1)-(x2, y2) intersects segment (x3, y3)-(x4, y4)
    private fun segmentsIntersect(
        x1: Double,
        y1: Double,
        x2: Double,
        y2: Double,
        x3: Double,
        y3: Double,
        x4: Double,
        y4: Double
    ): Boolean {
        // A segment whose two ends coincide has no direction, so it is treated as never
        // intersecting.
        if (x1 == x2 && y1 == y2 || x3 == x4 && y3 == y4) {
            return false
        }

        val ax = x2 - x1
        val ay = y2 - y1
        val bx = x3 - x4
        val by = y3 - y4
        val cx = x1 - x3
        val cy = y1 - y3

        // alpha is alphaNumerator / denominator, the position along the first segment where the
        // lines meet; it must fall in [0, 1]. Comparing numerators against the signed denominator
        // keeps that test without dividing.
        val alphaNumerator = by * cx - bx * cy
        val denominator = bx * ay - by * ax
        if (denominator > 0.0) {
            if (alphaNumerator < 0.0 || alphaNumerator > denominator) {
                return false
            }
        } else if (denominator < 0.0 && (alphaNumerator > 0.0 || alphaNumerator < denominator)) {
            return false
        }

        // beta is the matching position along the second segment and gets the same [0, 1] test.
        val betaNumerator = ax * cy - ay * cx
        if (denominator > 0.0) {
            if (betaNumerator < 0.0 || betaNumerator > denominator) {
                return false
            }
        } else if (denominator < 0.0 && (betaNumerator > 0.0 || betaNumerator < denominator)) {
            return false
        }

        // Parallel segments: they only intersect when collinear and overlapping
        if (denominator == 0.0) {
            // Zero for the signed area spanned by points 1, 2 and 3 means point 3 lies on the
            // first segment's line. Inputs come from integer screen pixels, so the exact
            // comparison with 0.0 works. For example, (0,0)-(2,0) against (1,0)-(3,0) is
            // collinear, x3 = 1 lies in [0, 2] and all y values are 0, so the result is true.
            val collinear = (y2 - y3) * x1 + (y3 - y1) * x2 + (y1 - y2) * x3 == 0.0
            if (collinear && (x3 <= x1 && x1 <= x4
                        || x4 <= x1 && x1 <= x3
                        || x3 <= x2 && x2 <= x4
                        || x4 <= x2 && x2 <= x3
                        || x1 <= x3 && x3 <= x2
                        || x2 <= x3 && x3 <= x1)
            ) {
                return y3 <= y1 && y1 <= y4
                        || y4 <= y1 && y1 <= y3
                        || y3 <= y2 && y2 <= y4
                        || y4 <= y2 && y2 <= y3
                        || y1 <= y3 && y3 <= y2
                        || y2 <= y3 && y3 <= y1
            }
            return false
        }
        // Reached only when the denominator is nonzero and both parameters passed the range tests.
        return true
    }

    /**
     * Under osmdroid toPixels writes into the supplied Point and returns it; the Google projection
     * returns its own Point.
     */
    private fun toScreenPoint(latLng: Any): Point {
        val point = Point()
        return if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            (map as GoogleMap).projection.toScreenLocation(latLng as LatLng)
        } else {
            (map as MapView).projection.toPixels(latLng as GeoPoint, point)
        }
    }

    /**
     * Markers are flat, not draggable and centred on the point by the 0.5 anchor. Under Google, a
     * null result from addMarker is replaced by a plain Any.
     */
    private fun createMarker(latLng: Any): Any {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            val marker = (map as? GoogleMap)?.addMarker(
                MarkerOptions().position(latLng as LatLng).draggable(false).flat(true).anchor(0.5f, 0.5f)
                    .icon(markerDrawable as BitmapDescriptor)
            )
            return marker ?: Any()
        }

        val newMarker = Marker(map as MapView).apply {
            position = latLng as GeoPoint
            setFlat(true)
            setDraggable(false)
            setInfoWindow(null)
            setAnchor(0.5f, 0.5f)
            setIcon(markerDrawable as Drawable)
        }
        (map).overlayManager.add(newMarker)
        val mapView = map as MapView
        mapView.controller.setZoom(mapView.zoomLevelDouble)
        return newMarker
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a colour string it cannot parse, so
     * both colour fields must hold valid colour strings before any draw.
     */
    private fun drawPolygon(latLngs: ArrayList<Any>) {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            val newLatLngs = latLngs.map { it as LatLng }
            val options = PolygonOptions()
                .fillColor(Color.parseColor(fillColor))
                .strokeColor(Color.parseColor(strokeColor))
            options.addAll(newLatLngs)
            polygon = (map as GoogleMap).addPolygon(options)
            if (clickable && polygon is com.google.android.gms.maps.model.Polygon) {
                (polygon as com.google.android.gms.maps.model.Polygon).isClickable = true
            }
        } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            // Points are appended to the reused osmdroid Polygon, which removePolygon has emptied
            // beforehand.
            for (latLng in latLngs) {
                (polygon as Polygon).addPoint(latLng as GeoPoint)
            }
            (polygon as Polygon).fillPaint.setColor(Color.parseColor(fillColor))
            (polygon as Polygon).outlinePaint.setColor(Color.parseColor(strokeColor))
            (map as MapView).overlayManager.add(polygon as Polygon)
        }
    }

    /**
     * Returns a new list each call, converting osmdroid GeoPoints to Google LatLng so callers get
     * one type for both providers.
     */
    fun getLatLngs(): ArrayList<LatLng> {
        val list = ArrayList<LatLng>()
        for (latLng in latLngs) {
            list.add(toLatLng(latLng))
        }
        return list
    }

    private fun toLatLng(latLng: Any): LatLng {
        return if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            latLng as LatLng
        } else {
            val geoPoint = latLng as GeoPoint
            LatLng(geoPoint.getLatitude(), geoPoint.getLongitude())
        }
    }

    /**
     * Does nothing on an empty polygon. When vertices remain, redraw notifies the listener and the
     * last line notifies it again, so it receives the list twice. When the last vertex goes, no
     * redraw happens and the listener gets the empty list.
     */
    fun removeLastVertex() {
        if (vertices.size > 0) {
            val marker = markers.get(markers.size - 1)
            removeMarker(marker)
            markers.remove(marker)
            vertices.removeAt(vertices.size - 1)
            latLngs.removeAt(latLngs.size - 1)
            if (vertices.size > 0) {
                redraw(vertices)
            }
            drawPointsListener?.onPointsChanged(vertices)
        }
    }

    private fun removeMarker(marker: Any?) {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            (marker as com.google.android.gms.maps.model.Marker).remove()
        } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            val mapView = map as MapView
            mapView.overlayManager.remove(marker as Marker)
            mapView.controller.setZoom(mapView.zoomLevelDouble)
        }
    }

    /**
     * The osmdroid Polygon is emptied rather than discarded so drawPolygon can refill the same
     * object.
     */
    private fun removePolygon(polygon: Any) {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            (polygon as com.google.android.gms.maps.model.Polygon).remove()
        } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            (polygon as Polygon).setPoints(ArrayList<GeoPoint>())
            (map as MapView).overlayManager.remove(polygon)
        }
    }

    /**
     * The polygon field keeps its reference after removal, so a later redraw removes it again and,
     * under osmdroid, reuses it.
     */
    fun clear() {
        if (vertices.size > 0) {
            vertices.clear()
        }
        polygon?.let { removePolygon(it) }
        latLngs.clear()
        if (markers.size > 0) {
            for (marker in markers) {
                removeMarker(marker)
            }
            markers.clear()
        }
        drawPointsListener?.onPointsChanged(vertices)
    }

    fun getPoints(): ArrayList<LatLng> {
        return getLatLngs()
    }

    /**
     * The stored colours also apply to every polygon drawn later by redraw, not just the one on
     * screen now.
     */
    fun setColors(fillColor: String, strokeColor: String) {
        this.fillColor = fillColor
        this.strokeColor = strokeColor
        polygon?.let { poly ->
            setPolygonFillColor(poly, fillColor)
            setPolygonStrokeColor(poly, strokeColor)
        }
    }

    /**
     * Under osmdroid, changing the Paint does not repaint the map by itself, so invalidate is
     * called to show the new colour.
     */
    private fun setPolygonFillColor(polygon: Any?, fillColor: String) {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            (polygon as com.google.android.gms.maps.model.Polygon).setFillColor(Color.parseColor(fillColor))
        } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            (polygon as Polygon).fillPaint.setColor(Color.parseColor(fillColor))
            (map as MapView).invalidate()
        }
    }

    private fun setPolygonStrokeColor(polygon: Any?, strokeColor: String) {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            (polygon as com.google.android.gms.maps.model.Polygon).setStrokeColor(Color.parseColor(strokeColor))
        } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            (polygon as Polygon).outlinePaint.setColor(Color.parseColor(strokeColor))
            (map as MapView).invalidate()
        }
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setDrawPointsListener(listener: IDrawPoints) {
        drawPointsListener = listener
    }

    fun getPolygon(): Any? {
        return polygon
    }
}
