package welratec.trakzee.main.tooltip

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatDialog
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Hashtable
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.CustomizeTooltipV2
import welratec.trakzee.widget.PopUpWindowV2

/**
 * Map screen for a single vehicle. It shows live tooltip data, draws a trip playback path with
 * idle, inactive and stoppage markers, and receives connection callbacks from MqttHelper.
 */
class SingleVehicleActivityV2 : BaseMapActivity<ActivitySingleVehicleV2Binding>(),
    PopUpWindowV2.ClickIntegration, MqttHelper.OnConnectionCallback, View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener
    {

    private var destinationLatLng: LatLng? = null

    private var vehicleId = 0
    private var totalDistance = 0.0
    private var lastDataReceivedMillisUtc: Long? = null
    private var isSubscribed = false
    private var isTrackingEnabled = true
    private var isPlaybackActive = false

    private var followingVehicle = true

    private var lastLatLng: LatLng? = null

    private var centerLatLng: LatLng? = null
    private var selectedItem: Any? = null

    private var vehicleType: String? = null

    // Last known position for each vehicle id. updateVehicleAngle compares each new fix against
    // it.
    private lateinit var markerCache: Hashtable<Int, LatLng>
    // Last heading for each vehicle id. It is reused when a vehicle reports no movement and an
    // angle of 0.
    private lateinit var iconCache: Hashtable<Int, Float>
    private var alDummyLatLng: ArrayList<LatLng>? = null
    private var selectedMarker: Any? = null
    private lateinit var tooltipViewModel: TooltipViewModelV2
    private lateinit var tooltipDataList: ArrayList<TooltipBeanV2>
    private var selectedTooltip: TooltipBeanV2? = null

    private var activeIndex = 0

    // Running count for idle markers. It is pre-incremented, so the first idle marker is numbered
    // 1.
    private var currentIndex = 0
    // Built once in drawPlaybackPath. Later calls only change their visibility.
    private var polylines = ArrayList<Any>()
    private val currentPathPoints = ArrayList<LatLng>()
    private val alPlaybackTripPath = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var playbackItem: TripWisePlaybackItem? = null

    private var idleMarkers = ArrayList<Any>()
    private var inactiveMarkers = ArrayList<Any>()
    private var stoppageMarkers = ArrayList<Any>()

    private var currentPosition: LatLng? = null
    private var tripPath: TripWisePlaybackItem.Trip.Path? = null

    private lateinit var timerViewModel: TimerViewModel
    private var detailDialog: AppCompatDialog? = null
    private lateinit var customizeTooltip: CustomizeTooltipV2
    private var displayConfig = JsonObject()

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private val resultLauncher: ActivityResultLauncher<Intent>
    private val alternateLauncher: ActivityResultLauncher<Intent>

    private fun fetchTripForImei(imeiNo: Long) {
        if(isNetworkConnected()){
            showProgress()
            // Runs only when the network check passes; otherwise the no-network state is shown.
            getRepository().getTripIdByImei(imeiNo, sessionData.getAccountId(), Constants.getSessionLimit())
                .K(Schedulers.b())
                .x(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(it: ApiResponse<JsonObject>) {
                        hideProgress()
                        if (it.data != null) {
                            it.data?.let { obj ->
                                if (obj.has("trip_id")) {
                                    // Selection changes only when the response carries "trip_id".
                                    // A missing key leaves the current index unchanged.
                                    setSelectedIndex(obj["trip_id"].asInt)
                                }
                            }
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()

                        // With no playback markers, the plain tooltip is shown; otherwise the trip
                        // is finished off.
                        if (markerCount == 0) {
                            showTooltipData(tooltipData)
                        } else {
                            onTripCompleted()
                        }
                    }
                })
        }else showNoNetwork()
    }

    private fun addIdleMarker(item: TripWisePlaybackItem.Trip.Idle, locationIndex: Int) {
        // All three conditions must hold: idle display is on, an "idle" threshold exists, and the
        // duration in minutes reaches it. For example, 12 minutes against a threshold of 10 is
        // drawn.
        if(displayConfig.has("show_idle") && displayConfig["show_idle"].asBoolean &&
            displayConfig.has("idle") && Utility.parseTimeToMinutes(item.duration) >= displayConfig["idle"].asInt) {
            try {
                // The number is assigned before the marker is added, so the counter advances even
                // if adding the marker throws.
                item.idleNo = (++currentIndex).toString()

                val detail = PlayBackMarkerDetail(item.idleMillis, "typeIdle", item.idleNo.toInt(), item, locationIndex.toString())
                val marker = addPlaybackMarker(
                    detail, item.position(),
                    getImageHelper().getIdleIcon(item.idleNo, item.duration, false), 0.5f, 0.5f, 0.0f
                )
                item.marker = marker
                idleMarkers.add(marker)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun addInactiveMarker(item: TripWisePlaybackItem.Inactive, locationIndex: Int) {
        // Unlike idle and stoppage markers, inactive markers have no duration threshold. The
        // display flag alone decides.
        if(displayConfig.has("show_inactive") && displayConfig["show_inactive"].asBoolean) {
            try {
                val detail = PlayBackMarkerDetail(item.inactiveMillis, "typeInactive", item.inactiveNo.toInt(), item, locationIndex.toString())
                val marker = addPlaybackMarker(
                    detail, item.position(),
                    getImageHelper().getInactiveIcon(item.inactiveNo, item.duration, false), 0.5f, 0.5f, 0.0f
                )
                item.marker = marker
                inactiveMarkers.add(marker)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun drawPlaybackPath() {
        try {
            // Once polylines exist, the path is never rebuilt. Its visibility just follows
            // isSubscribed.
            if (polylines.size > 0) {
                for (marker in polylines) {
                    setPolylineVisible(marker, isSubscribed)
                }
            } else if (alPlaybackTripPath.size > 0 && isSubscribed) {
                val size = alPlaybackTripPath.size
                for (index in 0 until size) {
                    drawPathSegment(alPlaybackTripPath[index])

                    // currentPosition and tripPath point at the point being processed, and are
                    // cleared after the last one.
                    currentPosition = alPlaybackTripPath[index].position()
                    this.tripPath = alPlaybackTripPath[index]
                    // The last point closes the segment collected so far
                    if (alPlaybackTripPath.size - 1 == index) {
                        currentPosition = null
                        this.tripPath = null

                        // Private-mode trips use a wider G2 line (20) instead of the default blue
                        // line (8).
                        if (alPlaybackTripPath[index].isPrivateMode) {
                            polylines.add(drawPolyline(R.color.G2, 20, currentPathPoints))
                        } else {
                            polylines.add(drawDefaultPolyline(Color.BLUE, 8, currentPathPoints))
                        }

                        // Emptied so that a later build does not start with old points.
                        currentPathPoints.clear()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addStoppageMarker(item: TripWisePlaybackItem.Stoppage, locationIndex: Int) {
        if(displayConfig.has("show_stoppage") && displayConfig["show_stoppage"].asBoolean &&
            displayConfig.has("stoppage")) {
            // Parsed outside the try, so a parse failure is not caught here.
            val stopDurationMinutes = Utility.parseTimeToMinutes(item.halt)
            try {
                if(stopDurationMinutes >= displayConfig["stoppage"].asInt) {
                    val detail = PlayBackMarkerDetail(item.arrivalMillis, "typeStop", item.stopNo.toInt(), item, locationIndex.toString())
                    val marker = addPlaybackMarker(detail, item.position(), getImageHelper().getStopIcon(item.stopNo), 0.5f, 0.5f, 0.0f)
                    item.marker = marker
                    stoppageMarkers.add(marker)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun resetTooltipState() {
        // The running update is cancelled first, so a result from it cannot arrive after the panel
        // is reset.
        tooltipViewModel.updateJob?.cancel()
        showCustomizeTooltipShimmer()
        isTrackingEnabled = true
        customizeTooltip.refreshPanel()
        timerViewModel.stopTimer()
        tooltipViewModel.loadTooltipData(vehicleId, null, null)
        tooltipViewModel.loadTooltipOptionData(vehicleId)
        bottomSheetBehavior.c(BottomSheetBehavior.STATE_COLLAPSED)
    }

    // Heading from the last known position; keeps the previous heading while the vehicle stands still
    private fun updateVehicleAngle(data: TooltipBeanV2) {
        try {
            data.vehicleInfo?.let { v ->
                var angle = v.angle
                // This shadows the activity's vehicleId; the caches are keyed by the tooltip's own
                // id.
                val vehicleId = v.vehicleId
                if (markerCache.containsKey(vehicleId)) {
                    // Arguments go as previous lat, new lat, previous lng, new lng.
                    val distance = Utility.calculateHaversineKm(
                        markerCache[vehicleId]!!.latitude, v.lat, markerCache[vehicleId]!!.longitude, v.lng
                    )
                    if (distance > 0) {
                        angle = Utility.getDistanceInMeters(markerCache[vehicleId], v.position)

                        // Negative headings are wrapped into 0..360, e.g. -30 becomes 330.
                        if (angle < 0)
                            angle = 360 + angle

                        iconCache[vehicleId] = angle
                    } else {
                        if (angle == 0f)
                            angle = iconCache[vehicleId]!!

                        if (angle < 0)
                            angle = 360 + angle
                    }
                } else {
                    // On the first fix for a vehicle, the reported angle seeds the heading cache.
                    iconCache[vehicleId] = angle
                }

                // Stored after the comparison, so the next fix is measured against this one.
                markerCache[vehicleId] = v.position
                v.angle = angle
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun refreshPopUpWindow() {
        // A popup reporting vehicle id 0 is filled with the current selection and the map is
        // reset.
        if (((VTSApplication.getInstance().popUpWindowV2
                ?: null)?.getVehicleId() == 0)
        ) {
            (VTSApplication.getInstance().popUpWindowV2 ?: null)?.showVehicle(
                selectedTooltip,
                tooltipDataList
            )
            resetMapState()
        } else if (VTSApplication.getInstance().popUpWindowV2?.getVehicleId() != vehicleId) {
            showConfirmDialog()
        }
    }
}
