/*
 * Shows one loading or unloading event as a single marker on the map, with its start time,
 * location and event name in three text views. Everything happens in onMapViewReady. The item is
 * read from the "loadingUnloadingDetail" intent extra, an icon is chosen by event type, and the
 * camera and marker are placed at the item's coordinates.
 */
package welratec.trakzee.reports.loadingunloading

import android.os.Build
import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityLoadingUnloadingDetailMapBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.LoadingUnloadingDetailItem
import welratec.trakzee.models.UserActionItem

class LoadingUnLoadingMapActivity :
    BaseMapActivity<ActivityLoadingUnloadingDetailMapBinding>(ActivityLoadingUnloadingDetailMapBinding::inflate) {
    override fun getMapLayoutId(): Int = R.id.llloadingMapView
    override fun getDefaultActionItem(): UserActionItem = UserActionItem("Loading Unloading Detail Map")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
    }

    override fun onMapViewReady() {
        // Any failure is only printed, including a missing extra that makes the non-null cast
        // throw. The map is then left without a marker and the toolbar without the title set
        // below.
        try {
            val loadingUnloadingDetailItem =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                    "loadingUnloadingDetail",
                    LoadingUnloadingDetailItem::class.java
                ) else intent.getSerializableExtra("loadingUnloadingDetail") as? LoadingUnloadingDetailItem) as LoadingUnloadingDetailItem

            setActionBarTitle(getString(R.string.loading_unloading_detail_label))

            val imageHelper = ImageHelper(this@LoadingUnLoadingMapActivity)
            // The event is lowercased with Locale.ENGLISH so the check does not depend on the
            // device locale. "Loading" gives true and "Unloading" gives false. The same icon
            // result is also shown in imageView.
            val bitmapDescriptor = imageHelper.createLoadingIcon(loadingUnloadingDetailItem.event.lowercase(
                Locale.ENGLISH) == "loading")
            moveCameraToLatLon(loadingUnloadingDetailItem.lat, loadingUnloadingDetailItem.lon)
            addMarker(LatLng(loadingUnloadingDetailItem.lat, loadingUnloadingDetailItem.lon), bitmapDescriptor)

            binding.firstTextView.text = loadingUnloadingDetailItem.eventStart
            binding.secondTextView.text = loadingUnloadingDetailItem.location
            binding.thirdTextView.text = loadingUnloadingDetailItem.event

            binding.imageView.setImageBitmap(bitmapDescriptor)


        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
