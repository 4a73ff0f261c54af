/*
 * Shows one lock or unlock event on a map with a marker and an info card. When the map view is
 * ready, it reads the LockUnlockDetailItem extra and moves the camera to the event's latitude and
 * longitude. It then adds a marker made from a drawable, and fills the card with the event's
 * location and duration. onCreate only sets up the toolbar; all data work waits for
 * onMapViewReady.
 */
package welratec.trakzee.reports.lockunlock

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityStoppageMapBinding
import welratec.trakzee.models.LockUnlockDetailItem
import welratec.trakzee.models.UserActionItem

class LockUnlockMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("")
    }

    override fun getMapLayoutId(): Int {
        return R.id.mapContainer
    }

    override fun onMapViewReady() {
        // Any exception here is caught and only printed, so every step after the failing one is
        // left undone.
        try {
            // getSerializableExtra(String, Class) is only available from API 33
            lockUnlockDetailItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("lockUnlockDetailItem", LockUnlockDetailItem::class.java)
            } else {
                intent.getSerializableExtra("lockUnlockDetailItem") as? LockUnlockDetailItem
            } as LockUnlockDetailItem

            moveCameraToLatLon(lockUnlockDetailItem.lat, lockUnlockDetailItem.lon)
            addMarker(LatLng(lockUnlockDetailItem.lat, lockUnlockDetailItem.lon), drawableToBitmap())
            binding.alertPreview.apply {
                addressText.text = lockUnlockDetailItem.location
                timeText.text = lockUnlockDetailItem.duration
                titleText.text = getString(R.string.map_info_label) + " : "
                val drawable = ContextCompat.getDrawable(this@LockUnlockMapActivity, R.drawable.ic_map_info)
                if (drawable != null) {
                    val colorResId = ContextCompat.getColor(this@LockUnlockMapActivity, R.color.map_info_icon_tint)
                    // MULTIPLY scales each color channel of the icon by the tint color, so the
                    // icon takes on the tint while keeping its shape and transparency.
                    drawable.colorFilter = PorterDuffColorFilter(colorResId, PorterDuff.Mode.MULTIPLY)
                }
                // A null drawable is still passed, which leaves the icon view empty.
                iconImage.setImageDrawable(drawable)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        setActionBarTitle(getString(R.string.map))
    }

    private fun drawableToBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(
            this,
            R.drawable.ic_map_marker,
        )
        // This 20 by 20 blank bitmap is returned only when the marker drawable cannot be loaded.
        var bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        drawable?.let {
            // The bitmap is sized to the drawable's intrinsic dimensions, so a 48 by 48 pixel
            // drawable yields a 48 by 48 bitmap.
            bitmap =
                Bitmap.createBitmap(
                    it.intrinsicWidth,
                    it.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
            val canvas = Canvas(bitmap)
            // Bounds must cover the canvas, because a drawable with its default empty bounds draws
            // nothing.
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
        }
        return bitmap
    }

    /**
     * This is set only in onMapViewReady; reading it before that assignment succeeds throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lockUnlockDetailItem: LockUnlockDetailItem
}
