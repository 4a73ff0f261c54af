/*
 * Shows one battery temperature reading as a single marker on a map, reusing the stoppage map
 * layout binding. onCreate reads the BatteryTemperatureDetailItem and the vehicle name from the
 * intent. Later, onMapViewReady uses that item to centre the camera, place the marker and fill the
 * address preview, hiding the speed, time and description rows. The marker image comes from
 * markerBitmap, which redraws the drawable on every access.
 */
package welratec.trakzee.reports.batterytemperature

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.IBaseMap
import welratec.trakzee.databinding.ActivityStoppageMapBinding
import welratec.trakzee.models.BatteryTemperatureDetailItem
import welratec.trakzee.models.UserActionItem

class BatteryTemperatureMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {
    /**
     * Assigned only in onCreate. Reading it before then throws
     * UninitializedPropertyAccessException, which the catch in onMapViewReady would print.
     */
    private lateinit var batteryTemperatureDetailItem: BatteryTemperatureDetailItem

    override fun onMapViewReady() {
        // Any failure here is printed and swallowed, so the map may then show no marker or
        // address.
        try {
            moveCameraToLatLonF(batteryTemperatureDetailItem.lat, batteryTemperatureDetailItem.lng)
            addMarker(
                LatLng(
                    batteryTemperatureDetailItem.lat,
                    batteryTemperatureDetailItem.lng
                ), markerBitmap, 0.5f, 1.0f
            )
            binding.alertPreview.addressText.text = batteryTemperatureDetailItem.location
            binding.alertPreview.speedText.visibility = View.GONE
            binding.alertPreview.timeText.visibility = View.GONE
            binding.alertPreview.descriptionText.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Renders the marker drawable into a bitmap; falls back to a blank 20x20 bitmap
    private val markerBitmap: Bitmap
        get() {
            // Each access loads and draws the drawable again; nothing is cached.
            val vector: Drawable? =
                ContextCompat.getDrawable(this, R.drawable.ic_map_marker)
            var bitmap = Bitmap.createBitmap(
                20,
                20, Bitmap.Config.ARGB_8888
            )
            vector?.apply {
                // The bitmap takes the drawable's intrinsic size, so the marker is drawn at its
                // natural dimensions.
                bitmap = Bitmap.createBitmap(
                    intrinsicWidth,
                    intrinsicHeight, Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                // Setting the bounds to the canvas size makes the drawable fill the whole bitmap.
                setBounds(0, 0, canvas.width, canvas.height)
                draw(canvas)
            }
            return bitmap
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        intent?.apply {
            // The final cast to a non-null type throws if the extra is missing or of another type.
            // In that case onCreate fails instead of continuing without an item.
            batteryTemperatureDetailItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializableExtra("BatteryDetailData", BatteryTemperatureDetailItem::class.java)
            } else {
                getSerializableExtra("BatteryDetailData") as? BatteryTemperatureDetailItem
            }) as BatteryTemperatureDetailItem
            // A missing vehicle name gives an empty title.
            setActionBarTitle(getStringExtra("vehicleNo") ?: "")
        }
    }

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("Battery Temperature Detail Map")

    override fun getMapLayoutId(): Int = R.id.map
}
