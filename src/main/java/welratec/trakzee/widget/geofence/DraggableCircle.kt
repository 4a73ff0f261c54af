/*
 * Draws an editable circle on either a Google map or an osmdroid MapView, made of a circle
 * overlay, a draggable center marker and an edge marker set southeast of the center at the radius.
 * The constructor and a MapProvider value pick the backend. Every method then casts the untyped
 * map, overlay and marker fields to the matching Google or osmdroid type, so the two must agree or
 * a ClassCastException follows. show() builds the overlay and markers once, onMarkerMoved() keeps
 * center, radius and edge marker in step as markers are dragged, and clear() removes everything so
 * show() can build again. Radii given to show() are in kilometers; the stored radius is in meters.
 */
package welratec.trakzee.widget.geofence

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.ViewTreeObserver

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.SphericalUtil
import com.google.maps.android.collections.MarkerManager

import kotlin.math.sqrt

import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polygon
import org.osmdroid.views.overlay.simplefastpoint.LabelledGeoPoint

import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.Utility

/**
 * Only osmdroid marker drags arrive through this listener; no Google drag listener is registered
 * here, so Google marker moves reach onMarkerMoved only when it is called from outside.
 */
class DraggableCircle : org.osmdroid.views.overlay.Marker.OnMarkerDragListener {
    private var context: Context
    /**
     * Circle radius in meters; show() overwrites it with its kilometer argument times 1000.
     */
    private var radius = 5000.0
    /**
     * Google Marker or osmdroid Marker depending on mapProvider; null until show() and again after
     * clear().
     */
    private var centerMarker: Any? = null
    /**
     * Handle whose distance from the center sets the radius; it is always repositioned at heading
     * 135 degrees from the center.
     */
    private var edgeMarker: Any? = null
    /**
     * Google Circle or osmdroid Polygon; non-null means a circle is shown, which show(),
     * setRadius(), setColors() and setVisible() check first.
     */
    private var overlay: Any? = null
    /**
     * Parsed with Color.parseColor when drawn, so an unparseable string throws
     * IllegalArgumentException at that point.
     */
    private var fillColor: String
    private var strokeColor: String
    /**
     * Cached center used for zooming, edge placement and osmdroid polygon rebuilds; updated when
     * the center marker moves.
     */
    private var centerLatitude = 0.0
    private var centerLongitude = 0.0
    /**
     * Holds a GoogleMap or a MapView, matching the constructor used.
     */
    private var map: Any
    /**
     * BitmapDescriptor from the Google constructor, Drawable from the osmdroid one; addMarker
     * casts it to match.
     */
    private var centerMarkerIcon: Any? = null

    private var changeListener: OnCircleChange? = null

    private var mapProvider: MapProvider
    /**
     * Set only by the Google constructor; null on osmdroid.
     */
    private var markerCollection: MarkerManager.Collection? = null

    /**
     * Google variant; markers are created through the given MarkerManager collection rather than
     * on the map directly.
     */
    constructor(
        context: Context,
        googleMap: GoogleMap,
        mapProvider: MapProvider,
        centerMarkerDrawable: BitmapDescriptor,
        strokeColor: String,
        fillColor: String,
        markerCollection: MarkerManager.Collection
    ) {
        this.context = context
        this.fillColor = fillColor
        this.strokeColor = strokeColor
        this.map = googleMap
        this.mapProvider = mapProvider
        this.centerMarkerIcon = centerMarkerDrawable
        this.centerMarkerIcon =
            centerMarkerDrawable ?: BitmapDescriptorFactory.defaultMarker()
        this.strokeColor = strokeColor
        this.fillColor = fillColor
        this.markerCollection = markerCollection
    }

    /**
     * osmdroid variant; the polygon and markers go straight into the MapView's overlay list.
     */
    constructor(
        context: Context, mapView: MapView, mapProvider: MapProvider,
        centerMarkerDrawable: Drawable,
        strokeColor: String,
        fillColor: String
    ) {
        this.context = context
        this.map = mapView
        this.mapProvider = mapProvider
        this.centerMarkerIcon = centerMarkerDrawable
        this.strokeColor = strokeColor
        this.fillColor = fillColor
    }

