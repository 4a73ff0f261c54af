/*
 * Lets the user outline areas on a Google or osmdroid map and read each shape's area, perimeter
 * and newest vertex coordinates, and can also draw a recorded trip route coloured by speed. Map
 * taps add vertices to the current DraggablePolygon, and the detail panel grows with the vertex
 * count: coordinates after one vertex, perimeter after two, area after three. Finishing a shape
 * moves it into savedPolygons and starts a fresh DraggablePolygon, up to 10 saved shapes. With
 * drawing off, a click on a saved polygon zooms to it and opens an info window with its figures,
 * and a click on that window deletes it. The provider read from VTSApplication at each use decides
 * how every map object is cast, and onCreate must load pointDrawable before onMapViewReady builds
 * the first polygon.
 */
package welratec.trakzee.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.SphericalUtil
import com.google.maps.android.ui.IconGenerator
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Hashtable
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityAreaMeasurementBinding
import welratec.trakzee.extension.configureStatusBar
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.AreaMeasurementGoogleInfoWindow
import welratec.trakzee.widget.AreaMeasurementOsmInfoWindow
import welratec.trakzee.widget.geofence.DraggablePolygon

/**
 * Serves as the drag listener of the Google map and as the IDrawPoints listener of each
 * DraggablePolygon it creates, so both kinds of callback arrive here.
 */
