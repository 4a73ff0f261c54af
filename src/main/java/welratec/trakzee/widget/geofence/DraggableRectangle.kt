/*
 * Draws an editable, axis-aligned rectangle on either a Google Map or an osmdroid MapView, using
 * the branch picked by the MapProvider given to the constructor. It keeps four corner markers, a
 * center marker and a filled polygon in step while the user drags them. createRectangle builds the
 * shape once, from given corners or from a center point, and stores the corners in the fixed order
 * bottom-left, top-left, top-right, bottom-right in both mPoints and markers. Drag events go to
 * onMarkerMoved, which either shifts every corner by the center marker's offset or passes a corner
 * drag to updateShape, which moves the two neighbouring corners so the edges stay on lines of
 * latitude and longitude. Markers and the polygon are held as Any and cast to the provider's type
 * in every method, so their real type must match mMapProvider.
 */
package welratec.trakzee.widget.geofence

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.ViewTreeObserver
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.SphericalUtil
import com.google.maps.android.collections.MarkerManager
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon
import org.osmdroid.views.overlay.simplefastpoint.LabelledGeoPoint
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.MapProvider.MAP_PROVIDER_GOOGLE
import welratec.trakzee.extra.MapProvider.MAP_PROVIDER_OSM
import kotlin.math.cos
import kotlin.math.sin

/**
 * Registers itself as the osmdroid drag listener for every marker it creates. Google markers get
 * no listener here, so their drag events reach the shape only when outside code calls
 * onMarkerMoved.
 */
class DraggableRectangle : Marker.OnMarkerDragListener {

    private var mContext: Context? = null
    private var mapView: MapView? = null
    private var mGoogleMap: GoogleMap? = null
    private var mCenterMarkerBitmap: BitmapDescriptor? = null
    private var mEdgeMarkerBitmap: BitmapDescriptor? = null
    /**
     * Last known center of the rectangle, used as the base point when the center marker is
     * dragged. It is reset after every move so each drag event shifts the shape only by the step
     * since the previous event.
     */
    private var mCenterLatLng: LatLng? = null
    /**
     * Holds a Google or an osmdroid marker, depending on mMapProvider, and likewise for the corner
     * fields and mPolygon below.
     */
    private var mCenterMarker: Any? = null
    private var mChangeListener: OnRectangleChange? = null
    private var mMarkerCollection: MarkerManager.Collection? = null
    private var mBottomLeftMarker: Any? = null
    private var mTopLeftMarker: Any? = null
    private var mTopRightMarker: Any? = null
    private var mPolygon: Any? = null
    /**
     * ARGB strings for Color.parseColor: the alpha byte 80 makes the default fill about half
     * transparent, while the stroke has no alpha and is opaque.
     */
    private var mFillColor = "#803388ff"
    private var mStrokeColor = "#3388ff"
    /**
     * Holds only the four corner markers, in the same order as mPoints, so index i in one list
     * matches index i in the other. The center marker is not in this list.
     */
    private var markers = ArrayList<Any>()
    /**
     * Corner positions in the order bottom-left, top-left, top-right, bottom-right. This is the
     * list given to the listener and returned by getPoints, not a copy of it.
     */
    private var mPoints = ArrayList<LatLng>()

    private var mEdgeMarkerDrawable: Drawable? = null
    private var mCenterMarkerDrawable: Drawable? = null
    private var mBottomRightMarker: Any? = null
    private lateinit var mMapProvider: MapProvider


    /**
     * Only the osmdroid path of onMarkerMoved calls this listener, passing the live mPoints list.
     */
    fun setChangeListener(changeEvent: OnRectangleChange) {
        mChangeListener = changeEvent
    }

