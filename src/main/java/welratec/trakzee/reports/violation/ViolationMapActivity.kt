/*
 * Shows one violation as a single marker on a map, together with a preview card of its details.
 * The violation arrives as the "violationDetailData" extra from the detail screen. onMapViewReady
 * reads it, centres the camera on its coordinates, places the marker and fills the card text.
 * onCreate only sets up the toolbar and title.
 */
package welratec.trakzee.reports.violation

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityStoppageMapBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.ViolationDetailItem

class ViolationMapActivity :
    BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    /**
     * Assigned only inside onMapViewReady, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var violationDetailItem: ViolationDetailItem

    override fun getMapLayoutId(): Int {
        return R.id.Wq
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Violation Detail Map")
    }

    @SuppressLint("SetTextI18n")
    override fun onMapViewReady() {
        // A missing or mistyped extra makes the outer cast of null throw. That exception, like any
        // other here, is caught and printed, which leaves the map without a marker and the card
        // unfilled.
        try {
            @Suppress("DEPRECATION")
            violationDetailItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("violationDetailData", ViolationDetailItem::class.java)
            } else {
                intent.getSerializableExtra("violationDetailData") as? ViolationDetailItem
            } as ViolationDetailItem

            // The camera and the marker use the same coordinates, so the marker opens centred.
            val latLon = LatLng(violationDetailItem.lat, violationDetailItem.lon)
            moveCameraToLatLon(violationDetailItem.lat, violationDetailItem.lon)
            // The vector drawable is turned into a bitmap because addMarker takes a bitmap here.
            val bitmap = ImageHelper(this).createBitmapFromDrawable(R.drawable.ic_violation_marker)
            addMarker(latLon, bitmap)

            binding.alertPreview.addressText.text = violationDetailItem.location
            // The card's speed field shows the violation duration.
            binding.alertPreview.speedText.text = violationDetailItem.duration
            // Prefixes the localized violation-type label to the event type, separated by " - ".
            binding.alertPreview.titleText.text =
                "${getString(R.string.violation_type)} - ${violationDetailItem.eventType}"
            // Date and time are joined with one space in the order the item stores them.
            binding.alertPreview.timeText.text =
                "${violationDetailItem.date} ${violationDetailItem.time}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        setActionBarTitle(getString(R.string.location))
    }
}
