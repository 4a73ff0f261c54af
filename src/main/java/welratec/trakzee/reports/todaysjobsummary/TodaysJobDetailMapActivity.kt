/*
 * Shows one checkpoint of a job on a map. onCreate reads the TodaysJobDetailItem passed under
 * "todaysJobDetailItem" into a lateinit field. onMapViewReady then places a marker at that item's
 * lat and lon, centres the camera there and fills the preview card with its location. Because
 * onMapViewReady reads the lateinit field, it depends on onCreate having set it first.
 */
package welratec.trakzee.reports.todaysjobsummary

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityAlertDetailMapBinding
import welratec.trakzee.models.TodaysJobDetailItem
import welratec.trakzee.models.UserActionItem

class TodaysJobDetailMapActivity :
    BaseMapActivity<ActivityAlertDetailMapBinding>(ActivityAlertDetailMapBinding::inflate) {

    /**
     * Set in onCreate. If either branch there yields null, the final cast throws, so this field is
     * never left unset while the screen runs.
     */
    private lateinit var jobDetailItem: TodaysJobDetailItem

    override fun getMapLayoutId(): Int = binding.frameLayout.id

    override fun getDefaultActionItem(): UserActionItem =
        UserActionItem("Todays Job Detail Map")

    override fun onMapViewReady() {
        // Any failure while building the marker or filling the card is caught and only printed.
        // The map is then left without a marker or preview.
        try {
            val position = LatLng(jobDetailItem.lat, jobDetailItem.lon)
            addMarker(position, createMarkerBitmap())
            moveCameraToLatLng(position)

            val stopAlertPreview = binding.stopAlertPreview
            stopAlertPreview.titleText.text = jobDetailItem.location
            // Time and speed are blanked. The card shows only the location, used as both title and
            // address.
            stopAlertPreview.timeText.text = ""
            stopAlertPreview.speedText.text = ""
            stopAlertPreview.addressText.text = jobDetailItem.location
            stopAlertPreview.iconImage.setImageResource(R.drawable.ic_location_marker)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Draws the location-marker drawable into a bitmap at its intrinsic size. The empty 20x20
     * bitmap is returned only when the drawable cannot be loaded.
     */
    private fun createMarkerBitmap(): Bitmap {
        val drawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_location_marker)
        val markerBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)

        if (drawable != null) {
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // A drawable's bounds start empty, so without this call draw would paint nothing onto
            // the canvas.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        return markerBitmap
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()

        // Typed getter on API 33 and above, untyped getter with a safe cast below it. The outer
        // cast turns a missing extra into an exception.
        jobDetailItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra("todaysJobDetailItem", TodaysJobDetailItem::class.java)
        else intent.getSerializableExtra("todaysJobDetailItem") as? TodaysJobDetailItem) as TodaysJobDetailItem
        setToolbarTitle(getString(R.string.today_job_detail_preview))
    }

}
