/*
 * Shows on a map the path one vehicle drove during a single AC detail item's time span, with start
 * and end markers and a bottom sheet giving departure and arrival info. onCreate reads the item,
 * vehicle id and vehicle number from the intent and sets calendarFrom and calendarTo to the item's
 * start and reach times. When the map is ready, loadTripPath formats that range, removes earlier
 * overlays and fetches the encoded path. On success the path is decoded into pathPoints, the sheet
 * texts are set, drawPathAndMarkers draws the overlays, and the sheet's peek height is fitted once
 * the panel is laid out.
 */
package welratec.trakzee.reports.ac

import android.graphics.Color
import android.os.Build
import android.os.Bundle

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.PolyUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivityFuelUsageDetailMapBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.AcDetailItem
import welratec.trakzee.models.PathDataModel
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse

class AcDetailMapActivity : BaseMapActivity<ActivityFuelUsageDetailMapBinding>(ActivityFuelUsageDetailMapBinding::inflate) {

    /**
     * Controls the tooltip panel; it is hideable, and its peek height is set again after every
     * successful path load.
     */
    private lateinit var tripBottomSheet: BottomSheetBehavior<*>
    private var vehicleId = 0
    private var vehicleNo: String? = null

    private lateinit var acDetailItem: AcDetailItem

    private var panelHeight = 0

    /**
     * Starts empty, so drawPathAndMarkers draws nothing before the first response; each success
     * replaces it with the decoded list.
     */
    private lateinit var pathPoints: ArrayList<LatLng>

    /**
     * Handles from the base class's add helpers, kept so that the next load can remove the old
     * start marker, end marker and polyline.
     */
    private var startMarker: Any? = null
    private var endMarker: Any? = null
    private var pathPolyline: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        tripBottomSheet = BottomSheetBehavior.from(binding.tooltip.root)
        tripBottomSheet.isHideable = true
        pathPoints = ArrayList()
        if (intent != null) {
            // API 33 and later use the typed getSerializableExtra overload, and older versions use
            // a safe cast; the outer cast throws if the extra is missing or of another type.
            acDetailItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("acDetailData", AcDetailItem::class.java)
            } else {
                intent.getSerializableExtra("acDetailData") as? AcDetailItem
            }) as AcDetailItem
            vehicleId = intent.getIntExtra("vehicleId", 0)
            vehicleNo = intent.getStringExtra("vehicleNo")

            // These calendars are the request range, so they must be set here before
            // onMapViewReady calls loadTripPath.
            calendarFrom.timeInMillis = acDetailItem.startMillis
            calendarTo.timeInMillis = acDetailItem.reachMillis
        }
        setActionBarTitle(vehicleNo!!)
    }

    override fun onMapViewReady() {
        // Posting defers the read until the panel has been laid out, so the stored height is the
        // measured one.
        binding.tooltip.root.post { storePanelHeight() }
        // With no network nothing is requested and the map stays empty.
        if (isNetworkAvailable()) {
            loadTripPath()
        }
    }

    private fun storePanelHeight() {
        panelHeight = binding.tooltip.contentLayout.height
    }

    private fun loadTripPath() {
        val sFrom = DateUtility.formatDate("yyyy-MM-dd HH:mm:ss", calendarFrom.time)
        val sTo = DateUtility.formatDate("yyyy-MM-dd HH:mm:ss", calendarTo.time)
        " Trip Detail Map fromDate :$sFrom\n toDate$sTo"
        // Clearing the previous overlays first keeps repeated loads from stacking paths and
        // markers.
        startMarker?.let { removeMarker(it) }
        endMarker?.let { removeMarker(it) }
        pathPolyline?.let { removePolyline(it) }
        showProgress(true)
        // The request runs on the io scheduler, and results come back on the main thread because
        // onSuccess changes views and the map.
        vtsService.getPathData(sessionHelper.userId, vehicleId, sFrom, sTo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<PathDataModel>>(this) {
                override fun onSuccess(response: ApiResponse<PathDataModel>) {
                    val pathDataModel: PathDataModel? = response.data

                    // Decode the encoded path into map points
                    val pathData = PolyUtil.decode(pathDataModel?.pathData.orEmpty())
                    pathPoints = pathData as ArrayList<LatLng>

                    // Update the start and end location info
                    binding.tooltip.textView1.text = "${pathDataModel?.startInfo?.departTime} ${pathDataModel?.startInfo?.location}"
                    binding.tooltip.textView2.text = "${pathDataModel?.endInfo?.reachedTime} ${pathDataModel?.endInfo?.location}"

                    drawPathAndMarkers()

                    // Fit the bottom sheet peek height to the panel and collapse it
                    binding.tooltip.contentLayout.post {
                        tripBottomSheet.peekHeight = binding.tooltip.contentLayout.height
                        tripBottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            })
    }

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("AC Detail Map")

    override fun getMapLayoutId(): Int = R.id.map

    private fun drawPathAndMarkers() {
        // An empty path draws nothing; a single point puts both markers on the same spot.
        if (pathPoints.size > 0) {
            // Draw polyline on the map
            pathPolyline = addPolyLine(Color.BLUE, 6, pathPoints)

            // If a marker or the camera move throws, the error is only printed and the polyline
            // already drawn stays on the map.
            try {
                // Add the start marker
                startMarker = addMarker(
                    pathPoints[0],
                    imageHelper.getMarkerIcon("start"),
                    0.0f,
                    1.0f, 0.0f
                )

                // Add the end marker
                endMarker = addMarker(
                    pathPoints[pathPoints.size - 1],
                    imageHelper.getMarkerIcon("end"),
                    0.0f,
                    1.0f, 0.0f
                )

                // Move and zoom the map to fit the path
                boundCamera(150, pathPoints, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object
}
