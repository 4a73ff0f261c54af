/*
 * Shows a job's saved geofence on whichever map provider the application is set to. onCreate runs
 * setupViews, which copies the geofence points out of the intent into geofencePoints according to
 * the "reportTag" extra. When onMapViewReady runs, it builds a tinted point icon and wraps the
 * Google or osmdroid map in a DraggablePolygon. drawGeofence then feeds every stored point into
 * that polygon and centres the camera on the first one. geofencePoints and polygon are the state
 * shared between these steps, so the points must be loaded before onMapViewReady runs or nothing
 * is drawn.
 */
package welratec.trakzee.reports.jobwaste

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.places.api.Places
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityShowgeofenceBinding
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.TodaysJobDetailItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.geofence.DraggablePolygon

class ShowGeofenceActivity :
    BaseMapActivity<ActivityShowgeofenceBinding>(ActivityShowgeofenceBinding::inflate),
    GoogleMap.OnMarkerDragListener, DraggablePolygon.IDrawPoints {

    override fun onMarkerDragEnd(marker: Marker) {}

    override fun onMarkerDragStart(marker: Marker) {}

    override fun onMarkerDrag(marker: Marker) {}

    /**
     * Created in onMapViewReady. It stays null when the point drawable cannot be loaded, or when
     * the Google map is null, and then addPolygonPoint adds nothing.
     */
    private var polygon: DraggablePolygon? = null
    private var googleMap5: GoogleMap? = null
    private var mapView4: org.osmdroid.views.MapView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()

        // Initialize Google Places once
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(this, utility.getPlacesApiKey())
        }
    }

    override fun getMapLayoutId(): Int = welratec.trakzee.R.id.mapView
    override fun getDefaultActionItem(): UserActionItem = UserActionItem("Show Geofence")


    /**
     * Filled only in setupViews from the intent and read by drawGeofence. It stays empty when
     * reportTag is absent or has any other value, which makes drawGeofence do nothing.
     */
    private var geofencePoints: ArrayList<TodaysJobDetailItem.GeofencePoint> = ArrayList()

    private fun setupViews() {
        setupToolbar()
        enableHomeButton()
        setActionBarTitle(getString(R.string.geofence))

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        // Each of the three accepted tags expects a TodaysJobDetailItem under "showGeofence". A
        // missing or differently typed extra makes the final non-null cast throw, so onCreate
        // throws.
        intent?.getStringExtra("reportTag")?.let { reportTag ->
            when (reportTag) {
                "todaysJobDetailItem" -> {
                    // From Android 13 (TIRAMISU) the typed getSerializableExtra overload is used;
                    // older versions use the untyped call with a safe cast.
                    val showGeofence =
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            intent.getSerializableExtra(
                                "showGeofence",
                                TodaysJobDetailItem::class.java
                            )
                        else
                            intent.getSerializableExtra("showGeofence") as? TodaysJobDetailItem) as TodaysJobDetailItem
                    showGeofence.geofencePoint.forEach { geofencePoint ->
                        geofencePoints.add(geofencePoint)
                    }
                }
                "objectDetailLevel3" -> {
                    val showGeofence =
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            intent.getSerializableExtra(
                                "showGeofence",
                                TodaysJobDetailItem::class.java
                            )
                        else
                            intent.getSerializableExtra("showGeofence") as? TodaysJobDetailItem) as TodaysJobDetailItem
                    // Unlike the other two tags, the points are rebuilt as new GeofencePoint
                    // objects, with lon passed as the first constructor argument and lat as the
                    // second.
                    showGeofence.geofencePoint.forEach { geofencePoint ->
                        geofencePoints.add(
                            TodaysJobDetailItem.GeofencePoint(
                                geofencePoint.lon,
                                geofencePoint.lat
                            )
                        )
                    }
                }
                "jobDetail3Item" -> {
                    val showGeofence =
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            intent.getSerializableExtra(
                                "showGeofence",
                                TodaysJobDetailItem::class.java
                            )
                        else
                            intent.getSerializableExtra("showGeofence") as? TodaysJobDetailItem) as TodaysJobDetailItem
                    showGeofence.geofencePoint.forEach { geofencePoint ->
                        geofencePoints.add(geofencePoint)
                    }
                }
            }
        }

        // Only the first Toolbar child of appBar gets the handler; if appBar holds no Toolbar, no
        // handler is set.
        binding.appBar.children.filterIsInstance<androidx.appcompat.widget.Toolbar>().firstOrNull()?.setNavigationOnClickListener(View.OnClickListener { onNavigationClick(this, it) })
    }

    /**
     * Pushes each stored point into the polygon in list order through addPolygonPoint, then
     * centres the camera on the first point. For example, points (12.9, 77.5) then (13.0, 77.6)
     * add two vertices and move the camera to (12.9, 77.5). An empty list leaves the map
     * untouched.
     */
    private fun drawGeofence() {
        if (geofencePoints.size > 0) {
            val geofenceZone: MutableList<LatLng> = ArrayList()
            geofencePoints.forEach { geofencePoint ->
                val latLng = LatLng(geofencePoint.lat, geofencePoint.lon)
                geofenceZone.add(latLng)
                addPolygonPoint(geofencePoint.lat, geofencePoint.lon)
            }
            moveCameraToLatLng(LatLng(geofencePoints[0].lat, geofencePoints[0].lon))
        }
    }

    private fun onNavigationClick(showGeofenceActivity: ShowGeofenceActivity, it: View?) {
        showGeofenceActivity.onBackPressed()
    }

    /**
     * onTap receives a LatLng when the provider is Google and a GeoPoint for every other provider,
     * matching the map type the polygon was built with in onMapViewReady. The safe call skips the
     * point when polygon is null.
     */
    private fun addPolygonPoint(lat: Double, lng: Double) {
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                polygon?.onTap(LatLng(lat, lng), true)
            }
            else -> {
                polygon?.onTap(GeoPoint(lat, lng), true)
            }
        }
    }

    /**
     * Returns a BitmapDrawable's own bitmap directly when it has one. Otherwise it draws the
     * drawable into a new ARGB_8888 bitmap of its intrinsic size. It falls back to 1x1 when either
     * dimension is zero or negative, as with drawables that report -1 for having no intrinsic
     * size.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        val bitmap: Bitmap
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        } else {
            bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)

        }
        if (drawable is BitmapDrawable) {
            drawable.bitmap?.let {
                return it
            }
        }

        val canvas = Canvas(bitmap)
        // draw uses the drawable's bounds, which may be empty, so they are set to the full canvas
        // to make the drawable fill the bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Tints the geofence point icon with geofence_point_color in MULTIPLY mode and creates the
     * polygon for the active provider. Only then does it call drawGeofence, so drawing happens
     * after polygon has been set or left null.
     */
    override fun onMapViewReady() {
        val drawable =
            ContextCompat.getDrawable(
                this,
                welratec.trakzee.R.drawable.ic_geofence_point
            )?.apply {
                setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(
                            this@ShowGeofenceActivity,
                            welratec.trakzee.R.color.geofence_point_color
                        ), PorterDuff.Mode.MULTIPLY
                    )
                )
            }
        when (VTSApplication.getInstance().getMapProvider()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                // If you are using a marker object imported from vector assets.
                // You need to convert it to bitmap
                googleMap5 = mapProviderView as GoogleMap
                googleMap5?.let { map ->
                    drawable?.let { drawable ->
                        val marker = BitmapDescriptorFactory.fromBitmap(drawableToBitmap(drawable))
                        polygon =
                            DraggablePolygon(this, map, MapProvider.MAP_PROVIDER_GOOGLE, marker, "#3388ff","#3388ff")
                    }
                }
                googleMap5?.setOnMarkerDragListener(this)
            }
            else -> {
                mapView4 = mapProviderView as MapView
                // On osmdroid the tinted drawable is handed to DraggablePolygon as is, without
                // bitmap conversion. polygon is set to null when the drawable could not be loaded.
                mapView4?.let { mapView ->
                    polygon =
                        if (drawable != null) {
                            DraggablePolygon(this, mapView, MapProvider.MAP_PROVIDER_OSM, drawable, "#3388ff", "#3388ff")
                        } else {
                            null
                        }
                }
            }

        }

        // Runs for both providers. With polygon null, only the camera move to the first point
        // takes effect.
        drawGeofence()
    }

    override fun onPointsChanged(slavePoints: List<Any>) {

    }
}