    /**
     * Google Maps setup: markers are added through markerCollection and the polygon through
     * googleMap. The osmdroid fields mapView and the Drawable icons stay null.
     */
    constructor(
        context: Context,
        googleMap: GoogleMap,
        mapProvider: MapProvider,
        centerMarkerDrawable: BitmapDescriptor,
        edgeMarkerDrawable: BitmapDescriptor,
        strokeColor: String,
        fillColor: String,
        markerCollection: MarkerManager.Collection
    ) {
        mContext = context
        mStrokeColor = strokeColor
        mFillColor = fillColor
        mGoogleMap = googleMap
        mCenterMarkerBitmap = centerMarkerDrawable
        mEdgeMarkerBitmap = edgeMarkerDrawable
        markers = ArrayList()
        mPoints = ArrayList()
        mCenterMarkerBitmap = centerMarkerDrawable
        mEdgeMarkerBitmap = edgeMarkerDrawable
        mStrokeColor = strokeColor
        mFillColor = fillColor
        mMapProvider = mapProvider
        mMarkerCollection = markerCollection
    }

    /**
     * osmdroid setup: no marker collection or GoogleMap is kept, so only the MAP_PROVIDER_OSM
     * branches may run on an object built this way.
     */
    constructor(
        context: Context,
        mapView: MapView,
        mapProvider: MapProvider,
        centerMarkerDrawable: Drawable,
        edgeMarkerDrawable: Drawable,
        strokeColor: String,
        fillColor: String
    ) {
        mContext = context
        mStrokeColor = strokeColor
        mFillColor = fillColor
        this.mapView = mapView
        mCenterMarkerDrawable = centerMarkerDrawable
        mEdgeMarkerDrawable = edgeMarkerDrawable
        markers = ArrayList()
        mPoints = ArrayList()
        mStrokeColor = strokeColor
        mFillColor = fillColor
        mMapProvider = mapProvider
    }

    /**
     * Makes one draggable, flat marker centered on its icon (anchor 0.5, 0.5) and adds it to the
     * active map. Only the icon argument that matches the provider is used.
     */
    private fun createMarker(latitude: Double, longitude: Double, rotationDegree: Float, markerDarawable: Drawable?, markerDarawableBitmap: BitmapDescriptor?): Any? {
        var obj: Any? = null
        if (mMapProvider == MAP_PROVIDER_GOOGLE) {
            if (mMarkerCollection != null) {
                obj = mMarkerCollection!!.addMarker(
                    MarkerOptions()
                        .position(LatLng(latitude, longitude))
                        .icon(markerDarawableBitmap)
                        .flat(true)
                        .rotation(rotationDegree)
                        .anchor(0.5f, 0.5f)
                        .draggable(true)
                )
            }
            // With no marker collection, no Google marker is made and null is returned.
            return obj
        }
        val marker = Marker(mapView as MapView?)
        marker!!.position = GeoPoint(latitude, longitude)
        marker.setVisible(true)
        marker.setFlat(true)
        // osmdroid gets 360 minus the angle, the same conversion updateMarkerRotations uses, so
        // both providers turn their icons the same way.
        marker.setRotation(360 - rotationDegree)
        // A null info window means tapping the marker opens no popup.
        marker.setInfoWindow(null)
        marker.setIcon(markerDarawable)
        marker.setDraggable(true)
        marker.setAnchor(0.5f, 0.5f)
        marker.setOnMarkerDragListener(this)
        // osmdroid draws overlays in list order, so a marker added here is drawn above overlays
        // that are already in the list.
        mapView!!.overlays.add(marker)
        return marker
    }

    /**
     * Adds the filled rectangle outline to the active map, with a 10-pixel stroke and the current
     * fill and stroke colors. The points are copied into osmdroid GeoPoints for that provider.
     */
    private fun createPolygon(polygonPoints: ArrayList<LatLng>): Any? {
        if (mMapProvider == MAP_PROVIDER_GOOGLE) {
            // A strokeJointType of 0 is the default joint style of the Google Maps SDK.
            val polygon = mGoogleMap!!.addPolygon(
                PolygonOptions()
                    .fillColor(Color.parseColor(mFillColor))
                    .strokeColor(Color.parseColor(mStrokeColor))
                    .strokeWidth(10.0f)
                    .strokeJointType(0)
                    .addAll(polygonPoints)
            )

            return polygon
        }

        val polygon = Polygon(mapView)
        polygon.fillPaint.color = Color.parseColor(mFillColor)
        polygon.outlinePaint.color = Color.parseColor(mStrokeColor)
        polygon.outlinePaint.strokeWidth = 10.0f
        polygon.setInfoWindow(null)
        polygon.setPoints(toGeoPoints(polygonPoints))
        mapView!!.overlays.add(polygon)
        return polygon
    }

