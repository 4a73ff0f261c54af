/*
 * Shows one ADAS event from the detail table on a map. onCreate reads the AdasEventDetail from the
 * "adasDetailData" extra. When the base map activity calls onMapViewReady, it centres the camera
 * on the event's lat/lng, adds a marker there and shows the location plus the event's start and
 * end times in the preview text.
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
import welratec.trakzee.models.ADASDetailModel
import welratec.trakzee.models.UserActionItem

class ADASDetailMapActivity : BaseMapActivity<ActivityAdasdetailMapBinding>(ActivityAdasdetailMapBinding::inflate) {

    /**
     * Must be set by loadItemFromIntent before onMapViewReady reads it; otherwise the access
     * throws and the catch there prints it.
     */
    private lateinit var item: ADASDetailModel.AdasEventDetail

    private fun loadItemFromIntent() {
        setupToolbar()
        enableHomeButton()

        intent?.let {
            // Android 13 and later use the typed lookup, and older versions use the deprecated one
            // with a safe cast. The outer cast then throws if the extra is absent or holds another
            // type.
            item = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("adasDetailData", ADASDetailModel.AdasEventDetail::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializableExtra("adasDetailData") as? ADASDetailModel.AdasEventDetail
            }) as ADASDetailModel.AdasEventDetail
            setActionBarTitle(getString(R.string.adas_preview))
        }
        binding.mapPreview.appBarLayout.visibility = View.GONE
    }

    private fun createMarkerBitmap(): Bitmap {
        val markerDrawable = ContextCompat.getDrawable(this, R.drawable.ic_map_marker)
        return markerDrawable?.let {
            // The drawable is rendered at its intrinsic size over the whole bitmap. A blank 20 by
            // 20 bitmap is used if the drawable is null.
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
        return UserActionItem("ADAS Detail Map")
    }

    override fun onMapViewReady() {
        try {
            // Any exception in this block is only printed, which leaves the map without a marker
            // or text.
            moveCameraToLatLonF(item.lat, item.lng)
            addMarker(
                LatLng(item.lat, item.lng),
                createMarkerBitmap(),
                0.5f,
                1f,
            )
            binding.mapPreview.primaryText.text = item.location
            // For example, a start of 10:00 and an end of 10:05 display as "10:00 -- 10:05".
            binding.mapPreview.secondaryText.text = item.eventStartTime + " -- " + item.eventEndTime
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadItemFromIntent()
    }
}
