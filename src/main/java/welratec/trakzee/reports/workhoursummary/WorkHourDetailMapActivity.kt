/*
 * Draws on a map the path a vehicle travelled during one work-hour detail row. onCreate reads the
 * row, vehicle id and vehicle number from the intent and sets calendarFrom and calendarTo to the
 * row's start and end. When the map is ready, loadTripPath runs if the network is available. It
 * clears earlier overlays, fetches the encoded path on an IO thread, and on the main thread
 * decodes it, fills the bottom-sheet start and end texts and calls drawRoute. The marker and
 * polyline handles are kept in fields so a later load can remove them first.
 */
package welratec.trakzee.reports.workhoursummary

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
import welratec.trakzee.models.PathDataModel
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.WorkHourDetailItem
import welratec.trakzee.remote.ApiResponse

class WorkHourDetailMapActivity :
    BaseMapActivity<ActivityFuelUsageDetailMapBinding>(ActivityFuelUsageDetailMapBinding::inflate) {
    override fun getMapLayoutId(): Int = R.id.mapContainer

    override fun getDefaultActionItem(): UserActionItem = UserActionItem("Work Hour Detail Map")

    private lateinit var workHourDetailItem: WorkHourDetailItem
    private var vehicleId: Int = 0
    private var vehicleNo: String? = null
    private lateinit var bsTrip: BottomSheetBehavior<*>
    /**
     * Holds the tooltip content height, measured after layout by the post in onMapViewReady.
     */
    private var mapPanelHeight = 0

    private lateinit var alPath: ArrayList<LatLng>
    /**
     * These hold the handles returned by addMarker and addPolyLine. They stay null until drawRoute
     * succeeds and are the only way loadTripPath can remove the old route.
     */
    private var startMarker: Any? = null
    private var endMarker: Any? = null
    private var routePolyline: Any? = null

    override fun onMapViewReady() {
        // post waits until the sheet has been laid out; before that the height reads 0.
        binding.tooltip.root.post {
            mapPanelHeight = binding.tooltip.contentLayout.height
        }

        // Without a network no request is made, and the map stays without a route.
        if (isNetworkAvailable()) {
            loadTripPath()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()

        // The sheet starts collapsed and may be hidden. Its peek height is set later, once the
        // path response has filled it.
        bsTrip = BottomSheetBehavior.from(binding.tooltip.root)
        bsTrip.state = BottomSheetBehavior.STATE_COLLAPSED
        bsTrip.isHideable = true
        bsTrip.setBottomSheetCallback(null)

        alPath = ArrayList()

        intent?.let {
            // The detail row is required. If the extra is absent, the non-null cast of the null
            // result throws.
            workHourDetailItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("workHourDetailData", WorkHourDetailItem::class.java)
            } else {
                it.getSerializableExtra("workHourDetailData") as? WorkHourDetailItem
            }) as WorkHourDetailItem

            // The path request covers exactly the row's start-to-end millis.
            calendarFrom.timeInMillis = workHourDetailItem.startMillis
            calendarTo.timeInMillis = workHourDetailItem.endMillis

            vehicleId = it.getIntExtra("vehicleId", 0)
            vehicleNo = it.getStringExtra("vehicleNo")
        }

        // This requires the vehicleNo extra, which WorkHourDetailActivity supplies from
        // reportName. Without it the `!!` throws.
        setActionBarTitle(vehicleNo!!)
    }

    private fun loadTripPath() {
        // Both ends of the range are formatted with the same second-precision pattern.
        val fromDate = DateUtility.formatDate(
            "yyyy-MM-dd HH:mm:ss",
            calendarFrom.time
        )
        val toDate = DateUtility.formatDate(
            "yyyy-MM-dd HH:mm:ss",
            calendarTo.time
        )

        // Clear the previously drawn route before loading a new one
        startMarker?.let { removeMarker(it) }
        endMarker?.let { removeMarker(it) }
        routePolyline?.let { removePolyline(it) }

        showProgress(true)

        // The request runs on Schedulers.io, and its result is delivered on the main thread, so
        // onSuccess can update views and the map.
        vtsService.getPathData(
            sessionHelper.userId,
            vehicleId,
            fromDate,
            toDate
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<PathDataModel>>(this) {

                override fun onSuccess(response: ApiResponse<PathDataModel>) {
                    // An empty or missing pathData decodes to an empty list, so drawRoute then
                    // draws nothing.
                    alPath = PolyUtil.decode(response.data?.pathData.orEmpty()) as ArrayList<LatLng>

                    binding.tooltip.textView1.text =
                        response.data?.startInfo?.departTime + " " + response.data?.startInfo?.location
                    binding.tooltip.textView2.text =
                        response.data?.endInfo?.reachedTime + " " + response.data?.endInfo?.location

                    drawRoute()

                    // Collapse the sheet down to its header once the panel is laid out
                    binding.tooltip.contentLayout.post {
                        // The peek height is set to the content height measured after the new
                        // texts are laid out. The sheet then shows that part collapsed.
                        bsTrip.peekHeight = binding.tooltip.contentLayout.height
                        bsTrip.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            })
    }

    private fun drawRoute() {
        // An empty path draws nothing. Because loadTripPath already removed the old overlays, the
        // map is left without a route.
        if (alPath.size > 0) {
            routePolyline = addPolyLine(
                Color.BLUE, 6, alPath
            )
            // If creating a marker or moving the camera fails, the error is only printed and the
            // polyline drawn above remains.
            try {
                // The start marker goes on the first decoded point and the end marker on the last.
                // A one-point path puts both markers on the same spot.
                startMarker = addMarker(
                    alPath[0],
                    imageHelper.createMarkerIcon("start"), 0f, 1f, 0f
                )

                endMarker = addMarker(
                    alPath[alPath.size - 1],
                    imageHelper.createMarkerIcon("end"), 0f, 1f, 0f
                )
                boundCamera(150, alPath, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object
}
