/*
 * Shows one alert on a map. onCreate reads the AlertDetailCardItem from the intent and wires up
 * the toolbar and the map-type buttons. onMapViewReady then centres the camera on the alert, adds
 * a marker and fills the preview card with the location, start time and comment. The item is a
 * lateinit field, so it must be assigned in onCreate before onMapViewReady reads it.
 */
package welratec.trakzee.reports.alert

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityAlertDetailMapBinding
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.models.AlertDetailCardItem
import welratec.trakzee.models.UserActionItem

class AlertDetailMapActivity : BaseMapActivity<ActivityAlertDetailMapBinding>(
    ActivityAlertDetailMapBinding::inflate
) {
    /**
     * Assigned only in onCreate; read in onMapViewReady.
     */
    private lateinit var mAlertDetailItem: AlertDetailCardItem

    override fun getMapLayoutId(): Int = R.id.map_container

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Alert Detail Map")
    }

    override fun onMapViewReady() {
        // Any failure, including an unassigned item, is caught and printed, and the map is left
        // without the marker and preview text.
        try {
            mAlertDetailItem.let {
                val position = it.getPosition()
                moveCameraToLatLngDefault(position)
                addMarker(
                    latLng = position, image = createMarkerIcon()
                )
                binding.stopAlertPreview.addressText.text = it.location
                binding.stopAlertPreview.timeText.text = it.eventStartDateTime
                // Speed and title are cleared, so those fields of the preview layout show nothing
                // for an alert.
                binding.stopAlertPreview.speedText.text = ""
                binding.stopAlertPreview.titleText.text = ""
                binding.stopAlertPreview.descriptionText.text = it.comment
                binding.stopAlertPreview.iconImage.setImageResource(R.drawable.ic_alert)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Falls back to an empty 20x20 bitmap when the marker drawable is missing
    private fun createMarkerIcon(): Bitmap {
        // Once the drawable loads, the bitmap takes the drawable's intrinsic size, and the bounds
        // span the whole canvas, so the icon is drawn unscaled.
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_alert_marker)
        var bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        if (drawable != null) {
            bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
        return bitmap
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        intent.let {
            // Same version split as in AlertDetailActivity; the trailing cast throws if
            // "alertData" is missing or has another type.
            mAlertDetailItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra(
                    "alertData", AlertDetailCardItem::class.java
                )
            } else {
                it.getSerializableExtra("alertData") as? AlertDetailCardItem
            } as AlertDetailCardItem
        }
        setToolbarTitle(getString(R.string.alert_preview))
        loadMapTypeConfig().let { mapTypeConfig ->
            binding.mapButtons.firstCard.isVisible = mapTypeConfig.first
            // The sheet's callback calls recreate(), which runs onCreate and the map setup again
            // so a changed map setting takes effect.
            binding.mapButtons.secondCard.setOnClickListener {
                MapChangeSheet { recreate() }.show(this.supportFragmentManager, "MapChange")
            }
            binding.mapButtons.firstCard.setOnClickListener {
                mapTypeConfig.second?.let { showMapTypeDialog(it) }
            }
        }
    }
}
