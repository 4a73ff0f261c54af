package welratec.trakzee.main.tooltip

import android.content.BroadcastReceiver
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.views.overlay.Marker
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipDigitalPortAdapter
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding
import welratec.trakzee.extension.openMapLocation
import welratec.trakzee.extension.setSystemBarsVisible
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.reports.addgeofence.AddGeofenceActivity
import welratec.trakzee.reports.addpoi.AddPOIActivity
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.PopUpWindowV2

class SingleVehicleActivityV2 : BaseMapActivity<ActivitySingleVehicleV2Binding>(), PopUpWindowV2.ClickIntegration, MqttHelper.OnConnectionCallback, View.OnClickListener,TooltipLocationOptionAdapter.OnLocationOptionClickListener {
    private lateinit var overlayPermissionLauncher: ActivityResultLauncher<Intent>
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var mNetworkChangeReceiver: BroadcastReceiver
    private lateinit var digitalPortAdapter: TooltipDigitalPortAdapter

    private lateinit var mTooltipViewModel: TooltipViewModelV2

    private var hasLocation = false
    private var isSubscribed = false
    private var baseMapInitialized = false

    private var pendingLatLng: LatLng? = null
    private var currentMarker: Any? = null
    private var selectedIndex = 0
    private var itemList: ArrayList<Any>? = null
    private var selectedValue: String? = null
    private var currentValue = 0.0


