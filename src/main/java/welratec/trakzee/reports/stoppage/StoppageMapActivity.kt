/*
 * Shows a single stop on a map. onMapViewReady reads the StoppageDetailItem sent by
 * StoppageDetailActivity, moves the camera to its coordinates, places a marker drawn from its stop
 * number and fills the card texts. onCreate sets up the toolbar and the two map buttons: one opens
 * the map type dialog and the other opens the map change sheet.
 */
package welratec.trakzee.reports.stoppage

import android.os.Build
import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityStoppageDetailMapBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.models.UserActionItem

class StoppageMapActivity : BaseMapActivity<ActivityStoppageDetailMapBinding>(
    ActivityStoppageDetailMapBinding::inflate
) {

    override fun getMapLayoutId() = R.id.map_container

    override fun onMapViewReady() {
        try {
            // The outer cast throws when the extra is missing. The catch below then only logs the
            // error, which leaves the map and the card empty.
            val detail = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra("stoppageDetailData", StoppageDetailItem::class.java)
            else
                intent.getSerializableExtra("stoppageDetailData") as? StoppageDetailItem) as StoppageDetailItem

            setToolbarTitle(getString(R.string.stoppage_preview))

            // One bitmap serves both as the map marker and as the card image.
            val bitmap = ImageHelper(this).getTextMarker(detail.stopNo)
            moveCameraToLatLon(detail.lat, detail.lon)
            addMarker(LatLng(detail.lat, detail.lon), bitmap)
            // The status line joins the arrival date and time with a single space.
            binding.statusText.text = detail.arrivalDate + " " + detail.arrivalTime
            binding.titleText.text = detail.location
            binding.detailText.text = detail.parking
            binding.imageView.setImageBitmap(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getDefaultActionItem() = UserActionItem("Stoppage Detail Map")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()

        val pair = loadMapTypeConfig()
        // The map type button is shown only when the first value of the loaded config is true.
        binding.mapButtons.firstCard.visibility = if (pair.first) View.VISIBLE else View.GONE

        binding.mapButtons.secondCard.setOnClickListener { openMapChangeSheet(it) }
        binding.mapButtons.firstCard.setOnClickListener { applyMapType(pair, it) }
    }

    private fun openMapChangeSheet(view: View) {
        val sheet = MapChangeSheet {
            // Recreating the activity rebuilds the screen and map after the sheet reports a
            // change.
            recreate()
        }
        sheet.show(supportFragmentManager, "MapChange")
    }

    private fun applyMapType(typeBean: Pair<Boolean, MapTypeBean?>, view: View) {
        // When the config holds no MapTypeBean, the click does nothing.
        typeBean.second?.let { showMapTypeDialog(it) }
    }
}
