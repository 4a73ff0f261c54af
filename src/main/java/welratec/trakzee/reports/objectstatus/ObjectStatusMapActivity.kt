/*
 * Shows one status entry on a map. onCreate reads a StatusMapItem from the launching intent under
 * "dataItem", hides the preview's title and description, and puts the item's name in the action
 * bar. Once the base class reports the map ready, onMapViewReady centres the camera on the item's
 * coordinates, adds a marker drawn from a drawable, and shows the item's location text.
 */
package welratec.trakzee.reports.objectstatus

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityAlertDetailMapBinding
import welratec.trakzee.models.StatusMapItem
import welratec.trakzee.models.UserActionItem

class ObjectStatusMapActivity: BaseMapActivity<ActivityAlertDetailMapBinding>(ActivityAlertDetailMapBinding::inflate) {

    private var statusMapItem: StatusMapItem? = null

    override fun getMapLayoutId(): Int {
        return R.id.map_container
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Object Status Detail Map")
    }

    private fun createMarkerBitmap(): Bitmap {
        val myDrawable = ContextCompat.getDrawable(this@ObjectStatusMapActivity, R.drawable.ic_location_marker)
        // This blank 20x20 bitmap is returned only when the drawable cannot be loaded.
        var bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        if (myDrawable != null) {
            bitmap =
                Bitmap.createBitmap(
                    myDrawable.intrinsicWidth,
                    myDrawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
            val canvas = Canvas(bitmap)
            // The bounds match the bitmap, which was sized to the drawable's intrinsic size, so
            // the drawable fills it exactly.
            myDrawable.setBounds(0, 0, canvas.width, canvas.height)
            myDrawable.draw(canvas)
        }
        return bitmap
    }

    override fun onMapViewReady() {
        // Any failure, such as missing or unparsable coordinates, is caught and printed, and every
        // step after the failing one is skipped.
        try {
            val latLng = com.google.android.gms.maps.model.LatLng(statusMapItem?.lat!!.toDouble(),statusMapItem?.lng!!.toDouble())
            moveCameraToLatLng(latLng)
            addMarker(latLng, createMarkerBitmap(), 0.5f, 1f)
            binding.stopAlertPreview.addressText.text = statusMapItem?.location
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        enableHomeButton()
        binding.stopAlertPreview.titleText.visibility = View.GONE
        binding.stopAlertPreview.descriptionText.visibility = View.GONE

        // The typed getSerializableExtra overload exists only from API 33, so older versions cast
        // the result instead. The outer cast throws if the extra is missing or of another type.
        statusMapItem =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.intent.getSerializableExtra("dataItem", StatusMapItem::class.java)
            } else {
                this.intent.getSerializableExtra("dataItem") as? StatusMapItem
            }) as StatusMapItem

        // The name must be present, or the !! throws during onCreate.
        setActionBarTitle(statusMapItem?.name!!)
    }
}