    /**
     * Keeps the rectangle axis-aligned after a corner drag. verticalMarker takes the dragged
     * corner's latitude, horizontalMarker takes its longitude, and the opposite corner stays where
     * it is. Example: dragging bottom-right to (10, 20) with horizontal = top-right and vertical =
     * bottom-left sets bottom-left to (10, its old longitude) and top-right to (its old latitude,
     * 20).
     */
    private fun updateShape(markerDragged: Any?, horizontalMarker: Any?, verticalMarker: Any?) {
        when (mMapProvider) {
            MAP_PROVIDER_GOOGLE -> {
                val marker = verticalMarker as com.google.android.gms.maps.model.Marker
                val draggedGoogle = markerDragged as com.google.android.gms.maps.model.Marker
                val lat = draggedGoogle.position.latitude
                val lng = marker.position.longitude
                marker.position = LatLng(lat, lng)
                val horizontalGoogle = horizontalMarker as com.google.android.gms.maps.model.Marker
                horizontalGoogle.position = LatLng(horizontalGoogle.position.latitude, draggedGoogle.position.longitude)
                // mPoints is rebuilt from the markers in the fixed corner order, so index 0 is
                // always bottom-left and index 3 bottom-right.
                mPoints[0] = (mBottomLeftMarker as com.google.android.gms.maps.model.Marker).position
                mPoints[1] = (mTopLeftMarker as com.google.android.gms.maps.model.Marker).position
                mPoints[2] = (mTopRightMarker as com.google.android.gms.maps.model.Marker).position
                mPoints[3] = (mBottomRightMarker as com.google.android.gms.maps.model.Marker).position
                mCenterLatLng = computeCenter(mPoints)
                (mCenterMarker as com.google.android.gms.maps.model.Marker).position = mCenterLatLng!!
                (mPolygon as com.google.android.gms.maps.model.Polygon).setPoints(mPoints)
                (mPolygon as com.google.android.gms.maps.model.Polygon).setFillColor(Color.parseColor(mFillColor))
            }
            MAP_PROVIDER_OSM -> {
                val markerVerticalOsm = verticalMarker as Marker
                val markerDraggedOsm = markerDragged as Marker
                val lat = markerDraggedOsm.position.latitude
                val lng = markerVerticalOsm.position.longitude
                markerVerticalOsm.position = GeoPoint(lat, lng)
                val markerHorizontalOsm = horizontalMarker as Marker
                markerHorizontalOsm.position = GeoPoint(markerHorizontalOsm.position.latitude, markerDraggedOsm.position.longitude)
                // The osmdroid polygon is taken out of the overlays and added again at the end of
                // this branch, so it sits after any overlays added in the meantime.
                if (mPolygon != null) {
                    (mPolygon as Polygon).setPoints(ArrayList())
                    removePolygon(mPolygon!!)
                }
                mPoints[0] = LatLng((mBottomLeftMarker as Marker).position.latitude, (mBottomLeftMarker as Marker).position.longitude)
                mPoints[1] = LatLng((mTopLeftMarker as Marker).position.latitude, (mTopLeftMarker as Marker).position.longitude)
                mPoints[2] = LatLng((mTopRightMarker as Marker).position.latitude, (mTopRightMarker as Marker).position.longitude)
                mPoints[3] = LatLng((mBottomRightMarker as Marker).position.latitude, (mBottomRightMarker as Marker).position.longitude)
                (mPolygon as Polygon).setPoints(toGeoPoints(mPoints))
                (mPolygon as Polygon).fillPaint.color = Color.parseColor(mFillColor)
                mCenterLatLng = computeCenter(mPoints)
                (mCenterMarker as Marker).position = GeoPoint(mCenterLatLng!!.latitude, mCenterLatLng!!.longitude)
                // onMarkerMoved then removes and adds the markers again, so they come after the
                // polygon in the overlay list and are drawn on top of it.
                mapView!!.overlays.add(mPolygon as Polygon?)
            }
        }
        // Turns each corner icon toward its new diagonal partner.
        updateMarkerRotations()
        mCenterLatLng = computeCenter(mPoints)
    }