class AreaMeasurementActivity : BaseMapActivity<ActivityAreaMeasurementBinding>(ActivityAreaMeasurementBinding::inflate),
    GoogleMap.OnMarkerDragListener, DraggablePolygon.IDrawPoints {

    companion object

    /**
     * Set only when the Google provider is active; osmMapView is its osmdroid counterpart, and
     * onMapViewReady sets just the one that matches the provider.
     */
    private var googleMap2: GoogleMap? = null
    private var osmMapView: MapView? = null

    /**
     * The shape currently being drawn. It is replaced by a new instance each time a shape is
     * finished, so taps always go to the newest one.
     */
    private var draggablePolygon: DraggablePolygon? = null
    /**
     * Vertex icon, tinted in onCreate. The Google path turns it into a bitmap descriptor and the
     * osmdroid path passes it as is; when it is null no DraggablePolygon is created.
     */
    private var pointDrawable: Drawable? = null

    private var hasPoints: Boolean = false
    /**
     * Counts saved shapes rather than vertices: it is incremented when a shape is finished and
     * decremented on delete, and taps and finishing stop at 10.
     */
    private var pointCount: Int = 0
    /**
     * Only ever increases, so a key freed by a delete is never handed out again and cannot collide
     * with a newer shape.
     */
    private var nextPolygonKey: Int = 0
    /**
     * Holds a Google Marker or an osmdroid Marker depending on the provider, hence the Any? type;
     * every use casts it by provider.
     */
    private var areaMarker: Any? = null
    private lateinit var googleInfoWindow2: AreaMeasurementGoogleInfoWindow
    private lateinit var osmInfoWindow2: AreaMeasurementOsmInfoWindow
    /**
     * Maps a key from nextPolygonKey to the finished DraggablePolygon and the map polygon object
     * it returned; click handlers compare that object with the clicked polygon to find the key.
     */
    private val savedPolygons = Hashtable<Int, Pair<DraggablePolygon, Any?>>()

    /**
     * Same colour as strokeColor with an alpha byte in front, so the map shows through the fill.
     */
    private var fillColor = "#803388ff"
    private var strokeColor: String = "#3388ff"
    /**
     * True while map taps add vertices; false after a shape is finished, when taps add nothing and
     * clicks on saved polygons show their figures.
     */
    private var isDrawMode = true

    /**
     * Key of the saved polygon last clicked; at -1 deleteSelectedPolygon returns at once because
     * remove finds nothing.
     */
    private var selectedIndex: Int = -1

//    ==========================================================
//      TRIP PLAYBACK SPEED HIGHLIGHT FEATURE
//    ==========================================================

    private var speedThreshold: Int = 0
    /**
     * Previous playback point; null marks the start of a route, and drawPlaybackPath resets it at
     * the last point so a later redraw starts fresh.
     */
    private var lastLatLng: LatLng? = null
    /**
     * Every playback position, filled in onMapViewReady and used to fit the camera to the route;
     * assigned only when there are playback points.
     */
    private lateinit var alLatLng: ArrayList<LatLng>
    private var playbackPaths = ArrayList<TripWisePlaybackItem.Trip.Path>()

    /**
     * Every polyline drawn for the playback route, kept so onMapViewReady can remove them before
     * drawing again.
     */
    private val overlays = ArrayList<Any?>()
    /**
     * Colour of the run currently being collected in currentPathPoints.
     */
    private var polylineColor: Int = Color.BLUE
    /**
     * When true, speeds at or above speedThreshold draw red and the rest blue; when false, speeds
     * at or below it draw green and the rest blue.
     */
    private var highlightFast: Boolean = true
    private val currentPathPoints = ArrayList<LatLng>() // For storing points between speed changes


    // DRAWING CONTROLS
    private fun deleteSelectedPolygon() {
        // The vertices are removed inside a coroutine, one per element of latLngs and always from
        // the end, with 50 ms between removals. pointCount and savedPolygons change before the
        // coroutine starts.
        val entry = savedPolygons.remove(selectedIndex) ?: return
        pointCount--
        lifecycleScope.launch {
            // Remove the vertices one by one, 50 ms apart
            for (i in entry.first.getLatLngs()) {
                entry.first.removeLastVertex()
                delay(50L)
            }

            // Runs only after every vertex is gone; hideAreaMarker casts areaMarker, so this
            // relies on the marker shown by the click that set selectedIndex.
            hideAreaMarker()
            removeMarker(areaMarker)
        }

        // With no saved shapes left the screen returns to drawing; otherwise the create panel
        // comes back with measuring enabled, since a slot below the limit of 10 has just been
        // freed.
        if (pointCount == 0) {
            isDrawMode = true
            binding.startAreaMeasurement.clScreen.visibility = View.VISIBLE
            binding.createAreaMeasurement.contentLayout.visibility = View.GONE
            binding.startAreaMeasurement.clScreen.post { scrollToDrawPanel() }
        } else {
            binding.startAreaMeasurement.clScreen.visibility = View.GONE
            binding.createAreaMeasurement.contentLayout.visibility = View.VISIBLE
            binding.createAreaMeasurement.measureText.isEnabled = true
            binding.createAreaMeasurement.areaText.visibility = View.GONE
            binding.createAreaMeasurement.contentLayout.post { scrollToEditPanel() }
        }
    }

    /**
     * Passes the start panel's height less 10 as the map's bottom padding; the other scrollTo
     * methods do the same with their own panels.
     */
    private fun scrollToDrawPanel() {
        setMapPadding(
            0,
            0,
            0,
            (binding.startAreaMeasurement.clScreen.height - 10)
        )
    }

    /**
     * Same as scrollToDrawPanel, measured on the create panel shown while saved shapes exist.
     */
    private fun scrollToEditPanel() {
        setMapPadding(
            0,
            0,
            0,
            (binding.createAreaMeasurement.contentLayout.height - 10)
        )
    }

//    ==========================================================
//      TRIP PLAYBACK SPEED HIGHLIGHT FEATURE
//    ==========================================================

    private fun addColoredPathPoint(path: TripWisePlaybackItem.Trip.Path) {
        // Splits the route into runs of one colour. A point whose speed class differs from
        // polylineColor first closes the run: the edge from lastLatLng to this point and the
        // collected run are drawn in the old colour, then the colour switches. Example with
        // threshold 60 and highlightFast, speeds 30, 40, 70, 80, 20: run [p0,p1] blue, edge p1–p2
        // blue, run [p2,p3] red, edge p3–p4 red, leaving [p4] blue for drawPlaybackPath to draw.
        try {
            val currentPoint = LatLng(path.lat, path.lon)
            // On a route's first point the point is stored here and every branch below returns
            // before the final add, so it is stored once.
            if (lastLatLng == null) {
                // First point of the route
                currentPathPoints.add(currentPoint)
            }
            // Check if we need to change color
            if (highlightFast) {
                // In this mode a speed equal to the threshold counts as fast and turns red.
                if (path.speed.toInt() >= speedThreshold) {
                    if (lastLatLng == null) return
                    if (polylineColor != Color.RED) {
                        if (currentPathPoints.isNotEmpty() && currentPathPoints.count() != 0) {
                            // The edge into the new point is drawn in the outgoing colour so
                            // consecutive runs join without a gap.
                            val polyline = addPolyLine(lastLatLng!!, currentPoint, polylineColor, 6)
                            overlays.add(polyline)
                            overlays.add(addPolyLine(polylineColor, 6, currentPathPoints))
                            currentPathPoints.clear()
                        }
                        polylineColor = Color.RED
                    }
                } else {
                    if (lastLatLng == null) return
                    if (polylineColor != Color.BLUE) {
                        if (currentPathPoints.isNotEmpty() && currentPathPoints.count() != 0) {
                            val polyline = addPolyLine(lastLatLng!!, currentPoint, polylineColor, 6)
                            overlays.add(polyline)
                            overlays.add(addPolyLine(polylineColor, 6, currentPathPoints))
                            currentPathPoints.clear()
                        }
                        polylineColor = Color.BLUE
                    }
                }
            } else {
                // Here speeds up to and including the threshold are green, so a speed equal to the
                // threshold is green in this mode but red under highlightFast.
                if (path.speed.toInt() <= speedThreshold) {
                    if (lastLatLng == null) return
                    if (polylineColor != Color.GREEN) {
                        if (currentPathPoints.isNotEmpty() && currentPathPoints.count() != 0) {
                            val polyline = addPolyLine(lastLatLng!!, currentPoint, polylineColor, 6)
                            overlays.add(polyline)
                            overlays.add(addPolyLine(polylineColor, 6, currentPathPoints))
                            currentPathPoints.clear()
                        }
                        polylineColor = Color.GREEN
                    }
                } else {
                    if (lastLatLng == null) return
                    if (polylineColor != Color.BLUE) {
                        if (currentPathPoints.isNotEmpty() && currentPathPoints.count() != 0) {
                            val polyline = addPolyLine(lastLatLng!!, currentPoint, polylineColor, 6)
                            overlays.add(polyline)
                            overlays.add(addPolyLine(polylineColor, 6, currentPathPoints))
                            currentPathPoints.clear()
                        }
                        polylineColor = Color.BLUE
                    }
                }
            }
            // Add current point to the path
            currentPathPoints.add(currentPoint)
        } catch (e: Exception) {
            // The exception is printed and this point's handling ends; the loop in
            // drawPlaybackPath goes on with the next point.
            e.printStackTrace()
        }

    }

    //    ==========================================================
//      POLYGON AREA CALCULATION
//    ==========================================================
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        // Create a bitmap with the drawable's dimensions
        val bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            // Handle cases where the drawable doesn't have intrinsic dimensions
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        }

        // A BitmapDrawable hands back its own bitmap, so the blank bitmap made above goes unused
        // in that case.
        if (drawable is BitmapDrawable) {
            drawable.bitmap?.let { return it }
        }

        // Create a canvas and draw the drawable onto it
        val canvas = Canvas(bitmap)
        // Bounds must be set before draw; the drawable is scaled to fill the bitmap, which for the
        // 1×1 fallback is a single pixel.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * Worked example with areaSqMeters = 40468.5642: acres = 10.00, shown as Acres.
     * hectares = 4.05, shown as Hectares. valueInSquareMeters = 40468.56. Both bracketed Hectare
     * values come from hectaresText and are always equal.
     */
    private fun getAreaText(path: ArrayList<LatLng>): String {
        // computeArea treats the list as a closed ring on a spherical Earth, so the first point
        // need not be repeated at the end.
        val areaSqMeters =
            BigDecimal(SphericalUtil.computeArea(path))
        // Built from the string form so the factor is exactly 0.0001; a BigDecimal made straight
        // from the double would carry its binary rounding.
        val hectares = areaSqMeters.multiply(BigDecimal(1E-4.toString()))
        val hectaresValue = hectares.toFloat()
        // Dividing with a rounding mode keeps the dividend's scale and cannot throw on a quotient
        // that never terminates.
        val acres = areaSqMeters.divide(BigDecimal(4046.85642.toString()), RoundingMode.HALF_EVEN)
        val acresValue = acres.toFloat()
        // Locale.getDefault may use a comma as the decimal separator, giving for example 10,00.
        val acresText = String.format(Locale.getDefault(), "%.2f", acresValue)
        val hectaresText = String.format(Locale.getDefault(), "%.2f", hectaresValue)
        // Square metres are rebuilt from the Float hectare value, not from areaSqMeters, so they
        // carry Float precision of about seven significant digits.
        val valueInSquareMeters = String.format(Locale.getDefault(), "%.2f", (hectaresValue * 10000))
        return "$acresText Acres ($hectaresText Hectares) \n $valueInSquareMeters Square meter ($hectaresText Hectares)"
    }

    private fun getPerimeterText(path: ArrayList<LatLng>): String {
        // computeLength adds the segments between consecutive points in list order; no edge from
        // the last point back to the first is added.
        val decimalInMeters = SphericalUtil.computeLength(path)
        val decimalInFeet = String.format(Locale.getDefault(), "%.2f", decimalInMeters * 3.2808)
        val decimalInMiles = String.format(Locale.getDefault(), "%.2f", decimalInMeters * 0.000621371)
        val decimalInMters = String.format(Locale.getDefault(), "%.2f", decimalInMeters)
        val decimalInKM = String.format(Locale.getDefault(), "%.2f", decimalInMeters/1000)
        // Example for 1000 m: 3280.80 Feet (0.62 Miles) Perimeter, then 1000.00 Meter (1.00
        // Kilometer) Perimeter.
        return "$decimalInFeet Feet ($decimalInMiles Miles) Perimeter \n $decimalInMters Meter ($decimalInKM Kilometer) Perimeter"
    }

    /**
     * areaMarker must hold a marker of the active provider's type; the cast fails on null or on
     * the other provider's marker.
     */
    private fun hideAreaMarker() {
        if (VTSApplication.getInstance().getMapProvider() === MapProvider.MAP_PROVIDER_GOOGLE) {
            if ((areaMarker as Marker).isInfoWindowShown) {
                (areaMarker as Marker).hideInfoWindow()
            }
        } else {
            if ((areaMarker as org.osmdroid.views.overlay.Marker).isInfoWindowShown) {
                (areaMarker as org.osmdroid.views.overlay.Marker).closeInfoWindow()
            }
        }
    }

    private fun scrollAndZoomToRoute() {
        setMapPadding(0, 0, 0, (binding.startAreaMeasurement.clScreen.height - 10))

        // alLatLng is lateinit and is assigned only when playbackPathPoints is non-empty. This check
        // keeps boundCamera from reading it uninitialised.
        if (Constants.playbackPathPoints.isNotEmpty()) {
            boundCamera(150, alLatLng, true)
        }
    }

    // MAP SETUP & FORMATTING
    override fun onMapViewReady() {

        // Only the top padding is set here; the bottom is set later from whichever panel is
        // visible.
        setMapFragmentPadding(0, resources.getDimension(R.dimen.map_top_padding).toInt(), 0, 0)
        // initialize map and provider
        if (VTSApplication.getInstance().getMapProvider() === MapProvider.MAP_PROVIDER_GOOGLE) {
            // The Google branch turns the vertex icon into a bitmap descriptor; without a loaded
            // pointDrawable no polygon is created.
            googleMap2 = mapProviderView as GoogleMap
            googleInfoWindow2 = AreaMeasurementGoogleInfoWindow(this)

            googleMap2?.let { map ->
                pointDrawable?.let { drawable ->
                    val descriptor =
                        BitmapDescriptorFactory.fromBitmap(
                            drawableToBitmap(drawable)
                        )

                    draggablePolygon = DraggablePolygon(
                        this,
                        map,
                        MapProvider.MAP_PROVIDER_GOOGLE,
                        descriptor,
                        strokeColor,
                        fillColor,
                        true
                    )
                }
            }

            // Registered because this class is the drag listener; its drag callbacks do nothing.
            googleMap2?.setOnMarkerDragListener(this)
        } else {
            val mapView = mapProviderView as MapView
            osmMapView = mapView
            // The osmdroid info window's click deletes the selected polygon, like the info window
            // click listener set on the Google map when a shape is finished.
            osmInfoWindow2 = AreaMeasurementOsmInfoWindow(R.layout.info_window_area_measurement, mapView).apply {
                setClickListener {
                    deleteSelectedPolygon()
                }
            }

            osmMapView?.let { map ->
                draggablePolygon = pointDrawable?.let { drawable ->
                    DraggablePolygon(
                        this,
                        map,
                        MapProvider.MAP_PROVIDER_OSM,
                        drawable,
                        strokeColor,
                        fillColor,
                        true
                    )
                }
            }

        }

        if (Constants.playbackPathPoints.isNotEmpty()) {

            if (overlays.isNotEmpty()) {
                removePolyline(overlays)
            }
            alLatLng = ArrayList()
            playbackPaths = Constants.playbackPathPoints
            // speedThreshold and highlightFast must be set before drawPlaybackPath, which reads
            // them for every point.
            speedThreshold = Constants.count
            highlightFast = Constants.enabled
            drawPlaybackPath()

            // Filled after drawing but before the posted scrollAndZoomToRoute runs, which reads
            // it.
            for (value in playbackPaths) {
                alLatLng.add(value.position())
            }
        }

        // The first polygon gets its listener here; each replacement gets it in onButtonClick.
        draggablePolygon?.setDrawPointsListener(this)
        // Each tap first removes any open area marker, even when the tap itself is then ignored.
        setMapClickCallback { latLng ->
            if (areaMarker != null) {
                hideAreaMarker()
                removeMarker(areaMarker)
            }
            // Taps add nothing once 10 shapes are saved or while drawing is off.
            if (pointCount >= 10 || !isDrawMode) return@setMapClickCallback

            // onTap takes the provider's own coordinate type, so the tap is rebuilt as a Google
            // LatLng or an osmdroid GeoPoint.
            when (VTSApplication.getInstance().getMapProvider()) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    draggablePolygon?.onTap(LatLng(latLng.latitude, latLng.longitude), false)
                }

                else -> {
                    draggablePolygon?.onTap(GeoPoint(latLng.latitude, latLng.longitude), false)
                }
            }

            if (!hasPoints) {
                hasPoints = true
            }

            binding.startAreaMeasurement.clScreen.visibility = View.VISIBLE
            binding.createAreaMeasurement.contentLayout.visibility = View.GONE
            binding.areaMeasurementDetail.contentLayout.visibility = View.GONE // HIDE by default

            // Groups are reset, then reopened by vertex count: one vertex shows its coordinates,
            // two add the perimeter group, three add the area group and enable textView9, which
            // finishes the shape.
            binding.areaMeasurementDetail.group1.visibility = View.VISIBLE
            binding.areaMeasurementDetail.group2.visibility = View.GONE
            binding.areaMeasurementDetail.group3.visibility = View.GONE
            binding.areaMeasurementDetail.group4.visibility = View.VISIBLE
            if (draggablePolygon?.getPoints()!!.size > 0) {
                binding.startAreaMeasurement.clScreen.visibility = View.GONE
                binding.areaMeasurementDetail.contentLayout.visibility = View.VISIBLE

                // Setting a click listener replaces the previous one, so setting these again on
                // every tap does not stack handlers.
                binding.areaMeasurementDetail.textView8.setOnClickListener { view -> onButtonClick(view) }
                binding.areaMeasurementDetail.textView9.setOnClickListener { view -> onButtonClick(view) }

                // Shows the newest vertex as degrees, minutes and seconds and then as decimal
                // degrees with six places.
                val tempLatLong =
                    draggablePolygon?.getPoints()!![draggablePolygon?.getPoints()!!.size - 1]
                binding.areaMeasurementDetail.textView2.text =
                    formatCoordinate(tempLatLong.latitude, true) + "/" + formatCoordinate(tempLatLong.longitude, false) + "\n" + String.format(
                        Locale.getDefault(),
                        "%.6f",
                        tempLatLong.latitude
                    ) + "/" + String.format(Locale.getDefault(), "%.6f", tempLatLong.longitude)
            }
            if (draggablePolygon?.getPoints()!!.size > 1) {
                binding.areaMeasurementDetail.group2.visibility = View.VISIBLE
                binding.areaMeasurementDetail.textView4.text =
                    getPerimeterText(draggablePolygon?.getPoints()!!)
            }
            if (draggablePolygon?.getPoints()!!.size > 2) {
                binding.areaMeasurementDetail.group3.visibility = View.VISIBLE
                binding.areaMeasurementDetail.textView9.isEnabled = true
                binding.areaMeasurementDetail.textView6.text = getAreaText(draggablePolygon?.getPoints()!!)
            }

            // Posted so the padding is read after the newly visible panel has been laid out.
            binding.areaMeasurementDetail.contentLayout.post { scrollToInfoPanel() }
        }


        // Runs once after setup, padding for the start panel and fitting the camera to any
        // playback route.
        binding.startAreaMeasurement.clScreen.post { scrollAndZoomToRoute() }
    }

    private fun scrollToInfoPanel() {
        setMapPadding(
            0,
            0,
            0,
            (binding.areaMeasurementDetail.contentLayout.height - 10)
        )
    }


    /**
     * Handles three buttons: textView9 finishes the current shape, textView8 removes its last
     * vertex and measureText returns to drawing. Each click first closes any open area marker.
     */
    private fun onButtonClick(v: View?) {

        if (areaMarker != null) {
            hideAreaMarker()
            removeMarker(areaMarker)
        }

        // Drawing is switched off and the panels change before the limit check, so with 10 saved
        // shapes the screen still switches but nothing is saved.
        if (v!!.id == binding.areaMeasurementDetail.textView9.id) {
            isDrawMode = false
            binding.createAreaMeasurement.contentLayout.visibility = View.VISIBLE
            binding.startAreaMeasurement.clScreen.visibility = View.GONE
            binding.areaMeasurementDetail.contentLayout.visibility = View.GONE // HIDE by default


            binding.areaMeasurementDetail.group1.visibility = View.VISIBLE
            binding.areaMeasurementDetail.group2.visibility = View.GONE
            binding.areaMeasurementDetail.group3.visibility = View.GONE
            binding.areaMeasurementDetail.group4.visibility = View.VISIBLE
            binding.areaMeasurementDetail.textView9.isEnabled = false
            binding.createAreaMeasurement.measureText.isEnabled = true
            binding.createAreaMeasurement.areaText.visibility = View.GONE

            if (pointCount >= 10) {
                return
            }
            // The finished shape is stored under a key never used before. A fresh DraggablePolygon
            // is then created below for the next shape, so the stored one no longer receives taps.
            val polygonKey = nextPolygonKey++
            savedPolygons[polygonKey] = Pair(draggablePolygon!!, draggablePolygon!!.getPolygon())
            if (VTSApplication.getInstance().getMapProvider() === MapProvider.MAP_PROVIDER_GOOGLE) {
                // setOnPolygonClickListener replaces the map's single listener, so one handler
                // serves every saved Google polygon and is set again on each finish.
                googleMap2?.setOnPolygonClickListener { polygon ->
                    if (!isDrawMode) {
                        if (areaMarker != null) {
                            removeMarker(areaMarker)
                        }

                        val builder = LatLngBounds.Builder()
                        for (c in polygon.points) {
                            builder.include(c)
                        }
                        val bounds = builder.build()

                        // The bounds built above serve only as the marker position; the point list
                        // itself goes to boundCamera and the measurement helpers.
                        boundCamera(150, polygon.points as ArrayList<LatLng>, true)

                        // The key is found by comparing each stored map polygon with the clicked
                        // one; with no match selectedIndex keeps its previous value.
                        for ((key, value) in savedPolygons) {
                            if (value.second == polygon) {
                                selectedIndex = key
                                break
                            }
                        }
                        val perimeter = getPerimeterText(polygon.points as ArrayList<LatLng>)
                        val area =
                            getAreaText(polygon.points as ArrayList<LatLng>)

                        // With a transparent background and no content set, the icon has nothing
                        // visible to show; the marker anchors the info window at the centre of the
                        // bounding box, which for a concave shape can lie outside it.
                        val iconGenerator = IconGenerator(this)

                        iconGenerator.setBackground(ColorDrawable(Color.TRANSPARENT))

                        areaMarker = addMarker(
                            bounds.center,
                            iconGenerator.makeIcon(),
                            xAnchor = 0.5f,
                            yAnchor = 1.0f
                        )
                        showAreaInfo(areaMarker!!, area, perimeter)
                    }
                }

                // A click on the Google info window deletes whichever polygon selectedIndex names.
                googleMap2?.setOnInfoWindowClickListener { marker ->
                    deleteSelectedPolygon()
                }

                if (googleMap2 != null && pointDrawable != null) {
                    draggablePolygon = DraggablePolygon(
                        this,
                        googleMap2!!,
                        MapProvider.MAP_PROVIDER_GOOGLE,
                        BitmapDescriptorFactory.fromBitmap(
                            drawableToBitmap(
                                pointDrawable!!
                            )
                        ),
                        strokeColor,
                        fillColor,
                        true
                    )
                }
            } else {


                // osmdroid polygons carry their own click listener, so it is attached to this
                // saved overlay only.
                val poly = savedPolygons[polygonKey]!!.second

                (poly as org.osmdroid.views.overlay.Polygon).setOnClickListener { polygon, mapView, eventPos ->

                    if (!isDrawMode) {
                        if (areaMarker != null) {
                            removeMarker(areaMarker)
                        }

                        val latLngList = ArrayList<LatLng>()
                        val builder = LatLngBounds.Builder()
                        for (c in polygon.actualPoints) {
                            builder.include(LatLng(c.latitude, c.longitude))
                            latLngList.add(LatLng(c.latitude, c.longitude))
                        }
                        val bounds = builder.build()

                        boundCamera(150, latLngList, true)

                        for ((key, value) in savedPolygons) {
                            if (value.second == polygon) {
                                selectedIndex = key
                                break
                            }
                        }

                        val perimeter = getPerimeterText(latLngList)
                        val area =
                            getAreaText(latLngList)

                        val iconGenerator = IconGenerator(this)

                        iconGenerator.setBackground(ColorDrawable(Color.TRANSPARENT))

                        areaMarker = addMarker(
                            bounds.center,
                            iconGenerator.makeIcon(),
                            xAnchor = 0.5f,
                            yAnchor = 1.0f
                        )
                        showAreaInfo(areaMarker!!, area, perimeter)

                    }
                    // Returning true tells osmdroid the click was handled, so it goes no further.
                    return@setOnClickListener true
                }
                osmMapView?.let { map ->
                    draggablePolygon = pointDrawable?.let { drawable ->
                        DraggablePolygon(
                            this,
                            map,
                            MapProvider.MAP_PROVIDER_OSM,
                            drawable,
                            strokeColor,
                            fillColor,
                            true
                        )
                    }
                }
            }

            binding.createAreaMeasurement.contentLayout.post { scrollToEditButton() }

            // Counted after the new polygon exists; at 10 the measure button is disabled and
            // areaText is shown.
            pointCount++
            draggablePolygon?.setDrawPointsListener(this)
            if (pointCount == 10) {
                binding.createAreaMeasurement.measureText.isEnabled = false
                binding.createAreaMeasurement.areaText.visibility = View.VISIBLE
            }
        } else if (v.id == binding.areaMeasurementDetail.textView8.id) {
            // Removes the newest vertex, then rebuilds the panels for the remaining count; with
            // none left the start panel returns.
            draggablePolygon?.removeLastVertex()
            if (draggablePolygon?.getPoints()!!.size > 0) {
                binding.startAreaMeasurement.clScreen.visibility = View.GONE
                binding.areaMeasurementDetail.contentLayout.visibility = View.VISIBLE

                val tempLatLong =
                    draggablePolygon?.getPoints()!![draggablePolygon?.getPoints()!!.size - 1]
                binding.areaMeasurementDetail.textView2.text =
                    formatCoordinate(tempLatLong.latitude, true) + "/" + formatCoordinate(tempLatLong.longitude, false) + "\n" + String.format(
                        Locale.getDefault(),
                        "%.6f",
                        tempLatLong.latitude
                    ) + "/" + String.format(Locale.getDefault(), "%.6f", tempLatLong.longitude)
            } else {
                binding.startAreaMeasurement.clScreen.visibility = View.VISIBLE
                binding.areaMeasurementDetail.contentLayout.visibility = View.GONE
            }
            if (draggablePolygon?.getPoints()!!.size > 1) {
                binding.areaMeasurementDetail.group2.visibility = View.VISIBLE
                binding.areaMeasurementDetail.textView4.text =
                    getPerimeterText(draggablePolygon?.getPoints()!!)
            } else {
                binding.areaMeasurementDetail.group2.visibility = View.GONE
            }
            if (draggablePolygon?.getPoints()!!.size > 2) {
                binding.areaMeasurementDetail.group3.visibility = View.VISIBLE
                binding.areaMeasurementDetail.textView9.isEnabled = true
                binding.areaMeasurementDetail.textView6.text = getAreaText(draggablePolygon?.getPoints()!!)
            } else {
                binding.areaMeasurementDetail.textView9.isEnabled = false
                binding.areaMeasurementDetail.group3.visibility = View.GONE
            }

            // Pads for whichever panel ended up visible.
            if (binding.startAreaMeasurement.clScreen.visibility == View.VISIBLE) {
                binding.startAreaMeasurement.clScreen.post { scrollToAddPanel() }
            } else {
                binding.areaMeasurementDetail.contentLayout.post { scrollToResultPanel() }
            }
        } else if (v.id == binding.createAreaMeasurement.measureText.id) {
            isDrawMode = true
            binding.createAreaMeasurement.contentLayout.visibility = View.GONE
            binding.startAreaMeasurement.clScreen.visibility = View.VISIBLE
        }
    }

    private fun scrollToEditButton() {
        setMapPadding(
            0,
            0,
            0,
            (binding.createAreaMeasurement.contentLayout.height - 10)
        )
    }

    private fun scrollToAddPanel() {
        setMapPadding(
            0,
            0,
            0,
            (binding.startAreaMeasurement.clScreen.height - 10)
        )
    }

    private fun scrollToResultPanel() {
        setMapPadding(
            0,
            0,
            0,
            (binding.areaMeasurementDetail.contentLayout.height - 10)
        )
    }

    private fun formatCoordinate(latLng: Double, isLatitude: Boolean): String {
        // Example: 12.5375 gives degrees 12, fraction 0.5375, minutes 32.0 and seconds 1935 − 1920
        // = 15.0, shown as 12° 32.0' 15.00" N. minutes is a Double, hence the .0; -12.5375 gives
        // the same text with S, and zero counts as N or E.
        val degrees = Math.floor(Math.abs(latLng)).toInt()
        val fraction = Math.abs(latLng) - degrees
        val minutes = Math.floor(fraction * 60.0)
        val seconds = fraction * 3600.0 - 60.0 * minutes

        val dStr = if (isLatitude) {
            when {
                latLng < 0 -> "S"
                else -> "N"
            }
        } else {
            when {
                latLng < 0 -> "W"
                else -> "E"
            }
        }

        return "$degrees° $minutes' ${
            String.format(
                Locale.getDefault(),
                "%.2f",
                seconds
            )
        }\" $dStr"
    }

    private fun drawPlaybackPath() {
        try {
            if (playbackPaths.size > 0) {
                // A threshold of 0 draws the whole route as one blue polyline, with no speed
                // colouring.
                if (speedThreshold == 0) {
                    val listOfLatLong = ArrayList<LatLng>()
                    for (playbackPath in playbackPaths) {
                        listOfLatLong.add(playbackPath.position())
                    }
                    val polyline = addPolyLine(Color.BLUE, 6, listOfLatLong)
                    overlays.add(polyline)
                    overlays.add(polyline)
                } else {

                    for ((index, path) in playbackPaths.withIndex()) {
                        val currentPoint = LatLng(path.lat, path.lon)
                        // The first point's speed sets the first run's colour, since
                        // addColoredPathPoint returns early for that point without comparing
                        // colours.
                        if (index == 0) {
                            polylineColor = Color.BLUE
                            if (highlightFast) {
                                if (path.speed.toInt() >= speedThreshold) polylineColor =
                                    Color.RED
                            } else {
                                if (path.speed.toInt() <= speedThreshold) polylineColor =
                                    Color.GREEN
                            }
                        }
                        addColoredPathPoint(path)
                        // Set after the call so the next call sees this point as lastLatLng.
                        lastLatLng = currentPoint

                        // At the last point the open run is drawn in its colour and the shared
                        // state is reset, so a later call starts a new route.
                        if (playbackPaths.size - 1 == index) {
                            lastLatLng = null
                            val polyline = addPolyLine(polylineColor, 6, currentPathPoints)
                            overlays.add(polyline)
                            overlays.add(polyline)
                            currentPathPoints.clear()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Google info windows come from the map-wide adapter, so it is pointed at googleInfoWindow2
     * and given the new figures before showInfoWindow; an open window is hidden first so it is
     * shown again with them. osmdroid attaches the window to the marker itself, then follows the
     * same close, update, show order.
     */
    private fun showAreaInfo(
        marker: Any,
        area: String,
        perimeter: String
    ) {

        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap2?.setInfoWindowAdapter(googleInfoWindow2)
                if ((marker as Marker).isInfoWindowShown) {
                    marker.hideInfoWindow()
                }
                marker.setInfoWindowAnchor(0.5f, 1.0f)
                googleInfoWindow2.setMeasurements(area, perimeter)
                hideProgress()
                marker.showInfoWindow()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                (marker as org.osmdroid.views.overlay.Marker).setInfoWindow(osmInfoWindow2)
                if (marker.isInfoWindowShown) {
                    marker.closeInfoWindow()
                }
                marker.setInfoWindowAnchor(0.5f, 1.0f)
                osmInfoWindow2.setMeasurements(area, perimeter)
                hideProgress()
                marker.showInfoWindow()
            }

            else -> {}
        }
    }

    override fun onPointsChanged(points: List<Any>) {
        // Only the osmdroid provider updates hasPoints here; for Google this callback changes
        // nothing.
        if (points != null && VTSApplication.getInstance().getMapProvider() === MapProvider.MAP_PROVIDER_OSM) {
            hasPoints = points.isNotEmpty()
        }
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("")
    }

    override fun getMapLayoutId(): Int {
        // Id of the container view handed to the base class for the map.
        return binding.frameLayout.id
    }

    /*
         LIFECYCLE & INITIALIZATION
        =============================*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.cardView.configureStatusBar(this, window)

        // Tinted icon for the polygon vertices
        pointDrawable = ContextCompat.getDrawable(
            this,
            R.drawable.ic_polygon_vertex
        )?.apply {
            // MULTIPLY multiplies each pixel by the colour, so opaque white parts take the colour
            // and transparent parts stay clear. It is loaded here, before onMapViewReady needs it.
            colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(this@AreaMeasurementActivity, R.color.polygon_vertex),
                PorterDuff.Mode.MULTIPLY
            )
        }

        // The card serves as a back button.
        binding.cardView.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Only measureText is wired here; textView8 and textView9 get their listeners on map taps.
        binding.createAreaMeasurement.measureText.setOnClickListener { view ->
            onButtonClick(
                view
            )
        }

    }

    /**
     * Required by OnMarkerDragListener; drag events are ignored.
     */
    override fun onMarkerDrag(p0: Marker) {}
    override fun onMarkerDragEnd(p0: Marker) {}
    override fun onMarkerDragStart(p0: Marker) {}
}
