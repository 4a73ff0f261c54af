/*
 * Shows the location of one utilization summary item on a map. onCreate reads the serialized item
 * from the "utilizationSummaryData" extra and takes the title from "vehicleNo". When the base
 * class reports the map ready, onMapViewReady centres the camera and places a bitmap marker. It
 * then puts the location text in the preview card and hides the time, speed and description views.
 * onMapViewReady relies on the lateinit item that onCreate sets.
 */
package welratec.trakzee.reports.utilization

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityStoppageMapBinding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.UtilizationSummaryItem
import android.graphics.Bitmap
import android.graphics.Canvas

class UtilizationMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    private lateinit var utilizationSummaryItem: UtilizationSummaryItem

    /**
     * Draws ic_map_marker into an ARGB_8888 bitmap at the drawable's intrinsic size. Setting the
     * bounds to the whole canvas makes the drawable fill it. If the drawable cannot be loaded, a
     * blank 20 by 20 bitmap is returned instead.
     */
    private fun createMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_map_marker)

        if (drawable == null) {
            return Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        }

        // Use the icon's intrinsic dimensions for the bitmap
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    override fun getMapLayoutId(): Int = R.id.Wq

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Utilization Detail Map")
    }

    override fun onMapViewReady() {
        try {
            moveCameraToLatLon(utilizationSummaryItem.lat, utilizationSummaryItem.lng)
            // Anchors at x 0.5, y 1 place the bottom centre of the bitmap on the point, so the
            // marker's tip marks the location.
            addMarker(
                LatLng(utilizationSummaryItem.lat, utilizationSummaryItem.lng),
                image = createMarkerBitmap(),
                xAnchor = 0.5f,
                yAnchor = 1f
            )
            binding.alertPreview.addressText.text = utilizationSummaryItem.currentLocation
            binding.alertPreview.timeText.visibility = View.GONE
            binding.alertPreview.speedText.visibility = View.GONE
            binding.alertPreview.descriptionText.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        if (intent != null) {
            val intent = intent
            // From API 33 the typed getSerializableExtra is used, and older versions use the
            // untyped call with a safe cast. The outer cast throws if the extra is missing or of
            // another type.
            utilizationSummaryItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "utilizationSummaryData",
                    UtilizationSummaryItem::class.java
                )
            } else {
                intent.getSerializableExtra("utilizationSummaryData") as? UtilizationSummaryItem
            }) as UtilizationSummaryItem
            // The action bar title is empty when no "vehicleNo" extra is given.
            actionBarTitle = getIntent().getStringExtra("vehicleNo") ?: ""
        }
    }
}
