/*
 * Hosts one map, either a Google Maps fragment or an osmdroid MapView, and gives subclasses calls
 * for markers, polylines, geofences, info windows and the camera that work the same under both
 * providers. Markers and shapes go in and out as Any and are cast back to the provider's own type
 * with as?, so a value of the other provider's type is ignored. onCreate runs initMapFragment,
 * which places the chosen fragment and registers this activity as its ready callback. The matching
 * onMapReady stores the map, wires the click, drag, zoom and camera listeners, and calls
 * onMapViewReady last. Most methods ask VTSApplication for the provider on each call, and
 * googleMap or mapView stays null until its onMapReady, so calls made earlier do nothing.
 * Subclasses plug in through the callback properties that the map listeners fire, and location
 * arrives through getCurrentLocation, the osmdroid my-location overlay and the fused updates
 * started in onConnected.
 */
package welratec.trakzee.base

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.StrokeStyle
import com.google.android.gms.maps.model.StyleSpan
import com.google.android.gms.maps.model.TextureStyle
import com.google.gson.Gson
import com.google.maps.android.SphericalUtil
import com.google.maps.android.collections.MarkerManager
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import org.osmdroid.config.Configuration
import org.osmdroid.config.IConfigurationProvider
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.MapTileProviderArray
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.tileprovider.util.StorageUtils
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.OverlayWithIW
import org.osmdroid.views.overlay.Polygon
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.TilesOverlay
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import org.osmdroid.views.overlay.simplefastpoint.LabelledGeoPoint
import welratec.trakzee.R
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.MapTileSourceUtil
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.interfaces.GoogleMapReadyCallBack
import welratec.trakzee.main.tooltip.SingleVehicleActivity
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.osmmap.BaseOsmFragment
import welratec.trakzee.osmmap.OnOsmMapReadyCallback
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.BaseGoogleMapFragment
import welratec.trakzee.widget.CustomGoogleInfoWindow
import welratec.trakzee.widget.CustomOsmInfoWindow

/**
 * Implements the ready callbacks of both providers, the Google marker click listener and
 * osmdroid's tap and map listeners, so one activity receives events from whichever map is active.
 */
