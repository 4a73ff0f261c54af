package welratec.trakzee.main.tooltip

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Hashtable
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.adapter.tooltip.TooltipMultipleInfoWidgetAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.databinding.ActivitySingleVehicleBinding
import welratec.trakzee.dialog.VideoDurationBottomSheet
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.livecamera.dashcam.DashCamRecordActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamSnapshotActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamVideoActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoPortraitActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoSnapshotActivity
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.roomdatabase.parkingdetail.ParkingObjectDetail
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.PopUpWindow

class SingleVehicleActivity : BaseMapActivity<ActivitySingleVehicleBinding>(),
    PopUpWindow.ClickIntegration, MqttHelper.OnConnectionCallback, View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener,
    TooltipMultipleInfoWidgetAdapter.OnTooltipMultiInfoWidgetClickListener {

    private var endIndex: Int = 0
    private var placeholderText: String = "--"
    private var idleCount: Int = 0
    private var currentIndex2: Int = 0
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    private lateinit var mTooltipViewModel: TooltipViewModel

    // Vehicle & Data
    private var dataReceivedTime: Long? = null
    private var lastLatLngTable: Hashtable<Any?, Any?>? = null
    private var selectedObject: Any? = null
    private var vehicleType: String? = null
    private var centerLatitude: Double = 0.0
    private var mqttHelper: MqttHelper? = null

    // Location & Maps
    private var currentLatLng: LatLng? = null
    private var initialLatLng: LatLng? = null
    private var lastKnownLatLng: LatLng? = null
    private var cameraLatLng: LatLng? = null
    private var mapTypePair: Pair<Int, String>? = null

    // UI & State Management
    private var isFirstLoad: Boolean = true
    private var isCameraLocked: Boolean = false
    private var hasPendingAction: Boolean = false
    private var isFromPlayback: Boolean = false
    private var isAutoRefreshing: Boolean = false
    private var isAutoCenter: Boolean = true
    private var isLiveTracking: Boolean = true

    // Dialogs & Sheets
    private var authDialog: AlertDialog? = null
    private var alertDialog2: AlertDialog? = null
    private var videoDurationSheet: VideoDurationBottomSheet? = null

    private var vehicleMarker: Any? = null
    private val infoItems: ArrayList<Any?> = arrayListOf()

    private var dummyLatLngList: ArrayList<Any?>? = null
    private var polygonList: ArrayList<Any?> = arrayListOf()
    private val currentPathPoints: ArrayList<Any?> = arrayListOf()
    private var currentPath: TripWisePlaybackItem.Trip.Path? = null

    // Refresh interval -> comma separated category ids of the refreshable widgets
    private var categoryIds: Hashtable<Long, String> = Hashtable()
    private var settingsJson: JsonObject = JsonObject()
    private var idleMarkerList: ArrayList<Any?> = arrayListOf()
    private var inactiveMarkerList: ArrayList<Any?> = arrayListOf()
    private var stoppageMarkerList: ArrayList<Any?> = arrayListOf()
    private var playbackItem: TripWisePlaybackItem? = null

    private val activityLauncher: ActivityResultLauncher<Intent>
    private val dialogLauncher: ActivityResultLauncher<Intent>

    /**
     * Both fields are static and outlive any single activity instance. Reading instance before it
     * is assigned throws.
     */
    companion object {
        private var countDownTimer: CountDownTimer? = null
        lateinit var instance: SingleVehicleActivity
    }

    /**
     * Toggles between playback and live tracking. Any pending vehicle marker is removed first in
     * both directions.
     */
    private fun onPlaybackClick(view: View) {
        setAutoZoomEnabled(false)
        if (hasPendingAction) {
            hasPendingAction = false
            removeMapObject(vehicleMarker)
        }
        if (!isFromPlayback) {
            isCameraLocked = true
            setPlaybackMode(true)
            loadPlayback()
            isFromPlayback = true
            isLiveTracking = false
            updateMapControls()
            binding.layMapOptions.ivPlayback.setImageResource(R.drawable.ic_playback_stop)
        } else {
            isFromPlayback = false
            isCameraLocked = false
            setPlaybackMode(false)
            isLiveTracking = true
            binding.layMapOptions.ivPlayback.setImageResource(R.drawable.ic_playback_start)
            updateMapControls()
            if (isMapReady()) {
                // Returning to live mode requires cameraLatLng to be set once the map is ready, or
                // the !! throws.
                moveCamera(cameraLatLng!!)
            }
        }
    }

    private fun onBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun hideInfoPanel(view: View) {
        // GONE also removes the panel's space from the layout.
        binding.layInfoPanel.root.visibility = View.GONE
    }

    private fun onCopyTooltipClick(copyTooltipData: TooltipBean) {
        showTooltipBean(copyTooltipData)
    }

    private fun fetchTripDetails(imeiNo: Long) {
        if (isOnline()) {
            showLoader()
            apiInterface.getCurrentTripPlayback(
                imeiNo, sessionHelper.getKeyAndToken(), Constants.getRequestType()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(response: ApiResponse<JsonObject>) {
                        closeLoader()
                        if (response.data != null) {
                            // trip_id is read with asInt, so a non-numeric value throws here.
                            response.data?.run {
                                if (this.has("trip_id"))
                                    sessionCounter = this.get("trip_id").asInt
                            }
                        }
                    }

                    // The branch runs after onSuccess. sessionCounter is not reset here, so a
                    // response without trip_id keeps the earlier value. A value of 0 loads the
                    // tooltip; any other value refreshes.
                    override fun onComplete() {
                        super.onComplete()
                        if (sessionCounter == 0)
                            loadTooltip(tooltipBean)
                        else
                            refresh()
                    }
                })
        } else noInternetToast()
    }

    /**
     * Once polygonList holds lines, later calls only show or hide them by isAutoRefreshing.
     * Nothing is drawn unless isAutoRefreshing is true. A non-Path item in infoItems fails the
     * cast and is swallowed by the catch.
     */
    private fun drawTripPaths() {
        try {
            if (polygonList.size > 0) {
                polygonList.forEach {
                    setPolylineVisible(it, isAutoRefreshing)
                }
            } else {
                if (infoItems.size > 0 && isAutoRefreshing) {
                    for (cardTripIndex: Int in infoItems.indices) {
                        drawPathSegment(infoItems[cardTripIndex] as TripWisePlaybackItem.Trip.Path)
                        initialLatLng =
                            (infoItems[cardTripIndex] as TripWisePlaybackItem.Trip.Path).position()
                        currentPath = infoItems[cardTripIndex] as TripWisePlaybackItem.Trip.Path
                        // On the last item, the accumulated currentPathPoints become one polyline.
                        // Whether that line uses the private-mode style depends on the last item
                        // alone. The points are then cleared so the next draw starts empty.
                        if (infoItems.size - 1 == cardTripIndex) {
                            initialLatLng = null
                            currentPath = null
                            polygonList.add(
                                if ((infoItems[cardTripIndex] as TripWisePlaybackItem.Trip.Path).isPrivateMode) {
                                    drawRoadPolyline(
                                        R.color.private_mode_path, 20, currentPathPoints
                                    )
                                } else {
                                    drawPolyline(Color.BLUE, 8, currentPathPoints)
                                }
                            )
                            currentPathPoints.clear()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addIdleMarker(idleItem: TripWisePlaybackItem.Trip.Idle, index: Int) {
        // All three checks must pass: show_idle is true, an idle threshold exists, and the
        // duration meets that threshold. A non-boolean or non-integer setting throws here, outside
        // the try.
        if ((settingsJson.has("show_idle") && (settingsJson.get("show_idle").asBoolean) && settingsJson.has(
                "idle"
            ) && (Utility.getTimeDifferenceInHours(idleItem.duration)) >= (settingsJson.get("idle").asInt))
        ) {
            try {
                // The counter advances only for markers that pass the filter, so idle numbers run
                // 1, 2, 3 over the shown markers. It has already advanced if marker creation then
                // throws.
                idleItem.idleNo = (++idleCount).toString()
                val marker = enableClustering(
                    PlayBackMarkerDetail(
                        idleItem.idleMillis,
                        "typeIdle", idleItem.idleNo.toInt(), idleItem, index.toString()
                    ),
                    idleItem.position(),
                    markerHelper.getIdleMarkerBitmap(
                        idleItem.idleNo,
                        idleItem.duration,
                        false
                    ),
                    0.5f,
                    0.5f,
                    0f
                )
                idleItem.marker = marker
                idleMarkerList.add(marker)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Always returns true, so the menu click is consumed even when the camera type has no matching
     * screen. Record is offered only for dashcams.
     */
    private fun onCameraMenuItemClick(
        cameraTypeName: String,
        activity: SingleVehicleActivity,
        info: VehicleInfo,
        item: MenuItem
    ): Boolean {
        val i: Intent
        val model: TooltipViewModel

        when (item.itemId) {
            R.id.menuLiveVideo -> {
                if (cameraTypeName == Constants.CameraType.MDVR.cameraType) {
                    i = Intent(activity, LiveVideoPortraitActivity::class.java)
                    model = activity.mTooltipViewModel
                } else if (cameraTypeName == Constants.CameraType.DASHCAM.cameraType) {
                    i = Intent(activity, DashCamVideoActivity::class.java)
                    model = activity.mTooltipViewModel
                } else return true
            }

            R.id.menuRecord -> {
                if (cameraTypeName == Constants.CameraType.DASHCAM.cameraType) {
                    i = Intent(activity, DashCamRecordActivity::class.java)
                    model = activity.mTooltipViewModel
                } else return true
            }

            R.id.menuSnapshot -> {
                if (cameraTypeName == Constants.CameraType.MDVR.cameraType) {
                    i = Intent(activity, LiveVideoSnapshotActivity::class.java)
                    model = activity.mTooltipViewModel
                } else if (cameraTypeName == Constants.CameraType.DASHCAM.cameraType) {
                    i = Intent(activity, DashCamSnapshotActivity::class.java)
                    model = activity.mTooltipViewModel
                } else return true
            }

            else -> return true
        }

        // The target screen receives the tooltip model, vehicle id and IMEI under these extra
        // keys.
        activity.startActivity(
            i.putExtra("toolTipModel", model.getTooltipModel())
                .putExtra("vehicleId", info.vehicleId)
                .putExtra("imeiNo", info.imeiNo)
        )
        return true
    }

    /**
     * Every refreshable widget's interval is raised to at least 5000 ms, in the caller's own list
     * objects. Widgets with equal intervals share one entry. For example, intervals 3000, 5000 and
     * 10000 on categories 1, 2 and 3 give {5000: "1,2", 10000: "3"}. A null list leaves
     * categoryIds untouched. Entries are added or overwritten here, never removed.
     */
    private fun groupRefreshableWidgets(widgetTooltipData: ArrayList<WidgetTooltipData>?) {
        widgetTooltipData?.let { itWidgetTooltipData ->

            // Normalize interval to minimum 5 seconds
            itWidgetTooltipData.forEach {
                if (it.refreshable && it.refreshInterval < 5000L) {
                    it.refreshInterval = 5000L
                }
            }

            // Filter only refreshable widgets
            val refreshableWidgets = itWidgetTooltipData.filter { it.refreshable }

            // Group by refresh interval
            val groupedByInterval = refreshableWidgets.groupBy { it.refreshInterval }

            // Map each interval to comma separated category ids
            groupedByInterval.forEach { (interval, widgets) ->
                categoryIds[interval] = TextUtils.join(",", widgets.map { it.categoryId })
            }
        }
    }

    /**
     * Offline, only a toast is shown and neither the server nor the stored parking ids change.
     */
    private fun updateParkingStatus(
        isParking: Boolean,
        vehicleInfo: VehicleInfo,
        isImmobilize: Boolean
    ) {
        val parkingObjectDetail = ParkingObjectDetail().apply {
            objectId = vehicleInfo.vehicleId
            objectName = vehicleInfo.vehicleName
            parkingStatus = isParking
            lat = vehicleInfo.lat
            lon = vehicleInfo.lng
            imeiNo = vehicleInfo.imeiNo.toString()
        }

        if (isOnline()) {
            showLoader()
            apiInterface.postParkingStatus(
                BaseParameter.createParams(
                    Pair("fcm_key", sessionHelper.fcmToken),
                    Pair(
                        "vehicle_data",
                        BaseParameter.createVehicleData(
                            ArrayList(),
                            parkingObjectDetail.objectId,
                            parkingObjectDetail
                        )
                    ),
                    Pair("lat", parkingObjectDetail.lat),
                    Pair("lng", parkingObjectDetail.lon),
                    Pair("parking_mode", if (isParking) 1 else 0),
                    Pair("is_immobilize", isImmobilize)
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(response: ApiResponse<JsonObject>) {
                        updateParkingStatusFlag(isParking)
                        val helper = SessionHelper.getInstance(this@SingleVehicleActivity)
                        val parkedVehicleIds =
                            helper.getParkingVehicleIds().toMutableList() as ArrayList<String>
                        // Adding does not check for an existing id, so repeated parking-on calls
                        // can store duplicates. remove() drops only the first match.
                        if (isParking) parkedVehicleIds.add(vehicleInfo.vehicleId.toString()) else parkedVehicleIds.remove(
                            vehicleInfo.vehicleId.toString()
                        )
                        helper.setParkingVehicleIds(parkedVehicleIds)
                    }
                })
        } else noInternetToast()
    }

    /**
     * The centre background is the empty style while placeholderText is "--" or blank. A status
     * outside the four known values leaves both drawables untinted.
     */
    private fun updateVehicleStatusColor(vehicleStatus: String) {
        var vehicleStatusDrawable: Drawable?
        var statusSideDrawable: Drawable?

        vehicleStatusDrawable = ContextCompat.getDrawable(
            this,
            if (placeholderText == "--" || placeholderText.isEmpty()) {
                R.drawable.bg_status_empty
            } else {
                R.drawable.bg_status_filled
            }
        )
        statusSideDrawable = ContextCompat.getDrawable(this, R.drawable.bg_status_side)

        // Locale.ENGLISH keeps lowercase() from producing locale-specific letters, such as the
        // Turkish dotless i, that would miss these keys.
        when (vehicleStatus.lowercase(Locale.ENGLISH)) {
            "idle" -> {
                vehicleStatusDrawable?.setTint(ContextCompat.getColor(this, R.color.status_idle))
                statusSideDrawable?.setTint(ContextCompat.getColor(this, R.color.status_idle_light))
            }

            "stop" -> {
                vehicleStatusDrawable?.setTint(ContextCompat.getColor(this, R.color.status_stop))
                statusSideDrawable?.setTint(ContextCompat.getColor(this, R.color.status_stop_light))
            }

            "inactive" -> {
                vehicleStatusDrawable?.setTint(ContextCompat.getColor(this, R.color.status_inactive))
                statusSideDrawable?.setTint(ContextCompat.getColor(this, R.color.status_inactive_light))
            }

            "running" -> {
                vehicleStatusDrawable?.setTint(ContextCompat.getColor(this, R.color.status_running))
                statusSideDrawable?.setTint(ContextCompat.getColor(this, R.color.status_running_light))
            }
        }

        binding.layVehicleStatus.viewStatusCenter.background = vehicleStatusDrawable
        // The start and end views share one drawable instance and so one tint.
        binding.layVehicleStatus.viewStatusStart.background = statusSideDrawable
        binding.layVehicleStatus.viewStatusEnd.background = statusSideDrawable
    }

    /**
     * Unlike idle markers, stopNo is used as given rather than assigned here. A non-numeric stopNo
     * throws in toInt() and is caught, so no marker is added.
     */
    private fun addStoppageMarker(stoppage: TripWisePlaybackItem.Stoppage, index: Int) {
        if ((settingsJson.has("show_stoppage") && (settingsJson.get("show_stoppage")).asBoolean)
            && settingsJson.has("stoppage")
        ) {
            val stopTime =
                (Utility.getTimeDifferenceInHours(stoppage.halt))
            try {
                // A non-integer stoppage setting throws inside the try and is caught, so no marker
                // is added.
                if (stopTime >= (settingsJson.get("stoppage")).asInt) {
                    val marker = enableClustering(
                        PlayBackMarkerDetail(
                            stoppage.arrivalMillis,
                            "typeStop",
                            stoppage.stopNo.toInt(),
                            stoppage, index.toString()
                        ),
                        stoppage.position(),
                        markerHelper.getStoppageMarkerBitmap(stoppage.stopNo),
                        0.5f,
                        0.5f,
                        0f
                    )
                    stoppage.marker = marker
                    stoppageMarkerList.add(marker)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Inactive markers have no duration threshold; only the show_inactive flag gates them.
     */
    private fun addInactiveMarker(inactive: TripWisePlaybackItem.Inactive, index: Int) {
        if (settingsJson.has("show_inactive") && (settingsJson.get("show_inactive")).asBoolean) {
            try {
                val marker = enableClustering(
                    PlayBackMarkerDetail(
                        inactive.inactiveMillis,
                        "typeInactive",
                        inactive.inactiveNo.toInt(),
                        inactive, index.toString()
                    ),
                    inactive.position(),
                    markerHelper.getInactiveMarkerBitmap(
                        inactive.inactiveNo,
                        inactive.duration, false
                    ),
                    0.5f,
                    0.5f, 0f
                )
                inactive.marker = marker
                inactiveMarkerList.add(marker)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
