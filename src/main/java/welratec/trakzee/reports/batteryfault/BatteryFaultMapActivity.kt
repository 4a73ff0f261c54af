/*
 * Puts one battery fault location on a map with a custom marker and its address in a preview
 * panel. onCreate reads the detail row from the intent, and onMapViewReady later uses its
 * coordinates and location text, so the row must be set before the map is ready.
 */
package welratec.trakzee.reports.batteryfault

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityStoppageMapBinding
import welratec.trakzee.models.BatteryFaultDetailItem
import welratec.trakzee.models.UserActionItem

class BatteryFaultMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(
    ActivityStoppageMapBinding::inflate
) {
    private lateinit var batteryFaultDetailItem: BatteryFaultDetailItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        if (intent != null) {
            // The cast to a non-null type throws if the extra is absent or has another type, so
            // this screen must be opened with a "batteryFaultDetailData" extra.
            batteryFaultDetailItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "batteryFaultDetailData",
                    BatteryFaultDetailItem::class.java
                )
            } else {
                intent.getSerializableExtra("batteryFaultDetailData") as? BatteryFaultDetailItem
            }) as BatteryFaultDetailItem

            // A missing "vehicleNo" extra leaves the toolbar title empty.
            setActionBarTitle(intent.getStringExtra("vehicleNo") ?: "")
        }
    }

    override fun onMapViewReady() {
        // If the row was never set, the uninitialized-property exception is caught below and only
        // printed, which leaves the map without a marker or address.
        try {
            batteryFaultDetailItem.lat.let { latitude ->
                moveCameraToLatLonF(latitude, batteryFaultDetailItem.lng)
                addMarker(
                    LatLng(batteryFaultDetailItem.lat, batteryFaultDetailItem.lng),
                    createMarkerBitmap(),
                    0.5f,
                    1f
                )
                binding.alertPreview.addressText.apply {
                    text = batteryFaultDetailItem.location
                }
                // Only the address stays visible in the preview; time, speed and description have
                // nothing to show for a battery fault.
                binding.alertPreview.timeText.visibility = View.GONE
                binding.alertPreview.speedText.visibility = View.GONE
                binding.alertPreview.descriptionText.visibility = View.GONE
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getMapLayoutId() = R.id.map_container

    override fun getDefaultActionItem() =
        UserActionItem("Battery Fault Detail Map")

    /**
     * Renders the vector or bitmap drawable at its own intrinsic size into an ARGB_8888 bitmap by
     * setting its bounds to the whole canvas before drawing.
     */
    private fun createMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_battery_fault_marker)
        return drawable?.let {
            val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        } ?: Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
    }
}