    /**
     * Plain arithmetic mean of the latitudes and of the longitudes. Example: (0,0), (2,0), (2,4),
     * (0,4) gives (1,2).
     */
    private fun computeCenter(points: List<LatLng>): LatLng? {
        val total = points.size
        var lat = 0.0
        var lon = 0.0
        for (ll in points) {
            lat += ll.latitude
            lon += ll.longitude
        }
        // For an empty list both divisions are 0.0 / 0 and yield NaN.
        return LatLng(lat / total, lon / total)
    }

    private fun toGeoPoints(arrayList: ArrayList<LatLng>): ArrayList<GeoPoint> {
        val geoPoints: ArrayList<GeoPoint> = ArrayList()
        for (latLng in arrayList) {
            geoPoints.add(GeoPoint(latLng.latitude, latLng.longitude))
        }
        return geoPoints
    }

    private fun getMarkerLatLng(marker: Marker): LatLng {
        return LatLng(marker.position.latitude, marker.position.longitude)
    }

    /**
     * Start, every drag step and end all go through onMarkerMoved, so the shape follows the finger
     * the whole time, not only when the drag is released.
     */
    override fun onMarkerDrag(marker: Marker?) {
        onMarkerMoved(marker!!)
    }

    override fun onMarkerDragEnd(marker: Marker?) {
        onMarkerMoved(marker!!)
    }

    override fun onMarkerDragStart(marker: Marker?) {
        onMarkerMoved(marker!!)
    }

    /**
     * Returns the four diagonal points of a small circle around the center, which become the
     * corners of the default rectangle.
     */
    private fun createCirclePoints(latLngPointsGeo: GeoPoint): ArrayList<LatLng>? {
        val arrayList: ArrayList<LatLng> = ArrayList()
        val degs = 180.0
        // This is the latitude offset of each corner, in degrees.
        val radians = degs / 3.14159 * 0.00031354351200087795
        val degToRad = 3.14159 / degs
        // The longitude offset is divided by cos(latitude) so the east-west distance matches the
        // north-south one away from the equator.
        val radianLat = radians / cos(latLngPointsGeo.latitude * degToRad)
        for (i in 0..360) {
            val rad = i * degToRad
            val lat = latLngPointsGeo.latitude + sin(rad) * radians
            val lng = latLngPointsGeo.longitude + cos(rad) * radianLat
            val loc = LatLng(lat, lng)
            // The loop runs over whole degrees, but only 45, 135, 225 and 315 pass this test. That
            // gives four points in the order north-east, north-west, south-west, south-east.
            if (i % 45 == 0 && i != 0 && i != 90 && i != 180 && i != 270 && i != 360) {
                arrayList.add(loc)
            }
        }
        return arrayList
    }

    /**
     * Google markers remove themselves, while osmdroid ones are taken out of the map's overlay
     * list.
     */
    private fun removeMarker(marker: Any?) {
        when (mMapProvider) {
            MAP_PROVIDER_GOOGLE -> (marker as com.google.android.gms.maps.model.Marker).remove()
            MAP_PROVIDER_OSM -> (mapView!!.overlays as MutableCollection<Any?>).remove(marker)
        }
    }

    private fun removePolygon(polygon: Any?) {
        when (mMapProvider) {
            MAP_PROVIDER_GOOGLE -> (polygon as com.google.android.gms.maps.model.Polygon).remove()
            MAP_PROVIDER_OSM -> (mapView!!.overlays as MutableCollection<Any?>).remove(polygon)
        }
    }

