/*
 * Shows one inactive period on a map with a marker and a preview card. onCreate reads the
 * InactiveDetailItem sent by InactiveDetail. onMapViewReady then centers the camera on its
 * position, places an icon built from its row number and duration, and fills the card's text and
 * icon. Any exception while filling the map is printed and otherwise ignored.
 */
package welratec.trakzee.reports.inactive

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityStoppageMapBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.InactiveDetailItem
import welratec.trakzee.models.UserActionItem

class InactiveMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    /**
     * Assigned in onCreate from the intent and read by onMapViewReady.
     */
    private lateinit var inactiveDetailItem: InactiveDetailItem
    override fun getMapLayoutId() = R.id.map_container
    override fun getDefaultActionItem() = UserActionItem("Inactive Detail Map")

    override fun onMapViewReady() {
        try {
            val helper = ImageHelper(this)
            val icon = imageHelper.getInactiveIcon(inactiveDetailItem.inactiveNo,inactiveDetailItem.incativeDuration, false)
            moveCameraToLatLon(inactiveDetailItem.lat, inactiveDetailItem.lng)
            addMarker(LatLng(inactiveDetailItem.lat, inactiveDetailItem.lng), icon)
            // The preview card reuses the stoppage map binding, so speedText here shows the row
            // number rather than a speed.
            binding.alertPreview.timeText.text = inactiveDetailItem.incativeDuration
            binding.alertPreview.addressText.text = inactiveDetailItem.location
            binding.alertPreview.titleText.text = getString(R.string.inactive_preview_title)
            binding.alertPreview.speedText.text = inactiveDetailItem.inactiveNo
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_inactive)
            // MULTIPLY scales each pixel's color channels by the tint's, so light areas take on
            // the tint color and dark areas stay dark.
            drawable?.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(this, R.color.inactive_icon_tint),
                PorterDuff.Mode.MULTIPLY
            )
            binding.alertPreview.iconImage.setImageDrawable(drawable)
            // Joins the start date and start time with a single space.
            binding.alertPreview.descriptionText.text =
                inactiveDetailItem.startDate + " " + inactiveDetailItem.startTime
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        // API 33 offers a type-safe lookup; older versions need a checked cast
        inactiveDetailItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("inactiveDetailItem", InactiveDetailItem::class.java)
        } else {
            intent.getSerializableExtra("inactiveDetailItem") as? InactiveDetailItem
        }) as InactiveDetailItem
        setActionBarTitle(getString(R.string.inactive_preview))
    }

}
