/*
 * Shows one job temperature reading on a map. onCreate reads the serialized detail item from the
 * launching intent and sets the action bar title to the vehicle number. onMapViewReady then reads
 * the same item to center the camera, place a pin and fill the preview card. That lateinit item is
 * the only state the two methods share, so onCreate must set it before the map callback uses it.
 */
package welratec.trakzee.reports.jobtemperaturesummary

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
import welratec.trakzee.models.JobTemperatureDetailItem
import welratec.trakzee.models.UserActionItem

class JobTemperatureMapActivity :
    BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {
    private lateinit var jobTemperatureDetailItem: JobTemperatureDetailItem
    override fun getMapLayoutId(): Int = R.id.map
    override fun getDefaultActionItem(): UserActionItem =
        UserActionItem("Job Temperature Detail Map")

    override fun onMapViewReady() {
        try {
            moveCameraToLatLon(jobTemperatureDetailItem.lat, jobTemperatureDetailItem.lng)
            // An anchor of (0.5, 1) puts the bottom center of the pin bitmap on the coordinate, so
            // the pin's tip marks the spot.
            addMarker(
                LatLng(jobTemperatureDetailItem.lat, jobTemperatureDetailItem.lng),
                createMarkerBitmap(),
                xAnchor = 0.5f,
                yAnchor = 1f
            )
            binding.alertPreview.addressText.text = jobTemperatureDetailItem.location
            // Only the address row stays visible; the time, speed and description rows are hidden.
            binding.alertPreview.timeText.visibility = View.GONE
            binding.alertPreview.speedText.visibility = View.GONE
            binding.alertPreview.descriptionText.visibility = View.GONE
        } catch (e: Exception) {
            // Any failure in this block is printed and the work stops there, including reading the
            // item before onCreate has set it.
            e.printStackTrace()
        }
    }

    // Draws the marker drawable into a bitmap
    private fun createMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_map_pin)
        val bitmap = drawable?.let {
            // The bitmap takes the drawable's intrinsic size, and the drawable is stretched to
            // fill it. If the resource can't be loaded, a blank 20 by 20 bitmap is returned
            // instead, so addMarker still gets a bitmap.
            val bitmap = Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
            bitmap
        } ?: Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888) // fallback size
        return bitmap
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        intent?.let {
            // On API 33 and up the typed overload is used; older versions use the deprecated
            // untyped call and cast the result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                jobTemperatureDetailItem = it.getSerializableExtra(
                    "jobTemperatureDetailData", JobTemperatureDetailItem::class.java
                ) as JobTemperatureDetailItem
            } else {
                @Suppress("DEPRECATION")
                jobTemperatureDetailItem =
                    it.getSerializableExtra("jobTemperatureDetailData") as? JobTemperatureDetailItem as JobTemperatureDetailItem
            }
            setActionBarTitle(intent.getStringExtra("vehicleNo") ?: "")
        }
    }
}