    /**
     * Points each corner icon at the diagonally opposite corner using
     * SphericalUtil.computeHeading, which gives degrees clockwise from north. Example: on a square
     * near the equator, bottom-left faces top-right at about 45, and the osmdroid branch sets 360
     * − 45 = 315.
     */
    private fun updateMarkerRotations() {
        when (mMapProvider) {
            MAP_PROVIDER_GOOGLE -> {
                (mBottomLeftMarker as com.google.android.gms.maps.model.Marker).setRotation(SphericalUtil.computeHeading((mBottomLeftMarker as com.google.android.gms.maps.model.Marker).position, (mTopRightMarker as com.google.android.gms.maps.model.Marker).position).toFloat())
                (mTopRightMarker as com.google.android.gms.maps.model.Marker).setRotation(SphericalUtil.computeHeading((mTopRightMarker as com.google.android.gms.maps.model.Marker).position, (mBottomLeftMarker as com.google.android.gms.maps.model.Marker).position).toFloat())
                (mTopLeftMarker as com.google.android.gms.maps.model.Marker).setRotation(SphericalUtil.computeHeading((mTopLeftMarker as com.google.android.gms.maps.model.Marker).position, (mBottomRightMarker as com.google.android.gms.maps.model.Marker).position).toFloat())
                (mBottomRightMarker as com.google.android.gms.maps.model.Marker).setRotation(SphericalUtil.computeHeading((mBottomRightMarker as com.google.android.gms.maps.model.Marker).position, (mTopLeftMarker as com.google.android.gms.maps.model.Marker).position).toFloat())
            }
            MAP_PROVIDER_OSM -> {
                (mBottomLeftMarker as Marker).setRotation(360 - SphericalUtil.computeHeading(getMarkerLatLng(mBottomLeftMarker as Marker), getMarkerLatLng(mTopRightMarker as Marker)).toFloat())
                (mTopRightMarker as Marker).setRotation(360 - SphericalUtil.computeHeading(getMarkerLatLng(mTopRightMarker as Marker), getMarkerLatLng(mBottomLeftMarker as Marker)).toFloat())
                (mTopLeftMarker as Marker).setRotation(360 - SphericalUtil.computeHeading(getMarkerLatLng(mTopLeftMarker as Marker), getMarkerLatLng(mBottomRightMarker as Marker)).toFloat())
                (mBottomRightMarker as Marker).setRotation(360 - SphericalUtil.computeHeading(getMarkerLatLng(mBottomRightMarker as Marker), getMarkerLatLng(mTopLeftMarker as Marker)).toFloat())
            }
        }
    }

    private fun setMarkerVisible(marker: Any, isVisibe: Boolean) {
        when (mMapProvider) {
            MAP_PROVIDER_GOOGLE -> (marker as com.google.android.gms.maps.model.Marker).isVisible = isVisibe
            MAP_PROVIDER_OSM -> (marker as Marker).setVisible(isVisibe)
        }
    }

