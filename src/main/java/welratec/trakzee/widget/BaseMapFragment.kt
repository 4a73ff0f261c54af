/*
 * Gives screens one set of map operations over two map engines. It attaches either a Google map
 * fragment or an osmdroid fragment as a child, keeps the ready map in mapObject, and sends each
 * marker, shape, camera and tile call to the matching engine. Control starts at setupMapFragment,
 * which picks the engine and registers this class as the ready callback. The matching onMapReady
 * then builds the clustering objects and calls onMapFragmentReady, and most later calls depend on
 * that having happened. Geofences and circles are kept in per-engine lists so clearPolygons can
 * remove them together, while markers go either straight onto the map or through the cluster
 * manager or osmClusterer.
 */
package welratec.trakzee.widget

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.net.Uri
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.Gson
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import com.google.maps.android.collections.MarkerManager
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import java.util.Locale
import org.osmdroid.api.IGeoPoint
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.tileprovider.util.StorageUtils
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.TilesOverlay
import org.osmdroid.views.overlay.infowindow.BasicInfoWindow
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import org.osmdroid.views.overlay.simplefastpoint.LabelledGeoPoint
import welratec.trakzee.R
import welratec.trakzee.base.IBaseMap
import welratec.trakzee.cluster.MyClusterRender
import welratec.trakzee.extension.loadMarkerBitmap
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.MapTileSourceUtil
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.interfaces.GoogleMapReadyCallBack
import welratec.trakzee.interfaces.MarkerItem
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.osmmap.BaseOsmFragment
import welratec.trakzee.osmmap.OnOsmMapReadyCallback
import welratec.trakzee.osmmap.OsmClusterRender

/**
 * Hosts either a Google map or an osmdroid MapView in a child fragment, chosen by
 * VTSApplication.getInstance().getMapProvider(). Every public method branches on that same provider. The
 * provider must not change between setupMapFragment and later calls, or casts and lists will not
 * match the live map.
 */
