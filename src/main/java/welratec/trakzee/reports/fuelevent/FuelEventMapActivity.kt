/*
 * Shows the place of one fuel event on a map, with a marker and a short address panel. onCreate
 * reads the FuelEventDetailItem from the "fuelEventDetailData" extra and sets the action bar title
 * from "vehicleNo". onMapViewReady then uses that item to centre the camera, place a marker drawn
 * by createMarkerIcon, and fill the preview panel. The screen reuses the stoppage map layout
 * binding, and the map is hosted in R.id.map_container.
 */
package welratec.trakzee.reports.fuelevent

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
import welratec.trakzee.models.FuelEventDetailItem
import welratec.trakzee.models.UserActionItem

class FuelEventMapActivity :
    BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {
    /**
     * Assigned in onCreate; onMapViewReady reads it, so the map callback must come after onCreate.
     */
    private lateinit var fuelEventDetailItem: FuelEventDetailItem

    override fun getMapLayoutId(): Int {
        return R.id.map_container
    }

    override fun onMapViewReady() {
        // Any exception here is printed and swallowed. The screen stays open but may lack the
        // marker or the panel text.
        try {
            moveCameraToLatLonF(fuelEventDetailItem.lat, fuelEventDetailItem.lng)
            addMarker(
                LatLng(fuelEventDetailItem.lat, fuelEventDetailItem.lng),
                createMarkerIcon(),
                0.5f, 1f
            )
            val addressBinding = binding.alertPreview
            addressBinding.addressText.text = fuelEventDetailItem.location
            addressBinding.titleText.text = "${getString(R.string.location)} - "
            // Hiding the speed, description and time views leaves only the title and the address
            // visible.
            addressBinding.speedText.visibility = View.GONE
            addressBinding.descriptionText.visibility = View.GONE
            addressBinding.timeText.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createMarkerIcon(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_fuel_event_marker)
        // This 20 by 20 bitmap is returned blank when the drawable lookup gives null.
        var bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        drawable?.let {
            // When the drawable exists, the bitmap is sized to its intrinsic width and height, and
            // the drawable is drawn across the whole canvas.
            bitmap = Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
        }
        return bitmap
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Fuel Event Detail Map")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        intent?.let {
            fuelEventDetailItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra(
                    "fuelEventDetailData",
                    FuelEventDetailItem::class.java
                )
            } else {
                // The version split is the same as in FuelEventDetail.refresh. A null result makes
                // the !! throw.
                it.getSerializableExtra("fuelEventDetailData") as? FuelEventDetailItem?
            }!!
            // If the "vehicleNo" extra is absent, the title is set to an empty string.
            setActionBarTitle(intent.getStringExtra("vehicleNo") ?: "")
        }
    }
}