    /**
     * Moves the camera so every point in data is visible, with a 150-pixel border.
     */
    fun zoomToPoints(data: ArrayList<LatLng>, animate: Boolean) {
        // LatLngBounds.Builder.build throws IllegalStateException if no point was included, so
        // data must not be empty on the Google path.
        val builder = LatLngBounds.Builder()
        val geoPoints = ArrayList<LabelledGeoPoint>()
        for (ll in data) {
            builder.include(ll)
            geoPoints.add(LabelledGeoPoint(ll.latitude, ll.longitude))
        }
        if (mMapProvider == MAP_PROVIDER_GOOGLE) {
            if (animate) {
                mGoogleMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 150))
            } else {
                mGoogleMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 150))
            }
        } else {
            try {
                // The osmdroid zoom waits for the next global layout pass, because the view may
                // not be measured yet. If no layout pass comes, the zoom never runs.
                val vto = mapView?.viewTreeObserver
                vto?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        //This is necessary to wait UI coposition
                        mapView?.zoomToBoundingBox(
                            BoundingBox.fromGeoPoints(
                                geoPoints
                            ), animate, 150
                        )
                        val vto = mapView?.viewTreeObserver
                        // The listener removes itself so it zooms only once.
                        vto?.removeOnGlobalLayoutListener(this)
                    }
                })
            } catch (e: Exception) {
                // Any exception while registering is caught and ignored.
                e.message
            }
        }
    }

    /**
     * Returns the live corner list, the same list as getVertices. Later drags change it in place.
     */
    fun getPoints(): ArrayList<LatLng> {
        return mPoints
    }

    fun getVertices(): ArrayList<LatLng> {
        return mPoints
    }

    /**
     * Handles a move of any shape marker. The center marker moves the whole rectangle. A corner is
     * matched with its two edge neighbours and passed to updateShape: bottom-right with
     * (top-right, bottom-left), bottom-left with (top-left, bottom-right), top-left with
     * (bottom-left, top-right), and top-right with (bottom-right, top-left).
     */
    fun onMarkerMoved(marker: Any) {
        if (marker == mCenterMarker) {
            var i = 0
            if (mMapProvider == MAP_PROVIDER_OSM) {
                val topMarker = marker as Marker
                // The offset is measured from the center stored at the previous event. Example:
                // center at (10, 20) dragged to (10.5, 19.8) shifts every corner by (+0.5, −0.2).
                val diffLatitude = topMarker.position.latitude - mCenterLatLng!!.latitude
                val diffLongitude = topMarker.position.longitude - mCenterLatLng!!.longitude
                // The size is only the starting capacity, because clear() empties the list before
                // it is filled.
                val geoPoints = ArrayList<GeoPoint>((mPolygon as Polygon?)!!.actualPoints.size)
                if (mPolygon != null) {
                    geoPoints.clear()
                    if (mPolygon != null) removePolygon(mPolygon)
                }
                // markers and mPoints share the corner order, so the counter i writes each shifted
                // corner back to its own slot.
                for (m in markers) {
                    val markerM = m as Marker
                    val oldPoint = markerM.position
                    val newGeo =
                        GeoPoint(oldPoint.latitude + diffLatitude, oldPoint.longitude + diffLongitude)
                    markerM.position = newGeo
                    geoPoints.add(newGeo)
                    mPoints[i] = getMarkerLatLng(markerM)
                    i++
                }
                (mPolygon as Polygon?)!!.setPoints(geoPoints)
                // The new center becomes the base point for the next drag event.
                mCenterLatLng = LatLng(
                    (mCenterMarker as Marker).position.latitude,
                    (mCenterMarker as Marker).position.longitude
                )
                mapView!!.overlays.add(mPolygon as Polygon?)
            } else if (mMapProvider == MAP_PROVIDER_GOOGLE) {
                // Hides the fill and the corner markers on every Google center-drag event. Nothing
                // in this class shows them again, so setVisible(true) must be called for them to
                // reappear.
                setVisible(false)
                val markerGoogle = marker as com.google.android.gms.maps.model.Marker
                val diffLatitudeGoogle = markerGoogle.position.latitude - mCenterLatLng!!.latitude
                val diffLongitudeGoogle = markerGoogle.position.longitude - mCenterLatLng!!.longitude
                val pointsGoogle = ArrayList<LatLng>((mPolygon as com.google.android.gms.maps.model.Polygon?)!!.points.size)
                for (m in markers) {
                    val markerM = m as com.google.android.gms.maps.model.Marker
                    val oldPosition = markerM.position
                    val newPos = LatLng(
                        oldPosition.latitude + diffLatitudeGoogle,
                        oldPosition.longitude + diffLongitudeGoogle
                    )
                    markerM.position = newPos
                    pointsGoogle.add(newPos)
                    mPoints[i] = newPos
                    "$i\t${(mBottomLeftMarker as com.google.android.gms.maps.model.Marker).position}"
                    i++
                }
                (mPolygon as com.google.android.gms.maps.model.Polygon?)!!.setPoints(pointsGoogle)
                mCenterLatLng = LatLng(
                    (mCenterMarker as com.google.android.gms.maps.model.Marker).position.latitude,
                    (mCenterMarker as com.google.android.gms.maps.model.Marker).position.longitude
                )
            }
        } else if (marker == mBottomRightMarker) updateShape(marker, mTopRightMarker, mBottomLeftMarker) else if (marker == mBottomLeftMarker) updateShape(marker, mTopLeftMarker, mBottomRightMarker) else if (marker == mTopLeftMarker) updateShape(marker, mBottomLeftMarker, mTopRightMarker) else if (marker == mTopRightMarker) updateShape(marker, mBottomRightMarker, mTopLeftMarker)
        // Only on osmdroid are all markers removed and added again after the polygon, which keeps
        // them drawn above it. Only on osmdroid is the listener told of the new corners.
        if (mMapProvider == MAP_PROVIDER_OSM) {
            if (mBottomLeftMarker != null) removeMarker(mBottomLeftMarker)
            if (mTopLeftMarker != null) removeMarker(mTopLeftMarker)
            if (mTopRightMarker != null) removeMarker(mTopRightMarker)
            if (mBottomRightMarker != null) removeMarker(mBottomRightMarker)
            if (mCenterMarker != null) removeMarker(mCenterMarker)
            mapView!!.overlays.add(mBottomLeftMarker as Marker?)
            mapView!!.overlays.add(mTopLeftMarker as Marker?)
            mapView!!.overlays.add(mTopRightMarker as Marker?)
            mapView!!.overlays.add(mBottomRightMarker as Marker?)
            mapView!!.overlays.add(mCenterMarker as Marker?)
            mChangeListener?.onRectangleChanged(mPoints)
        }
    }

    /**
     * Takes the shape off the map and empties the corner lists.
     */
    fun clear() {
        if (mPolygon != null) {
            removePolygon(mPolygon)
            // Setting mPolygon to null is what lets createRectangle build a new shape.
            mPolygon = null
        }
        if (markers.size > 0) {
            for (marker in markers) {
                removeMarker(marker)
            }
            markers.clear()
            // The center marker is removed only when corner markers existed. Its field, like the
            // corner fields, keeps pointing at the removed marker.
            if (mCenterMarker != null) {
                removeMarker(mCenterMarker)
            }
        }
        // If the corners came from createRectangle's edgepoints, this empties the caller's own
        // list.
        mPoints.clear()
    }

    /**
     * Stores the color and applies it to any existing polygon. A null color throws at the !!, and
     * Color.parseColor throws IllegalArgumentException for strings it cannot parse.
     */
    fun setFillColor(color: String?) {
        mFillColor = color!!
        if (mPolygon != null) {
            if (mMapProvider == MAP_PROVIDER_GOOGLE) {
                (mPolygon as com.google.android.gms.maps.model.Polygon).setFillColor(Color.parseColor(color))
            } else if (mMapProvider == MAP_PROVIDER_OSM) {
                (mPolygon as Polygon).fillPaint.color = Color.parseColor(color)
                // A change to an osmdroid Paint is only shown after the map view is invalidated.
                mapView!!.invalidate()
            }
        }
    }

    fun setStrokeColor(color: String?) {
        mStrokeColor = color!!
        if (mPolygon != null) {
            if (mMapProvider == MAP_PROVIDER_GOOGLE) {
                (mPolygon as com.google.android.gms.maps.model.Polygon).setStrokeColor(Color.parseColor(color))
            } else if (mMapProvider == MAP_PROVIDER_OSM) {
                (mPolygon as Polygon).outlinePaint.color = Color.parseColor(color)
                mapView!!.invalidate()
            }
        }
    }

    /**
     * Shows or hides the fill and the four corner markers. The stroke and the center marker are
     * not changed.
     */
    fun setVisible(isVisible: Boolean) {
        if (mPolygon != null) {
            val fillColor = mFillColor
            // Hiding uses a fully transparent fill rather than removing the polygon.
            setFillColor(if (isVisible) mFillColor else "#00000000")
            // Puts the stored color back, because setFillColor overwrote it with the transparent
            // value.
            mFillColor = fillColor
            // The !! calls rely on createRectangle, which always sets the polygon and all four
            // corners together.
            setMarkerVisible(mBottomLeftMarker!!, isVisible)
            setMarkerVisible(mTopLeftMarker!!, isVisible)
            setMarkerVisible(mTopRightMarker!!, isVisible)
            setMarkerVisible(mBottomRightMarker!!, isVisible)
        }
    }

    /**
     * Stores both colors and applies them to any existing polygon. Both strings must be parseable
     * by Color.parseColor.
     */
    fun setColors(fillColor: String, strokeColor: String) {
        mFillColor = fillColor
        mStrokeColor = strokeColor
        if (mPolygon != null) {
            if (mMapProvider == MAP_PROVIDER_GOOGLE) {
                (mPolygon as com.google.android.gms.maps.model.Polygon).setFillColor(Color.parseColor(fillColor))
                (mPolygon as com.google.android.gms.maps.model.Polygon).setStrokeColor(Color.parseColor(strokeColor))
            } else if (mMapProvider == MAP_PROVIDER_OSM) {
                (mPolygon as Polygon).fillPaint.color = Color.parseColor(fillColor)
                (mPolygon as Polygon).outlinePaint.color = Color.parseColor(strokeColor)
                mapView!!.invalidate()
            }
        }
    }

    /**
     * Receives the live corner list in the order bottom-left, top-left, top-right, bottom-right.
     */
    interface OnRectangleChange {
        fun onRectangleChanged(points: ArrayList<LatLng>)
    }

    /**
     * Builds the polygon, the center marker and the four corner markers, then moves the camera to
     * them. Either edgepoints (at least four corners in the fixed order) or centerLatLng must be
     * given, because mPoints[0] to mPoints[3] are read.
     */
    fun createRectangle(
        centerLatLng: LatLng?, edgepoints: ArrayList<LatLng>?,
        isEditmode: Boolean
    ) {
        var mCenterMarkerLatLng = centerLatLng
        // Does nothing while a shape exists; clear() must be called before building another one.
        if (mPolygon == null) {
            if (edgepoints != null) {
                // Keeps the caller's list itself, so drags and clear() change that list.
                mPoints = edgepoints
                // With edgepoints, the centerLatLng argument is replaced by the average of the
                // corners.
                mCenterMarkerLatLng = computeCenter(mPoints)
            } else {
                mPoints = ArrayList()
                if (mCenterMarkerLatLng != null) {
                    val conor = createCirclePoints(
                        GeoPoint(
                            mCenterMarkerLatLng.latitude, mCenterMarkerLatLng.longitude
                        )
                    )
                    // Takes the diagonal points (NE, NW, SW, SE) as SW, NW, NE, SE, which are
                    // bottom-left, top-left, top-right and bottom-right.
                    mPoints.add(conor!![2])
                    mPoints.add(conor[1])
                    mPoints.add(conor[0])
                    mPoints.add(conor[3])
                }
            }
            // The polygon is created before the markers, so on osmdroid the markers come later in
            // the overlay list and are drawn above it.
            mPolygon = createPolygon(mPoints)
            // The center marker exists only when a center is known. Without it, center drags
            // cannot happen.
            if (mCenterMarkerLatLng != null) mCenterMarker =
                createMarker(
                    mCenterMarkerLatLng.latitude,
                    mCenterMarkerLatLng.longitude,
                    0.0f,
                    mCenterMarkerDrawable,
                    mCenterMarkerBitmap
                )
            // The fixed angles given here are replaced by the updateMarkerRotations call at the
            // end of this method.
            mBottomLeftMarker = createMarker(
                mPoints[0].latitude,
                mPoints[0].longitude,
                45.0f,
                mEdgeMarkerDrawable,
                mEdgeMarkerBitmap
            )
            // Corners are added in the same order as mPoints, which onMarkerMoved relies on.
            markers.add(mBottomLeftMarker!!)
            mTopLeftMarker = createMarker(
                mPoints[1].latitude,
                mPoints[1].longitude,
                315.0f,
                mEdgeMarkerDrawable,
                mEdgeMarkerBitmap
            )
            markers.add(mTopLeftMarker!!)
            mTopRightMarker = createMarker(
                mPoints[2].latitude,
                mPoints[2].longitude,
                225.0f,
                mEdgeMarkerDrawable,
                mEdgeMarkerBitmap
            )
            markers.add(mTopRightMarker!!)
            mBottomRightMarker = createMarker(
                mPoints[3].latitude,
                mPoints[3].longitude,
                135.0f,
                mEdgeMarkerDrawable,
                mEdgeMarkerBitmap
            )
            markers.add(mBottomRightMarker!!)
            // Sets the base point for the first center drag.
            mCenterLatLng = mCenterMarkerLatLng
            updateMarkerRotations()
            // Edit mode jumps straight to the shape, while other modes animate the camera move.
            if (isEditmode) {
                zoomToPoints(mPoints, false)
            } else {
                zoomToPoints(mPoints, true)
            }
        }
    }

    companion object

}