    /**
     * Adds the circle to the map and returns it untyped: a native Circle with a 10 px stroke on
     * Google, or on osmdroid a Polygon whose vertices approximate the circle via pointsAsCircle,
     * shown without an info window.
     */
    private fun createOverlay(radius: Double, centerLatitude: Double, centerLongitude: Double): Any {
        when (mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val circle = (map as GoogleMap).addCircle(
                    CircleOptions()
                        .center(
                            LatLng(
                                centerLatitude,
                                centerLongitude
                            )
                        ) // center of the circle
                        .radius(radius) // radius of the circle to meters
                        .fillColor(Color.parseColor(fillColor)) // color of the circle
                        .strokeColor(Color.parseColor(strokeColor)) // stroke color of the circle
                        .strokeWidth(10f) // border width of the circle
                        .clickable(true)
                )
                return circle
            }
            else -> {
                val polygon = Polygon((map as MapView))
                polygon.setPoints(
                    Polygon.pointsAsCircle(
                        GeoPoint(centerLatitude, centerLongitude),
                        radius
                    )
                )
                polygon.fillPaint
                    .setColor(Color.parseColor(fillColor)) // color of the circle
                polygon.outlinePaint
                    .setColor(Color.parseColor(strokeColor)) // stroke color of the circle
                polygon.setInfoWindow(null)
                polygon.outlinePaint
                    .setStrokeWidth(10f) // border width of the circle
                (map as MapView).overlays.add(polygon)
                return polygon
            }
        }
    }

    // Point reached from a start point after a distance in meters along a heading in degrees
    private fun destinationPoint(from: LatLng, distance: Double, heading: Double): GeoPoint {
        val theta = Math.toRadians(heading)
        // Great-circle destination on a sphere: delta is the angular distance using a mean Earth
        // radius of 6371009 m, so 1000 m gives delta of about 0.000157 rad.
        val delta = distance / 6371009.0
        val lat1 = Math.toRadians(from.latitude)
        val lng1 = Math.toRadians(from.longitude)
        val cosDelta = Math.cos(delta)
        val sinDelta = Math.sin(delta)
        val sinLat1 = Math.sin(lat1)
        // Holds sin(delta) times cos(lat1), the term shared by the latitude and longitude
        // formulas.
        val cosLat1 = sinDelta * Math.cos(lat1)
        val sinLat2 = cosDelta * sinLat1 + Math.cos(theta) * cosLat1
        val lng2 = lng1 + Math.atan2(cosLat1 * Math.sin(theta), cosDelta - sinLat1 * sinLat2)
        val lat2 = Math.asin(sinLat2)
        return GeoPoint(Math.toDegrees(lat2), Math.toDegrees(lng2))
    }

    /**
     * Google circles remove themselves; on osmdroid the polygon's points are emptied and it is
     * taken out of the overlay list, which callers rely on before adding it again.
     */
    private fun removeOverlay(circle: Any?) {
        when (mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (circle as Circle).remove()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                (overlay as Polygon).setPoints(ArrayList())
                (map as MapView).overlays.remove(circle as Polygon)
            }
        }
    }

    /**
     * osmdroid markers are hidden and pulled from the overlay list, but the object stays usable:
     * onMarkerMoved shows and re-adds the center marker afterwards.
     */
    private fun removeMarker(marker: Any?) {
        when (mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (marker as Marker).remove()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                (marker as org.osmdroid.views.overlay.Marker).setVisible(false)
                (map as MapView).overlays.remove(marker as org.osmdroid.views.overlay.Marker)
            }
        }
    }

    override fun onMarkerDragEnd(marker: org.osmdroid.views.overlay.Marker) {}

    override fun onMarkerDrag(marker: org.osmdroid.views.overlay.Marker) {
        // Besides recomputing, each drag step re-frames the camera on the current radius; the drag
        // start only recomputes and the drag end is ignored.
        onMarkerMoved(marker)
        zoomToCircle(true, radius)
    }

    override fun onMarkerDragStart(marker: org.osmdroid.views.overlay.Marker) {
        onMarkerMoved(marker)
    }

    /**
     * Creates a flat, draggable marker centered on its icon (anchor 0.5, 0.5) and returns it
     * untyped. Without a marker collection the Google branch returns a bare Any instead of a
     * Marker. On osmdroid the marker is appended to the overlay list, so markers added later are
     * drawn above earlier ones.
     */
    fun addMarker(lat: Double, lng: Double): Any {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            var marker: Marker? = null
            markerCollection?.let {
                marker = it.addMarker(
                        MarkerOptions().position(LatLng(lat, lng))
                            .visible(true).flat(true).anchor(
                                0.5f,
                                0.5f
                            ).icon(
                                centerMarkerIcon as BitmapDescriptor
                            ).draggable(true)
                    )
            }
            return marker ?:  Any()
        } else {
            val marker = org.osmdroid.views.overlay.Marker((map as MapView))
            marker.setPosition(GeoPoint(lat, lng))
            marker.setFlat(true)
            marker.setInfoWindow(null)
            marker.setDraggable(true)
            marker.setIcon(centerMarkerIcon as Drawable) // add the custom marker
            marker.setAnchor(0.5f, 0.5f)
            // Drags on this OSM marker come back to this object's drag callbacks.
            marker.setOnMarkerDragListener(this@DraggableCircle)
            (map as MapView).overlays.add(marker)
            return marker
        }
    }

    /**
     * Frames the circle using points radius times the square root of 2 away at headings 0, 90, 180
     * and 270 degrees, which are north, east, south and west whatever the variable names say. For
     * 5000 m each point lies about 7071 m out, so the osmdroid box spans roughly 14.1 km each way.
     * The Google branch instead uses Utility.createBounds on the center and radius.
     */
    fun zoomToCircle(animate: Boolean, radius: Double) {
        val southwestPoint: GeoPoint
        val northwestPoint: GeoPoint
        val southeastPoint: GeoPoint
        val northeastPoint: GeoPoint
        val center = LatLng(centerLatitude, centerLongitude)
        northeastPoint = destinationPoint(center, radius * sqrt(2.0), 0.0)
        southeastPoint = destinationPoint(center, radius * sqrt(2.0), 90.0)
        northwestPoint = destinationPoint(center, radius * sqrt(2.0), 180.0)
        southwestPoint = destinationPoint(center, radius * sqrt(2.0), 270.0)

        val geoPoint = ArrayList<LabelledGeoPoint>()
        geoPoint.add(LabelledGeoPoint(northeastPoint.latitude, northeastPoint.longitude))
        geoPoint.add(LabelledGeoPoint(southeastPoint.latitude, southeastPoint.longitude))
        geoPoint.add(LabelledGeoPoint(northwestPoint.latitude, northwestPoint.longitude))
        geoPoint.add(LabelledGeoPoint(southwestPoint.latitude, southwestPoint.longitude))
        val bound = Utility.createBounds(LatLng(centerLatitude, centerLongitude), radius)
        when (mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (map as GoogleMap).setOnMapLoadedCallback {
                    moveCameraToBounds(animate, this,bound)
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val boundingBox: BoundingBox = BoundingBox.fromGeoPoints(geoPoint)
                // zoomToBoundingBox needs a measured view, so it runs on the next global layout
                // with a 150 px border, and the listener removes itself so it fires once.
                try {
                    (map as MapView).viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            (map as MapView).zoomToBoundingBox(boundingBox, animate, 150)
                            (map as MapView).getViewTreeObserver().removeOnGlobalLayoutListener(this)
                        }
                    })
                }catch (ex:Exception){
                    ex.message
                }
            }
        }
    }

    /**
     * Returns a LatLng on Google, an osmdroid GeoPoint otherwise, and LatLng(0, 0) when no center
     * marker exists, so callers must check the type.
     */
    fun getCenterPosition(): Any {
        if (centerMarker != null) {
            return if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                (centerMarker as Marker).position
            } else {
                (centerMarker as org.osmdroid.views.overlay.Marker).position
            }
        }
        return LatLng(0.0, 0.0)
    }

    fun getRadius(): Double {
        return radius
    }

    /**
     * Any marker that is not the center marker is treated as the edge marker.
     */
    fun onMarkerMoved(marker: Any) {
        // calc new center based ond marker position
        if (marker == centerMarker) {
            when (mapProvider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    // Hides the fill while the stroke stays; the fill returns only through
                    // setVisible(true) or setColors.
                    setVisible(false)
                    val position = (centerMarker as Marker).position
                    (overlay as Circle).setCenter(position)
                    centerLatitude = position.latitude
                    centerLongitude = position.longitude

                    // calc new edge position based on radius and position
                    val edge = destinationPoint(position, radius, 135.0)
                    (edgeMarker as Marker).setPosition(LatLng(edge.latitude, edge.longitude))
                }
                MapProvider.MAP_PROVIDER_OSM -> {
                    // On osmdroid the circle is not moved in place: polygon and both markers are
                    // taken off the map, and the polygon is rebuilt around the dragged center and
                    // re-added. The center marker is then added after it so it draws on top.
                    removeOverlay(overlay)
                    removeMarker(centerMarker!!)
                    removeMarker(edgeMarker!!)
                    (overlay as Polygon).setPoints(Polygon.pointsAsCircle(
                        (centerMarker as org.osmdroid.views.overlay.Marker).position, radius))
                    (map as MapView).overlays.add(overlay as Polygon)
                    val geoPointCenter = (centerMarker as org.osmdroid.views.overlay.Marker).position
                    centerLatitude = geoPointCenter.latitude
                    centerLongitude = geoPointCenter.longitude

                    (centerMarker as org.osmdroid.views.overlay.Marker).setVisible(true)
                    (map as MapView).overlays.add(centerMarker as org.osmdroid.views.overlay.Marker)

                    val edge = destinationPoint(LatLng(centerLatitude, centerLongitude), radius, 135.0)
                    // A new edge marker object replaces the old one, again at heading 135 degrees
                    // and the current radius.
                    edgeMarker = addMarker(edge.latitude, edge.longitude)

                    // Listeners hear about center changes only from this osmdroid path.
                    changeListener?.onCenterChanged(LatLng(centerLatitude, centerLongitude))
                }
            }
        } else {
            val center = LatLng(centerLatitude, centerLongitude)
            val edge: LatLng
            if(mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                edge = (edgeMarker as Marker).position
            } else {
                val edgePoint = (edgeMarker as org.osmdroid.views.overlay.Marker).position
                edge = LatLng(edgePoint.latitude, edgePoint.longitude)
            }
            // calc distance between marker and center of cicle
            var distance = SphericalUtil.computeDistanceBetween(center, edge)
            // Limit the minimum radius size
            if (distance < 1000) {
                // Example: an edge dragged to 600 m from the center gives a 1000 m radius, and the
                // marker is snapped to 1000 m at heading 135.
                distance = 1000.0
            }
            // calc new edge position based on radius and position
            val newEdge = destinationPoint(LatLng(centerLatitude, centerLongitude), distance, 135.0)

            // Putting the marker back on the fixed heading means a sideways drag changes only the
            // radius.
            if(mapProvider ==MapProvider.MAP_PROVIDER_GOOGLE) {
                (edgeMarker as Marker).setPosition(LatLng(newEdge.latitude, newEdge.longitude))
            }else{
                (edgeMarker as org.osmdroid.views.overlay.Marker).setPosition(newEdge)
            }

            // Stores the clamped distance as the radius and resizes the overlay.
            setRadius(distance)
        }
    }

    /**
     * Each piece is nulled after removal so the next show() call builds a new circle.
     */
    fun clear() {
        if (overlay != null) {
            removeOverlay(overlay)
            overlay = null
        }
        if (centerMarker != null) {
            removeMarker(centerMarker!!)
            centerMarker = null
        }
        if (edgeMarker != null) {
            removeMarker(edgeMarker!!)
            edgeMarker = null
        }
    }

    /**
     * Does nothing while a circle exists, so clear() must come first to redraw. The radius is in
     * kilometers: 2.5 becomes 2500 m, and the edge marker goes 2500 m out at heading 135 degrees.
     * The camera animates only when not in edit mode.
     */
    fun show(
        latitude: Double,
        longitude: Double,
        radius: Double,
        isEditMode: Boolean
    ) {
        if (overlay == null) {
            // create circle
            this.centerLatitude = latitude
            this.centerLongitude = longitude
            val radiusInMeters = radius * 1000
            this.radius = radiusInMeters
            overlay = createOverlay(radiusInMeters, latitude,longitude)

            // set initial center
            val center = LatLng(latitude, longitude)
            // calculate the edge of the circle based on the radius
            val edge = destinationPoint(center, radiusInMeters, 135.0)
            // Create the edge marker to represent the edge of the circle
            // also add edge marker to control circle radius
            edgeMarker = addMarker(edge.latitude, edge.longitude)
            // On osmdroid the center marker is added after the edge marker, so it is drawn above
            // it.
            centerMarker = addMarker(latitude, longitude)
            zoomToCircle(!isEditMode, radiusInMeters)
        }
    }

    /**
     * Stores the colors even when no circle is shown, so a later createOverlay uses them; the
     * osmdroid map needs invalidate() to repaint the changed paints.
     */
    fun setColors(fillColor: String, strokeColor: String) {
        this.fillColor = fillColor
        this.strokeColor = strokeColor
        if (overlay != null) {
            when (mapProvider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    (overlay as Circle).setFillColor(Color.parseColor(fillColor))
                    (overlay as Circle).setStrokeColor(Color.parseColor(strokeColor))
                }
                MapProvider.MAP_PROVIDER_OSM -> {
                    (overlay as Polygon).fillPaint.setColor(Color.parseColor(fillColor))
                    (overlay as Polygon).outlinePaint.setColor(Color.parseColor(strokeColor))
                    (map as MapView).invalidate()
                }
            }
        }
    }

    fun setOnCircleChange(onCircleChange: OnCircleChange) {
        changeListener = onCircleChange
    }

    /**
     * Radius is in meters. With no overlay the call is ignored entirely, stored value included. On
     * osmdroid the polygon is rebuilt from the cached center and the center marker re-added so it
     * stays above the polygon.
     */
    fun setRadius(radius: Double) {
        // update radius
        if (overlay != null) {
            this.radius = radius
            when (mapProvider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    (overlay as Circle).setRadius(radius)
                }
                MapProvider.MAP_PROVIDER_OSM -> {
                    removeOverlay(overlay)
                    (map as MapView).overlays.remove(overlay as Polygon)
                    (overlay as Polygon).setPoints(Polygon.pointsAsCircle(
                        GeoPoint(centerLatitude, centerLongitude), radius))
                    (map as MapView).overlays.add(overlay as Polygon)

                    (map as MapView).overlays.remove(centerMarker as org.osmdroid.views.overlay.Marker)
                    (centerMarker as org.osmdroid.views.overlay.Marker).setVisible(true)
                    (map as MapView).overlays.add(centerMarker as org.osmdroid.views.overlay.Marker)
                }
            }
        }
    }

    /**
     * Hiding only makes the fill fully transparent through setColors, leaving stroke and markers.
     * The field is restored afterwards so setVisible(true) reapplies the real fill.
     */
    fun setVisible(isVisible: Boolean) {
        if (overlay != null) {
            val originalFillColor = fillColor
            setColors((if (isVisible) fillColor else "#00000000")!!, strokeColor)
            fillColor = originalFillColor
        }
    }

    companion object{

        /**
         * Uses 150 px padding around the bounds; it is called from the map-loaded callback, by
         * which time the map has a size for newLatLngBounds.
         */
        private fun moveCameraToBounds(animate: Boolean, circle: DraggableCircle,bound: LatLngBounds) {
            if (!animate) {
                (circle.map as GoogleMap).moveCamera(CameraUpdateFactory.newLatLngBounds(bound, 150))
            } else {
                (circle.map as GoogleMap).animateCamera(CameraUpdateFactory.newLatLngBounds(bound, 150))
            }
        }
    }

    /**
     * Called only from the osmdroid center-drag path of onMarkerMoved, with the new center as a
     * LatLng.
     */
    interface OnCircleChange {
        fun onCenterChanged(latLng: LatLng)
    }
}
