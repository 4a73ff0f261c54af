/*
 * Shows one eco-driving detail point on a map. onCreate sets up the toolbar, reads the
 * EcoDrivingDetail from the intent and titles the bar with its location. Once the map is ready,
 * the camera moves to the point's lat/lng and a marker drawn from ic_driver_location_marker is
 * placed there.
 */
package welratec.trakzee.reports.ecodriving

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.LatLng

import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityDriverRattingMapBinding
import welratec.trakzee.models.EcoDrivingDetailItem.EcoDrivingDetail
import welratec.trakzee.models.UserActionItem

class DriverDetailMapActivity :
    BaseMapActivity<ActivityDriverRattingMapBinding>(ActivityDriverRattingMapBinding::inflate) {

    /**
     * Set only in loadDetailFromIntent and read in onMapViewReady, so the intent must carry the
     * detail for the camera move and the marker to happen.
     */
    private lateinit var item: EcoDrivingDetail

    override fun getMapLayoutId(): Int = R.id.mapFragment

    override fun getDefaultActionItem(): UserActionItem =
        UserActionItem("Driver Detail Map")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadDetailFromIntent()
    }

    override fun onMapViewReady() {
        // Any exception here, including one from an unset item, is printed, and the map is left
        // without a camera move or marker.
        try {
            moveCameraToLatLonF(item.lat, item.lng)
            addMarker(LatLng(item.lat, item.lng), createMarkerIcon())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadDetailFromIntent() {
        setupToolbar()
        enableHomeButton()

        intent?.let {
            // The outer cast to EcoDrivingDetail throws if the extra is missing or of another
            // type. Callers must put the detail under driver_ratting_details, as
            // EcoDrivingDetailActivity.onIconClick does.
            val item = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra(
                    "driver_ratting_details",
                    EcoDrivingDetail::class.java
                )
            } else {
                @Suppress("DEPRECATION") it.getSerializableExtra("driver_ratting_details") as? EcoDrivingDetail
            }) as EcoDrivingDetail

            this.item = item
            setActionBarTitle(item.location)
        }
    }

    private fun createMarkerIcon(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_driver_location_marker)
        // The drawable is drawn into an ARGB_8888 bitmap of its intrinsic size, with bounds
        // covering the whole canvas. If the resource can't be loaded, a blank 20×20 bitmap is
        // returned so addMarker still gets an icon.
        val bitmap = if (drawable != null) {
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            ).also { bmp ->
                val canvas = Canvas(bmp)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        } else {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888) // fallback
        }

        return bitmap
    }
}
