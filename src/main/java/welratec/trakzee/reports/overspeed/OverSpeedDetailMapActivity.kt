/*
 * Shows on a map the route a vehicle drove during one over-speed interval, with start and end
 * markers and a bottom sheet that gives departure and arrival details. onCreate reads the
 * serialized detail item and the vehicle extras from the intent and copies the interval into the
 * inherited calendarFrom and calendarTo. When the map is ready, fetchPathData formats that window,
 * clears any earlier overlays and requests the encoded path. On success it decodes the path, fills
 * the sheet and calls drawPath. fetchPathData depends on the calendars and vehicleId set in
 * onCreate.
 */
package welratec.trakzee.reports.overspeed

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
import welratec.trakzee.models.OverSpeedDetailItem
import welratec.trakzee.models.PathDataModel
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse

class OverSpeedDetailMapActivity :
    BaseMapActivity<ActivityFuelUsageDetailMapBinding>(ActivityFuelUsageDetailMapBinding::inflate) {

    /**
     * Replaced as a whole on each successful fetch and empty until then; drawPath reads only this
     * field.
     */
    private lateinit var pathPoints: ArrayList<LatLng>
    private var vehicleId = 0
    private var vehicleNo: String? = null
    private lateinit var overSpeedDetailItem: OverSpeedDetailItem
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private var panelHeight = 0
    /**
     * The marker and polyline handles are kept as the untyped values the base add methods return,
     * so that a later fetch can remove them before it draws again.
     */
    private var startMarker: Any? = null
    private var endMarker: Any? = null
    private var pathPolyline: Any? = null

    override fun getMapLayoutId(): Int = R.id.mapContainer

    override fun getDefaultActionItem(): UserActionItem =
        UserActionItem(MAP_MODULE_OVER_SPEED_DETAIL)

    override fun onMapViewReady() {
        // The height is read in a posted block because a view measures 0 until its first layout
        // pass.
        binding.tooltip.root.post {
            panelHeight = binding.tooltip.contentLayout.height
        }
        
        // No request is made when offline, so the map stays without a path.
        if (isNetworkAvailable()) {
            fetchPathData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeButton()
        
        // The sheet starts collapsed and can be hidden; its peek height is set later, once the
        // content is known.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.tooltip.root)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.setBottomSheetCallback(null)
        pathPoints = arrayListOf()

        intent?.let {
            // From API 33 the typed getSerializableExtra is used, and before that the untyped one
            // with a safe cast. The extra must be present and of the right type, or the non-null
            // assertion throws.
            overSpeedDetailItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("overspeedDetailData", OverSpeedDetailItem::class.java)
            } else {
                it.getSerializableExtra("overspeedDetailData") as? OverSpeedDetailItem
            }!!
            // These calendars define the window that fetchPathData formats and sends.
            calendarFrom.timeInMillis = overSpeedDetailItem.startMillis
            calendarTo.timeInMillis = overSpeedDetailItem.endMillis
            // Falls back to 0 when the intent has no vehicleId.
            vehicleId = it.getIntExtra("vehicleId", 0)
            vehicleNo = it.getStringExtra("vehicleNo")
        }

        setToolbarTitle(vehicleNo!!)

    }

    private fun fetchPathData() {
        // Both ends are sent as 24-hour date-time strings with seconds.
        val from = DateUtility.formatDate(
            "yyyy-MM-dd HH:mm:ss",
            calendarFrom.time
        )
        val to = DateUtility.formatDate(
            "yyyy-MM-dd HH:mm:ss",
            calendarTo.time
        )
        StringBuilder().apply {
            append(" Trip Detail Map fromDate :")
            append(from)
            append("\n")
            append(" toDate")
            append(to)
        }
        
        // Clear existing markers and polyline
        startMarker?.let { removeMarker(it) }
        endMarker?.let { removeMarker(it) }
        pathPolyline?.let { removePolyline(it) }
        
        showProgress(true)
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // onSuccess can update views directly.
        vtsService.getPathData(sessionHelper.userId, vehicleId, from, to)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<PathDataModel>>(this) {
                override fun onSuccess(response: ApiResponse<PathDataModel>) {
                    val data = response.data
                    // PolyUtil.decode expands a Google encoded polyline string. A null pathData
                    // becomes an empty string and then an empty list, so drawPath draws nothing.
                    pathPoints = PolyUtil.decode(data?.pathData.orEmpty()) as ArrayList<LatLng>
                    binding.tooltip.textView1.text = "${data?.startInfo?.departTime} ${data?.startInfo?.location}"
                    binding.tooltip.textView2.text = "${data?.endInfo?.reachedTime} ${data?.endInfo?.location}"

                    drawPath()
                    // This runs after the new texts are laid out, so the peek height equals the
                    // sheet content and the whole content shows while collapsed.
                    binding.tooltip.contentLayout.post {
                        bottomSheetBehavior.peekHeight = binding.tooltip.contentLayout.height
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            })
    }

    private fun drawPath() {
        // The size check keeps the index lookups below from running on an empty path.
        if (pathPoints.size > 0) {
            pathPolyline = addPolyLine(Color.BLUE, 6, pathPoints)
            try {
                // The start marker goes on the first point and the end marker on the last, so a
                // one-point path puts both markers at the same spot.
                val startPos = pathPoints[0]
                startMarker = addMarker(
                    startPos, 
                    imageHelper.getMarkerBitmap("start"),
                    0f, 
                    1f, 
                    0f
                )
                val endPos = pathPoints[pathPoints.size - 1]
                endMarker = addMarker(
                    endPos, 
                    imageHelper.getMarkerBitmap("end"),
                    0f, 
                    1f, 
                    0f
                )
                boundCamera(150, pathPoints, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        private const val MAP_MODULE_OVER_SPEED_DETAIL = "Over Speed Detail Map"
    }
}
