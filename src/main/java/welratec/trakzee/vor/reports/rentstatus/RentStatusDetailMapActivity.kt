/*
 * Shows one rent status record on a map. onCreate reads the RentStatusItem passed under the
 * "dataItem" extra and titles the action bar with its location. When the base map activity reports
 * the map ready, onMapViewReady centers the camera on the item's current coordinates and adds a
 * marker drawn from the ic_rent_status_marker drawable.
 */
package welratec.trakzee.vor.reports.rentstatus

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityAlertDetailMapBinding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.vor.model.RentStatusItem

class RentStatusDetailMapActivity :
    BaseMapActivity<ActivityAlertDetailMapBinding>(ActivityAlertDetailMapBinding::inflate) {

    private var selectedItem: RentStatusItem? = null

    override fun getMapLayoutId(): Int = R.id.map_frame

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Rent Detail Map")
    }

    override fun onMapViewReady() {
        try {
            // Both coordinates must be present; a null item or coordinate throws from !!, the
            // catch below prints it, and the map stays without a camera move or marker.
            val location = LatLng(selectedItem?.currentLatitude!!, selectedItem?.currentLongitude!!)
            moveCameraToLatLngDefault(location)
            addMarker(
                location,
                createRentMarkerBitmap(),
                0.5f,
                1.0f
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        // The shared alert layout includes a stop-alert preview panel that this screen hides.
        binding.stopAlertPreview.root.visibility = View.GONE
        // The typed getSerializableExtra overload exists only from API 33; older versions use the
        // untyped one, where as? yields null for a missing or differently typed extra.
        selectedItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("dataItem", RentStatusItem::class.java)
        } else {
            intent.getSerializableExtra("dataItem") as? RentStatusItem
        }
        // The location text must be non-null, or !! throws here during creation.
        setActionBarTitle(selectedItem?.location!!)
    }

    private fun createRentMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_rent_status_marker)

        // Empty fallback used when the marker drawable cannot be loaded
        val width = 20
        val height = 20
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        if (drawable != null) {

            // Sized to the drawable's intrinsic width and height, so the marker keeps its resource
            // size rather than the 20 by 20 fallback.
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
        return bitmap
    }


}
