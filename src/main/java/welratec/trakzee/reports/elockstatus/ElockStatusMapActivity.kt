/*
 * Shows one e-lock's last reported position on a map, with a preview panel of its address, battery
 * level, date and time and lock state. The item arrives as a serializable intent extra under
 * "elockStatusItem", which ElockStatusSummary puts there when an item is clicked. It is read once
 * the map view is ready, while onCreate only sets up the toolbar and title.
 */
package welratec.trakzee.reports.elockstatus

import android.os.Build
import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.IBaseMap
import welratec.trakzee.databinding.ActivityStoppageMapBinding
import welratec.trakzee.extension.setVisible
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.ElockStatusItem
import welratec.trakzee.models.UserActionItem

class ElockStatusMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {
    override fun getMapLayoutId(): Int = R.id.mapContainer

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("Elock Status Detail Map")


    /**
     * Set only in onMapViewReady; because it is lateinit, reading it before then throws.
     */
    private lateinit var elockStatusItem: ElockStatusItem

    override fun onMapViewReady() {
        try {
            // API 33 and later use the typed getSerializableExtra overload, and older versions use
            // the untyped one with a safe cast. A missing or wrong extra gives null, and the outer
            // cast then throws, so the catch below skips the camera, marker and preview setup.
            elockStatusItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("elockStatusItem", ElockStatusItem::class.java)
            } else {
                intent.getSerializableExtra("elockStatusItem") as? ElockStatusItem
            }) as ElockStatusItem
            moveCameraToLatLonF(elockStatusItem.lat, elockStatusItem.lon)
            addMarker(
                latLng = LatLng(elockStatusItem.lat, elockStatusItem.lon),
                image = ImageHelper(this).createBitmapFromDrawable(welratec.trakzee.R.drawable.ic_elock_marker)
            )
            binding.alertPreview.addressText.text = elockStatusItem.location
            binding.alertPreview.titleText.text = "${getString(welratec.trakzee.R.string.battery)} - "
            // The preview views hold other content here: titleText carries the battery label and
            // speedText the battery percentage.
            binding.alertPreview.speedText.text = "${elockStatusItem.batteryStatus} % "
            binding.alertPreview.timeText.text = "${elockStatusItem.date} ${elockStatusItem.time}"
            binding.alertPreview.iconImage.setVisible(true)
            // Lock status 0 shows the off icon and 1 the on icon. Any other value clears the
            // image, while the icon view stays visible.
            when (elockStatusItem.lockStatus) {
                0 -> binding.alertPreview.iconImage.setImageResource(welratec.trakzee.R.drawable.ic_elock_status_off)
                1 -> binding.alertPreview.iconImage.setImageResource(welratec.trakzee.R.drawable.ic_elock_status_on)
                else -> binding.alertPreview.iconImage.setImageBitmap(null)
            }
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
