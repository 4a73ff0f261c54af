/*
 * Shows one AdasDmsObjectDetailItem on a map. onCreate reads the item from the "adasDetailData"
 * extra and sets up the toolbar. When the base map activity calls onMapViewReady, it places a
 * marker bitmap at the item's lat/lon, moves the camera there and fills the preview's two text
 * lines with the location and the event time.
 */
package welratec.trakzee.reports.adas

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityAdasdetailMapBinding
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.UserActionItem

class ADASDMSDetailActivity : BaseMapActivity<ActivityAdasdetailMapBinding>(ActivityAdasdetailMapBinding::inflate) {

    /**
     * Set only by loadItemFromIntent. onMapViewReady reads it; if that happens before it is set,
     * the lateinit access throws and is caught there.
     */
    private lateinit var item: AdasDmsObjectDetailItem

    private fun loadItemFromIntent() {
        setupToolbar()
        enableHomeButton()

        intent?.let {
            // Android 13 and later use the typed getSerializableExtra, and older versions use the
            // deprecated untyped call with a safe cast. Either way, the outer cast throws if the
            // extra is missing or holds another type.
            item = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("adasDetailData", AdasDmsObjectDetailItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializableExtra("adasDetailData") as? AdasDmsObjectDetailItem
            }) as AdasDmsObjectDetailItem
            setActionBarTitle(getString(R.string.adas_preview))
        }
        // The preview's app bar is hidden even when no intent is present.
        binding.mapPreview.appBarLayout.visibility = View.GONE
    }

    private fun createMarkerBitmap(): Bitmap {
        val markerDrawable = ContextCompat.getDrawable(this, R.drawable.ic_map_marker)
        return markerDrawable?.let {
            // The bitmap takes the drawable's intrinsic size, and setBounds makes the drawable
            // fill it exactly. If the drawable cannot be loaded, a blank transparent 20 by 20
            // bitmap is returned instead.
            val bitmap = Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
            bitmap
        } ?: Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
    }

    override fun getMapLayoutId(): Int {
        return R.id.mapContainer
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Object ADAS DMS Detail Map")
    }

    override fun onMapViewReady() {
        try {
            addMarker(
                LatLng(item.lat, item.lon),
                createMarkerBitmap(),
                0.5f,
                1f
            )
            moveCameraToLatLonF(item.lat, item.lon)
            binding.mapPreview.primaryText.text = item.location
            binding.mapPreview.secondaryText.text = item.eventTime
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadItemFromIntent()
    }
}
