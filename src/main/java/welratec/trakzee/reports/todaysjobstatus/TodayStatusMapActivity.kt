/*
 * Displays one job status detail row on a map. onCreate reads the row and the vehicle number from
 * the launching intent. Once the map is ready, onMapViewReady centres the camera on the row's
 * coordinates, adds a marker drawn from a drawable, and fills the preview panel with only the
 * location text. The row is held in a lateinit field, so onCreate must set it before the map
 * callback reads it.
 */
package welratec.trakzee.reports.todaysjobstatus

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
import welratec.trakzee.models.TodayJobStatusDetailItem
import welratec.trakzee.models.UserActionItem

class TodayStatusMapActivity :
    BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    /**
     * Set in onCreate. If it is still unset when the map is ready, reading it throws, and the
     * catch in onMapViewReady only prints the stack trace.
     */
    private lateinit var todayJobStatusDetailItem: TodayJobStatusDetailItem

    override fun getMapLayoutId(): Int {
        return R.id.Wq
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()

        if (intent != null) {
            // Android 13 (API 33) and later use the typed getSerializableExtra, while older
            // versions use the untyped call with a safe cast. In both cases a missing or wrong
            // extra gives null, and the non-null cast that follows then throws.
            val serializableExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "todayJobDetailData",
                    TodayJobStatusDetailItem::class.java
                )

            } else {
                intent.getSerializableExtra("todayJobDetailData") as? TodayJobStatusDetailItem
            }
            todayJobStatusDetailItem = serializableExtra as TodayJobStatusDetailItem

            val vehicleNo = intent.getStringExtra("vehicleNo")
            setActionBarTitle(vehicleNo ?: "")
        }
    }

    private fun createMarkerIcon(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.u9)
        // A 20x20 empty bitmap is the fallback when the drawable cannot be loaded. Otherwise it is
        // replaced by a bitmap of the drawable's own intrinsic size.
        var bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)

        drawable?.also {
            bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // The bounds match the canvas, so the drawable fills the bitmap exactly.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }

        return bitmap
    }

    override fun onMapViewReady() {
        try {
            moveCameraToLatLon(
                todayJobStatusDetailItem.lat, todayJobStatusDetailItem.lon
            )
            addMarker(
                LatLng(
                    todayJobStatusDetailItem.lat,
                    todayJobStatusDetailItem.lon
                ),
                createMarkerIcon(),
                0.5f,
                1.0f
            )

            binding.alertPreview.addressText.text = todayJobStatusDetailItem.location
            // Speed, time and description are hidden, so this preview shows only the address.
            binding.alertPreview.speedText.visibility = View.GONE
            binding.alertPreview.timeText.visibility = View.GONE
            binding.alertPreview.descriptionText.visibility = View.GONE

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Today Status Detail Map")
    }
}
