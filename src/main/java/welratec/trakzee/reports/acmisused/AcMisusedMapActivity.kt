/*
 * Shows one AC misuse event on a map with a marker and a preview card giving its location and
 * duration. onCreate reads the detail item from the intent into a lateinit field and sets the
 * vehicle number as the title. onMapViewReady then uses that field, so it depends on onCreate
 * having assigned it.
 */
package welratec.trakzee.reports.acmisused

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.LatLng

import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityStoppageMapBinding
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.UserActionItem

class AcMisusedMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(
    ActivityStoppageMapBinding::inflate
) {

    private lateinit var acMisusedDetailItem: AcMisusedDetailItem

    override fun getMapLayoutId(): Int = R.id.mapContainer

    override fun getDefaultActionItem(): UserActionItem =
        UserActionItem("AC Misused Detail Map")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        intent?.let {
            // The outer cast turns a null result, from a missing or mismatched extra, into an
            // exception, so this screen needs the detail item to open.
            acMisusedDetailItem = (if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra(
                    "AcMisusedDetailData",
                    AcMisusedDetailItem::class.java
                )
            } else @Suppress("DEPRECATION") {
                it.getSerializableExtra(
                    "AcMisusedDetailData"
                ) as? AcMisusedDetailItem
            }) as AcMisusedDetailItem
            setActionBarTitle(it.getStringExtra("vehicleNo").orEmpty())
        }
    }

    override fun onMapViewReady() {
        // Any exception while placing the marker or filling the card is printed and swallowed,
        // which leaves the map without those parts instead of closing the screen.
        try {
            val from = acMisusedDetailItem.lat
            moveCameraToLatLonF(
                from,
                acMisusedDetailItem.lng
            )
            addMarker(
                LatLng(from, acMisusedDetailItem.lng),
                createMarkerBitmap(),
                0.5f,
                1.0f
            )
            binding.alertPreview.addressText.text = acMisusedDetailItem.location
            binding.alertPreview.titleText.text = "${getString(R.string.duration)} - "
            binding.alertPreview.timeText.text = acMisusedDetailItem.duration
            binding.alertPreview.speedText.visibility = View.GONE
            binding.alertPreview.descriptionText.visibility = View.GONE
            binding.alertPreview.iconImage.visibility = View.GONE

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The marker drawable is painted onto a bitmap of its intrinsic size. If the resource cannot
     * be loaded, a blank 20 by 20 ARGB_8888 bitmap is returned so addMarker still gets one.
     */
    private fun createMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_ac_misused_marker)
        return drawable?.let {
            val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        } ?: Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
    }
}
