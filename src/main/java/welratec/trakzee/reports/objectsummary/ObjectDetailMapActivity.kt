/*
 * Shows a single check point on a map with a marker and an address preview. onCreate reads the
 * TodaysJobDetailItem that ObjectCheckPointActivity puts under "objectDetailLevel3".
 * onMapViewReady later uses the item's coordinates and location text, so the item must be stored
 * before the map reports ready.
 */
package welratec.trakzee.reports.objectsummary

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

class ObjectDetailMapActivity : BaseMapActivity<ActivityAlertDetailMapBinding>(ActivityAlertDetailMapBinding::inflate) {

    private lateinit var objectCheckPointItem: TodaysJobDetailItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()

        // The typed getter is only available from API 33
        val serializableExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("objectDetailLevel3", TodaysJobDetailItem::class.java)
        } else {
            intent.getSerializableExtra("objectDetailLevel3") as? TodaysJobDetailItem
        }
        // The cast throws if the extra is missing or of another type, so this screen can only be
        // opened with that item.
        objectCheckPointItem = serializableExtra as TodaysJobDetailItem

        setToolbarTitle(getString(R.string.object_detail_preview))
    }

    override fun getMapLayoutId() = binding.mapView.id

    override fun getDefaultActionItem() = UserActionItem("Object Detail Map")

    override fun onMapViewReady() {
        // Any exception here, including one from an uninitialized item, is printed and swallowed.
        // The steps after the failing one are skipped, and the map stays up.
        try {
            val position = LatLng(objectCheckPointItem.lat, objectCheckPointItem.lon)
            addMarker(position, createMarkerBitmap())
            moveCameraToLatLng(position)

            binding.stopAlertPreview.addressText.text = objectCheckPointItem.location
            // Title and speed are cleared, while the location fills both the address line and the
            // description line.
            binding.stopAlertPreview.titleText.text = ""
            binding.stopAlertPreview.speedText.text = ""
            binding.stopAlertPreview.descriptionText.text = objectCheckPointItem.location
            binding.stopAlertPreview.iconImage.setImageResource(R.drawable.ic_check_point)
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    private fun createMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_check_point)
        // A blank 20 by 20 bitmap is returned when the drawable cannot be loaded. Otherwise the
        // bitmap takes the drawable's intrinsic size, and the drawable is painted across all of
        // it.
        var bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        if (drawable != null) {
            bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
        return bitmap
    }

}