abstract class BaseMapFragment<VB : ViewBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseFragment<VB>(inflate),
    OnOsmMapReadyCallback, GoogleMapReadyCallBack, IBaseMap,
    ClusterManager.OnClusterItemClickListener<MarkerItem>,
    ClusterManager.OnClusterClickListener<MarkerItem> {
    /**
     * When true, location fixes move the camera to the user. It is set through
     * setAnimateOnCurrentLocation and read by onLocationUpdate, attachLocationOverlay and
     * centerOnCurrentLocation.
     */
    private var animateOnCurrentLocation: Boolean = false
    /**
     * osmdroid my-location layer created in onMapReady(MapView). It stays null under Google, and
     * centerOnCurrentLocation reads its latest fix.
     */
    private var locationOverlay: MyLocationNewOverlay? = null
    /**
     * Zoom stored by saveOsmZoomState before a tile swap and put back by restoreOsmZoom. It stays
     * 0.0 until the first save.
     */
    private var lastZoomLevel: Double = 0.0
    /**
     * Google-only cluster manager created in onMapReady(GoogleMap). It is null before that and
     * under osmdroid, so callers reach it through safe calls.
     */
    var clusterManager: ClusterManager<MarkerItem>? = null
        private set
    var clusterRender: MyClusterRender? = null
        private set
    /**
     * Holds the ready GoogleMap or MapView, whichever engine is live. refreshMapOverlays casts it
     * back to MapView under osmdroid, so it must not hold a GoogleMap there.
     */
    var mapObject: Any? = null
        private set
    /**
     * osmdroid-only clusterer created in onMapReady(MapView) and replaced by resetClusterer. OSM
     * markers built in showMarker reach the map only through it.
     */
    var osmClusterer: OsmClusterRender? = null
        private set
    /**
     * Set in setupMapFragment. onMapReady(GoogleMap) casts it to BaseGoogleMapFragment, so it must
     * still be the Google fragment when that callback runs.
     */
    private lateinit var mapFragment: Fragment
    private lateinit var markerManager: MarkerManager
    /**
     * Google collection that addMarker draws into. It is lateinit, so addMarker under Google must
     * come after onMapReady(GoogleMap).
     */
    lateinit var markerCollection: MarkerManager.Collection
    /**
     * Receives the pressed point when the Google map is long-pressed.
     */
    var googleMapLongClickListener: ((LatLng) -> Unit)? = null
    /**
     * Receives a Google marker's final position once a drag ends; the start and in-progress drag
     * events are ignored.
     */
    var onMarkerDragListener: ((LatLng) -> Unit)? = null
    /**
     * Called with the tapped MarkerItem, from onClusterItemClick under Google or from the
     * per-marker click listener set in showMarker under osmdroid.
     */
    var markerClickListener: ((MarkerItem) -> Unit)? = null
    var selectedMarker: Marker? = null
    /**
     * Reassigned by each osmdroid geofence in addGeofence. Every polygon keeps the instance it was
     * given, so earlier geofences still show their own data.
     */
    private lateinit var infoWindow: MyInfoWindow
    /**
     * Copied from the application in setupMapFragment. The methods below ask the application again
     * rather than reading this field.
     */
    var mapProvider: MapProvider? = null
    /**
     * Map type id from the session. It is refreshed in setupMapFragment, showMapTypeDialog and
     * refreshMapType.
     */
    var currentMapType: Int = 0
    private var mapView: MapView? = null
    private var googleMap: GoogleMap? = null
    /**
     * Shape lists per engine. setupMapFragment recreates them empty, addGeofence and drawCircle
     * fill them, and clearPolygons removes each shape from the map and then empties them.
     */
    private var googleCircleList = ArrayList<Circle>()
    private var googlePolygonList = ArrayList<Polygon>()
    private var geofencePolygonList = ArrayList<Polygon>()
    private var osmCircleList = ArrayList<org.osmdroid.views.overlay.Polygon>()
    private var osmPolygonList = ArrayList<org.osmdroid.views.overlay.Polygon>()
    private var osmGeofencePolygon = ArrayList<org.osmdroid.views.overlay.Polygon>()
    /**
     * Fired when the Google fragment reports the map fully loaded, which happens after onMapReady.
     */
    var googleMapReadyCallback: (() -> Unit)? = null

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, as the
     * activity result API requires. Results are passed to onLocateMeResult.
     */
    private val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {
        onLocateMeResult(it)
    }

    /**
     * Id of the layout container where setupMapFragment places the child map fragment.
     */
    protected abstract fun getMapContainerId(): Int
    /**
     * Called by both onMapReady overloads once the map object, clustering and overlays are set,
     * and only while the fragment is still attached.
     */
    abstract fun onMapFragmentReady()

    /**
     * Call this first. It fixes the engine, resets that engine's shape lists and commits the child
     * fragment. No map object exists until the child's ready callback reaches onMapReady, which
     * comes after the commit is carried out.
     */
    open fun setupMapFragment() {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleCircleList = ArrayList()
                googlePolygonList = ArrayList()
                geofencePolygonList = ArrayList()
                val googleMapFragment = BaseGoogleMapFragment()
                mapFragment = googleMapFragment
                googleMapFragment.setReadyCallback(this)
                googleMap?.setOnMapLongClickListener { latLng ->
                    googleMapLongClickListener?.invoke(latLng)
                }
                // Only the drag end is reported, through onMarkerDragListener.
                googleMap?.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
                    override fun onMarkerDragStart(marker: Marker) {
                    }

                    override fun onMarkerDrag(marker: Marker) {
                    }

                    override fun onMarkerDragEnd(marker: Marker) {
                        onMarkerDragListener?.invoke(marker.position)
                    }

                })
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                // User agent and cache locations for the osmdroid tile loader
                val ctx = Configuration.getInstance()
                ctx.userAgentValue = "com.example.tracking"
                ctx.osmdroidBasePath = StorageUtils.getStorage()
                ctx.osmdroidTileCache = StorageUtils.getStorage()
                osmCircleList = ArrayList()
                osmGeofencePolygon = ArrayList()
                osmPolygonList = ArrayList()
                val osmFragment = BaseOsmFragment()
                mapFragment = osmFragment
                osmFragment.setOnMapReadyCallback(this)
            }
        }

        // replace swaps out any map fragment already in the container. Calling setupMapFragment
        // again therefore discards the previous map and its shapes.
        childFragmentManager.beginTransaction().replace(
            getMapContainerId(),
            mapFragment
        ).commit()
        // The engine and map type are read here from the application and the session; the map
        // itself is not ready yet.
        mapProvider = VTSApplication.getInstance().getMapProvider()
        currentMapType = sessionHelper.getMapType()
    }


    /**
     * Runs when the Google child reports ready. It stores the map, then builds the MarkerManager,
     * cluster manager, clustering algorithm and renderer in that order, because each step uses the
     * previous one. The listeners are wired before the subclass is notified.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        mapObject = googleMap
        // The traffic layer follows the session setting here and again in onResume.
        googleMap.isTrafficEnabled = sessionHelper.isTrafficLayer

        // One MarkerManager is shared by the cluster manager and markerCollection, so both draw
        // into collections of the same manager.
        markerManager = MarkerManager(googleMap)
        clusterManager = ClusterManager(requireActivity(), googleMap, markerManager)

        // Cluster by the visible screen size in dp
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Example: a width of 1080 px at density 3.0 gives 360 dp. The height is converted the
        // same way and truncated to Int.
        val width = displayMetrics.widthPixels / displayMetrics.density
        val height = (displayMetrics.heightPixels / displayMetrics.density).toInt()
        clusterManager!!.setAlgorithm(
            NonHierarchicalViewBasedAlgorithm(
                width.toInt(),
                height
            )
        )
        // The renderer is built before setRenderer below. setClusteringEnabled later switches
        // clustering on it.
        clusterRender = MyClusterRender(requireActivity(), googleMap, clusterManager!!)

        // Plain markers from addMarker go here, apart from the clustered items.
        markerCollection = markerManager.newCollection()

        // Returning false leaves the click unconsumed, so the map's default marker handling still
        // runs.
        markerCollection.setOnMarkerClickListener {
            false
        }
        // Let the cluster manager receive the map's events.
        this.googleMap?.setOnCameraIdleListener(clusterManager)
        this.googleMap?.uiSettings?.isMapToolbarEnabled = false
        // This class handles taps on items and on clusters; both handlers return true.
        clusterManager?.setOnClusterItemClickListener(this)
        clusterManager?.setOnClusterClickListener(this)

        clusterManager?.setRenderer(clusterRender)
        (mapFragment as BaseGoogleMapFragment).setOnMapLoaded {
            googleMapReadyCallback?.invoke()
        }

        // The guard skips onMapFragmentReady when the callback arrives after the fragment was
        // detached or while it is being removed.
        if (isFragmentActive()) {
            onMapFragmentReady()
        }
    }

    override fun onResume() {
        super.onResume()
        // Applies the saved traffic setting again, since it can change while the fragment is
        // paused.
        googleMap?.isTrafficEnabled = sessionHelper.isTrafficLayer
    }

    /**
     * Builds a marker without markerCollection. Under Google it is added to the map directly and
     * Any() is returned when the map is not ready. Under osmdroid it is only built, and showMarker
     * hands it to the clusterer.
     */
    private fun createMarker(
        latLng: LatLng, image: Bitmap, xAnchor: Float, yAnchor: Float, angle: Float
    ): Any {
        return when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val mMarker = googleMap?.addMarker(
                    MarkerOptions().position(latLng).flat(true).rotation(angle)
                        .icon(BitmapDescriptorFactory.fromBitmap(image))
                        .anchor(xAnchor, yAnchor)
                )
                mMarker ?: Any()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                // Not added to the map; the clusterer takes care of it
                val mMarker = org.osmdroid.views.overlay.Marker(mapView)
                mMarker.setPosition(GeoPoint(latLng.latitude, latLng.longitude))
                mMarker.setIcon(BitmapDrawable(resources, image))
                mMarker.setFlat(true)
                // Rotation is inverted here. showMarker passes 360 - r, so for r = 90 it passes
                // 270 and this sets 360 - 270 = 90.
                mMarker.rotation = 360 - angle
                // With no info window, taps reach only the click listener set in showMarker.
                mMarker.setInfoWindow(null)
                mMarker.setAnchor(xAnchor, yAnchor)
                mMarker
            }
        }
    }

    /**
     * Returns the engine's marker for later use with changeMarkerPosition, setMarkerDraggable or
     * removeMarker. Nothing here tracks it, so the caller must keep it. Under Google the marker
     * goes into markerCollection at zIndex 2, above markers at the default zIndex.
     */
    override fun addMarker(
        latLng: LatLng, image: Bitmap, xAnchor: Float, yAnchor: Float, angle: Float, data: Any?
    ): Any {
        return when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val mMarker = markerCollection.addMarker(
                    MarkerOptions().position(latLng).flat(true).rotation(angle)
                        .zIndex(2.0f).icon(BitmapDescriptorFactory.fromBitmap(image))
                        .anchor(xAnchor, yAnchor)
                )
                mMarker ?: Any()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val mMarker = org.osmdroid.views.overlay.Marker(mapView)
                mMarker.setPosition(GeoPoint(latLng.latitude, latLng.longitude))
                val mMarkerIcon = BitmapDrawable(resources, image)
                mMarker.setIcon(mMarkerIcon)
                mMarker.setFlat(true)
                // Unlike createMarker, the angle is applied as given without inversion.
                mMarker.rotation = angle
                mMarker.setInfoWindow(null)
                mMarker.setAnchor(xAnchor, yAnchor)
                // Added straight to the overlays, so it bypasses the clusterer and removeMarker
                // can remove it.
                mapView?.overlays?.add(mMarker)
                mMarker
            }
        }
    }

    override fun addPolyLine(
        prevLatLag: LatLng, nextLatLag: LatLng, color: Int, lineWidth: Int
    ): Any {
        return Any()
    }


    /**
     * Fits the camera to every LatLng in data, with padding in pixels; the unchecked cast assumes
     * the list holds only LatLng. An empty list does nothing, which also keeps
     * LatLngBounds.Builder.build from running with no points.
     */
    override fun boundCamera(padding: Int, data: ArrayList<*>, animate: Boolean) {
        @Suppress("UNCHECKED_CAST") data as ArrayList<LatLng>
        val builder = LatLngBounds.Builder()
        val geoPoints = ArrayList<IGeoPoint>()
        data.forEach {
            // Both collections are filled: the builder for Google and geoPoints for osmdroid.
            builder.include(it)
            geoPoints.add(LabelledGeoPoint(it.latitude, it.longitude))
        }
        if (geoPoints.size > 0) {
            when (VTSApplication.getInstance().getMapProvider()) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    if (animate) {
                        googleMap?.animateCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                builder.build(),
                                padding
                            )
                        )
                    } else {
                        googleMap?.moveCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                builder.build(),
                                padding
                            )
                        )
                    }
                }

                MapProvider.MAP_PROVIDER_OSM -> {
                    val boundingBox = BoundingBox.fromGeoPoints(geoPoints)
                    // Zoom once the map view has been laid out
                    try {
                        // The listener removes itself after the first layout pass, so each call
                        // zooms once.
                        mapView?.viewTreeObserver?.addOnGlobalLayoutListener(
                            object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    mapView?.let { view ->
                                        view.zoomToBoundingBox(
                                            boundingBox,
                                            animate,
                                            padding
                                        )
                                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    }
                                }
                            })
                    } catch (e: java.lang.Exception) {
                        e.message
                    }

                }
            }
        }
    }

    /**
     * Draws one line through the points of data in order. It returns a Google Polyline or an
     * osmdroid Polyline to pass to removePolyline. The Google branch needs the map to be ready.
     */
    override fun addPolyLine(
        color: Int, lineWidth: Int, data: ArrayList<*>
    ): Any {
        @Suppress("UNCHECKED_CAST") data as ArrayList<LatLng>
        return when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val mMarker = googleMap?.addPolyline(
                    PolylineOptions()
                        .addAll(data)
                        .width(lineWidth.toFloat())
                        .color(color)
                        .zIndex(2f)
                )
                mMarker!!
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                // points is filled in data order as each element is visited.
                val points = java.util.ArrayList<GeoPoint>()
                val map = data.associateBy {
                    points.add(GeoPoint(it.latitude, it.longitude))
                }
                val line = org.osmdroid.views.overlay.Polyline()
                line.outlinePaint.color = color
                line.outlinePaint.strokeWidth = lineWidth.toFloat()
                line.setPoints(points)
                mapView?.let {
                    // Inserts the line before the current last overlay rather than on top; with 5
                    // overlays it lands at index 4.
                    it.overlayManager.add(it.overlays.size - 1, line)
                }
                line

            }
        }

    }

    /**
     * Padding in pixels, passed unchanged to whichever map is live.
     */
    override fun setMapPadding(left: Int, top: Int, right: Int, bottom: Int) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.setPadding(left, top, right, bottom)
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.setPadding(left, top, right, bottom)
            }
        }
    }

    /**
     * Updates the icon, position and rotation of a marker from addMarker or createMarker. A marker
     * of the other engine's type fails the safe cast and is left unchanged.
     */
    override fun changeMarkerPosition(
        marker: Any,
        position: LatLng,
        bitmap: Bitmap,
        angle: Float
    ) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (marker as? Marker)?.apply {
                    setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    setPosition(position)
                    rotation = angle
                }
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                (marker as? org.osmdroid.views.overlay.Marker)?.apply {
                    val mMarkerIcon = BitmapDrawable(resources, bitmap)
                    setIcon(mMarkerIcon)
                    setPosition(GeoPoint(position.latitude, position.longitude))
                    // Inverted rotation: an angle of 30 gives 330.
                    rotation = 360 - angle
                }
            }
        }
    }

    /**
     * Jumps without animation, to zoom 15.6 under Google and 16.0 under osmdroid, where the
     * animateTo duration is 0 ms.
     */
    open fun moveToLocation(latLng: LatLng) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.6f))
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.controller?.animateTo(
                    GeoPoint(latLng.latitude, latLng.longitude),
                    16.0, 0L
                )
            }
        }
    }

    /**
     * Same as moveToLocation but with the caller's zoom, which osmdroid receives as a Double.
     */
    fun moveToLocationWithZoom(latLng: LatLng, zoomLevel: Float) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel))
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.controller?.animateTo(
                    GeoPoint(latLng.latitude, latLng.longitude),
                    zoomLevel.toDouble(), 0L
                )
            }
        }
    }

    /**
     * Current zoom of the live map, or 0 when the map is not ready yet.
     */
    fun getZoomLevel(): Float {
        return when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.cameraPosition?.zoom ?: 0f
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.let { it.getZoomLevelDouble().toFloat() } ?: 0f
            }
        }
    }

    /**
     * Returning true consumes the tap, so the cluster manager does no default handling.
     */
    override fun onClusterItemClick(markerItem: MarkerItem): Boolean {
        markerClickListener?.invoke(markerItem)
        return true
    }

    /**
     * Tapping a cluster fits all of its items into view through boundCamera, animated, with 100 px
     * padding.
     */
    override fun onClusterClick(cluster: Cluster<MarkerItem>?): Boolean {
        val builder = java.util.ArrayList<LatLng>()
        cluster?.items!!.forEach {
            builder.add(it.position)
        }
        boundCamera(100, builder, true)
        return true
    }

    /**
     * Opens the system details screen for this app's package in a new task, excluded from history
     * and recents.
     */
    fun openAppSettings() {
        val i = Intent()
        i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        i.addCategory(Intent.CATEGORY_DEFAULT)
        i.data = Uri.parse("package:${requireActivity().packageName}")
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(i)
    }

    /**
     * Lists typeBean.types by name and preselects the entry whose typeId matches the session map
     * type. OK saves the chosen typeId, reapplies the tiles, logs the type under Google and
     * refreshes the shared popup map.
     */
    fun showMapTypeDialog(typeBean: MapTypeBean) {
        // Index into typeBean.types; it stays 0, the first entry, when no type matches.
        var currentType = 0
        val type = typeBean.types.mapIndexed { index, entry ->
            if (entry.typeId == sessionHelper.getMapType()) {
                sessionHelper.setMapType(entry.typeId)
                currentType = index
            }
            entry.typeName as CharSequence
        }.toTypedArray()
        CustomAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme).setCancelable(false)
            .setTitle(getString(R.string.map_type))
            .setSingleChoiceItems(type, currentType, null)
            .setPositiveButton(getString(R.string.ok)) { di, _ ->
                val checkedItemPosition = (di as AlertDialog).listView.checkedItemPosition
                // The dialog opens with currentType checked, so for a non-empty list the position
                // points into types.
                sessionHelper.setMapType(typeBean.types[checkedItemPosition].typeId)
                currentMapType = sessionHelper.getMapType()
                // These steps run after the session holds the new type, because
                // updateLiveTrackingMapTypeLabel reads it from there.
                applyMapTileSource()
                if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
                    updateLiveTrackingMapTypeLabel()
                }
                val popUpWindow = VTSApplication.getInstance().popUpWindow
                popUpWindow?.refreshMap()
                di.dismiss()
            }.setNegativeButton(getString(R.string.cancel)) { di, _ ->
                di?.dismiss()
            }.show()
    }

    /**
     * Draws one geofence by geoType. Type 1 is a circle around points[0] with region in km, type 2
     * is a polygon that needs more than three points, and type 3 is a polygon with no size check.
     * Shapes carry geofenceDataBean, as a tag on Google or through the info window on osmdroid.
     * Any exception, such as an unparsable colour or a missing point, is caught below and nothing
     * further is drawn.
     */
    fun addGeofence(
        points: ArrayList<LatLng>?,
        region: Double?,
        geoType: Int,
        fillColor: String,
        strokeColor: String,
        geofenceDataBean: GeofenceDataBean
    ) {
        try {
            when (VTSApplication.getInstance().getMapProvider()) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    when (geoType) {
                        1 -> {
                            //CircleGeofence
                            val circleOp = CircleOptions()
                            // Example: region 1.5 gives a radius of 1500 m.
                            circleOp.center(points!![0])
                                .radius(region!! * 1000) // in meters
                                .fillColor(Color.parseColor(fillColor))
                                .strokeColor(Color.parseColor(strokeColor))
                                .clickable(true)
                                .strokeWidth(5f)
                            googleMap?.addCircle(circleOp)?.let { circle ->
                                circle.setTag(geofenceDataBean)
                                // The tag lets a shape click handler recover the geofence data.
                                googleCircleList.add(circle)
                            }
                        }

                        2 -> {
                            //PolygonGeofence
                            if (points != null && points.size > 3) {
                                val rectOptions = PolygonOptions()
                                rectOptions.fillColor(Color.parseColor(fillColor))
                                    .strokeColor(Color.parseColor(strokeColor))
                                    .strokeWidth(5f).clickable(true)
                                rectOptions.addAll(points)

                                googleMap?.let {
                                    val polygon: Polygon = it.addPolygon(rectOptions)
                                    polygon.setTag(geofenceDataBean)
                                    googlePolygonList.add(polygon)
                                }
                            }
                        }

                        // No size check here, so a null list throws and the catch below handles
                        // it.
                        3 -> {
                            val rectOptions = PolygonOptions()
                            rectOptions.fillColor(Color.parseColor(fillColor))
                                .strokeColor(Color.parseColor(strokeColor))
                                .strokeWidth(5f).clickable(true)
                            rectOptions.addAll(points!!)

                            googleMap?.let {
                                val polygon: Polygon = it.addPolygon(rectOptions)
                                polygon.setTag(geofenceDataBean)
                                geofencePolygonList.add(polygon)
                            }
                        }
                        else -> {}
                    }

                }
                MapProvider.MAP_PROVIDER_OSM -> {
                    when (geoType) {
                        1 -> {
                            // mapView!! throws before the osmdroid map is ready, and the catch
                            // below handles it.
                            infoWindow = MyInfoWindow(
                                requireActivity(),
                                R.layout.layout_geofence_info_window,
                                mapView!!
                            )
                            val polygon = org.osmdroid.views.overlay.Polygon()

                            // pointsAsCircle turns the centre and a radius of region × 1000 m into
                            // a ring of points.
                            polygon.setPoints(
                                org.osmdroid.views.overlay.Polygon.pointsAsCircle(
                                    GeoPoint(
                                        points!![0].latitude,
                                        points[0].longitude
                                    ), region!! * 1000
                                )
                            )// in meters
                            polygon.outlinePaint.strokeWidth = 5f
                            polygon.outlinePaint.color = Color.parseColor(strokeColor)
                            polygon.fillPaint.color = Color.parseColor(fillColor)
                            if (polygon.isInfoWindowOpen) {
                                polygon.closeInfoWindow()
                            }
                            polygon.setInfoWindow(infoWindow)
                            infoWindow.setGeofence(geofenceDataBean)
                            // Added on top of the existing overlays, above any markers already
                            // there.
                            mapView?.overlayManager?.add(polygon)
                            osmCircleList.add(polygon)
                        }

                        2 -> {
                            if (points != null && points.size > 3) {

                                infoWindow = MyInfoWindow(
                                    requireActivity(),
                                    R.layout.layout_geofence_info_window,
                                    mapView!!
                                )

                                val list = java.util.ArrayList<GeoPoint>()
                                points.forEach {
                                    list.add(GeoPoint(it.latitude, it.longitude))
                                }
                                val polygon = org.osmdroid.views.overlay.Polygon()

                                polygon.setPoints(list)
                                polygon.outlinePaint.color = Color.parseColor(strokeColor)
                                // Polygons use a stroke of 3 while circles use 5.
                                polygon.outlinePaint.strokeWidth = 3f
                                polygon.fillPaint.color = Color.parseColor(fillColor)
                                if (polygon.isInfoWindowOpen) {
                                    polygon.closeInfoWindow()
                                }
                                infoWindow.setGeofence(geofenceDataBean)
                                polygon.setInfoWindow(infoWindow)
                                mapView?.overlayManager?.add(polygon)
                                // Type 2 goes to osmGeofencePolygon and type 3 to osmPolygonList,
                                // while Google stores type 2 in googlePolygonList and type 3 in
                                // geofencePolygonList. clearPolygons empties all of them.
                                osmGeofencePolygon.add(polygon)
                            }
                        }

                        3 -> {
                            infoWindow = MyInfoWindow(
                                requireActivity(),
                                R.layout.layout_geofence_info_window,
                                mapView!!
                            )

                            val list = java.util.ArrayList<GeoPoint>()
                            points!!.forEach {
                                list.add(GeoPoint(it.latitude, it.longitude))
                            }
                            val polygon = org.osmdroid.views.overlay.Polygon()

                            polygon.setPoints(list)
                            polygon.outlinePaint.color = Color.parseColor(strokeColor)
                            polygon.outlinePaint.strokeWidth = 3f
                            polygon.fillPaint.color = Color.parseColor(fillColor)
                            if (polygon.isInfoWindowOpen) {
                                polygon.closeInfoWindow()
                            }
                            polygon.setInfoWindow(infoWindow)
                            infoWindow.setGeofence(geofenceDataBean)
                            mapView?.overlayManager?.add(polygon)
                            osmPolygonList.add(polygon)
                        }
                        else -> {}
                    }

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes a circle from drawCircle or addGeofence. Under Google the argument must be a Circle.
     * The list entry stays until clearPolygons runs.
     */
    open fun removeCircle(
        circle: Any?
    ) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (circle as Circle).remove()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.overlays?.remove(circle)
            }
        }
    }

    /**
     * Draws a circle with a radius of region × conversionUnit metres; region 2 with conversionUnit
     * 1000 gives 2000 m. Returns a Circle or an osmdroid Polygon to pass to removeCircle.
     */
    fun drawCircle(
        points: LatLng?, region: Double?, strokeColor: Int, fillColor: Int, conversionUnit: Double
    ): Any {
        return when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                //CircleGeofence
                val circleOp = CircleOptions()

                val circle = googleMap?.addCircle(
                    circleOp.center(points!!)
                        .radius(region!! * conversionUnit) // in meters
                        .fillColor(fillColor)
                        .clickable(true)
                        .strokeColor(strokeColor)
                        .strokeWidth(5f)
                )
                googleCircleList.add(circle!!)
                circle
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val polygon = org.osmdroid.views.overlay.Polygon()
                polygon.setPoints(
                    org.osmdroid.views.overlay.Polygon.pointsAsCircle(
                        GeoPoint(
                            points!!.latitude, points.longitude
                        ), region!! * conversionUnit
                    )
                )// in meters
                polygon.outlinePaint.strokeWidth = 5f
                polygon.outlinePaint.color = strokeColor
                polygon.fillPaint.color = fillColor
                // These circles use osmdroid's default bubble layout, unlike the MyInfoWindow in
                // addGeofence.
                val infoWindow = BasicInfoWindow(
                    org.osmdroid.library.R.layout.bonuspack_bubble,
                    mapView
                )
                polygon.setInfoWindow(infoWindow)
                // Index 1 places the circle just above the tile overlay that applyMapTileSource
                // keeps at index 0, below markers and later shapes.
                mapView?.overlayManager?.add(1, polygon)
                osmCircleList.add(polygon)
                polygon
            }
        }
    }

    /**
     * Reads the session type again and applies it without a dialog. It runs the same steps as the
     * dialog's OK button after saving.
     */
    fun refreshMapType() {
        currentMapType = sessionHelper.getMapType()
        applyMapTileSource()
        if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
            updateLiveTrackingMapTypeLabel()
        }
        val popUpWindow = VTSApplication.getInstance().popUpWindow
        popUpWindow?.refreshMap()
    }

    /**
     * Clusters the Google items again, or attaches the osmdroid clusterer again and reapplies the
     * clustering setting. Call it after a batch of showMarker calls and after resetClusterer,
     * which leaves the new clusterer off the overlays.
     */
    fun refreshMapOverlays() {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                clusterManager?.cluster()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.let { mapView ->
                    mapView.controller.setCenter(mapView.mapCenter)
                }
                // Under OSM, mapObject is the MapView set in onMapReady(MapView). The clusterer overlay is
                // added again and clustering is reapplied from the saved setting.
                mapObject?.let {
                    val mMapView = it as MapView
                    mMapView.overlays.add(osmClusterer)
                    setClusteringEnabled(sessionHelper.isCluster())
                    osmClusterer?.clusterer(mMapView)
                    mMapView.invalidate()
                }
            }
        }
    }

    /**
     * Animated version of moveToLocation: zoom 15.6 on both engines, over 1000 ms under osmdroid.
     */
    open fun zoomToLocation(latLng: LatLng) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.6f))
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.controller?.animateTo(
                    GeoPoint(latLng.latitude, latLng.longitude),
                    15.6, 1000L
                )
                mapView?.invalidate()
            }
        }
    }

    /**
     * Zooms out to the map's minimum, which is 3.0 under osmdroid as set in onMapReady.
     */
    fun resetZoom() {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.let { it.moveCamera(CameraUpdateFactory.zoomTo(it.minZoomLevel)) }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.controller?.setZoom(mapView?.minZoomLevel ?: 0.0)
                mapView?.invalidate()
            }
        }
    }

    /**
     * Removes all clustered markers but keeps the same clusterer. Under Google, cluster() then
     * draws the now empty set.
     */
    fun clearClusterItems() {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                clusterManager?.clearItems()
                clusterManager?.cluster()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                // Needs onMapReady(MapView) to have created osmClusterer, or this throws. The same
                // clusterer instance stays in use.
                mapView?.overlays?.removeAll(osmClusterer!!.items)
                osmClusterer?.items?.clear()
                osmClusterer?.invalidate()
                mapView?.invalidate()
            }
        }
    }

    /**
     * Removes every shape in the live engine's three lists from the map, then empties the lists.
     * Markers and lines from addMarker and addPolyLine are not touched.
     */
    fun clearPolygons() {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleCircleList.forEach {
                    it.remove()
                }
                googlePolygonList.forEach {
                    it.remove()
                }
                geofencePolygonList.forEach {
                    it.remove()
                }
                googleCircleList.clear()
                googlePolygonList.clear()
                geofencePolygonList.clear()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmCircleList.forEach {
                    mapView?.overlayManager?.remove(it)
                }
                osmPolygonList.forEach {
                    mapView?.overlayManager?.remove(it)
                }
                osmGeofencePolygon.forEach {
                    mapView?.overlayManager?.remove(it)
                }
                osmCircleList.clear()
                osmPolygonList.clear()
                osmGeofencePolygon.clear()
            }
        }
    }

    /**
     * Under Google, scroll and zoom gestures are turned off and the arguments are ignored. Under
     * osmdroid, scrolling is limited to the box around data when isDisableByBound is true, and
     * otherwise to the single point markerLatLong.
     */
    fun updateScrollBounds(
        data: ArrayList<LatLng>?,
        markerLatLong: LatLng?,
        isDisableByBound: Boolean
    ) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.uiSettings?.isScrollGesturesEnabled = false
                googleMap?.uiSettings?.isZoomGesturesEnabled = false
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                if (isDisableByBound) {
                    val builder = LatLngBounds.Builder()
                    val list = java.util.ArrayList<IGeoPoint>()
                    data?.forEach {
                        builder.include(it)
                        list.add(LabelledGeoPoint(it.latitude, it.longitude))
                    }
                    val boundingBox = BoundingBox.fromGeoPoints(list)
                    mapView?.let { view ->
                        view.setScrollableAreaLimitDouble(boundingBox)
                    }
                } else {
                    val list = java.util.ArrayList<IGeoPoint>()
                    markerLatLong?.let {
                        list.add(LabelledGeoPoint(it.latitude, it.longitude))
                    }
                    // A single point gives a box whose corners coincide, so scrolling is held to
                    // that position.
                    val boundingBox = BoundingBox.fromGeoPoints(list)
                    mapView?.let { view ->
                        view.setScrollableAreaLimitDouble(boundingBox)
                    }
                }

                mapView?.isFocusable = true
                mapView?.invalidate()
            }
        }
    }

    /**
     * These are hard casts, so marker must be non-null and of the live engine's marker type.
     */
    fun setMarkerDraggable(marker: Any?, isDraggable: Boolean) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (marker as Marker).isDraggable = isDraggable
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                (marker as org.osmdroid.views.overlay.Marker).setDraggable(isDraggable)
            }
        }
    }

    /**
     * Under Google this needs a Marker. Under osmdroid it removes from the overlays, so markers
     * that live only inside osmClusterer are not affected.
     */
    open fun removeMarker(marker: Any?) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (marker as Marker).remove()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.overlays?.remove(marker)
            }
        }
    }

    /**
     * The argument must be the live engine's Polyline type, as returned by addPolyLine.
     */
    open fun removePolyline(polyline: Any?) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (polyline as Polyline).remove()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.overlayManager?.remove(polyline as org.osmdroid.views.overlay.Polyline)
            }
        }
    }

    /**
     * Adds a MarkerItem to clustering and ignores any other type. Under Google the item appears
     * only after the next cluster() call or camera idle.
     */
    fun showMarker(markerData: Any) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (markerData as? MarkerItem)?.let {
                    clusterManager?.addItem(it)
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                (markerData as? MarkerItem)?.let { item ->
                    var updatedRotate = item.angle.toFloat()

                    when (item.markerType) {
                        "typeVehicle" -> {
                            val otherMarkerDrawable = ImageHelper(requireActivity()).getVehicleMarkerBitmap(
                                requireContext(),
                                sessionHelper.isLoadMarkerFromUrl(),
                                item.vehicleType ?: "",
                                item.vehicleStatus ?: ""
                            )
                            // Non-rotating vehicle types are drawn upright whatever their heading.
                            if (Utility.isNonRotatingVehicle(item.vehicleType)) {
                                updatedRotate = 0f
                            }
                            val pos = item.position

                            val finalImage: Bitmap
                            val finalRotate: Float

                            // With labels, the rotation is drawn into the bitmap next to the
                            // vehicle number, and finalRotate 360 makes createMarker set 360 - 360
                            // = 0. Without labels the marker itself turns: an angle of 90 gives
                            // finalRotate 270 and a rotation of 90.
                            if (sessionHelper.isShowMarkerLabel()) {
                                finalImage = ImageHelper(requireActivity()).createRotatedIcon(
                                    otherMarkerDrawable,
                                    item.vehicleNumber,
                                    updatedRotate
                                )
                                finalRotate = 360f
                            } else {
                                finalImage = otherMarkerDrawable
                                finalRotate = 360 - updatedRotate
                            }

                            val mMarker = createMarker(
                                pos,
                                finalImage,
                                0.5f,
                                0.5f,
                                finalRotate
                            )
                            val mMarkerNew = mMarker as? org.osmdroid.views.overlay.Marker
                            // The osmdroid listener returns true, so it consumes the tap.
                            mMarkerNew?.let { osmMarker ->
                                osmMarker.setOnMarkerClickListener { _, _ ->
                                    markerClickListener?.invoke(item)
                                    true
                                }
                            }
                            // The OSM marker was never added to the map's overlays; it reaches the
                            // map only through osmClusterer. Before onMapReady(MapView), osmClusterer is
                            // null and the marker is dropped.
                            osmClusterer?.add(if (mMarker is org.osmdroid.views.overlay.Marker) mMarker else null)
                        }
                        else -> {
                            // POI items use the icon for poiImageId; passing 360 gives a rotation
                            // of 0 in createMarker.
                            val pos = item.position
                            val mMarker = createMarker(
                                pos,
                                requireContext().loadMarkerBitmap(
                                    ImageHelper(requireActivity()).getPoiIconResId(item.poiImageId)
                                ),
                                0.5f,
                                0.5f,
                                360f
                            )
                            val mMarkerNew = mMarker as? org.osmdroid.views.overlay.Marker
                            mMarkerNew?.let { osmMarker ->
                                osmMarker.setOnMarkerClickListener { _, _ ->
                                    markerClickListener?.invoke(item)
                                    true
                                }
                            }
                            osmClusterer?.add(if (mMarker is org.osmdroid.views.overlay.Marker) mMarker else null)
                        }
                    }

                }
            }
        }
    }

    /**
     * Under Google this switches clustering on the renderer. Under osmdroid the clusterer radius
     * is set to 100 when enabled and 0 when disabled.
     */
    fun setClusteringEnabled(enabled: Boolean) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                clusterRender?.setClusterEnabled(enabled)
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                // Throws when onMapReady(MapView) has not yet created osmClusterer.
                osmClusterer!!.setRadius(if (enabled) 100 else 0)
            }
        }
    }

    /**
     * Applies the saved map type to the live map. Under Google it needs googleMap to be ready.
     * Under osmdroid it builds a new tile provider and TilesOverlay from mapId in the session
     * JSON, puts it at overlay index 0, and saves and restores the zoom around the swap.
     */
    fun applyMapTileSource() {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                utility.updateMapType(googleMap!!)
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                // Example: zoom 12 is saved and the map is set to its maximum of 18; after the
                // swap 18 > 17, so it goes back to 12.
                saveOsmZoomState()
                // Update the current tile source - create a new one and set it to the mapview
                mapView?.tileProvider?.detach()
                val tileProvider = MapTileProviderBasic(context)
                // A missing stored string gives a null bean, which falls to the default tile
                // source.
                val mapTypeBean = Gson().fromJson(sessionHelper.getMapProvider(), MapTypeBean::class.java)
                val tileSource: ITileSource = when (mapTypeBean?.mapId) {
                    1 -> MapTileSourceUtil.getDefaultTileSource()
                    2 -> MapTileSourceUtil.getSatelliteTileSource(context)
                    3 -> MapTileSourceUtil.getDefaultTileSource()
                    4 -> MapTileSourceUtil.getStreetTileSource(context)
                    5 -> MapTileSourceUtil.getDefaultTileSource()
                    6 -> MapTileSourceUtil.getDefaultTileSource()
                    7 -> MapTileSourceUtil.getStreetTileSource(context)
                    8 -> MapTileSourceUtil.getDefaultTileSource()
                    9 -> MapTileSourceUtil.getStreetTileSource(context)
                    10 -> MapTileSourceUtil.getHybridTileSource(context)
                    11 -> MapTileSourceUtil.getTerrainTileSource(context)
                    14 -> MapTileSourceUtil.getHybridTileSource(context)
                    16 -> MapTileSourceUtil.getDarkTileSource(context)
                    else -> MapTileSourceUtil.getDefaultTileSource()
                }
                tileProvider.setTileSource(tileSource)
                val mTilesOverlay = TilesOverlay(tileProvider, context)
                // In night mode the tile colours are inverted; when the mode is undefined or off,
                // any filter is cleared.
                when (requireContext().resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) {
                    android.content.res.Configuration.UI_MODE_NIGHT_UNDEFINED, android.content.res.Configuration.UI_MODE_NIGHT_NO -> mTilesOverlay.setColorFilter(
                        null
                    )
                    android.content.res.Configuration.UI_MODE_NIGHT_YES -> mTilesOverlay.setColorFilter(
                        TilesOverlay.INVERT_COLORS
                    )
                }

                // Index 0 is the tile slot. The old tiles are removed and the new ones inserted
                // there, so overlays above keep their order and drawCircle's index 1 stays just
                // above the tiles.
                val count = mapView?.overlays?.size ?: 0
                if (count > 0) {
                    mapView?.overlays?.removeAt(0)
                }
                mapView?.overlays?.add(0, mTilesOverlay)
                restoreOsmZoom()
            }
        }
    }

    /**
     * Acts only for RESULT_OK inside BottomNavigationActivity. RESULT_OK is -1, so the value
     * posted is true.
     */
    private fun onLocateMeResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK && requireActivity() is BottomNavigationActivity) {
            (requireActivity() as BottomNavigationActivity).locateMeViewModel?.location!!.setValue(
                activityResult.resultCode < 0
            )
        }
    }

    /**
     * True while the fragment is attached and neither detached nor being removed.
     */
    private fun isFragmentActive(): Boolean {
        return isAdded && !isDetached && !isRemoving
    }

    /**
     * Under Google it turns on the my-location layer without its button and moves the camera when
     * animating. Under osmdroid it attaches the location overlay on each update through
     * attachLocationOverlay.
     */
    fun onLocationUpdate(location: Location) {
        if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
            googleMap?.isMyLocationEnabled = true
            googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        }
        val userLatLng = LatLng(location.latitude, location.longitude)
        if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
            if (animateOnCurrentLocation) moveToLocation(userLatLng)
        } else if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_OSM) {
            attachLocationOverlay()
        }
    }

    /**
     * The first-fix callback may run off the main thread, so the camera move is posted to the UI
     * thread.
     */
    private fun postCenterOnLocation() {
        requireActivity().runOnUiThread { centerOnCurrentLocation() }
    }

    /**
     * Needs locationOverlay to hold a fix; it is reached only from the first-fix callback.
     */
    private fun centerOnCurrentLocation() {
        if (animateOnCurrentLocation) {
            moveToLocation(LatLng(locationOverlay?.myLocation!!.latitude, locationOverlay?.myLocation!!.longitude))
        }
    }

    /**
     * Runs when the osmdroid child reports ready. It stores the map, sets zoom limits of 3 to 18,
     * hides the zoom buttons, and creates osmClusterer and the location overlay before notifying
     * the subclass. The location overlay is enabled here but goes onto the map only in
     * attachLocationOverlay.
     */
    override fun onMapReady(mapView: MapView) {
        this.mapView = mapView
        this.mapObject = mapView
        mapView.setTileSource(TileSourceFactory.MAPNIK)

        // Use pinch zoom to adjust
        mapView.setMultiTouchControls(true)
        mapView.setMinZoomLevel(3.0)
        mapView.setMinZoomLevel(3.0)
        // restoreOsmZoom's check for a zoom above 17 depends on this maximum of 18, which
        // saveOsmZoomState jumps to.
        mapView.setMaxZoomLevel(18.0)

        mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        osmClusterer = OsmClusterRender(requireActivity())

        val provider = GpsMyLocationProvider(requireActivity())
        locationOverlay = MyLocationNewOverlay(provider, mapView)
        locationOverlay?.enableMyLocation()
        val myLocationIcon = Utility.createIconBitmap(requireActivity(), R.drawable.ic_my_location)
        locationOverlay?.setDirectionArrow(myLocationIcon, myLocationIcon)
        locationOverlay?.setPersonAnchor(0.1f, 0.1f)

        if (isFragmentActive()) onMapFragmentReady()
    }

    /**
     * Adds the location overlay to the map and, when animating, centres on the first fix.
     */
    fun attachLocationOverlay() {
        mapView?.overlayManager?.add(locationOverlay)
        if (animateOnCurrentLocation) {
            locationOverlay?.runOnFirstFix {
                postCenterOnLocation()
            }
        }
    }

    /**
     * Types 1 to 4 log an event; any other type returns early without logging.
     */
    private fun updateLiveTrackingMapTypeLabel() {
        val key = when (sessionHelper.getMapType()) {
            1 -> "live_tracking_inactive_roadmap"
            2 -> "live_tracking_inactive_satellite"
            3 -> "live_tracking_inactive_terrian"
            4 -> "live_tracking_inactive_hybrid"
            else -> return
        }
        logFirebaseEvent("live_tracking_map_type", key)
    }

    /**
     * Lowercasing with Locale.ENGLISH makes the match case-insensitive, so "Running" and "RUNNING"
     * both give the running key. An unknown status returns without logging.
     */
    fun updateVehicleStatusLabel(vehicleStatus: String) {
        val key = when (vehicleStatus.lowercase(Locale.ENGLISH)) {
            "all" -> "live_tracking_total_vehicle"
            "running" -> "live_tracking_running_vehicle"
            "stop" -> "live_tracking_stop_vehicle"
            "idle" -> "live_tracking_idle_vehicle"
            "inactive" -> "live_tracking_inactive_vehicle"
            else -> return
        }
        logFirebaseEvent("live_tracking_vehicle_status", key)
    }

    /**
     * Unlike clearClusterItems, the osmdroid branch drops the clusterer overlay and creates a new
     * empty clusterer that is not on the map until refreshMapOverlays adds it. osmClusterer must
     * already exist.
     */
    fun resetClusterer() {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                clusterManager?.clearItems()
                clusterManager?.cluster()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.overlays?.removeAll(osmClusterer!!.items)
                osmClusterer?.items?.clear()
                mapView?.overlays?.remove(osmClusterer!!)
                osmClusterer = OsmClusterRender(requireActivity())
            }
        }

    }

    /**
     * Under osmdroid only: stores the current zoom, then jumps to the maximum zoom.
     */
    fun saveOsmZoomState() {
        if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_OSM) {
            lastZoomLevel = mapView?.getZoomLevelDouble() ?: 0.0
            mapView?.controller?.setZoom(mapView?.maxZoomLevel ?: 0.0)
        }
    }

    /**
     * Puts the stored zoom back only when the map is above 17, meaning it is still near the
     * maximum set by saveOsmZoomState; lower zooms are left as they are.
     */
    fun restoreOsmZoom() {
        if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_OSM) {
            if ((mapView?.getZoomLevelDouble() ?: 0.0) > 17.0) {
                mapView?.controller?.setZoom(lastZoomLevel)
            }
        }
    }

    /**
     * first tells whether the stored JSON has at least one type; second is the parsed bean, null
     * when nothing is stored.
     */
    fun getSavedMapType(): Pair<Boolean, MapTypeBean?> {
        val mapTypeBean: MapTypeBean? = Gson().fromJson(sessionHelper.getMapProvider(), MapTypeBean::class.java)
        return Pair((mapTypeBean?.types?.size ?: 0) > 0, mapTypeBean)
    }

    /**
     * The flag is set before the fetch so any update it produces is handled with the new value; the
     * fix goes to onLocationUpdate.
     */
    fun setAnimateOnCurrentLocation(isAnimateOnCurrentLocation: Boolean) {
        animateOnCurrentLocation = isAnimateOnCurrentLocation
        (requireActivity() as BaseActivity<*>).setLocationCallback { it?.let(::onLocationUpdate) }
        // The fetch starts only after the callback is in place, so the first fix is not missed.
        getLocationUtility().fetchLocation()
    }
}
