/*
 * Shows one check point on a map with a single marker and a preview panel. onCreate() takes the
 * check point item from the intent. onMapViewReady() places a marker at the item's latitude and
 * longitude, moves the camera there, and fills the preview with its location text.
 */
package welratec.trakzee.reports.jobwaste

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityAlertDetailMapBinding
import welratec.trakzee.models.TodaysJobDetailItem
import welratec.trakzee.models.UserActionItem

class JobDetailMapActivity : BaseMapActivity<ActivityAlertDetailMapBinding>(ActivityAlertDetailMapBinding::inflate) {

    /**
     * Assigned in onCreate(); reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var todaysJobDetailItem: TodaysJobDetailItem

    override fun getMapLayoutId(): Int {
        return binding.frameLayout.id
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Job Detail Map")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        // The caller must put a TodaysJobDetailItem under "jobDetail3Item"; if that extra is
        // missing or of another type, !! throws NullPointerException during onCreate().
        todaysJobDetailItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("jobDetail3Item", TodaysJobDetailItem::class.java)!!
        } else {
            (intent.getSerializableExtra("jobDetail3Item") as? TodaysJobDetailItem)!!
        }
        setActionBarTitle(getString(R.string.tq))
    }

    override fun onMapViewReady() {
        // Any exception is caught and printed, so the steps after the failing one are skipped but
        // the screen stays open.
        try {
            val lat = todaysJobDetailItem.lat
            val lng = todaysJobDetailItem.lon
            val latLng = LatLng(
                lat,
                lng
            )
            val defaultIcon = createMarkerIcon()
            addMarker(latLng, defaultIcon)
            moveCameraToLatLng(latLng)
            binding.stopAlertPreview.titleText.text = todaysJobDetailItem.location
            // Time and speed stay blank, while the title and address both show the location text.
            binding.stopAlertPreview.timeText.text = ""
            binding.stopAlertPreview.speedText.text = ""
            binding.stopAlertPreview.addressText.text = todaysJobDetailItem.location
            binding.stopAlertPreview.iconImage.setImageResource(R.drawable.v1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createMarkerIcon(): Bitmap {
        val vectorDrawable = ContextCompat.getDrawable(this, R.drawable.v1)
        // This blank 20 by 20 bitmap is what gets returned when the drawable cannot be loaded.
        val bm = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        if (vectorDrawable != null) {
            // The vector is drawn at its intrinsic size, so the marker is as large as the drawable
            // declares.
            val bitmap = Bitmap.createBitmap(
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
            vectorDrawable.draw(canvas)
            return bitmap
        }
        return bm
    }
}
