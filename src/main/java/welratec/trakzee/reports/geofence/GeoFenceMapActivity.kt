/*
 * Draws one geofence visit on a map: the geofence shape, the route driven during the visit with
 * start and end markers, and a text panel about the visit. onCreate reads the visit item, name and
 * ids from the intent and registers an observer on geofenceMapDetailsData. Once the map is ready,
 * onMapViewReady requests the details for that vehicle and geofence between the visit's arrival
 * and departure times. On success the observer fills the panel, draws the shape and route, and
 * fits the camera to the geofence; on error it shows the error.
 */
package welratec.trakzee.reports.geofence

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityGeofenceMapBinding
import welratec.trakzee.extension.showResultError
import welratec.trakzee.models.GeofenceReportDetailItem
import welratec.trakzee.models.UserActionItem

class GeoFenceMapActivity :
    BaseMapActivity<ActivityGeofenceMapBinding>(ActivityGeofenceMapBinding::inflate) {
    private lateinit var geoFenceItem: GeofenceReportDetailItem
    private lateinit var geoFenceName: String
    private var vehicleId: Int = 0
    private var geofenceId: Int = 0

    // Falls back to an empty 20x20 bitmap when the drawable cannot be loaded
    private fun createMarkerBitmap(@DrawableRes id: Int): Bitmap {
        val drawable: Drawable? = ContextCompat.getDrawable(applicationContext, id)
        val bitmap: Bitmap = if (drawable != null) {
            // The bitmap takes the drawable's intrinsic size and the drawable is stretched over
            // the whole canvas, so it is drawn at its natural size.
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth, drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        } else Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        return bitmap
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Geofence Detail Map")
    }

    override fun getMapLayoutId(): Int {
        return R.id.map_container
    }

    override fun onMapViewReady() {
        // Uses geoFenceItem, vehicleId and geofenceId set in onCreate. The reply arrives through
        // the observer registered there, not as a return value.
        reportViewModel.getGeofenceMapDetails(
            vehicleId,
            geofenceId,
            geoFenceItem.arrivalTimeMillies, geoFenceItem.departureTimeMillies
        )
        hideProgressHud()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        // The extra is required: if it is missing or of another type, the inner expression is null
        // and the outer non-null cast throws.
        geoFenceItem =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra(
                    "geofenceDetailData"
                    , GeofenceReportDetailItem::class.java
                )
            else
                intent.getSerializableExtra("geofenceDetailData") as? GeofenceReportDetailItem)
                    as GeofenceReportDetailItem
        geoFenceName = intent.getStringExtra("geofenceName").toString()
        vehicleId = intent.getIntExtra("vehicle_id", 0)
        geofenceId = intent.getIntExtra("geofence_id", 0)
        actionBarTitle = geoFenceName
        reportViewModel.geofenceMapDetailsData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // The panel text comes from the intent item, not from the reply, but it is
                    // filled only once a successful reply arrives.
                    bindDetails()
                    val geofenceData = result.data.geofenceData
                    val fillColor = geofenceData.fillColor
                    val radius = geofenceData.region
                    val geofenceType = geofenceData.geofenceTypeId
                    val strokColor = geofenceData.strokeColor
                    val geofenceLatLngList = ArrayList<LatLng>()
                    // Copies each geofence point into a Google Maps LatLng, used for drawing and
                    // for the camera fit below.
                    for (latLng in geofenceData.geofencePoint) {
                        geofenceLatLngList.add(
                            LatLng(
                                latLng.latitude,
                                latLng.longitude
                            )
                        )
                    }
                    drawGeofence(
                        geofenceLatLngList,
                        radius.toDouble(),
                        geofenceType,
                        fillColor,
                        strokColor
                    )
                    val path = geofenceData.path
                    // Each path entry contributes only its position, and map keeps path order, so
                    // the first and last entries get the start and end markers.
                    val latLngList = path.map {
                        it.position
                    }
                    // An empty path draws no route or markers, and a path of one point puts both
                    // markers on that point.
                    if (latLngList.isNotEmpty()) {
                        addMarker(
                            latLngList[0],
                            createMarkerBitmap(R.drawable.ic_route_start),
                            0.5f,
                            0.5f,
                            0f
                        )
                        addPolyLine(
                            ContextCompat.getColor(applicationContext, R.color.geofence_route_path),
                            5,
                            ArrayList(latLngList)
                        )
                        addMarker(
                            latLngList[latLngList.size - 1],
                            createMarkerBitmap(R.drawable.ic_route_end),
                            0.5f,
                            0.5f,
                            0f
                        )
                    }
                    try {
                        // The camera fits the geofence points only, not the route. Any exception
                        // is printed and dropped, so what was already drawn stays on screen.
                        boundCamera(150, geofenceLatLngList, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                is Result.Error -> {
                    result.showResultError(this)
                }
                else -> {}
            }
        }

    }

    private fun bindDetails() {
        binding.apply {

            ninthTextView.text = geoFenceItem.geofenceNo
            seventhTextView.text = geoFenceItem.arrivalLocation
            textView.text = geoFenceItem.departLocation
            eighthTextView.text = geoFenceItem.arrivalTime
            secondTextView.text = geoFenceItem.departureTime
            fifthTextView.text = geoFenceItem.duration
            thirdTextView.text = geoFenceItem.travelDistance
            fourthTextView.text = geoFenceItem.distanceUnit
        }
    }

}