    override fun onMapViewReady() {
        // Callbacks and LiveData observers are registered only while baseMapInitialized is false.
        // A second pass would add another observer per LiveData, because each call builds a new
        // Observer.
        if (!baseMapInitialized) {
            setCameraIdleCallback {
                // On camera idle the map is refreshed only when the panel is collapsed, and
                // tooltips are switched off before the refresh.
                if (!isPanelExpanded(this)) {
                    setTooltipEnabled(false)
                    refreshMapOf(this)
                }
            }
            setVehicleClickCallback {
                // A vehicle tap turns on follow mode before the update is triggered.
                setFollowVehicle(true)
                triggerUpdate(this)
                // The progress HUD is hidden and playback marked active only when both tooltip
                // data and a vehicle position exist.
                if (getTooltipData(this) != null && getVehicleLatLng(this) != null) {
                    hideProgressHud()
                    setPlaybackActive(this, true)
                }
            }

            setLocationCallback { location ->
                location?.let {
                    setToLatLng(this, LatLng(it.latitude, it.longitude))
                    if (getPlaybackActive(this)) {
                        // Without a current marker or a vehicle position the fix only updates the
                        // target LatLng, and the marker is left alone.
                        val marker = getCurrentMarker(this) ?: return@let
                        val latLng = getVehicleLatLng2(this) ?: return@let
                        // The marker move runs on Dispatchers.Default, off the main thread, in a
                        // new scope for each location fix.
                        CoroutineScope(Dispatchers.Default).launch {
                            updateMarkerPosition(marker, latLng)
                        }
                    } else {
                        // Outside playback the camera follows the device location only when
                        // isAnimateOnCurrentLocation is set. It is cleared below once the
                        // callbacks are in place.
                        if (isAnimateOnCurrentLocation) {
                            onLocationChanged(it)
                        }
                    }
                }
            }
            setPlaybackMarkerClickCallback { _, playBackMarkerDetail ->
                binding.layPlaybackStoppage.root.setSystemBarsVisible(true, window)

                // One drawable is fetched per marker click and tinted to the branch's status
                // colour before it is set as the stop number background.
                val markerBackground = ContextCompat.getDrawable(this, R.drawable.w)
                binding.layPlaybackStoppage.root.visibility = View.VISIBLE
                // All action buttons are hidden first, so only the type branches below can show
                // POI, geofence or navigate for the tapped marker.
                binding.btnBack.visibility = View.GONE
                binding.layPlaybackStoppage.btnNext.visibility = View.GONE
                binding.layPlaybackStoppage.btnDirection.visibility = View.GONE
                binding.layPlaybackStoppage.btnShare.visibility = View.GONE
                binding.layPlaybackStoppage.btnNearby.visibility = View.GONE
                binding.layPlaybackStoppage.btnPoi.visibility = View.GONE
                binding.layPlaybackStoppage.btnGeofence.visibility = View.GONE
                // The click listeners are replaced on every marker click, so they always act on
                // the most recently tapped marker's detail.
                binding.layPlaybackStoppage.btnGeofence.setOnClickListener { view ->

                    var selectedItem = VehicleInfo()
                    // Only stop, idle and alert markers supply coordinates. Any other type leaves
                    // selectedItem as a fresh VehicleInfo.
                    when (playBackMarkerDetail.type) {
                        "typeStop" -> {
                            selectedItem.lat = playBackMarkerDetail.stopItem.lat
                            selectedItem.lng = playBackMarkerDetail.stopItem.lon
                            selectedItem.location = playBackMarkerDetail.stopItem.location
                        }

                        "typeIdle" -> {
                            selectedItem.lat = playBackMarkerDetail.idleItem.lat
                            selectedItem.lng = playBackMarkerDetail.idleItem.lon
                            selectedItem.location = playBackMarkerDetail.idleItem.location
                        }

                        "typeAlert" -> {
                            selectedItem.lat = playBackMarkerDetail.alertDetail.startLat
                            selectedItem.lng = playBackMarkerDetail.alertDetail.startLon
                            selectedItem.location = playBackMarkerDetail.alertDetail.location
                        }

                        else -> VehicleInfo()
                    }
                    logFirebaseAppFeaturesEvent("playback","playback_add_geofence","2032")
                    // Both coordinates must be non-zero. For example, lat 0.0 with lng 36.8 is
                    // rejected and only the toast is shown.
                    if (selectedItem.lat != 0.0 && selectedItem.lng != 0.0) {
                        startActivity(Intent(this, AddGeofenceActivity::class.java).putExtra("isFromTracking", true).putExtra("toolTipModel", selectedItem))
                    } else {
                        showShortToast(getString(R.string.Vr))
                    }
                }
                binding.layPlaybackStoppage.btnPoi.setOnClickListener { view ->

                        var selectedItem = VehicleInfo()
                        when (playBackMarkerDetail.type) {
                            "typeStop" -> {
                                selectedItem.lat = playBackMarkerDetail.stopItem.lat
                                selectedItem.lng = playBackMarkerDetail.stopItem.lon
                                selectedItem.location =
                                    playBackMarkerDetail.stopItem.location
                            }

                            "typeIdle" -> {
                                selectedItem.lat = playBackMarkerDetail.idleItem.lat
                                selectedItem.lng = playBackMarkerDetail.idleItem.lon
                                selectedItem.location =
                                    playBackMarkerDetail.idleItem.location
                            }

                            "typeAlert" -> {
                                selectedItem.lat = playBackMarkerDetail.alertDetail.startLat
                                selectedItem.lng = playBackMarkerDetail.alertDetail.startLon
                                selectedItem.location =
                                    playBackMarkerDetail.alertDetail.location
                            }

                            else -> VehicleInfo()
                        }
                    logFirebaseAppFeaturesEvent("playback","playback_add_address","2032")
                    // Same non-zero rule as the geofence button. A point with either coordinate at
                    // 0.0 cannot be added as a POI.
                    if (selectedItem.lat != 0.0 && selectedItem.lng != 0.0) {
                            startActivity(
                                Intent(
                                    this,
                                    AddPOIActivity::class.java
                                )
                                    .putExtra("poiDataIU", "insert")
                                    .putExtra("isFromTracking", true)
                                    .putExtra("toolTipModel", selectedItem)
                            )
                        } else {
                            showShortToast(getString(R.string.Vr))
                        }
                    }

                binding.layPlaybackStoppage.lblDistanceDetail.setOnClickListener {
                    // Expanding or collapsing the distance group also swaps the arrow icon. The
                    // extra distance block is toggled only for stop markers.
                    if (binding.layPlaybackStoppage.groupDistance.visibility == View.VISIBLE) {
                        binding.layPlaybackStoppage.groupDistance.visibility = View.GONE
                        binding.layPlaybackStoppage.lblDistanceDetail.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.S2, 0
                        )
                        if ( playBackMarkerDetail.type == "typeStop"){
                            binding.layPlaybackStoppage.lyDistanceDetail.visibility = View.GONE
                        }
                    } else {
                        binding.layPlaybackStoppage.groupDistance.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.lblDistanceDetail.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.T2, 0
                        )
                        if (playBackMarkerDetail.type == "typeStop"){
                            binding.layPlaybackStoppage.lyDistanceDetail.visibility = View.VISIBLE
                        }
                    }
                }
                // POI and geofence buttons are shown only for idle and stop markers, and only when
                // the matching screen modify right is granted. Inactive markers never show them.
                when (playBackMarkerDetail.type) {
                    "typeIdle" -> {
                        binding.layPlaybackStoppage.btnPoi.visibility =
                            if ((getScreenModifyRights("3194").third as Boolean)) View.VISIBLE else View.GONE
                        binding.layPlaybackStoppage.btnGeofence.visibility =
                            if ((getScreenModifyRights("3193").third as Boolean)) View.VISIBLE else View.GONE

                        binding.layPlaybackStoppage.groupDistance.visibility = View.GONE
                        val vehicleStatus = getString(R.string.Xo) + " - "
                        binding.layPlaybackStoppage.tvStartTime.text = playBackMarkerDetail.idleItem.startDateTime
                        binding.layPlaybackStoppage.tvEndTime.text = playBackMarkerDetail.idleItem.endDateTime
                        binding.layPlaybackStoppage.tvStatus.setTextColor(
                            ContextCompat.getColor(this, R.color.L5)
                        )
                        binding.layPlaybackStoppage.tvStatus.text = vehicleStatus
                        binding.layPlaybackStoppage.tvDuration.text = playBackMarkerDetail.idleItem.duration
                        binding.layPlaybackStoppage.tvLocation.text = playBackMarkerDetail.idleItem.location
                        binding.layPlaybackStoppage.tvDriverInfo.text = playBackMarkerDetail.idleItem.driverInfo
                        if (markerBackground != null) {
                            markerBackground.setTint(ContextCompat.getColor(this, R.color.L5))
                            binding.layPlaybackStoppage.tvStopNo.setBackground(markerBackground)
                        }
                        binding.layPlaybackStoppage.tvStopNo.text = playBackMarkerDetail.idleItem.idleNo
                    }

                    "typeInactive" -> {
                        val vehicleStatus = getString(R.string.Gp) + " - "
                        binding.layPlaybackStoppage.groupDistance.visibility = View.GONE
                        binding.layPlaybackStoppage.tvStartTime.text =
                            playBackMarkerDetail.inactiveItem.activeDateTime
                        binding.layPlaybackStoppage.tvEndTime.text =
                            playBackMarkerDetail.inactiveItem.inactiveDateTime
                        binding.layPlaybackStoppage.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.G5
                            )
                        )
                        binding.layPlaybackStoppage.tvStatus.text = vehicleStatus
                        binding.layPlaybackStoppage.tvDuration.text = playBackMarkerDetail.inactiveItem.duration
                        binding.layPlaybackStoppage.tvLocation.text =
                            playBackMarkerDetail.inactiveItem.activeLocation
                        binding.layPlaybackStoppage.tvDriverInfo.text =
                            playBackMarkerDetail.inactiveItem.driverInfo
                        if (markerBackground != null) {
                            markerBackground.setTint(ContextCompat.getColor(this, R.color.G5))
                            binding.layPlaybackStoppage.tvStopNo.setBackground(markerBackground)
                        }
                        binding.layPlaybackStoppage.tvStopNo.text =
                            playBackMarkerDetail.inactiveItem.inactiveNo

                    }

