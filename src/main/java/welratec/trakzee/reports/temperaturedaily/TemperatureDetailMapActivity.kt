/*
 * Shows where one temperature detail row is located on a map, using a marker and an address/time
 * preview. onCreate reads the row from the intent into a lateinit field and sets the title to the
 * vehicle number. onMapViewReady moves the camera, adds the marker and fills the preview from that
 * field. The field must be assigned before the map is ready; otherwise reading it throws, and the
 * catch block only prints the error.
 */
package welratec.trakzee.reports.temperaturedaily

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
import welratec.trakzee.models.TemperatureDailyDetailItem
import welratec.trakzee.models.UserActionItem

class TemperatureDetailMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    /**
     * Assigned only in onCreate, and only when the intent is non-null.
     */
    private lateinit var temperatureDailyDetailItem: TemperatureDailyDetailItem

    override fun getMapLayoutId(): Int = R.id.map_container

    override fun getDefaultActionItem() =
        UserActionItem("Temperature Detail Map")

    /**
     * Builds the bitmap at the drawable's intrinsic size. If the drawable cannot be loaded, it
     * returns a blank 20x20 ARGB_8888 bitmap instead.
     */
    private fun createMarkerBitmap(): Bitmap {

        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_temperature_marker)
        val bitmap = if (drawable != null) {
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            ).apply {
                val canvas = Canvas(this)
                // Setting the bounds to the canvas size makes the drawable fill the whole bitmap.
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        } else {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        }

        return bitmap
    }

    override fun onMapViewReady() {
        try {
            moveCameraToLatLon(temperatureDailyDetailItem.lat, temperatureDailyDetailItem.lon)
            // A new marker bitmap is created every time the map becomes ready.
            addMarker(
                LatLng(temperatureDailyDetailItem.lat, temperatureDailyDetailItem.lon),
                createMarkerBitmap(),
                0.5f,
                1.0f
            )
            // Only the address and time are shown. The two lines hidden below are not filled.
            binding.alertPreview.addressText.text = temperatureDailyDetailItem.location
            binding.alertPreview.timeText.text = temperatureDailyDetailItem.dateTime

            // A detail point carries a single dateTime, so the duration and end-time rows are
            // hidden (speed and description lines of the preview).
            binding.alertPreview.speedText.visibility = View.GONE
            binding.alertPreview.descriptionText.visibility = View.GONE

        } catch (ex: Exception) {
            // Any exception, including an uninitialised item, is only printed, which leaves the
            // map with no marker or preview.
            ex.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar is set up before the title is set further down.
        setupToolbar()
        enableHomeButton()
        intent?.let {

            @Suppress("DEPRECATION")
            val item =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getSerializableExtra("temperatureDailyDetialData", TemperatureDailyDetailItem::class.java)
                else
                    it.getSerializableExtra("temperatureDailyDetialData") as? TemperatureDailyDetailItem

            // A missing or wrong-typed extra makes this cast throw, so every launcher must put the
            // row under this exact key.
            temperatureDailyDetailItem = item as TemperatureDailyDetailItem

            // If no vehicle number was passed, the title falls back to an empty string.
            setActionBarTitle(intent.getStringExtra("vehicleNo") ?: "")
        }
    }
}