@Suppress("DEPRECATION")
abstract class BaseMapActivity<VB : ViewBinding>(inflate: (LayoutInflater) -> VB) :
    BaseActivity<VB>(inflate), IBaseMap, OnOsmMapReadyCallback, GoogleMapReadyCallBack,
    GoogleMap.OnMarkerClickListener, MapEventsReceiver, MapListener, GoogleApiClient.ConnectionCallbacks {

    /**
     * Copied from VTSApplication in onCreate. The methods below query VTSApplication again on each
     * call instead of reading this field.
     */
    var mapProvider: MapProvider? = null
    /**
     * Set only by onMapReady(GoogleMap). It stays null under OSM and before the fragment's map is
     * ready, so every googleMap?. call in this class does nothing then.
     */
    var googleMap: GoogleMap? = null
        private set
    /**
     * The osmdroid counterpart of googleMap, set by onMapReady(MapView). It is null under Google
     * and before that call.
     */
    private var mapView: MapView? = null
    /**
     * Assigned in initMapFragment. onMapReady(GoogleMap) casts it to BaseGoogleMapFragment with a
     * hard cast, so it must hold the Google fragment whenever that callback runs.
     */
    private lateinit var mapFragment: Fragment
    /**
     * Created and enabled in onMapReady(MapView) but not attached to the map there.
     * refreshLocationOverlay is what puts it into the overlay list.
     */
    private var myLocationOverlay: MyLocationNewOverlay? = null
    /**
     * Holds the GoogleMap or MapView whose onMapReady ran last. Reading it before either callback
     * throws, because it is lateinit.
     */
    lateinit var mapProviderView: Any
    /**
     * Used only under Google. The manager wraps the map, and addMarker and addPlaybackMarker add
     * through markerCollection so the collection's click and drag listeners set in onMapReady
     * receive the events. Under OSM both stay uninitialised.
     */
    lateinit var markerManager: MarkerManager
    lateinit var markerCollection: MarkerManager.Collection

    /**
     * Set in onMapReady(GoogleMap). showMarkerInfoWindow installs it as the map's adapter, and a
     * map tap removes it again.
     */
    private lateinit var googleInfoWindow: CustomGoogleInfoWindow

    /**
     * Google circles, squares and polygons drawn by drawGeofence. They are created in
     * initMapFragment only when Google is the provider.
     */
    private lateinit var alGeoCircle: ArrayList<Circle>
    private lateinit var alGeoPolyGon: ArrayList<com.google.android.gms.maps.model.Polygon>
    private lateinit var alGeoSquare: ArrayList<com.google.android.gms.maps.model.Polygon>

    /**
     * The OSM geofence polygons, created in initMapFragment only under OSM. removeAllGeofences
     * passes them to the overlay manager for removal.
     */
    private lateinit var alGeoCircleOsm: ArrayList<Polygon>
    private lateinit var alGeoSquareOsm: ArrayList<Polygon>
    private lateinit var alGeoPolyGonOsm: ArrayList<Polygon>

    /**
     * Built in onMapReady(MapView) around layout_osm_info_window. showMarkerInfoWindow fills it
     * and attaches it to an OSM marker.
     */
    private lateinit var osmInfoWindow: CustomOsmInfoWindow

    /**
     * Receives the marker position on drag start, on each drag step and on drag end. Google
     * markers reach it through markerCollection, OSM markers through the listener set in
     * addMarker.
     */
    var markerDragCallback: ((LatLng) -> Unit)? = null
    /**
     * Receives the zoom as a Double. Under Google it fires once the map has loaded and on every
     * camera move; under OSM it fires from onZoom.
     */
    var zoomCallback: ((Double) -> Unit)? = null
    /**
     * Run by the Google fragment's map-loaded hook in onMapReady, just before the first zoom
     * report. The OSM path does not call it.
     */
    var mapReadyCallback: (() -> Unit)? = null
        private set

    // Callback-related state
    private var mapClickCallback: ((LatLng) -> Unit)? = null
    /**
     * Receives each location as a LatLng. Under Google it comes from the fused updates set up in
     * onConnected; under OSM it comes from the overlay's runOnFirstFix hook through
     * notifyLocationChanged.
     */
    var locationUpdateCallback: ((LatLng) -> Unit)? = null
    /**
     * Called with the marker and its markerDataMap value, and only when that value is non-null.
     * Google markers tagged "onVehicleClick" or carrying a PlayBackMarkerDetail never reach it.
     */
    private var markerClickCallback: ((Any, Any) -> Unit)? = null
    /**
     * Counts Google marker taps, and each tap writes the new count into the tapped marker's
     * zIndex. addMarker uses zIndex 1 and addPlaybackMarker uses 2, so the first tap gives 1 and
     * ties with vehicle markers. From the third tap on, the tapped marker sits above both kinds.
     */
    private var markerClickCount = 0
    /**
     * Maps each marker made by addMarker, Google or OSM, to the data passed in. A null value is
     * kept, and it means the click callback is skipped for that marker.
     */
    private var markerDataMap: HashMap<Any, Any?> = HashMap()

    /**
     * Mirrors the stored map type. It is set in onCreate and again when the map-type dialog is
     * confirmed.
     */
    var currentMapType = 0

    /**
     * Fired when a Google camera move starts with reason 1 or 2, and on each finger-down on the
     * OSM view.
     */
    private var cameraIdleCallback: (() -> Unit)? = null
    /**
     * Receives markers made by addPlaybackMarker, Google or OSM, together with their
     * PlayBackMarkerDetail.
     */
    private var playbackMarkerClickCallback: ((Any, PlayBackMarkerDetail<*>) -> Unit)? = null
    /**
     * Fired for Google markers tagged "onVehicleClick". Under OSM it fires on each tap of a marker
     * from addMarker that has an entry in markerDataMap.
     */
    private var vehicleClickCallback: (() -> Unit)? = null

    /**
     * False while a camera animation started by animateCameraWithCameraPosition or
     * animateCameraToLatLng is running, and true otherwise. The Google callbacks set it back on
     * both finish and cancel.
     */
    var isCameraAnimating = true
    var isOverlayReady = false
    /**
     * Decides whether incoming locations also move the camera. getCurrentLocation overwrites it on
     * each call.
     */
    var isAnimateOnCurrentLocation = false
    /**
     * OSM zoom recorded by zoomToMaxLevel, so restoreZoomLevel can return to it after the tile
     * layer is swapped.
     */
    private var savedZoomLevel = 0.0
    private var isOptionEnabled = false

    private var googleApiClient: GoogleApiClient? = null
    /**
     * Built in onConnected and read by startLocationUpdates. Starting updates before onConnected
     * has run therefore throws an uninitialised-property error.
     */
    private lateinit var mLocationRequest: LocationRequest
    /**
     * The callback is created in onConnected, and the client is fetched again each time
     * startLocationUpdates runs. stopLocationUpdates does nothing until the callback exists.
     */
    private var locationCallback2: LocationCallback? = null
    private var fusedLocationClient2: FusedLocationProviderClient? = null

    /**
     * Registered as a property initialiser, so it exists before the activity reaches the started
     * state, as registerForActivityResult requires. onConnected launches the location-settings
     * resolution through it, and onDestroy unregisters it.
     */
    private val locationSettingsLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            onLocationSettingsResult(this, result)
        }

    /**
     * Logs one analytics event whose label follows the stored map type 1 to 4. Any other stored
     * value logs nothing.
     */
    private fun updateLiveTrackingMapTypeLabel() {
        when (getAppPreference().getMapType()) {
            1 -> logEvent("live_tracking_map_type", "live_tracking_inactive_roadmap")
            2 -> logEvent("live_tracking_map_type", "live_tracking_inactive_satellite")
            3 -> logEvent("live_tracking_map_type", "live_tracking_inactive_terrian")
            4 -> logEvent("live_tracking_map_type", "live_tracking_inactive_hybrid")
        }
    }

    /** Re-adds the my-location overlay and reports the first fix. */
    private fun refreshLocationOverlay() {
        // Removing the overlay first keeps it from being listed twice, since this runs again on
        // each location update and after each settings result.
        if (myLocationOverlay != null) {
            mapView?.overlayManager?.remove(myLocationOverlay)
        }
        mapView?.overlayManager?.add(myLocationOverlay)
        // The hook may run off the main thread, so the camera move and callback are posted to the
        // UI thread.
        myLocationOverlay?.runOnFirstFix {
            runOnUiThread { notifyLocationChanged(this) }
        }
    }

    /**
     * Both coordinates use !! on myLocation, so this must run only once the overlay holds a
     * location, which runOnFirstFix ensures. It moves the camera at zoom 15.6 when
     * isAnimateOnCurrentLocation is set, then reports the point.
     */
    private fun notifyLocationChanged(activity: BaseMapActivity<*>) {
        val latitude = activity.myLocationOverlay?.myLocation!!.latitude
        val longitude = activity.myLocationOverlay?.myLocation!!.longitude
        val currentLatLng = LatLng(latitude, longitude)

        if (activity.isAnimateOnCurrentLocation) {
            activity.moveCameraToLatLng(currentLatLng)
        }

        activity.locationUpdateCallback?.invoke(currentLatLng)
    }

    /**
     * Writes the visibility only when it differs from the current value. The OSM branch also
     * invalidates the MapView so the change is drawn without waiting for another redraw.
     */
    private fun updatePolylineVisibility(polyline: Any?, isShow: Boolean) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val googlePolyline = polyline as? com.google.android.gms.maps.model.Polyline
                if (googlePolyline != null && googlePolyline.isVisible != isShow) {
                    googlePolyline.isVisible = isShow
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val osmPolyline = polyline as? Polyline
                if (osmPolyline != null && osmPolyline.isVisible != isShow) {
                    osmPolyline.isVisible = isShow
                    mapView?.invalidate()
                }
            }
        }
    }

    /**
     * The check returns early only when neither fine nor coarse location is granted; 0 is
     * PackageManager.PERMISSION_GRANTED. With either one granted, updates start. The null Looper
     * delivers callbacks on the calling thread's looper.
     */
    private fun startLocationUpdates() {
        fusedLocationClient2 = LocationServices.getFusedLocationProviderClient(this)
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0 &&
            ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0
        ) {
            return
        }
        locationCallback2?.let { cb ->
            fusedLocationClient2?.requestLocationUpdates(mLocationRequest, cb, null)
        }
    }

    private fun stopLocationUpdates() {
        locationCallback2?.let { fusedLocationClient2?.removeLocationUpdates(it) }
    }

    /**
     * Only RESULT_OK acts; a cancelled dialog changes nothing. SingleVehicleActivity is first
     * flagged as having location on. Google then fetches a location through getCurrentLocation,
     * keeping the current animate setting, while OSM re-attaches the my-location overlay.
     */
    private fun onLocationSettingsResult(activity: BaseMapActivity<*>, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            if (activity is SingleVehicleActivity) {
                activity.isLocationEnabled = true
            }
            if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
                activity.getCurrentLocation(activity.isAnimateOnCurrentLocation)
            } else {
                activity.refreshLocationOverlay()
            }
        }
    }

    /**
     * Both onFinish and onCancel restore isCameraAnimating to true. An animation cut short by a
     * gesture or by another camera call therefore does not leave the flag false.
     */
    private fun runCameraAnimation(
        activity: BaseMapActivity<*>,
        cameraPosition: CameraPosition
    ) {
        activity.googleMap?.animateCamera(
            CameraUpdateFactory.newCameraPosition(cameraPosition),
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    activity.isCameraAnimating = true
                }

                override fun onCancel() {
                    activity.isCameraAnimating = true
                }
            }
        )
    }

    /**
     * Reads the checked row at OK time, because the dialog's single-choice listener is null, and
     * stores that row's typeId. The stored value is reloaded into currentMapType and applied to
     * the map. Analytics logging runs only under Google, and both popup windows on VTSApplication
     * refresh their own map type before the dialog closes.
     */
    private fun onMapTypeSelected(
        activity: BaseMapActivity<*>,
        tempMapTypeBean: MapTypeBean,
        dialog: DialogInterface,
        which: Int
    ) {
        val currentPosition = (dialog as AlertDialog).listView.checkedItemPosition
        activity.getAppPreference().setMapType(tempMapTypeBean.types[currentPosition].typeId)

        activity.currentMapType = activity.getAppPreference().getMapType()
        activity.applyMapType()

        if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
            activity.updateLiveTrackingMapTypeLabel()
        }

        VTSApplication.getInstance().popUpWindow?.refreshMapType()
        VTSApplication.getInstance().popUpWindowV2?.refreshMapType()
        dialog.dismiss()
    }

    /**
     * Cancel only closes the dialog, and the stored map type stays as it was.
     */
    private fun onMapTypeCancelled(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

    /**
     * Google padding moves the map's controls and the point the camera centres on. OSM gets plain
     * view padding on the MapView.
     */
    override fun setMapPadding(left: Int, top: Int, right: Int, bottom: Int) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> googleMap?.setPadding(left, top, right, bottom)
            MapProvider.MAP_PROVIDER_OSM -> mapView?.setPadding(left, top, right, bottom)
        }
    }

    /**
     * A marker of the other provider's type fails the as? cast and is left unchanged.
     */
    fun setMarkerDraggable(marker: Any, isDraggable: Boolean) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (marker as? com.google.android.gms.maps.model.Marker)?.setDraggable(isDraggable)
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                (marker as? Marker)?.setDraggable(isDraggable)
            }
        }
    }

    /**
     * The steps run in a set order. markerManager must exist before markerCollection, and the
     * collection's listeners are set before any marker is added. onMapViewReady runs last, so
     * subclasses can add markers and shapes from it at once.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        mapProviderView = googleMap
        // The traffic layer follows the stored isTrafficLayer preference each time the map becomes
        // ready.
        this.googleMap?.setTrafficEnabled(getAppPreference().isTrafficLayer)

        markerManager = MarkerManager(googleMap)
        markerCollection = markerManager.newCollection()
        googleInfoWindow = CustomGoogleInfoWindow(this)
        // The click listener goes on the collection, not the map, because MarkerManager takes over
        // the map's marker listener and dispatches to the collection that owns the tapped marker.
        markerCollection.setOnMarkerClickListener(this)
        // A map tap drops the custom info-window adapter, so markers use the default window until
        // showMarkerInfoWindow installs googleInfoWindow again. The tapped point is then passed to
        // mapClickCallback.
        googleMap.setOnMapClickListener { latLng ->
            googleMap.setInfoWindowAdapter(null)
            mapClickCallback?.invoke(latLng)
        }
        markerCollection.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(marker: com.google.android.gms.maps.model.Marker) {
                markerDragCallback?.invoke(marker.position)
            }

            override fun onMarkerDrag(marker: com.google.android.gms.maps.model.Marker) {
                markerDragCallback?.invoke(marker.position)
            }

            override fun onMarkerDragEnd(marker: com.google.android.gms.maps.model.Marker) {
                markerDragCallback?.invoke(marker.position)
            }
        })

        (mapFragment as BaseGoogleMapFragment).setOnMapLoaded {
            // Runs once the fragment reports the map loaded. The ready callback fires first, then
            // one zoom report, so listeners start with the current zoom.
            mapReadyCallback?.invoke()
            this.googleMap?.let { map ->
                zoomCallback?.invoke(map.cameraPosition.zoom.toDouble())
            }
        }

        // Reports the zoom repeatedly while the camera is moving, not only when the move ends.
        googleMap.setOnCameraMoveListener {
            this.googleMap?.let { map ->
                zoomCallback?.invoke(map.cameraPosition.zoom.toDouble())
            }
        }

        // Reason 1 is a user gesture, and reason 2 is a built-in animation started by the user,
        // such as the zoom controls. Moves started by code (reason 3) do not fire the callback.
        googleMap.setOnCameraMoveStartedListener { reason ->
            when (reason) {
                1 -> {
                    cameraIdleCallback?.invoke()
                }
                2 -> {
                    cameraIdleCallback?.invoke()
                }
            }
        }

        onMapViewReady()
    }

    /**
     * Returns the provider's raw rotation. An OSM marker placed with angle 90 reads back as 270,
     * because OSM stores 360 - angle. A marker of the wrong type yields 0.
     */
    fun getMarkerRotation(marker: Any): Float {
        val rotation: Float? = when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> (marker as? com.google.android.gms.maps.model.Marker)?.rotation
            MapProvider.MAP_PROVIDER_OSM -> (marker as? Marker)?.rotation
        }
        return rotation ?: 0.0f
    }

    /**
     * Applies only under OSM. It saves the current zoom, then jumps to the view's maximum, which
     * onMapReady(MapView) sets to 18. applyMapType calls it before swapping tiles and undoes it
     * with restoreZoomLevel.
     */
    fun zoomToMaxLevel() {
        if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_OSM) {
            savedZoomLevel = mapView?.zoomLevelDouble ?: 0.0
            mapView?.controller?.setZoom(mapView?.maxZoomLevel ?: 0.0)
        }
    }

    /**
     * Google uses the map's own minimum zoom. OSM uses the view's minimum, which
     * onMapReady(MapView) sets to 3.
     */
    fun zoomToMinLevel() {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.let { map ->
                    map.moveCamera(CameraUpdateFactory.zoomTo(map.minZoomLevel))
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.controller?.setZoom(mapView?.minZoomLevel ?: 0.0)
            }
        }
    }

    /**
     * Passing null detaches the callback. It fires on Google map taps and on OSM single taps.
     */
    fun setMapClickCallback(callback: ((LatLng) -> Unit)?) {
        mapClickCallback = callback
    }

    fun setMarkerClickCallbackV2(callback: ((Any, Any) -> Unit)?) {
        markerClickCallback = callback
    }

    /**
     * Nothing is done on suspension.
     */
    override fun onConnectionSuspended(p0: Int) {}

    fun setCameraIdleCallback(callback: (() -> Unit)?) {
        cameraIdleCallback = callback
    }

    fun setPlaybackMarkerClickCallback(callback: ((Any, PlayBackMarkerDetail<*>) -> Unit)?) {
        playbackMarkerClickCallback = callback
    }

    /**
     * Returns the Google point list as the map hands it back. OSM points are converted one by one
     * to LatLng, and a null or wrong-type value yields an empty list.
     */
    fun getPolylinePoints(polyline: Any?): List<LatLng> {
        if (polyline != null) {
            when (VTSApplication.getInstance().getMapProvider()) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    val googlePolyline = polyline as? com.google.android.gms.maps.model.Polyline
                    if (googlePolyline != null) {
                        return googlePolyline.points
                    }
                }
                MapProvider.MAP_PROVIDER_OSM -> {
                    val osmPolyline = polyline as? Polyline
                    if (osmPolyline != null) {
                        return osmPolyline.actualPoints.map { LatLng(it.latitude, it.longitude) }
                    }
                }
            }
        }
        return ArrayList()
    }

    fun setVehicleClickCallback(callback: (() -> Unit)?) {
        vehicleClickCallback = callback
    }

    /**
     * Has the same effect as setMapPadding, but it is open so subclasses can override it.
     */
    open fun updateMapPadding(left: Int, top: Int, right: Int, bottom: Int) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> googleMap?.setPadding(left, top, right, bottom)
            MapProvider.MAP_PROVIDER_OSM -> mapView?.setPadding(left, top, right, bottom)
        }
    }

    /**
     * Returns defaultZoom until the map is ready. The OSM zoom is narrowed to Float.
     */
    // Points between two fixes for smooth marker movement: 50 steps along the shortest path, the end point last
    fun getIntermediatePoints(from: LatLng, to: LatLng): ArrayList<LatLng> {
        // step / 50.0 gives the fractions 0.02, 0.04 and so on up to 1.0, so the starting point
        // itself is left out. The division must stay floating-point, because step / 50 would be 0
        // for every step but the last.
        val points = ArrayList<LatLng>()
        for (step in 1..50) points.add(SphericalUtil.interpolate(from, to, step / 50.0))
        return points
    }

    /**
     * moveCameraToPosition calls this with the default of 0, so before the map is ready it targets
     * zoom 0.
     */
    fun getZoomLevel(defaultZoom: Float = 0f): Float {
        return when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> googleMap?.cameraPosition?.zoom ?: defaultZoom
            MapProvider.MAP_PROVIDER_OSM -> mapView?.zoomLevelDouble?.toFloat() ?: defaultZoom
        }
    }

    /**
     * Replaces every point of the line. In the OSM branch, associateBy is called only for its
     * lambda, which appends each converted point to list in input order. The map it builds is
     * discarded.
     */
    fun setPolylinePoints(alData: ArrayList<LatLng>, polyline: Any?) {
        if (polyline != null) {
            when (VTSApplication.getInstance().getMapProvider()) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    (polyline as? com.google.android.gms.maps.model.Polyline)?.points = alData
                }
                MapProvider.MAP_PROVIDER_OSM -> {
                    val list = ArrayList<GeoPoint>()
                    alData.associateBy { list.add(GeoPoint(it.latitude, it.longitude)) }
                    (polyline as? Polyline)?.setPoints(list)
                }
            }
        }
    }

    /**
     * Vehicle markers are flat, so they lie on the map and turn with it. They sit at zIndex 1 and
     * are anchored at the given fractions of the image. The returned object is what the other
     * marker methods expect back.
     */
    override fun addMarker(
        latLng: LatLng,
        image: Bitmap,
        xAnchor: Float,
        yAnchor: Float,
        angle: Float,
        data: Any?
    ): Any {
        return when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val googleMarker = markerCollection.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .flat(true)
                        .rotation(angle)
                        .zIndex(1.0f)
                        .icon(BitmapDescriptorFactory.fromBitmap(image))
                        .anchor(xAnchor, yAnchor)
                )
                // The tag sends Google taps in onMarkerClick to vehicleClickCallback. If the
                // collection returns null, the data is stored under a new plain object, and a
                // plain object is returned.
                googleMarker?.tag = "onVehicleClick"
                markerDataMap[googleMarker ?: Any()] = data
                googleMarker ?: Any()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val osmMarker = Marker(mapView)
                osmMarker.position = GeoPoint(latLng.latitude, latLng.longitude)
                osmMarker.icon = BitmapDrawable(resources, image)
                osmMarker.setFlat(true)
                // osmdroid rotates markers counter-clockwise, so the clockwise angle is mirrored:
                // 30 becomes 330.
                osmMarker.rotation = 360 - angle
                (osmMarker as OverlayWithIW).setInfoWindow(null)
                osmMarker.setAnchor(xAnchor, yAnchor)
                // Each of the three drag events reports the current position. The !! unwraps rely
                // on osmdroid passing a marker that has a position.
                osmMarker.setOnMarkerDragListener(object : Marker.OnMarkerDragListener {
                    override fun onMarkerDrag(marker: Marker?) {
                        markerDragCallback?.invoke(
                            LatLng(marker?.position?.latitude!!, marker!!.position?.longitude!!)
                        )
                    }

                    override fun onMarkerDragEnd(marker: Marker?) {
                        markerDragCallback?.invoke(
                            LatLng(marker?.position?.latitude!!, marker!!.position?.longitude!!)
                        )
                    }

                    override fun onMarkerDragStart(marker: Marker?) {
                        markerDragCallback?.invoke(
                            LatLng(marker?.position?.latitude!!, marker!!.position?.longitude!!)
                        )
                    }
                })
                // Appended after the tile layer and any earlier overlays, so it draws above them.
                mapView?.overlays?.add(osmMarker)
                markerDataMap[osmMarker] = data
                // The listener returns true to consume the tap, so osmdroid's default marker
                // handling does not run. The vehicle callback fires first, then
                // markerClickCallback only when the stored data is non-null.
                osmMarker.setOnMarkerClickListener { _, _ ->
                    if (markerDataMap.containsKey(osmMarker)) {
                        vehicleClickCallback?.invoke()
                        val markerData = markerDataMap[osmMarker]
                        if (markerData != null) {
                            markerClickCallback?.invoke(osmMarker, markerData)
                        }
                    }
                    true
                }
                osmMarker
            }
        }
    }

    /**
     * Turns off every Google gesture: pan, zoom, tilt and rotate. The OSM view is left as it is.
     */
    fun disableGoogleMapUiSetting() {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.uiSettings?.setAllGesturesEnabled(false)
            }
            else -> {}
        }
    }

    /**
     * Closes the window only if it is open. A null or wrong-type marker is ignored.
     */
    fun hideInfoWindow(marker: Any?) {
        if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_OSM) {
            val osmMarker = marker as? Marker
            if (osmMarker != null && osmMarker.isInfoWindowShown) {
                osmMarker.closeInfoWindow()
            }
        } else if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
            val googleMarker = marker as? com.google.android.gms.maps.model.Marker
            if (googleMarker != null && googleMarker.isInfoWindowShown) {
                googleMarker.hideInfoWindow()
            }
        }
    }

    fun setOptionEnabled(value: Boolean) {
        isOptionEnabled = value
    }

    /**
     * Returning false leaves scroll events unhandled by this listener.
     */
    override fun onScroll(event: ScrollEvent?): Boolean = false

    /** Accepts a single polyline or a Pair of polylines. */
    fun showPolyline(polyline: Any?, isShow: Boolean) {
        // For a Pair, the first element is handled here. The second then goes through the same
        // path as a single polyline, which matches the Pair returned by addRoadPolyline.
        var target = polyline
        if (target is Pair<*, *>) {
            updatePolylineVisibility(target.first, isShow)
            target = target.second
        }
        updatePolylineVisibility(target, isShow)
    }

    /**
     * Google jumps straight to the target. OSM first sets the zoom to at least 16, then animates
     * over 1000 ms to the target at the requested zoom. With zoomLevel 12 it snaps to 16 and zooms
     * back out to 12 while panning; with 17 it sets 17 and stays there.
     */
    fun moveCameraWithZoom(zoomLevel: Double, latLng: LatLng) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel.toFloat()))
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                if (zoomLevel > 16.0) {
                    mapView?.controller?.setZoom(zoomLevel)
                } else {
                    mapView?.controller?.setZoom(16.0)
                }
                mapView?.controller?.animateTo(GeoPoint(latLng.latitude, latLng.longitude), zoomLevel, 1000L)
            }
        }
    }

    /**
     * Returning false keeps the Google default of centring on the marker and opening its info
     * window. The tag decides the route: the vehicle tag first, then a PlayBackMarkerDetail tag,
     * then markerDataMap.
     */
    override fun onMarkerClick(marker: com.google.android.gms.maps.model.Marker): Boolean {
        marker.zIndex = (++markerClickCount).toFloat()

        if (marker.tag == "onVehicleClick") {
            vehicleClickCallback?.invoke()
        } else {
            val markerDetail = marker.tag as? PlayBackMarkerDetail<*>
            if (markerDetail != null) {
                playbackMarkerClickCallback?.invoke(marker, markerDetail)
            } else if (markerDataMap.containsKey(marker)) {
                val data = markerDataMap[marker]
                if (data != null) {
                    markerClickCallback?.invoke(marker, data)
                }
            }
        }
        return false
    }

    /**
     * Under Google, this turns on the built-in location dot but hides its button, and moves the
     * camera without changing zoom if asked. Under OSM, the overlay is re-attached and reports the
     * location itself.
     */
    fun onCurrentLocationReceived(location: Location) {
        if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
            googleMap?.isMyLocationEnabled = true
            googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        }
        val latLng = LatLng(location.latitude, location.longitude)
        if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
            if (isAnimateOnCurrentLocation) {
                moveCameraToLatLngKeepZoom(latLng)
            }
        } else if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_OSM) {
            refreshLocationOverlay()
        }
    }

    /**
     * Only the chosen provider's three geofence lists are created here, and the other three stay
     * uninitialised. Code that touches a list must run on the matching provider path.
     */
    open fun initMapFragment() {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                alGeoCircle = ArrayList()
                alGeoSquare = ArrayList()
                alGeoPolyGon = ArrayList()
                val fragment = BaseGoogleMapFragment()
                mapFragment = fragment
                fragment.setReadyCallback(this)
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                alGeoCircleOsm = ArrayList()
                alGeoSquareOsm = ArrayList()
                alGeoPolyGonOsm = ArrayList()
                // osmdroid's global configuration gets its user agent and storage paths before the
                // fragment is created and starts loading tiles.
                val config: IConfigurationProvider = Configuration.getInstance()
                config.userAgentValue = "com.tracking.fleetapp"
                config.osmdroidBasePath = StorageUtils.getStorage()
                config.osmdroidTileCache = StorageUtils.getStorage()
                val fragment = BaseOsmFragment()
                mapFragment = fragment
                fragment.setOnMapReadyCallback(this)
            }
        }
        // The fragment replaces whatever is in the container from getMapLayoutId. commit is
        // asynchronous, so the map arrives later through onMapReady.
        supportFragmentManager.beginTransaction()
            .replace(getMapLayoutId(), mapFragment)
            .commit()
    }

    /**
     * Fills the window with the distance, speed unit and vehicle position, then shows it. Under
     * both providers the window content is set before the show call, which is when the window is
     * drawn.
     */
    fun showMarkerInfoWindow(marker: Any, distance: Double, speedUnit: String, vehiclePosition: LatLng) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                // The adapter is installed again on each call, because a map tap removes it.
                googleMap?.setInfoWindowAdapter(googleInfoWindow)
                val googleMarker = marker as? com.google.android.gms.maps.model.Marker
                if (googleMarker != null) {
                    googleMarker.isInfoWindowShown
                    // Hiding the window and showing it again makes the adapter build it afresh
                    // with the new vehicle info.
                    googleMarker.hideInfoWindow()
                    googleMarker.setInfoWindowAnchor(0.5f, 0.5f)
                    googleInfoWindow.setVehicleInfo(distance, speedUnit, vehiclePosition)
                    googleMarker.showInfoWindow()
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val osmMarker = marker as? Marker
                if (osmMarker != null) {
                    if (osmMarker.isInfoWindowShown) {
                        osmMarker.closeInfoWindow()
                    }
                    osmMarker.setInfoWindowAnchor(0f, 0f)
                    osmInfoWindow.setVehicleInfo(distance, speedUnit, vehiclePosition)
                    (osmMarker as OverlayWithIW).setInfoWindow(osmInfoWindow)
                    osmMarker.showInfoWindow()
                    // Removing and re-adding the marker moves it to the end of the overlay list,
                    // so it and its window draw above the other overlays.
                    mapView?.overlays?.remove(osmMarker)
                    mapView?.overlays?.add(osmMarker)
                    mapView?.invalidate()
                }
            }
        }
        // Logs the map-type event under both providers, not only under Google.
        updateLiveTrackingMapTypeLabel()
    }

    /**
     * Unlike setMapPadding, this sets the fragment's own margins through the fragment and leaves
     * the map's padding alone.
     */
    fun setMapFragmentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (mapFragment as? BaseGoogleMapFragment)?.setMapMargins(left, top, right, bottom)
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                (mapFragment as? BaseOsmFragment)?.setMapMargins(left, top, right, bottom)
            }
        }
    }

    /**
     * Swaps the icon, position and rotation in one call, and mirrors the OSM angle as addMarker
     * does.
     */
    override fun changeMarkerPosition(marker: Any, position: LatLng, bitmap: Bitmap, angle: Float) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val googleMarker = marker as? com.google.android.gms.maps.model.Marker
                if (googleMarker != null) {
                    googleMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    googleMarker.position = position
                    googleMarker.rotation = angle
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val osmMarker = marker as? Marker
                if (osmMarker != null) {
                    osmMarker.icon = BitmapDrawable(resources, bitmap)
                    osmMarker.position = GeoPoint(position.latitude, position.longitude)
                    osmMarker.rotation = 360 - angle
                }
            }
        }
    }

    /**
     * Tests the point against the area currently on screen. It returns false before the map is
     * ready.
     */
    fun isLatLngVisible(latLng: LatLng): Boolean {
        return when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.projection?.visibleRegion?.latLngBounds?.contains(latLng) ?: false
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.boundingBox?.contains(GeoPoint(latLng.latitude, latLng.longitude)) ?: false
            }
        }
    }

    /**
     * Reads the whole point list, appends one point and writes the list back, so each call copies
     * the full line.
     */
    fun addPointToPolyline(position: LatLng, polyline: Any?) {
        if (polyline != null) {
            when (VTSApplication.getInstance().getMapProvider()) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    val googlePolyline = polyline as? com.google.android.gms.maps.model.Polyline
                    if (googlePolyline != null) {
                        googlePolyline.points = googlePolyline.points.plus(position)
                    }
                }
                MapProvider.MAP_PROVIDER_OSM -> {
                    val osmPolyline = polyline as? Polyline
                    if (osmPolyline != null) {
                        osmPolyline.setPoints(
                            osmPolyline.actualPoints.plus(GeoPoint(position.latitude, position.longitude))
                        )
                    }
                }
            }
        }
    }

    /**
     * The preference read through getMapProvider holds JSON that Gson reads as a MapTypeBean. The
     * flag is true only for a non-null bean with at least one type.
     */
    fun loadMapTypeConfig(): Pair<Boolean, MapTypeBean?> {
        val mapTypeBean = Gson().fromJson(getAppPreference().getMapProvider(), MapTypeBean::class.java)
        val show = mapTypeBean != null && mapTypeBean.types.size > 0
        return show to mapTypeBean
    }

    /**
     * Appends a batch of points. Google joins the current points with newData, while OSM converts
     * newData in order and appends it to actualPoints. Nothing happens when the line is null or of
     * the wrong type.
     */
    fun addPointsToPolyline(newData: List<LatLng>, polyline: Any?) {
        if (polyline != null) {
            when (VTSApplication.getInstance().getMapProvider()) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    val googlePolyline = polyline as? com.google.android.gms.maps.model.Polyline
                    if (googlePolyline != null) {
                        googlePolyline.points = googlePolyline.points.plus(newData)
                    }
                }
                MapProvider.MAP_PROVIDER_OSM -> {
                    val list = ArrayList<GeoPoint>()
                    newData.associateBy { list.add(GeoPoint(it.latitude, it.longitude)) }
                    newData.map { GeoPoint(it.latitude, it.longitude) }
                    val osmPolyline = polyline as? Polyline
                    if (osmPolyline != null) {
                        osmPolyline.setPoints(osmPolyline.actualPoints.plus(list))
                    }
                }
            }
        }
    }

    /**
     * A wrong-type marker is ignored. Under OSM the change is drawn at the next redraw of the
     * view.
     */
    open fun setMarkerVisible(marker: Any, isVisible: Boolean) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (marker as? com.google.android.gms.maps.model.Marker)?.isVisible = isVisible
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                (marker as? Marker)?.setVisible(isVisible)
            }
        }
    }

    /**
     * Unlike showPolyline, this does not accept a Pair and does not invalidate the OSM view.
     */
    open fun setPolylineVisibility(polyline: Any?, isVisible: Boolean) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (polyline as? com.google.android.gms.maps.model.Polyline)?.isVisible = isVisible
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                (polyline as? Polyline)?.isVisible = isVisible
            }
        }
    }

    /**
     * Keeps the current zoom from getZoomLevel. Google moves instantly, and OSM animates over 5
     * ms.
     */
    fun moveCameraToPosition(position: LatLng) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(position, getZoomLevel()))
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.controller?.animateTo(
                    GeoPoint(position.latitude, position.longitude),
                    getZoomLevel().toDouble(),
                    5L
                )
            }
        }
    }

    /**
     * OSM passes the view's own zoom with a 0 ms animation, so both providers jump without
     * changing zoom.
     */
    open fun moveCameraToLatLngKeepZoom(latLng: LatLng) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val map = googleMap
                if (map != null) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, map.cameraPosition?.zoom ?: 0.0f))
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.controller?.animateTo(
                    GeoPoint(latLng.latitude, latLng.longitude),
                    mapView?.zoomLevelDouble,
                    0L
                )
            }
        }
    }

    /** Same as [moveCameraToLatLonF], under the name most report maps call. */
    fun moveCameraToLatLon(lat: Double, lon: Double) = moveCameraToLatLonF(lat, lon)

    /** The toolbar title, as the report maps set it. */
    var actionBarTitle: String = ""
        /**
         * The setter is exposed to Java as updateActionBarTitle. Assigning the property stores the
         * value and passes it to setToolbarTitle.
         */
        @JvmName("updateActionBarTitle")
        set(value) {
            field = value
            setToolbarTitle(value)
        }

    /**
     * Uses a fixed zoom of 15.6. Google moves instantly, and OSM animates for 5 ms.
     */
    open fun moveCameraToLatLonF(lat: Double, lon: Double) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), 15.6f))
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.controller?.animateTo(GeoPoint(lat, lon), 15.6, 5L)
            }
        }
    }

    /**
     * Draws a two-point segment with color used as a colour value. OSM inserts it at overlay index
     * 1, just above the tile layer at index 0. Google returns a plain object when the map is not
     * ready.
     */
    override fun addPolyLine(prevLatLag: LatLng, nextLatLag: LatLng, color: Int, lineWidth: Int): Any {
        return when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.addPolyline(
                    PolylineOptions().add(prevLatLag, nextLatLag).width(lineWidth.toFloat()).color(color)
                ) ?: Any()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val polyline = Polyline()
                polyline.outlinePaint.color = color
                polyline.outlinePaint.strokeWidth = lineWidth.toFloat()
                polyline.addPoint(GeoPoint(prevLatLag.latitude, prevLatLag.longitude))
                polyline.addPoint(GeoPoint(nextLatLag.latitude, nextLatLag.longitude))
                mapView?.overlayManager?.add(1, polyline)
                polyline
            }
        }
    }

    /**
     * Behaves like moveCameraToLatLonF, but takes a LatLng: zoom 15.6, instant under Google and a
     * 5 ms animation under OSM.
     */
    open fun moveCameraToLatLng(latLng: LatLng) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.6f))
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.controller?.animateTo(GeoPoint(latLng.latitude, latLng.longitude), 15.6, 5L)
            }
        }
    }

    /**
     * Google draws dots with 10-pixel gaps in R.color.dotted_line_color, because the literal
     * string comparison is false. OSM passes color to ContextCompat.getColor, so there it must be
     * a colour resource id. OSM draws 10-on, 30-off dashes with round joins and caps at overlay
     * index 2.
     */
    open fun addDottedPolyline(color: Int, lineWidth: Int, data: ArrayList<LatLng>): Any {
        return when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val polyline = googleMap?.addPolyline(
                    PolylineOptions().addAll(data).width(lineWidth.toFloat()).color(
                        ContextCompat.getColor(
                            this,
                            if (!"fleetapp".equals("Waste", true)) R.color.dotted_line_color else color
                        )
                    )
                )
                polyline?.pattern = listOf<PatternItem>(Dot(), Gap(10.0f))
                polyline ?: Any()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val list = ArrayList<GeoPoint>()
                data.associateBy { list.add(GeoPoint(it.latitude, it.longitude)) }
                val polyline = Polyline()
                polyline.outlinePaint.color = ContextCompat.getColor(this, color)
                polyline.outlinePaint.strokeWidth = lineWidth.toFloat()
                polyline.outlinePaint.strokeJoin = Paint.Join.ROUND
                polyline.outlinePaint.strokeCap = Paint.Cap.ROUND
                polyline.outlinePaint.pathEffect = DashPathEffect(floatArrayOf(10.0f, 30.0f), 2.0f)
                polyline.setPoints(list)
                mapView?.overlayManager?.add(2, polyline)
                polyline
            }
        }
    }

    /**
     * The !! relies on osmdroid passing a point. Returning true consumes the tap.
     */
    override fun singleTapConfirmedHelper(p: GeoPoint?): Boolean {
        mapClickCallback?.invoke(LatLng(p?.latitude!!, p.longitude))
        return true
    }

    /**
     * Google draws dots with 30-pixel gaps on each side in R.color.dotted_line_color. OSM uses the
     * same dash style as addDottedPolyline, again reading color as a resource id, at overlay index
     * 2.
     */
    open fun addDottedLine(prevLatLag: LatLng, nextLatLag: LatLng, color: Int, lineWidth: Int): Any {
        return when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val polyline = googleMap?.addPolyline(
                    PolylineOptions().add(prevLatLag, nextLatLag).width(lineWidth.toFloat())
                        .color(ContextCompat.getColor(this, R.color.dotted_line_color))
                )
                val pattern = listOf<PatternItem>(Gap(30.0f), Dot(), Gap(30.0f))
                polyline?.pattern = pattern
                polyline ?: Any()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val list = ArrayList<GeoPoint>()
                list.add(GeoPoint(prevLatLag.latitude, prevLatLag.longitude))
                list.add(GeoPoint(nextLatLag.latitude, nextLatLag.longitude))
                val polyline = Polyline()
                polyline.outlinePaint.color = ContextCompat.getColor(this, color)
                polyline.outlinePaint.strokeWidth = lineWidth.toFloat()
                polyline.outlinePaint.strokeJoin = Paint.Join.ROUND
                polyline.outlinePaint.strokeCap = Paint.Cap.ROUND
                polyline.outlinePaint.pathEffect = DashPathEffect(floatArrayOf(10.0f, 30.0f), 2.0f)
                polyline.setPoints(list)
                mapView?.overlayManager?.add(2, polyline)
                polyline
            }
        }
    }

    /**
     * Playback markers use zIndex 2, so they draw above vehicle markers at 1. The detail is stored
     * on the Google marker's tag, where onMarkerClick finds it, or captured by the OSM click
     * listener. Neither path uses markerDataMap.
     */
    fun addPlaybackMarker(
        markerDetail: PlayBackMarkerDetail<*>,
        latLng: LatLng,
        bitmap: Bitmap,
        xAnchor: Float,
        yAnchor: Float,
        angle: Float
    ): Any {
        return when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val googleMarker = markerCollection.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .flat(true)
                        .rotation(angle)
                        .zIndex(2.0f)
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        .anchor(xAnchor, yAnchor)
                )
                googleMarker?.tag = markerDetail
                googleMarker ?: Any()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val osmMarker = Marker(mapView)
                osmMarker.position = GeoPoint(latLng.latitude, latLng.longitude)
                osmMarker.icon = BitmapDrawable(resources, bitmap)
                osmMarker.setFlat(true)
                osmMarker.rotation = 360 - angle
                osmMarker.setInfoWindow(null)
                osmMarker.setAnchor(xAnchor, yAnchor)
                osmMarker.setOnMarkerClickListener { marker1, _ ->
                    playbackMarkerClickCallback?.invoke(marker1, markerDetail)
                    true
                }
                mapView?.overlays?.add(osmMarker)
                osmMarker
            }
        }
    }

    /**
     * Returns false, so long presses are not consumed.
     */
    override fun longPressHelper(p: GeoPoint?): Boolean {
        return false
    }

    /** Returns a Pair of the road line and its dashed overlay (Google only uses the first). */
    fun addRoadPolyline(lineWidth: Int, data: ArrayList<LatLng>): Any {
        // Google draws one grey line stamped with the map_road texture and pairs it with a plain
        // object. OSM draws a grey road line with a thin white dashed line over it.
        return when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val textureStyle = TextureStyle.newBuilder(
                    BitmapDescriptorFactory.fromResource(R.drawable.map_road)
                ).build()
                val span = StyleSpan(StrokeStyle.colorBuilder(Color.GRAY).stamp(textureStyle).build())
                val polyline = googleMap?.addPolyline(
                    PolylineOptions().addAll(data).width(lineWidth.toFloat()).addSpan(span)
                )
                Pair(polyline ?: Any(), Any())
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val list = ArrayList<GeoPoint>()
                data.associateBy { list.add(GeoPoint(it.latitude, it.longitude)) }
                val dashedPolyline = Polyline()
                dashedPolyline.outlinePaint.color = Color.WHITE
                dashedPolyline.outlinePaint.strokeWidth = 5.0f
                dashedPolyline.outlinePaint.strokeJoin = Paint.Join.ROUND
                dashedPolyline.outlinePaint.strokeCap = Paint.Cap.SQUARE
                dashedPolyline.outlinePaint.pathEffect = DashPathEffect(floatArrayOf(10.0f, 30.0f), 2.0f)
                dashedPolyline.setPoints(list)
                val roadPolyline = Polyline()
                roadPolyline.outlinePaint.color = Color.GRAY
                roadPolyline.outlinePaint.strokeWidth = lineWidth.toFloat()
                roadPolyline.setPoints(list)
                // Both inserts use index 1. The dashed line goes in first, then the road line
                // lands at 1 and pushes it to 2, so the dashes draw on top of the road. The
                // returned Pair lists the dashed line first.
                mapView?.overlayManager?.add(1, dashedPolyline)
                mapView?.overlayManager?.add(1, roadPolyline)
                Pair(dashedPolyline, roadPolyline)
            }
        }
    }

    /**
     * Builds the row labels and preselects the row whose typeId equals the stored map type; if
     * none matches, row 0 is preselected. A choice takes effect only on OK.
     */
    fun showMapTypeDialog(typeBean: MapTypeBean) {
        val singleChoiceItems = arrayOfNulls<String>(typeBean.types.size)
        val size = typeBean.types.size
        var selectedPosition = 0
        for (i in 0 until size) {
            singleChoiceItems[i] = typeBean.types[i].typeName
            if (typeBean.types[i].typeId == getAppPreference().getMapType()) {
                // Writes back the value just read, so the stored type does not change here.
                getAppPreference().setMapType(typeBean.types[i].typeId)
                selectedPosition = i
            }
        }
        CustomAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setCancelable(false)
            .setTitle(getString(R.string.map_type))
            .setSingleChoiceItems(singleChoiceItems, selectedPosition, null)
            .setPositiveButton(getString(R.string.ok)) { dialog, which ->
                onMapTypeSelected(this, typeBean, dialog, which)
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                onMapTypeCancelled(dialog, which)
            }
            .show()
    }

    /**
     * Unlike most methods, this reads the provider from
     * getAppPreference().getSelectedMapProvider(). Google builds a camera with bearing 0 and
     * starts the animation 10 ms later on the main looper, keeping isCameraAnimating false until
     * it ends or is cancelled. OSM jumps in 0 ms and sets the flag back at once.
     */
    fun animateCameraWithCameraPosition(position: LatLng, bearing: Float, zoom: Float = 15.6f) {
        isCameraAnimating = false

        when (getAppPreference().getSelectedMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val cameraPosition = CameraPosition.Builder()
                    .target(position)
                    .zoom(zoom)
                    .bearing(0f)
                    .build()

                Handler(Looper.getMainLooper()).postDelayed({
                    runCameraAnimation(this, cameraPosition)
                }, 10)
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.controller?.animateTo(
                    GeoPoint(position.latitude, position.longitude),
                    zoom.toDouble(),
                    0L,
                    0.0f,
                    false
                )
                isCameraAnimating = true
            }
        }
    }

    /**
     * padding is handed to both providers in pixels around the fitted bounds; it is not a zoom. An
     * empty list does nothing, and a single point is centred at zoom 15.6 instead of being fitted.
     */
    override fun boundCamera(padding: Int, data: ArrayList<*>, animateCamera: Boolean) {
        // Because the cast is unchecked, an element that is not a LatLng fails with a
        // ClassCastException when the loop reaches it.
        @Suppress("UNCHECKED_CAST") data as ArrayList<LatLng>
        val builder = LatLngBounds.Builder()
        val lst = ArrayList<LabelledGeoPoint>()

        for (coordinate in data) {
            builder.include(coordinate)
            lst.add(LabelledGeoPoint(coordinate.latitude, coordinate.longitude))
        }

        // lst grows in step with data, so this test and the single-point test below both count the
        // input points.
        if (lst.size > 0) {
            if (data.size == 1) {
                moveCameraToLatLngDefault(data[0])
            } else {
                when (VTSApplication.getInstance().getMapProvider()) {
                    MapProvider.MAP_PROVIDER_GOOGLE -> {
                        if (animateCamera) {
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
                        // The box spans the extremes of all points. For example, points at
                        // latitudes 10 and 12 and longitudes 20 and 25 give a box from 10 to 12 by
                        // 20 to 25.
                        val boundingBox = BoundingBox.fromGeoPoints(lst)
                        try {
                            val vto: ViewTreeObserver? = mapView?.viewTreeObserver
                            // zoomToBoundingBox needs the view's measured size, so the zoom waits
                            // for the next global layout. The listener removes itself after its
                            // first run, so later layouts do not refit the camera.
                            vto?.addOnGlobalLayoutListener(object :
                                ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    mapView?.zoomToBoundingBox(
                                        boundingBox,
                                        animateCamera,
                                        padding
                                    )
                                    val vto2 = mapView?.viewTreeObserver
                                    vto2?.removeOnGlobalLayoutListener(this)
                                }
                            })
                        } catch (e: Exception) {
                            // Any exception while wiring the listener is caught and has no further
                            // effect.
                            e.message
                        }
                    }
                }
            }
        }
    }

    /**
     * Under OSM the marker is taken straight out of the overlay list. Under both providers its
     * entry in markerDataMap is left as it is.
     */
    open fun removeMarker(marker: Any?) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (marker as? com.google.android.gms.maps.model.Marker)?.remove()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.overlays?.remove(marker)
            }
        }
    }

    /**
     * OSM adds the multi-point line at overlay index 2, with color used as a colour value, not a
     * resource id. Google returns a plain object when the map is not ready.
     */
    override fun addPolyLine(color: Int, lineWidth: Int, data: ArrayList<*>): Any {
        @Suppress("UNCHECKED_CAST") data as ArrayList<LatLng>
        return when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.addPolyline(
                    PolylineOptions().addAll(data).width(lineWidth.toFloat()).color(color)
                ) ?: Any()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val list = ArrayList<GeoPoint>()
                data.associateBy { list.add(GeoPoint(it.latitude, it.longitude)) }
                val polyline = Polyline()
                polyline.outlinePaint.color = color
                polyline.outlinePaint.strokeWidth = lineWidth.toFloat()
                polyline.setPoints(list)
                mapView?.overlayManager?.add(2, polyline)
                polyline
            }
        }
    }

    /**
     * Keeps the current zoom. Under Google the flag stays false until the animation finishes or is
     * cancelled. Under OSM the 1000 ms animation starts and the flag is set back right away.
     */
    open fun animateCameraToLatLng(latLng: LatLng) {
        isCameraAnimating = false
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val map = googleMap
                if (map != null) {
                    map.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(latLng, map.cameraPosition?.zoom ?: 0.0f),
                        object : GoogleMap.CancelableCallback {
                            override fun onFinish() {
                                isCameraAnimating = true
                            }

                            override fun onCancel() {
                                isCameraAnimating = true
                            }
                        }
                    )
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.controller?.animateTo(
                    GeoPoint(latLng.latitude, latLng.longitude),
                    mapView?.zoomLevelDouble,
                    1000L
                )
                isCameraAnimating = true
            }
        }
    }

    /**
     * Keeps the first pos points: pos 3 on a 10-point line keeps indices 0 to 2. A pos equal to or
     * above the size leaves the line untouched. The OSM sublist is copied into a new ArrayList
     * before setPoints.
     */
    fun trimPolyline(pos: Int, polyline: Any?) {
        if (polyline != null) {
            when (VTSApplication.getInstance().getMapProvider()) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    val googlePolyline = polyline as? com.google.android.gms.maps.model.Polyline
                    if (googlePolyline != null && pos < googlePolyline.points.size) {
                        googlePolyline.points = googlePolyline.points.subList(0, pos)
                    }
                }
                MapProvider.MAP_PROVIDER_OSM -> {
                    val osmPolyline = polyline as? Polyline
                    if (osmPolyline != null && pos < osmPolyline.actualPoints.size) {
                        val keptPoints = ArrayList(osmPolyline.actualPoints.subList(0, pos))
                        osmPolyline.setPoints(keptPoints)
                    }
                }
            }
        }
    }

    /**
     * Unlike moveCameraToLatLng, Google animates here. Both providers use zoom 15.6, and OSM
     * animates for 5 ms.
     */
    open fun moveCameraToLatLngDefault(latLng: LatLng) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.6f))
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.controller?.animateTo(GeoPoint(latLng.latitude, latLng.longitude), 15.6, 5L)
            }
        }
    }

    /**
     * Under OSM the line goes through the overlay manager. A Pair from addRoadPolyline is not a
     * Polyline, so it is not removed by this call.
     */
    open fun removePolyline(polyline: Any?) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (polyline as? com.google.android.gms.maps.model.Polyline)?.remove()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mapView?.overlayManager?.remove(polyline as? Polyline)
            }
        }
    }

    /** Sets marker icon based on provider (Google/OSM). */
    fun setMarkerIcon(marker: Any, bitmap: Bitmap) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (marker as? com.google.android.gms.maps.model.Marker)?.setIcon(
                    BitmapDescriptorFactory.fromBitmap(bitmap)
                )
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                (marker as? Marker)?.let {
                    // The view is invalidated so the new icon is drawn at once.
                    it.icon = BitmapDrawable(resources, bitmap)
                    mapView?.invalidate()
                }
            }
        }
    }

    override fun onZoom(event: ZoomEvent?): Boolean {
        // A null event returns true early without calling zoomCallback. Otherwise the new zoom
        // level is reported, and true is returned in both cases.
        zoomCallback?.invoke(event?.zoomLevel ?: return true)
        return true
    }

    /** Updates marker position and rotation. */
    fun updateMarkerPosition(marker: Any, position: LatLng, angle: Float) {
        // The OSM branch mirrors the angle as addMarker does and invalidates the view so the move
        // is drawn.
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val googleMarker = marker as? com.google.android.gms.maps.model.Marker
                if (googleMarker != null) {
                    googleMarker.position = position
                    googleMarker.rotation = angle
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val osmMarker = marker as? Marker
                if (osmMarker != null) {
                    osmMarker.position = GeoPoint(position.latitude, position.longitude)
                    osmMarker.rotation = 360 - angle
                    mapView?.invalidate()
                }
            }
        }
    }

    /** Removes every shape and marker drawn on the map; the tiles and the tap handling stay. */
    fun clearMapObjects() {
        // Google clear removes every marker, shape and overlay the map holds. Under OSM the
        // my-location overlay is dropped as well, until refreshLocationOverlay adds it back. The
        // geofence lists still hold the removed polygons.
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> googleMap?.clear()
            MapProvider.MAP_PROVIDER_OSM -> mapView?.let { map ->
                map.overlays.retainAll {
                    it is org.osmdroid.views.overlay.TilesOverlay || it is org.osmdroid.views.overlay.MapEventsOverlay
                }
                map.invalidate()
            }
        }
    }

    /**
     * Applies only under OSM and removes the polygons recorded by drawGeofence from the overlay
     * manager; Google geofences are not touched here. Any exception is printed and swallowed.
     */
    fun removeAllGeofences() {
        try {
            if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_OSM) {
                mapView?.overlayManager?.removeAll(alGeoCircleOsm)
                mapView?.overlayManager?.removeAll(alGeoSquareOsm)
                mapView?.overlayManager?.removeAll(alGeoPolyGonOsm)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for updates every 1000 ms at balanced power accuracy. The same request is reused for
     * the settings check below.
     */
    override fun onConnected(bundle: Bundle?) {
        mLocationRequest = LocationRequest().apply {
            interval = 1000
            fastestInterval = 1000
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        }
        locationCallback2 = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // Only the latest location in each result is used. Google moves the camera when
                // asked, then reports the point. OSM re-attaches the overlay, which reports
                // through its runOnFirstFix hook.
                locationResult.lastLocation?.let { location ->
                    val latLng = LatLng(location.latitude, location.longitude)
                    when (VTSApplication.getInstance().getMapProvider()) {
                        MapProvider.MAP_PROVIDER_GOOGLE -> {
                            if (isAnimateOnCurrentLocation) moveCameraToLatLng(latLng)
                            locationUpdateCallback?.invoke(latLng)
                        }
                        MapProvider.MAP_PROVIDER_OSM -> {
                            refreshLocationOverlay()
                        }
                    }
                }
            }
        }
        // Updates are requested before the outcome of the settings check is known.
        startLocationUpdates()
        val builder = LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest)
        // setAlwaysShow(true) makes the resolution dialog show without a "never" option. Only a
        // ResolvableApiException is acted on, by launching its resolution through
        // locationSettingsLauncher; other failures are dropped.
        builder.setAlwaysShow(true)
        LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())
            .addOnFailureListener { e ->
                if (e is ResolvableApiException) {
                    locationSettingsLauncher.launch(IntentSenderRequest.Builder(e.resolution).build())
                }
            }
    }

    /** Draws a geofence: type 1 circle (radius in km), 2 square, 3 polygon. */
    fun drawGeofence(points: ArrayList<LatLng>, radius: Double, type: Int, fillColor: String, strokeColor: String) {
        // Any failure, such as a colour string that Color.parseColor rejects or an empty points
        // list, is printed and swallowed, and nothing is drawn for that call.
        try {
            when (VTSApplication.getInstance().getMapProvider()) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    when (type) {
                        // radius is taken in kilometres, and 1000 * radius gives metres, so 0.5
                        // draws a 500 m circle around the first point.
                        1 -> {
                            val circleOptions = CircleOptions()
                                .center(points[0])
                                .radius(1000 * radius)
                                .fillColor(Color.parseColor(fillColor))
                                .strokeColor(Color.parseColor(strokeColor))
                                .strokeWidth(5f)
                            googleMap?.let {
                                val circle = it.addCircle(circleOptions)
                                alGeoCircle.add(circle)
                            }
                        }
                        2 -> {
                            // A square needs more than three points. With three or fewer, nothing
                            // is drawn.
                            if (points.size > 3) {
                                val polygonOptions = PolygonOptions()
                                polygonOptions.fillColor(Color.parseColor(fillColor))
                                    .strokeColor(Color.parseColor(strokeColor)).strokeWidth(5.0f)
                                polygonOptions.addAll(points)
                                googleMap?.let {
                                    val polygon = it.addPolygon(polygonOptions)
                                    alGeoSquare.add(polygon)
                                }
                            }
                        }
                        3 -> {
                            val polygonOptions = PolygonOptions()
                            polygonOptions.fillColor(Color.parseColor(fillColor))
                                .strokeColor(Color.parseColor(strokeColor)).strokeWidth(5.0f)
                            polygonOptions.addAll(points)
                            googleMap?.let {
                                val polygon = it.addPolygon(polygonOptions)
                                alGeoPolyGon.add(polygon)
                            }
                        }
                    }
                }
                MapProvider.MAP_PROVIDER_OSM -> {
                    when (type) {
                        1 -> {
                            val polygon = Polygon()
                            // OSM has no circle shape, so the circle is a polygon of points
                            // generated around the centre at the same radius in metres.
                            polygon.setPoints(
                                Polygon.pointsAsCircle(
                                    GeoPoint(points[0].latitude, points[0].longitude),
                                    1000 * radius
                                )
                            )
                            polygon.outlinePaint.strokeWidth = 5.0f
                            polygon.outlinePaint.color = Color.parseColor(strokeColor)
                            polygon.fillPaint.color = Color.parseColor(fillColor)
                            // Inserted at overlay index 2, above the tile layer and whatever sits
                            // at index 1.
                            mapView?.overlayManager?.add(2, polygon)
                            alGeoCircleOsm.add(polygon)
                        }
                        2 -> {
                            if (points.size > 3) {
                                val geoPoints = ArrayList<GeoPoint>()
                                for (latLng in points) {
                                    geoPoints.add(GeoPoint(latLng.latitude, latLng.longitude))
                                }
                                val polygon = Polygon()
                                polygon.setPoints(geoPoints)
                                polygon.outlinePaint.color = Color.parseColor(strokeColor)
                                // OSM squares and polygons use a 3-pixel stroke, while OSM circles
                                // and all Google shapes use 5.
                                polygon.outlinePaint.strokeWidth = 3.0f
                                polygon.fillPaint.color = Color.parseColor(fillColor)
                                mapView?.overlayManager?.add(2, polygon)
                                alGeoSquareOsm.add(polygon)
                            }
                        }
                        3 -> {
                            val geoPoints = ArrayList<GeoPoint>()
                            for (latLng in points) {
                                geoPoints.add(GeoPoint(latLng.latitude, latLng.longitude))
                            }
                            val polygon = Polygon()
                            polygon.setPoints(geoPoints)
                            polygon.outlinePaint.color = Color.parseColor(strokeColor)
                            polygon.outlinePaint.strokeWidth = 3.0f
                            polygon.fillPaint.color = Color.parseColor(fillColor)
                            mapView?.overlayManager?.add(2, polygon)
                            alGeoPolyGonOsm.add(polygon)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Google hands the map to Utility, which applies the stored type. OSM replaces the tile layer
     * with one built from mapId in the JSON preference.
     */
    fun applyMapType() {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.let { Utility(this).setGoogleMapType(it) }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                // Raises the zoom to the maximum first, and restoreZoomLevel undoes it at the end.
                // At zoom 12, the value 12 is saved and 18 is set. After the swap, 18 > 16 holds,
                // so the zoom returns to 12.
                zoomToMaxLevel()
                // The cached tiles of the old source are cleared so they are not reused for the
                // new layer.
                mapView?.tileProvider?.clearTileCache()
                val tileProviderArray: MapTileProviderArray = MapTileProviderBasic(this)
                val mapTypeBean: MapTypeBean? =
                    Gson().fromJson(getAppPreference().getMapProvider(), MapTypeBean::class.java)
                // The default source covers a null bean and any mapId not listed below. mapId 3
                // also maps to it explicitly.
                var tileSource: ITileSource = MapTileSourceUtil.defaultTileSource()
                if (mapTypeBean != null) {
                    when (mapTypeBean.mapId) {
                        2 -> tileSource = MapTileSourceUtil.tileSourceForMapId2(this)
                        3 -> tileSource = MapTileSourceUtil.defaultTileSource()
                        4, 7 -> tileSource = MapTileSourceUtil.tileSourceForMapId4(this)
                        14 -> tileSource = MapTileSourceUtil.tileSourceForMapId10(this)
                        16 -> tileSource = MapTileSourceUtil.tileSourceForMapId16(this)
                        9 -> tileSource = MapTileSourceUtil.tileSourceForMapId4(this)
                        10 -> tileSource = MapTileSourceUtil.tileSourceForMapId10(this)
                        11 -> tileSource = MapTileSourceUtil.tileSourceForMapId11(this)
                    }
                }
                tileProviderArray.setTileSource(tileSource)
                val tilesOverlay = TilesOverlay(tileProviderArray, this)
                val nightMode = resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK
                // Only night mode inverts tile colours. Undefined and day clear any filter, and any
                // other value leaves the new overlay unfiltered.
                if (nightMode != android.content.res.Configuration.UI_MODE_NIGHT_UNDEFINED && nightMode != android.content.res.Configuration.UI_MODE_NIGHT_NO) {
                    if (nightMode == android.content.res.Configuration.UI_MODE_NIGHT_YES) {
                        tilesOverlay.setColorFilter(TilesOverlay.INVERT_COLORS)
                    }
                } else {
                    tilesOverlay.setColorFilter(null)
                }
                // The tiles overlay must stay at index 0 so every other overlay draws above it.
                // Whatever is at index 0 is replaced and detached, and the list is never grown by
                // more than one tile layer.
                val overlaysSize = mapView?.overlays?.size ?: 0
                if (overlaysSize > 0) {
                    mapView?.let { it.overlays.removeAt(0).onDetach(it) }
                }
                mapView?.overlays?.add(0, tilesOverlay)
                restoreZoomLevel()
            }
        }
    }

    /**
     * Zoom is limited to 3 through 18, multi-touch is on and the zoom buttons are hidden.
     */
    override fun onMapReady(mapView: MapView) {
        this.mapView = mapView
        mapProviderView = mapView
        osmInfoWindow =
            CustomOsmInfoWindow(this, R.layout.layout_osm_info_window, this.mapView)
        this.mapView?.setMinZoomLevel(3.0)
        this.mapView?.setMaxZoomLevel(18.0)
        this.mapView?.setMultiTouchControls(true)
        this.mapView?.zoomController?.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        // MapEventsOverlay sends taps and long presses to singleTapConfirmedHelper and
        // longPressHelper. addMapListener sends scroll and zoom events to onScroll and onZoom.
        this.mapView?.overlayManager?.add(MapEventsOverlay(this))
        this.mapView?.addMapListener(this)
        // Reads GPS through GpsMyLocationProvider and starts listening at once. The overlay is
        // drawn only after refreshLocationOverlay attaches it.
        myLocationOverlay =
            MyLocationNewOverlay(
                GpsMyLocationProvider(
                    this
                ), this.mapView
            )
        myLocationOverlay!!.enableMyLocation()
        val appIcon = Utility.getBitmapFromDrawable(
            this,
            R.drawable.ic_location_marker
        )
        // The same bitmap serves as both the stationary and the moving icon, anchored near its
        // top-left corner.
        myLocationOverlay?.setDirectionArrow(appIcon, appIcon)
        myLocationOverlay?.setPersonAnchor(0.1f, 0.1f)

        // Returning false lets the MapView handle the touch itself. Only ACTION_DOWN fires
        // cameraIdleCallback.
        this.mapView?.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                cameraIdleCallback?.invoke()
            }
            false
        }

        onMapViewReady()
    }

    /**
     * Shows the progress HUD by default. The result comes back through the callback set in
     * onCreate, which hides it.
     */
    fun getCurrentLocation(isAnimateOnCurrentLocation: Boolean, showProgress: Boolean = true) {
        this.isAnimateOnCurrentLocation = isAnimateOnCurrentLocation
        if (showProgress) showProgressHud()
        locationUtility.fetchLocation()
    }

    /**
     * Restores only under OSM and only when the current zoom is above 16. After zoomToMaxLevel
     * this holds, so the saved zoom returns; a zoom of 16 or less stays as it is.
     */
    fun restoreZoomLevel() {
        if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_OSM) {
            if ((mapView?.zoomLevelDouble ?: 0.0) > 16.0) {
                mapView?.controller?.setZoom(savedZoomLevel)
            }
        }
    }

    /**
     * The id of the container that initMapFragment fills with the map fragment.
     */
    protected abstract fun getMapLayoutId(): Int
    /**
     * Called at the end of each onMapReady, once the map and its listeners are in place.
     */
    abstract fun onMapViewReady()

    /**
     * initMapFragment runs right after super.onCreate, so the fragment is placed before the
     * location callback is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initMapFragment()
        // Every result hides the progress HUD. A null location stops there, and any other location
        // goes to onCurrentLocationReceived.
        setLocationCallback { location ->
            hideProgressHud()
            location?.let { onCurrentLocationReceived(it) }
        }
        mapProvider = VTSApplication.getInstance().getMapProvider()
        currentMapType = getAppPreference().getMapType()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The launcher registered as a property is released with the activity.
        locationSettingsLauncher.unregister()
    }

    override fun onPause() {
        super.onPause()
        // Fused updates stop on each pause. onResume restarts them only when googleApiClient
        // reports a connection.
        stopLocationUpdates()
    }

    override fun onResume() {
        super.onResume()
        if (googleApiClient?.isConnected == true) startLocationUpdates()
    }

    override fun onStop() {
        super.onStop()
        // Disconnects the API client when it exists, so a later onResume does not restart updates
        // until it connects again.
        googleApiClient?.disconnect()
    }
}