                    "typeStop" -> {
                        binding.layPlaybackStoppage.btnPoi.visibility =
                            if ((getScreenModifyRights("3194").third as Boolean)) View.VISIBLE else View.GONE
                        binding.layPlaybackStoppage.btnGeofence.visibility =
                            if ((getScreenModifyRights("3193").third as Boolean)) View.VISIBLE else View.GONE

                        val vehicleStatus = getString(R.string.UK) + " - "
                        // Stop markers open with the distance group expanded, while idle and
                        // inactive markers collapse it.
                        binding.layPlaybackStoppage.groupDistance.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.tvStartTime.text =
                            playBackMarkerDetail.stopItem.arrivalTime
                        binding.layPlaybackStoppage.tvEndTime.text =
                            playBackMarkerDetail.stopItem.departureTime
                        binding.layPlaybackStoppage.tvStatus.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.G5
                            )
                        )
                        binding.layPlaybackStoppage.tvStatus.text = vehicleStatus
                        binding.layPlaybackStoppage.tvDuration.text = playBackMarkerDetail.stopItem.totalDuration
                        binding.layPlaybackStoppage.tvLocation.text = playBackMarkerDetail.stopItem.location
                        binding.layPlaybackStoppage.tvDriverInfo.text = playBackMarkerDetail.stopItem.driverInfo
                        if (markerBackground != null) {
                            markerBackground.setTint(ContextCompat.getColor(this, R.color.G5))
                            binding.layPlaybackStoppage.tvStopNo.setBackground(markerBackground)
                        }
                        binding.layPlaybackStoppage.tvStopNo.text = playBackMarkerDetail.stopItem.stopNo
                        // Speed and distance units come from the current playback item's
                        // vehicleInfo, appended after a space.
                        binding.layPlaybackStoppage.tvAvgSpeed.text =
                            playBackMarkerDetail.stopItem.avgSpeed.toString() + " " + getPlaybackItem(
                                this
                            )?.vehicleInfo?.speedUnit
                        binding.layPlaybackStoppage.tvMaxSpeed.text =
                            playBackMarkerDetail.stopItem.maxSpeed.toString() + " " + getPlaybackItem(
                                this
                            )?.vehicleInfo?.speedUnit
                        binding.layPlaybackStoppage.tvAlertCount.text = playBackMarkerDetail.stopItem.noOfAlert.toString()
                        binding.layPlaybackStoppage.tvTotalDistance.text =
                            playBackMarkerDetail.stopItem.distance.totalDistance + " " + getPlaybackItem(
                                this
                            )?.vehicleInfo?.distanceUnit

                        binding.layPlaybackStoppage.tvDistanceFromLastStop.text =
                            playBackMarkerDetail.stopItem.distance.fromLastStop + " " + getPlaybackItem(
                                this
                            )?.vehicleInfo?.distanceUnit

                        binding.layPlaybackStoppage.tvDistanceDifference.text =
                            playBackMarkerDetail.stopItem.distance.differenceDistance + " " + getPlaybackItem(
                                this
                            )?.vehicleInfo?.distanceUnit

                        // Duration values are shown with a fixed " hrs" suffix rather than a unit
                        // from vehicleInfo.
                        binding.layPlaybackStoppage.tvDurationFromLastStop.text =
                            playBackMarkerDetail.stopItem.duration.fromLastStop + " hrs"

                        binding.layPlaybackStoppage.tvTotalDuration.text =
                            playBackMarkerDetail.stopItem.duration.totalDuration + " hrs"

                        binding.layPlaybackStoppage.tvDurationDifference.text =
                            playBackMarkerDetail.stopItem.duration.differenceDuration + " hrs"

                        binding.layPlaybackStoppage.btnNavigate.visibility = View.VISIBLE

                        binding.layPlaybackStoppage.btnNavigate.setOnClickListener {
                          openMapLocation(playBackMarkerDetail.stopItem.lat,playBackMarkerDetail.stopItem.lon,Utility(this))
                        }
                    }


                    else -> {}
                }


            }

            // Posted so the padding is computed after btnBack has been laid out and has a size.
            binding.btnBack.post { adjustPlaybackPadding(this) }
            isAnimateOnCurrentLocation = false
            setLocationUpdateCallback { changedLatLng ->
                setToLatLng(this, changedLatLng)
                if (getPlaybackActive(this)) {
                    // Same rule as the location callback: both a marker and a vehicle position are
                    // needed before the marker is moved.
                    val marker = getCurrentMarker(this) ?: return@setLocationUpdateCallback
                    val latLng = getVehicleLatLng2(this) ?: return@setLocationUpdateCallback
                    CoroutineScope(Dispatchers.Default).launch {
                        updateMarkerLocation(marker, latLng)
                    }
                }
            }
            setMapClickCallback {
                // Any map tap ends playback-active state before OSM-specific marker handling.
                setPlaybackActive(this, false)
                // The marker check applies only for the OSM provider, where the current marker is
                // an osmdroid Marker.
                if (VTSApplication.getInstance().mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                    val currentOsmMarker = getCurrentMarker(this)
                    if (currentOsmMarker is Marker && currentOsmMarker.Q()) {
                        currentOsmMarker.B()
                    }
                }
            }
            mTooltipViewModel.getMobileTooltipData().observe(this, Observer {
                // Live tracking is flagged on every emission, including errors.
                isLiveTracking = true
                when (it) {
                    is Result.Error -> {
                        hideProgress()
                        it.showResultError(this)
                    }
                    is Result.Success -> {
                        val imei = getSelectedImei(this)
                        if (imei != null) {
                            val sentMillis = it.data.vehicleInfo?.dataReceivedMillisUtc
                            if (sentMillis != null) {
                                // When getSelectedImei gives a value, lastUpdatedTime and the
                                // pending position are applied only if the received millis are not
                                // later than that value. A null timestamp clears lastUpdatedTime.
                                if (sentMillis <= imei) {
                                    lastUpdatedTime = sentMillis
                                    // The pending position replaces the reported vehicle
                                    // coordinates before the bean is stored, so the tooltip and
                                    // marker use it instead of the server's lat/lng.
                                    val latLng = getPendingLatLng(this)
                                    if (latLng != null) {
                                        it.data.vehicleInfo?.let { vehicle ->
                                            vehicle.lat = latLng.latitude
                                            vehicle.lng = latLng.longitude
                                        }
                                    }
                                }
                            } else {
                                lastUpdatedTime = null
                            }
                        } else {
                            // With no selected value to compare against, the response timestamp is
                            // taken as is, and may be null.
                            lastUpdatedTime = it.data.vehicleInfo?.dataReceivedMillisUtc
                        }
                        // The bean is stored before refreshTooltipView so that the refresh and
                        // later callbacks read the same data.
                        setTooltipBean(it.data)

                        refreshTooltipView(it.data, true)

                        // The live tracking timer is started only after tooltip data has arrived
                        // successfully, never on an error.
                        mLiveTrackingTimer.startTimer(0, 10000)

                        reloadVehicleDataOf(this)
                        binding.ivRefresh.visibility = View.GONE
                        updateMinutesOf(this, 30000)
                    }
                }
            })

            mTooltipViewModel.liveTrackingData.observe(this, Observer {
                isLiveTracking = true
                when (it) {
                    is Result.Error -> {
                        it.showResultError(this)
                    }
                    is Result.Success -> {
                        val imei = getSelectedImei(this)
                        if (imei != null) {
                            // Same timestamp and pending-position rule as the mobile tooltip
                            // observer, so both sources update lastUpdatedTime the same way.
                            val sentMillis = it.data.vehicleInfo?.dataReceivedMillisUtc
                            if (sentMillis != null) {
                                if (sentMillis <= imei) {
                                    lastUpdatedTime = sentMillis
                                    val latLng = getPendingLatLng(this)
                                    if (latLng != null) {
                                        it.data.vehicleInfo?.let { vehicle ->
                                            vehicle.lat = latLng.latitude
                                            vehicle.lng = latLng.longitude
                                        }
                                    }
                                }
                            } else {
                                lastUpdatedTime = null
                            }
                        } else {
                            lastUpdatedTime = it.data.vehicleInfo?.dataReceivedMillisUtc
                        }
                        handleTooltipResponse(it.data)
                        // The current location is re-requested only while playback is active.
                        if (getPlaybackActive(this)) {
                            requestCurrentLocationInternal(
                                isAnimateOnCurrentLocation, false
                            )
                        }
                    }
                }
            })
        }
        // This runs on every onMapViewReady, outside the guard, so trip-wise playback and
        // geofences are reloaded each time the map becomes ready.
        isSubscribed = sessionHelper.isTripWisePlaybackEnabled()
        if (isSubscribed) loadTripWisePlayback()

        observeGeofences()
    }

}
