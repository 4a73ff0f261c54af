/*
 * Shows on a map the route a vehicle drove during one ignition interval, along with a bottom sheet
 * giving its start and end details. onCreate reads the IgnitionDetailItem, vehicle id and vehicle
 * number from the Intent and sets the inherited calendars to the item's start and reach times.
 * Once the map is ready and a network is available, fetchTripPath requests the path for that
 * range. It then fills the sheet text, decodes the route into alPath and hands it to drawPath. The
 * marker and polyline handles persist between fetches so that each new fetch clears the previous
 * overlays first.
 */
package welratec.trakzee.reports.ignition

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
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.PathDataModel
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.remote.ApiResponse

class IgnitionDetailMapActivity : BaseMapActivity<ActivityFuelUsageDetailMapBinding>(
    ActivityFuelUsageDetailMapBinding::inflate
) {
    /**
     * Decoded route points. The list stays empty until a path response arrives, so drawPath draws
     * nothing before then.
     */
    private lateinit var alPath: ArrayList<LatLng>
    private var vehicleId = 0
    private var vehicleNo: String? = null
    private lateinit var ignitionDetail: IgnitionDetailItem
    private lateinit var bsTrip: BottomSheetBehavior<*>
    private var panelHeight = 0
    /**
     * Handles from the map helpers, stored so that fetchTripPath can remove the previous start and
     * end markers and polyline before drawing again.
     */
    private var startMarker: Any? = null
    private var endMarker: Any? = null
    private var pathPolyline: Any? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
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
        if (intent != null) {
            // The item extra is required: when it is missing or of another type, the non-null cast
            // throws and the screen fails to open.
            ignitionDetail = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("ignitionDetailData", IgnitionDetailItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("ignitionDetailData")
                    as? IgnitionDetailItem
            }) as IgnitionDetailItem
            vehicleId = getIntent().getIntExtra("vehicleId", 0)
            vehicleNo = getIntent().getStringExtra("vehicleNo")
            // The range comes from the item's own start and reach times, not from the from/to
            // extras, though both carry the same values when launched from IgnitionDetailActivity.
            calendarFrom.timeInMillis = ignitionDetail.startMillis
            calendarTo.timeInMillis = ignitionDetail.reachMillis
        }
        setActionBarTitle(vehicleNo!!)
    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Ignition Detail Map")
    }

    override fun getMapLayoutId(): Int {
        return R.id.mapContainer
    }

    override fun onMapViewReady() {
        // post defers reading the height until the tooltip has been laid out; reading it earlier
        // would give 0.
        binding.tooltip.root.post { panelHeight = binding.tooltip.contentLayout.height }
        // Without a network no request is sent and the map stays empty; this method makes no
        // retry.
        if (isNetworkAvailable()) {
            fetchTripPath()
        }
    }

    private fun fetchTripPath() {
        // Both ends of the range are sent as text in the same yyyy-MM-dd HH:mm:ss pattern.
        val fromDateString =
            DateUtility.formatDate("yyyy-MM-dd HH:mm:ss", calendarFrom.time)
        val toDateString = DateUtility.formatDate("yyyy-MM-dd HH:mm:ss", calendarTo.time)

        // Removing the old overlays first keeps repeated fetches from stacking several routes and
        // marker pairs on the map.
        startMarker?.let {
            removeMarker(it)
        }
        endMarker?.let {
            removeMarker(it)
        }
        pathPolyline?.let {
            removePolyline(it)
        }
        showProgress(true)
        // The request runs on the io scheduler. Its result is handled on the main thread because
        // it updates views and the map.
        vtsService.getPathData(sessionHelper.userId, vehicleId, fromDateString, toDateString)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<PathDataModel>>(this) {
                override fun onSuccess(response: ApiResponse<PathDataModel>) {

                    // pathData is an encoded polyline string. A missing value becomes the empty
                    // string, which decodes to an empty list, so drawPath skips drawing.
                    alPath = PolyUtil.decode(response.data?.pathData.orEmpty()) as ArrayList<LatLng>
                    binding.tooltip.textView1.text =
                        response.data?.startInfo?.departTime + " " + response.data?.startInfo?.location
                    binding.tooltip.textView2.text =
                        response.data?.endInfo?.reachedTime + " " + response.data?.endInfo?.location
                    drawPath()
                    // The peek height is set after layout so that the collapsed sheet shows
                    // exactly the filled start and end text.
                    binding.tooltip.contentLayout.post {
                        bsTrip.peekHeight = binding.tooltip.contentLayout.height
                        bsTrip.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    }
                }
            })
    }

    private fun drawPath() {
        // Overlays are drawn only when at least one point exists. With a single point, the start
        // and end markers sit on the same spot.
        val b = alPath.size > 0
        if (b) {
            // The polyline is added before the try block, so a failure in the markers or the
            // camera still leaves the route line drawn.
            pathPolyline = addPolyLine(Color.BLUE, 6, this.alPath)
            try {
                startMarker = addMarker(
                    alPath[0],
                    imageHelper.createMarkerIcon("start"),
                    0.0f,
                    1f,
                    0f
                )
                endMarker = addMarker(
                    alPath.get(alPath.size - 1),
                    imageHelper.createMarkerIcon("end"),
                    0.0f,
                    1f,
                    0f
                )
                // Moves the camera to fit every route point, with a padding of 150.
                boundCamera(150, alPath, true)
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
    }

    companion object
}
