/*
 * Shows one vehicle on a map, with its live tooltip panel in a bottom sheet. The panel is fed by
 * polled tooltip requests and, when the session enables it, by MqttHelper live messages. Every
 * update goes through updateTooltip. In queued mode it appends positions to alTooltipData, and
 * startPlaybackTimer walks the marker through interpolated points between consecutive entries,
 * drawing a trail as it goes. lastDataReceivedMillisUtc and destinationLatLng stop an older
 * message from moving the marker back. When the session asks for it, today's trip path is drawn
 * with idle, stoppage and inactive markers, filtered by the saved playback settings. Option,
 * widget and marker actions open other screens through intents and result launchers, and the
 * companion object lets other classes reach private state through the activity passed in.
 */
package welratec.trakzee.main.tooltip

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.maps.android.SphericalUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Hashtable
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.Pair
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipDigitalPortAdapter
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding
import welratec.trakzee.databinding.LayTripClassificationEndV2Binding
import welratec.trakzee.dialog.TooltipAddressBottomSheet
import welratec.trakzee.dialog.TooltipWidgetOptionBottomSheet
import welratec.trakzee.dialog.TripClassificationBottomSheet
import welratec.trakzee.dialog.TripClassificationDetailBottomSheet
import welratec.trakzee.dialog.VideoDurationBottomSheet
import welratec.trakzee.extension.configureFullStatusBar
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.extension.isContextDestroyed
import welratec.trakzee.extension.openMapLocation
import welratec.trakzee.extension.setSystemBarsVisible
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.extra.apilog.ApiLogUtility
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.main.BatteryUsageActivity
import welratec.trakzee.main.SecurityActivity
import welratec.trakzee.main.ShareLocationActivity
import welratec.trakzee.main.TooltipDetailMultipleWidgetActivity
import welratec.trakzee.main.TooltipElockWidgetDetailActivity
import welratec.trakzee.main.TooltipPressureGaugeActivity
import welratec.trakzee.main.TooltipRecordingDetailActivity
import welratec.trakzee.main.TooltipVehicleTripDetailActivity
import welratec.trakzee.main.TooltipWidgetDetailActivityV2
import welratec.trakzee.main.VideoHistoryPlaybackActivity
import welratec.trakzee.main.findnearby.FindNearByActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamSnapshotActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamVideoActivity
import welratec.trakzee.main.livecamera.dualcamapi.DualCamApiSnapShotActivity
import welratec.trakzee.main.livecamera.dualcamapi.DualCamApiVideoListActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoPortraitActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoSnapshotActivity
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.MqttInfo
import welratec.trakzee.models.MqttLiveData
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.TripClasiificationDetailItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.models.VideoData
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.reports.addgeofence.AddGeofenceActivity
import welratec.trakzee.reports.addpoi.AddPOIActivity
import welratec.trakzee.reports.maintenance.MaintenanceDetailActivity
import welratec.trakzee.reports.schedulecommand.ScheduleCommandDetailActivity
import welratec.trakzee.roomdatabase.parkingdetail.ParkingObjectDetail
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.viewmodel.GeofenceViewModel
import welratec.trakzee.widget.CustomizeTooltipV2
import welratec.trakzee.widget.PopUpWindowV2
import welratec.trakzee.widget.TooltipOptionDialog
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

/**
 * Single-vehicle map screen. It routes tooltip menu actions to feature screens and handles the
 * popup and camera flows for the selected vehicle.
 *
 * Map screen for a single vehicle. It shows live tooltip data, draws a trip playback path with
 * idle, inactive and stoppage markers, and receives connection callbacks from MqttHelper.
 */
class SingleVehicleActivityV2 : BaseMapActivity<ActivitySingleVehicleV2Binding>(ActivitySingleVehicleV2Binding::inflate), PopUpWindowV2.ClickIntegration,
    MqttHelper.OnConnectionCallback, View.OnClickListener, TooltipLocationOptionAdapter.OnLocationOptionClickListener {
    /**
     * Each helper here acts on the activity passed in, so code outside the class can reach private
     * members; most are one-line forwards. Because countDownTimer lives in the companion, one
     * countdown is shared by every instance of this screen. startCountDown cancels whichever timer
     * was running before it starts a new one.
     */
    companion object {
        /**
         * Static reference to the activity, so lint's leak warning is suppressed.
         */
        // Reading this before it is assigned throws UninitializedPropertyAccessException.
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: SingleVehicleActivityV2
        /**
         * Countdown that shows the refresh button. startCountDown sets it, and both its onFinish
         * and onDestroy set it back to null after cancelling.
         */
        private var countDownTimer: CountDownTimer? = null
        /**
         * The value reaches the CountDownTimer unchanged as its duration in milliseconds. The
         * 30000 sent after each full tooltip load therefore gives 30 seconds before imageThree
         * appears.
         */
        fun updateMinutesOf(
            activity: SingleVehicleActivityV2,
            minutes: Int
        ) {
            activity.startCountDown(minutes)
        }

        /**
         * tooltipViewModel is lateinit and is assigned at the start of setupViews. A call made
         * before onCreate reaches that point throws.
         */
        fun getTooltipViewModel(activity: SingleVehicleActivityV2): TooltipViewModelV2 {
            return activity.tooltipViewModel
        }

        /**
         * Updates the follow icon from isCameraFollow. When following is on, it also clears
         * isPanelExpanded and isAnimateOnCurrentLocation. The camera-idle callback calls this
         * right after turning follow off.
         */
        fun refreshMapOf(activity: SingleVehicleActivityV2) {
            activity.updateFollowIcon()
        }

        /**
         * Replaces the shimmer with the loaded vehicle panel and, after layout, sets the bottom
         * sheet peek height from that panel's measured height.
         */
        fun reloadVehicleDataOf(activity: SingleVehicleActivityV2) {
            activity.showVehicleInfoPanel()
        }

        /**
         * Sends the parking change to the server. The parking icon and the session's list of
         * parked ids change only in the success callback, so an offline or failed call leaves both
         * as they were.
         */
        fun updateVehicleStateOf(
            activity: SingleVehicleActivityV2,
            isEnabled: Boolean,
            vehicleInfo: VehicleInfo,
            isImmobilize: Boolean
        ) {
            activity.updateParkingStatus(isEnabled, vehicleInfo, isImmobilize)
        }

        /**
         * Result of the fine-location request. When it is granted and the vehicle had been tapped
         * (isFollowVehicle), the camera goes back to cameraLatLng when known and followVehicle2 is
         * set. The device location is then requested. isPanelExpanded is set when the camera
         * should move to the user, so the camera-idle callback does not switch follow off on that
         * move. A denial shows an explanation dialog whose buttons are handled by
         * ActivityResultDialogListener.
         */
        private fun onLocationPermissionResult(
            activity: SingleVehicleActivityV2,
            isGranted: Boolean
        ) {
            if (isGranted) {
                if (activity.isFollowVehicle) {
                    activity.cameraLatLng?.let { activity.animateCameraToLatLng(it) }
                    activity.followVehicle2 = true
                }
                activity.getCurrentLocation(activity.isAnimateOnCurrentLocation)
                if (activity.isAnimateOnCurrentLocation) activity.isPanelExpanded = true
            } else {
                DialogUtil.showCancelableAlert(
                    activity,
                    activity.getString(R.string.gps_location_permission),
                    activity.getString(R.string.you_must_allow_current_location_permission),
                    activity.getString(R.string.go_to_settings),
                    activity.getString(R.string.cancel),
                    false,
                    ActivityResultDialogListener(activity)
                )
            }
        }

        /**
         * Reloads tooltip and option data, stops polling until the next successful full load, and
         * collapses the sheet.
         */
        fun resetPlayback(activity: SingleVehicleActivityV2) {
            activity.resetTooltipState()
        }

        /**
         * Starts a new interval that steps the marker every timeMillis milliseconds. The caller in
         * the playback timer disposes the old subscription first, and the new one replaces
         * disposable.
         */
        fun updateTimeOf(activity: SingleVehicleActivityV2, timeMillis: Long) {
            activity.startPlaybackTimer(timeMillis)
        }

        /**
         * Null when MQTT is switched off in the session or the stored server IP or port is empty.
         */
        fun getMqttHelper(activity: SingleVehicleActivityV2): MqttHelper? {
            return activity.mqttHelper
        }

        /**
         * Returns arrangementLauncher, which opens the widget arrangement screen.
         */
        fun getArrangementLauncher(activity: SingleVehicleActivityV2): ActivityResultLauncher<Intent> {
            return activity.arrangementLauncher
        }

        /**
         * Although the return type is nullable, the lateinit field is set in onCreate, so reading
         * it before then throws rather than returning null.
         */
        fun getTimerViewModel(activity: SingleVehicleActivityV2): TimerViewModel? {
            return activity.timerViewModel
        }

        /**
         * Holds the opening intent's latitude until the first tooltip arrives, then the latest one
         * from updateTooltip; 0.0 before either.
         */
        fun latOf(activity: SingleVehicleActivityV2): Double {
            return activity.lat
        }

        /**
         * Longitude counterpart of latOf, updated at the same points.
         */
        fun lngOf(activity: SingleVehicleActivityV2): Double {
            return activity.lng
        }
    }

    /**
     * Registration must happen before the activity is started, which the field initializer
     * ensures.
     */
    // Opens this app's details in the system settings, where the location permission can be granted
    internal fun openAppSettings() {
        // ACTION_APPLICATION_DETAILS_SETTINGS needs a package: URI, and Uri.fromParts builds it
        // from this app's own package name so the settings page for this app opens.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", packageName, null)
        arrangementLauncher.launch(intent)
    }

    /**
     * Only ACCESS_FINE_LOCATION is requested through this launcher, from
     * requestLocationPermission. The boolean result goes straight to the companion handler.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onLocationPermissionResult(this, isGranted)
    }
    /**
     * Opened from the overlay permission dialog. The callback ignores the result code and checks
     * Settings.canDrawOverlays again to decide what to do.
     */
    private val overlayPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onOverlayPermissionResult(this, result)
        }
    /**
     * Shared by the pressure-gauge and multiple-widget detail screens. RESULT_OK from either
     * reloads all tooltip data through resetTooltipState.
     */
    private val widgetDetailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPlaybackRefresh(this, result)
        }
    /**
     * Opens the widget arrangement screen, and also the app details settings screen. An OK result
     * resets the tooltip state.
     */
    private val arrangementLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPlaybackReload(this, result)
        }
    private lateinit var launcherSix: ActivityResultLauncher<Intent>
    /**
     * Shared by widget detail and the playback screen. Its callback acts only on RESULT_OK with a
     * playbackConfigChange extra set to true. In that case it reloads the saved playback settings
     * and redraws the playback markers.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPlaybackConfigResult(this, result)
        }
    /**
     * onResume registers this receiver and onPause unregisters it. Both calls happen only when
     * isRefreshing is true, so they stay paired across the lifecycle.
     */
    private val mNetworkChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }

    private var isAlertShown = false
    private var markerCount = 0
    private val listFive = arrayListOf<Any>()
    /**
     * Positions the live trail has passed through. Each animation step adds one, and a takeover
     * from the pop-up window adds its whole queue. The list is capped at 3000 points by dropping
     * the oldest. redrawPolyline draws it as the single trailPolyline.
     */
    private var trailPoints = arrayListOf<LatLng>()
    /**
     * Short overlays drawn while the trail grows: one per animation step, one per joined update,
     * and the private-mode pieces from drawPathSegment. When they pass 50, redrawPolyline removes
     * them all and draws trailPoints as one polyline instead. resetMapState also removes them.
     */
    private var trailSegmentPolylines = ArrayList<Any?>()
    private var listThree = arrayListOf<Any>()

    /**
     * Previous path point while drawPlaybackPath walks today's path; drawPathSegment draws from it
     * to the next point. It is set back to null at the last point, so a later walk starts fresh.
     */
    private var currentPosition: LatLng? = null
    private var previousPosition: LatLng? = null
    private var lastKnownPosition: LatLng? = null
    private var startLatLng: LatLng? = null
    private var endLatLng: LatLng? = null
    private var animStartLatLng: LatLng? = null
    private var animEndLatLng: LatLng? = null
    private var pendingLatLng: LatLng? = null
    private var centerLatLng: LatLng? = null
    private var vehicleNumber: String? = null
    /**
     * Preset index exchanged with the date filter screen. onDateFilterResult sets it back to -1
     * once the playback screen has been started or skipped.
     */
    private var datePosition: Int = -1
    /**
     * Replaced by the unit of each tooltip. distanceUnit is derived from it in updateTooltip.
     */
    private var speedUnit: String = "Km/h"

    /**
     * True while no interpolation is running. updateTooltip starts a new animation only while it
     * is true, and the playback timer sets it back to true once no queued point is left.
     */
    private var followingVehicle = true
    private var isTrackingOn = true
    private var isAlwaysFollow = true
    /**
     * When true, the camera follows the marker during updates and animation. The follow button
     * toggles it, and each camera-idle event while isPanelExpanded is false turns it off.
     */
    private var isCameraFollow = true
    /**
     * Gate for the polling timer. A tick sends a tooltip request only while this is true and then
     * sets it false. Each tooltip or live-tracking result, and resetTooltipState, set it true
     * again, so at most one polled request is waiting at a time.
     */
    private var isTrackingEnabled = true
    /**
     * While true, the camera-idle callback leaves isCameraFollow alone. It is set when the camera
     * is sent to the user's own location and cleared when following is turned back on.
     */
    private var isPanelExpanded = false

    /**
     * Trip-end dialog, kept so that a successful classification detail response can dismiss it.
     */
    private var detailDialog: AppCompatDialog? = null
    /**
     * Assigned the same instance as mLiveTrackingTimer in onCreate, so stopping either stops the
     * polling timer.
     */
    private lateinit var timerViewModel: TimerViewModel

    /**
     * Index in alTooltipData of the point the marker is animating from; nextIndex is the point it
     * is moving to.
     */
    private var activeIndex = 0
    private var lastError: String = ""
    private var vehicleStatus: String = ""

    private var selectedDate: String? = null
    private var addDays = 0

    /**
     * Last full tooltip from mobileTooltipData. MQTT and merged live data are applied to copies of
     * it, so this keeps the values of the last full load, and nothing live is shown before it is
     * set.
     */
    private var tooltipBean: TooltipBeanV2? = null
    private var previousTooltipBean: TooltipBeanV2? = null
    private var pathPointList: ArrayList<Any>? = null

    private var baseMapInitialized = false
    /**
     * Points of the today-path polyline being collected. drawPathSegment adds to it, and it is
     * cleared each time a polyline is built from it.
     */
    private val currentPathPoints = ArrayList<LatLng>()

    /**
     * Copy of the session's show-today-path setting, taken in onMapViewReady. It decides whether
     * today's playback is loaded and whether already drawn path polylines are visible.
     */
    private var isSubscribed = false
    /**
     * Set to 0 when a queued animation starts. Other classes read and write it through
     * getTooltipIndex and setTooltipIndex.
     */
    private var firstIndex = 0
    private var lastOptionId = 0
    /**
     * Trip id from the current-trip request, sent with the classification detail request. A value
     * of 0 means no running trip and opens the trip start sheet instead.
     */
    private var selectedIndex = 0
    private var idleList: ArrayList<Any> = arrayListOf()
    private var stopList: ArrayList<Any> = arrayListOf()
    private var inactiveList: ArrayList<Any> = arrayListOf()
    private lateinit var tooltipViewModel: TooltipViewModelV2
    /**
     * Subscription of the running marker-step interval. Each startPlaybackTimer call replaces it,
     * and disposeSubscription stops the current one.
     */
    private var disposable: Disposable? = null
    /**
     * True when live positions are queued in alTooltipData and animated. That happens when the
     * screen opens for a vehicle other than the pop-up window's, or takes a vehicle over from the
     * window. When false, each update only replaces the marker at the new position.
     */
    private var differentVehicle = false
    private var isCheckedState = false
    private var isDataLoaded = false
    private var isPaused = false
    private var historyPolyline: Any? = null
    private var vehicleMarker: Any? = null
    private var directionMarker: Any? = null
    private var tripPath: TripWisePlaybackItem.Trip.Path? = null
    private var tripWisePlaybackItem: TripWisePlaybackItem? = null
    private var vehicleId = 0

    /**
     * Created in setupTooltipPanel. onCreate runs that before setupViews, which registers
     * listeners on it.
     */
    private lateinit var customizeTooltip: CustomizeTooltipV2
    private var mqttHelper: MqttHelper? = null
    private var digitalPortAdapter: TooltipDigitalPortAdapter? = null
    private var videoDurationBottomSheet: VideoDurationBottomSheet? = null
    private var resultPair: Pair<*, *>? = null
    private var markerHashtable: Hashtable<Any, Any>? = null
    private var polylineHashtable: Hashtable<Any, Any>? = null
    private var jsonParams = JsonObject()

    private var zoomLevel = 0f
    private var bearing = 0.0
    private var totalDistance = 0.0
    private var currentSpeed = 0.0
    private var lastUpdateTime = 0L
    private var selectedTimestamp: Long? = null

    /**
     * Uses activityResultLauncher, so this screen's result goes through onPlaybackConfigResult.
     * There, only a playbackConfigChange extra does anything.
     */
    private fun openWidgetDetail(data: WidgetTooltipDataV2) {
        activityResultLauncher.launch(
            Intent(this, TooltipWidgetDetailActivityV2::class.java)
                .putExtra("tooltipWidgetData", data)
                .putExtra("vehicle_info", tooltipBean?.vehicleInfo)
        )
    }

    /**
     * The tooltip that the option menu, share, camera and pop-up actions work on. It follows the
     * latest merged live data, while tooltipBean keeps the last full load.
     */
    private var selectedTooltip: TooltipBeanV2? = null
    private var videoDurationSheet: VideoDurationBottomSheet? = null

    private var vehicleType: String? = null

    private var lat = 0.0
    private var lng = 0.0

    /**
     * Starts the maintenance detail screen. Its result callback is empty, so whatever that screen
     * returns is ignored.
     */
    private val alternateLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }

    /**
     * Handles an option id chosen in TooltipOptionDialog. Most branches read selectedTooltip and
     * return early, or send 0 or null, when it has no vehicle info. Ids not listed do nothing.
     */
    private fun performTooltipOptionClick(menuId: Int) {
        when (menuId) {

            436 -> {
                logFirebaseAppFeaturesEvent(
                    featureName = "tooltip",
                    featureValue = "tooltip_follow",
                    screenId = "2032"
                )

                // Without vehicle info there is nothing to give the pop-up window. Without the
                // draw-over-apps permission the user is asked first, and onOverlayPermissionResult
                // repeats the same pop-up decision after returning from settings.
                if (selectedTooltip?.vehicleInfo == null) return
                if (!Settings.canDrawOverlays(this)) {
                    showOverlayPermissionDialog()
                } else {
                    refreshPopUpWindow()
                }
            }

            3 -> {
                // The security screen receives the option data's configData as JSON. That option
                // data is stored by intMoreOptionMenu's observer, so it reflects the last
                // successful option request.
                val device = selectedTooltip?.vehicleInfo ?: return
                startActivity(
                    Intent(this, SecurityActivity::class.java)
                        .putExtra("vehicleId", vehicleId)
                        .putExtra("imeiNo", device.imeiNo)
                        .putExtra(
                            "dataItem",
                            Gson().toJson(tooltipViewModel.singleVehicleOption.configData)
                        )
                )
            }

            13 -> {
                val intent = Intent(this, InformativeWidgetActivity::class.java)
                    .putExtra("vehicleId", vehicleId)
                    .putExtra("vehicleNo", vehicleNumber)
                startActivity(intent)
            }

            443 -> {

                logFirebaseAppFeaturesEvent(
                    featureName = "tooltip_location_option",
                    featureValue = "tooltip_street_view",
                    screenId = "2032"
                )

                try {
                    val device = selectedTooltip?.vehicleInfo
                    if (device != null) {
                        // The street view URI is built from the vehicle's current coordinates. For
                        // example, lat 12.5 and lng 77.25 give google.streetview:cbll=12.5,77.25.
                        val uri = Uri.parse(
                            "google.streetview:cbll=" + device.lat
                                .toString() + "," + device.lng.toString()
                        )
                        val mapIntent = Intent(Intent.ACTION_VIEW, uri)
                        // Try to use the "Lite" package name first
                        val packageName = if (isGoogleMapsLiteInstalled()) {
                            "com.google.android.apps.mapslite"
                        } else {
                            "com.google.android.apps.maps"
                        }
                        // setPackage limits the intent to one maps app, the lite one when it is
                        // installed. If that app cannot take the intent, startActivity throws, and
                        // the catch prints the stack trace.
                        mapIntent.setPackage(packageName)
                        startActivity(mapIntent)
                    } else {
                        showShortToast("Error in Latitude Longitude")
                    }

                } catch (e: Exception) {
                    getString(R.string.street_view_error)
                    e.printStackTrace()
                }
            }

            311 -> {

                logFirebaseAppFeaturesEvent(
                    featureName = "tooltip",
                    featureValue = "tooltip_share_location",
                    screenId = "2032"
                )

                Constants.loading = false
                val device = selectedTooltip?.vehicleInfo ?: return
                startActivity(
                    Intent(this, ShareLocationActivity::class.java)
                        .putExtra("imeiNo", device.imeiNo.toString())
                        .putExtra("lat", device.lat)
                        .putExtra("long", device.lng)
                        .putExtra("vehicleId", vehicleId.toString())
                        .putExtra("vehicleType", vehicleType)
                        .putExtra("location", device.location)
                        .putExtra("is_from_multiple_vehicle", false)
                        .putExtra("vehicle_number", device.vehicleName)
                )
            }

            312 -> {

                logFirebaseAppFeaturesEvent(
                    featureName = "tooltip_location_option",
                    featureValue = "tooltip_driver_navigate",
                    screenId = "2032"
                )

                // Uses the lat and lng fields. These hold the opening intent's coordinates until
                // the first tooltip arrives, so navigation works before vehicle info has loaded.
                openMapLocation(lat, lng, Utility(this))
            }

            315 -> {

                logFirebaseAppFeaturesEvent(
                    featureName = "tooltip_location_option",
                    featureValue = "tooltip_add_geofence",
                    screenId = "2032"
                )

                // The vehicle info is put as an extra even when it is null.
                startActivity(
                    Intent(this, AddGeofenceActivity::class.java)
                        .putExtra("isFromTracking", true)
                        .putExtra("toolTipModel", selectedTooltip?.vehicleInfo)
                )
            }

            316 -> {

                logFirebaseAppFeaturesEvent(
                    featureName = "tooltip_location_option",
                    featureValue = "tooltip_add_address",
                    screenId = "2032"
                )

                startActivity(
                    Intent(this, AddPOIActivity::class.java)
                        .putExtra("poiDataIU", "insert")
                        .putExtra("isFromTracking", true)
                        .putExtra("toolTipModel", selectedTooltip?.vehicleInfo)
                )
            }

            2 -> {
                // When no vehicle is selected, the current-trip request is sent with IMEI 0.
                val imeiNo = selectedTooltip?.vehicleInfo?.imeiNo ?: 0L
                fetchTripForImei(imeiNo)
            }

            440 -> {
                val vehicleID = selectedTooltip?.vehicleInfo?.vehicleId.toString()
                val vehicleName = selectedTooltip?.vehicleInfo?.vehicleName
                alternateLauncher.launch(
                    Intent(this, MaintenanceDetailActivity::class.java)
                        .putExtra("vehicleId", vehicleID)
                        .putExtra("vehicleNumber", vehicleName)
                )
            }

            123 -> {

                // Both camera branches need video data from the option request. Without it, the
                // tap does nothing.
                val videoData = tooltipViewModel.singleVehicleOption.videoData ?: return

                // Keeps the last matching featureId in cameraFeature. If neither id is present,
                // command_id stays 0 and the when below matches nothing, so the tap ends silently
                // after the checks. For example, features [4100, 4112] give 4112.
                var command_id = 0
                for (feature in videoData.cameraFeature) {
                    if (feature.featureId == 4109 || feature.featureId == 4112) {
                        command_id = feature.featureId
                    }
                }
                // When offline, the network settings open and the action stops before any camera
                // checks run.
                if (isNetworkAvailable().not()) {
                    openNetworkSettings()
                    return
                }

                val cameraView = videoData.cameraFeatureIds

                // Entries that do not parse as an Int are skipped, so a null or empty value gives
                // an empty list. For example, "4109,4110" gives [4109, 4110], and "4109," gives
                // [4109]. This runs after the network check, so an offline device never reaches it.
                val cameraFeatureList = cameraView.orEmpty().split(",")
                    .mapNotNull { it.trim().toIntOrNull() }

                val cameraTypeName = videoData.cameraTypeName
                val device_type = videoData.deviceType
                val model_id = videoData.modelId

                val camtypeName = cameraTypeName.replace(" ", "")
                // Only the three supported camera types continue. The comparison uses
                // cameraTypeName as received, with any spaces left in.
                if (cameraTypeName != Constants.CameraType.MDVR.cameraType && //MDVR
                    cameraTypeName != Constants.CameraType.DASHCAM.cameraType && //Dashcam
                    cameraTypeName != Constants.CameraType.DUALCAMAPI.cameraType //DualCamApi
                ) return

                val selectedInfo = selectedTooltip ?: return
                val vehicleInfo = selectedInfo.vehicleInfo ?: return

                // Telematics must be allowed for the vehicle before any camera screen opens;
                // otherwise a toast explains and the tap ends.
                if (!vehicleInfo.isTelematicsAllow) {
                    showShortToast(getString(R.string.telematics_not_allowed))
                    return
                }

                when (command_id) {
                    4109, 4112 -> {
                        // A non-zero secondary vehicle id and a non-zero secondary IMEI take
                        // priority, each chosen on its own. For example, secondaryVehicleId 0 with
                        // vehicleId 42 sends 42, while the IMEI can still come from the secondary
                        // device.
                        val vehicleIdToSend =
                            if (vehicleInfo.secondaryVehicleId != 0) vehicleInfo.secondaryVehicleId else vehicleInfo.vehicleId
                        val imeiNoToSend =
                            if (vehicleInfo.secondaryVehicleImeiNo != 0L) vehicleInfo.secondaryVehicleImeiNo else vehicleInfo.imeiNo

                        if (cameraTypeName == Constants.CameraType.MDVR.cameraType) {
                            startActivity(
                                Intent(this, LiveVideoPortraitActivity::class.java)
                                    .putExtra("toolTipModel", tooltipViewModel.singleVehicleOption)
                                    .putExtra("vehicleId", vehicleIdToSend)
                                    .putExtra("imeiNo", imeiNoToSend)
                                    .putExtra("camera_type", cameraTypeName)
                                    .putExtra("device_type", device_type)
                                    .putExtra(
                                        "streaming_duration",
                                        videoData.streamingDuration
                                    )
                                    .putExtra("streaming_type", videoData.streamingProtocol)
                                    .putExtra("model_id", model_id)
                            )
                        } else if (cameraTypeName == Constants.CameraType.DASHCAM.cameraType) {
                            startActivity(
                                Intent(this, DashCamVideoActivity::class.java)
                                    .putExtra("toolTipModel", tooltipViewModel.singleVehicleOption)
                                    .putExtra("vehicleId", vehicleIdToSend)
                                    .putExtra("imeiNo", imeiNoToSend)
                                    .putExtra("camera_type", cameraTypeName)
                                    .putExtra("device_type", device_type)
                                    .putExtra("streaming_duration", videoData.streamingDuration)
                                    .putExtra("model_id", model_id)
                            )
                        } else if (cameraTypeName == Constants.CameraType.DUALCAMAPI.cameraType) {
                            // A duration sheet left open from an earlier tap is dismissed before a
                            // new one replaces the reference.
                            videoDurationSheet?.dismiss()

                            // The dual-cam video list gets the primary vehicleId, not the
                            // secondary one, together with the seconds chosen in the sheet.
                            videoDurationSheet = VideoDurationBottomSheet(
                                onStartButton = { videoSecond ->
                                    videoDurationSheet?.dismiss()
                                    val intent = Intent(this, DualCamApiVideoListActivity::class.java)
                                        .putExtra("vehicleId", vehicleInfo.vehicleId)
                                        .putExtra("video_second", videoSecond)

                                    startActivity(intent)
                                }
                            )
                            videoDurationSheet?.show(
                                this.supportFragmentManager,
                                "VideoDurationBottomSheet"
                            )
                        }
                    }
                }
            }

            124 -> {

                // Same order of checks as the live-video branch: video data, network, camera type,
                // telematics. It matches the other pair of feature ids and opens snapshot screens
                // instead.
                val videoData = tooltipViewModel.singleVehicleOption.videoData ?: return

                var command_id = 0
                for (feature in videoData.cameraFeature) {
                    if (feature.featureId == 4110 || feature.featureId == 4113) {
                        command_id = feature.featureId
                    }
                }
                if (isNetworkAvailable().not()) {
                    openNetworkSettings()
                    return
                }

                val cameraView = videoData.cameraFeatureIds

                val cameraFeatureList = cameraView.orEmpty().split(",")
                    .mapNotNull { it.trim().toIntOrNull() }

                val cameraTypeName = videoData.cameraTypeName

                val camtypeName = cameraTypeName.replace(" ", "")
                if (cameraTypeName != Constants.CameraType.MDVR.cameraType && //MDVR
                    cameraTypeName != Constants.CameraType.DASHCAM.cameraType && //Dashcam
                    cameraTypeName != Constants.CameraType.DUALCAMAPI.cameraType //DualCamApi
                ) return

                val selectedInfo = selectedTooltip ?: return
                val vehicleInfo = selectedInfo.vehicleInfo ?: return

                if (!vehicleInfo.isTelematicsAllow) {
                    showShortToast(getString(R.string.telematics_not_allowed))
                    return
                }
                when (command_id) {
                    4110, 4113 -> {

                        val vehicleIdToSend =
                            if (vehicleInfo.secondaryVehicleId != 0) vehicleInfo.secondaryVehicleId else vehicleInfo.vehicleId
                        val imeiNoToSend =
                            if (vehicleInfo.secondaryVehicleImeiNo != 0L) vehicleInfo.secondaryVehicleImeiNo else vehicleInfo.imeiNo

                        if (cameraTypeName == Constants.CameraType.MDVR.cameraType) {
                            startActivity(
                                Intent(this, LiveVideoSnapshotActivity::class.java)
                                    .putExtra("toolTipModel", tooltipViewModel.singleVehicleOption)
                                    .putExtra("vehicleId", vehicleIdToSend)
                                    .putExtra("imeiNo", imeiNoToSend)
                            )
                        } else if (cameraTypeName == Constants.CameraType.DASHCAM.cameraType) {
                            startActivity(
                                Intent(this, DashCamSnapshotActivity::class.java)
                                    .putExtra("toolTipModel", tooltipViewModel.singleVehicleOption)
                                    .putExtra("vehicleId", vehicleIdToSend)
                                    .putExtra("imeiNo", imeiNoToSend)
                            )
                        } else if (cameraTypeName == Constants.CameraType.DUALCAMAPI.cameraType) {
                            startActivity(
                                Intent(this, DualCamApiSnapShotActivity::class.java)
                                    .putExtra("vehicleId", vehicleInfo.vehicleId)
                            )
                        }
                    }
                }
            }

            125 -> {

                // Empty strings are sent when video data is missing.
                val model_id = tooltipViewModel.singleVehicleOption.videoData?.modelId ?: ""
                val device_type = tooltipViewModel.singleVehicleOption.videoData?.cameraTypeName ?: ""

                // The vehicle id and IMEI fall back to the primary values when the secondary ones
                // equal 0. The channel list defaults to an empty list when video data has none.
                startActivity(
                    Intent(this, VideoHistoryPlaybackActivity::class.java)
                        .putExtra(
                            "vehicleId",
                            if (selectedTooltip?.vehicleInfo?.secondaryVehicleId == 0) selectedTooltip?.vehicleInfo?.vehicleId else selectedTooltip?.vehicleInfo?.secondaryVehicleId
                        )
                        .putExtra(
                            "imeiNo",
                            if (selectedTooltip?.vehicleInfo?.secondaryVehicleImeiNo == 0L) selectedTooltip?.vehicleInfo?.imeiNo else selectedTooltip?.vehicleInfo?.secondaryVehicleImeiNo
                        )
                        .putExtra("channel_list", tooltipViewModel.singleVehicleOption.videoData?.channelList ?: ArrayList<VideoData.ChanelList>())
                        .putExtra("model_id", model_id)
                        .putExtra("device_type", device_type)
                )
            }

            1 -> {
                // Missing vehicle fields are sent as 0. The flag marks the schedule screen as
                // opened from this screen.
                val intent =
                    Intent(this, ScheduleCommandDetailActivity::class.java)
                intent.putExtra("companyId", selectedTooltip?.vehicleInfo?.companyId ?: 0)
                intent.putExtra("isFromSingleVehicle", true)
                intent.putExtra("vehicleId", selectedTooltip?.vehicleInfo?.vehicleId ?: 0)
                intent.putExtra(
                    "gpsDeviceModelTypeId ",
                    selectedTooltip?.vehicleInfo?.deviceTypeId ?: 0
                )
                startActivity(intent)
            }

            80 -> {
                logFirebaseAppFeaturesEvent(
                    featureName = "tooltip_location_option",
                    featureValue = "tooltip_find_near_by",
                    screenId = "2032"
                )

                startActivity(
                    Intent(this, FindNearByActivity::class.java)
                        .putExtra("toolTipModel", selectedTooltip?.vehicleInfo)
                )
            }

            557 -> {
                val device = selectedTooltip?.vehicleInfo
                startActivity(
                    Intent(this, TooltipRecordingDetailActivity::class.java)
                        .putExtra("vehicleId", vehicleId.toString())
                        .putExtra("imeiNo", device?.imeiNo ?: 0L)
                )
            }

        }
    }

    /**
     * Position from the most recent MQTT or merged live message. A later tooltip whose timestamp
     * is not newer than lastDataReceivedMillisUtc takes this position instead of its own, so the
     * marker does not jump back to a stale place.
     */
    private var destinationLatLng: LatLng? = null

    /**
     * Timestamp of the newest position applied. It is null until the first tooltip, and a tooltip
     * without a timestamp sets it back to null.
     */
    private var lastDataReceivedMillisUtc: Long? = null
    /**
     * Set when the vehicle marker is tapped while a tooltip and the device location are both
     * known. While true, each location fix refreshes the distance info window and each
     * live-tracking result asks for the device location again. A map tap clears it.
     */
    private var isPlaybackActive = false

    /**
     * Last marker position placed or restored. The follow button recenters on it when following is
     * turned back on.
     */
    private var lastLatLng: LatLng? = null

    /**
     * The single polyline that redrawPolyline keeps updating with trailPoints once the per-step
     * overlays are folded into it.
     */
    private var trailPolyline: Any? = null

    /**
     * Last position per vehicle id. updateVehicleAngle uses it to work out the heading of the next
     * update. Both caches are created in setupViews before any tooltip arrives.
     */
    private lateinit var markerCache: Hashtable<Int, LatLng>
    private lateinit var iconCache: Hashtable<Int, Float>
    /**
     * Points between the current pair of queued positions, from getIntermediatePoints. The timer
     * moves the marker through them one per tick, with countSmooth as the position in the list.
     */
    private var interpolatedPoints: ArrayList<LatLng> = ArrayList()
    private var selectedMarker: Any? = null
    private var currentIndex = 0
    /**
     * Today's path polylines. Once this holds any, drawPlaybackPath only changes their visibility
     * instead of drawing again.
     */
    private var polylines = ArrayList<Any>()
    /**
     * Every path point of today's trips, flattened in the order the response lists trips and
     * points.
     */
    private val alPlaybackTripPath = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var playbackItem: TripWisePlaybackItem? = null

    /**
     * Idle markers kept so that onPlaybackConfigResult can remove and redraw them when settings
     * change; the inactive and stoppage lists below serve the same purpose.
     */
    private var idleMarkers = ArrayList<Any>()
    private var inactiveMarkers = ArrayList<Any>()
    private var stoppageMarkers = ArrayList<Any>()

    /**
     * Playback settings: show_idle, show_stoppage and show_inactive flags, plus idle and stoppage
     * minimum minutes. An empty object hides all three marker types, because every check first
     * needs its key.
     */
    private var displayConfig: JsonObject = JsonObject()

    /**
     * When offline, network settings open instead. onSuccess only stores the trip id, and the
     * choice of sheet waits for onComplete. selectedIndex is not cleared first, so a response
     * without trip_id keeps the value from an earlier call.
     */
    private fun fetchTripForImei(imeiNo: Long) {
        if(isNetworkAvailable()){
            showProgress()
            apiService.getCurrentTripPlayback(imeiNo, sessionHelper.userId, Constants.getProjectId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(it: ApiResponse<JsonObject>) {
                        hideProgress()
                        if (it.data != null) {
                            it.data?.let { obj ->
                                if (obj.has("trip_id")) {
                                    selectedIndex = obj["trip_id"].asInt
                                }
                            }
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()

                        // With no running trip, the trip start sheet is shown; otherwise the running
                        // trip's details.
                        if (selectedIndex == 0) {
                            showTripClassificationSheet(tooltipBean)
                        } else {
                            tooltipBean?.vehicleInfo?.let { fetchTripClassificationDetail(it) }
                        }
                    }
                })
        }else openNetworkSettings()
    }

    /**
     * Draws an idle marker only when show_idle is true and the duration, parsed to minutes,
     * reaches the idle minimum. For example, with idle at 10, an item parsed to 12 minutes gets a
     * marker and one of 8 does not.
     */
    private fun addIdleMarker(item: TripWisePlaybackItem.Trip.Idle, locationIndex: Int) {
        if(displayConfig.has("show_idle") && displayConfig["show_idle"].asBoolean &&
            displayConfig.has("idle") && Utility.parseTimeToMinutes(item.duration) >= displayConfig["idle"].asInt) {
            try {
                // The number comes from currentIndex, which keeps increasing across trips and
                // calls, so any idleNo the caller set is replaced here. The marker detail carries
                // the type string that the marker click handler switches on.
                item.idleNo = (++currentIndex).toString()

                val detail = PlayBackMarkerDetail(item.idleMillis, "typeIdle", item.idleNo.toInt(), item, locationIndex.toString())
                // Anchor 0.5, 0.5 centres the icon on the point. Any exception, for example from a
                // number that does not parse, is printed, and that item gets no marker.
                val marker = addPlaybackMarker(
                    detail, item.position(),
                    imageHelper.getIdleIcon(item.idleNo, item.duration, false), 0.5f, 0.5f, 0.0f
                )
                item.marker = marker
                idleMarkers.add(marker)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * No duration filter applies here; only the show_inactive flag. An inactiveNo that does not
     * parse as an Int throws, and the item is skipped.
     */
    private fun addInactiveMarker(item: TripWisePlaybackItem.Inactive, locationIndex: Int) {
        if(displayConfig.has("show_inactive") && displayConfig["show_inactive"].asBoolean) {
            try {
                val detail = PlayBackMarkerDetail(item.inactiveMillis, "typeInactive", item.inactiveNo.toInt(), item, locationIndex.toString())
                val marker = addPlaybackMarker(
                    detail, item.position(),
                    imageHelper.getInactiveIcon(item.inactiveNo, item.duration, false), 0.5f, 0.5f, 0.0f
                )
                item.marker = marker
                inactiveMarkers.add(marker)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Repeat calls with polylines already drawn only set their visibility from isSubscribed.
     * Otherwise it walks every point, keeping the previous one in currentPosition and tripPath for
     * drawPathSegment. At the last point it draws what remains of currentPathPoints as one
     * polyline.
     */
    private fun drawPlaybackPath() {
        try {
            if (polylines.size > 0) {
                for (marker in polylines) {
                    setPolylineVisibility(marker, isSubscribed)
                }
            } else if (alPlaybackTripPath.size > 0 && isSubscribed) {
                val size = alPlaybackTripPath.size
                for (index in 0 until size) {
                    drawPathSegment(alPlaybackTripPath[index])

                    currentPosition = alPlaybackTripPath[index].position()
                    this.tripPath = alPlaybackTripPath[index]
                    // The last point closes the segment collected so far
                    if (alPlaybackTripPath.size - 1 == index) {
                        currentPosition = null
                        this.tripPath = null

                        // The style of the closing polyline follows the last point: colour G2 at
                        // width 20 in private mode, blue at width 8 otherwise. Only these closing
                        // polylines go into polylines; pieces drawn inside drawPathSegment go into
                        // trailSegmentPolylines.
                        if (alPlaybackTripPath[index].isPrivateMode) {
                            polylines.add(addPolyLine(ContextCompat.getColor(this, R.color.G2), 20, currentPathPoints))
                        } else {
                            polylines.add(addPolyLine(Color.BLUE, 8, currentPathPoints))
                        }

                        currentPathPoints.clear()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Needs show_stoppage true and a stoppage minimum. The halt time parsed to minutes must reach
     * that minimum; for example, with a minimum of 5, a halt parsed to 3 minutes gets no marker.
     * The caller numbers stops through stopNo.
     */
    private fun addStoppageMarker(item: TripWisePlaybackItem.Stoppage, locationIndex: Int) {
        if(displayConfig.has("show_stoppage") && displayConfig["show_stoppage"].asBoolean &&
            displayConfig.has("stoppage")) {
            // Parsed outside the try, so a parse failure here is not caught by this method.
            val stopDurationMinutes = Utility.parseTimeToMinutes(item.halt)
            try {
                if(stopDurationMinutes >= displayConfig["stoppage"].asInt) {
                    val detail = PlayBackMarkerDetail(item.arrivalMillis, "typeStop", item.stopNo.toInt(), item, locationIndex.toString())
                    val marker = addPlaybackMarker(detail, item.position(), imageHelper.getStopIcon(item.stopNo), 0.5f, 0.5f, 0.0f)
                    item.marker = marker
                    stoppageMarkers.add(marker)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Cancels any pending update job, shows the shimmer, stops the polling timer and requests
     * tooltip and option data again. The timer restarts only when mobileTooltipData delivers a
     * success. isTrackingEnabled is set so a tick may send a request before then.
     */
    private fun resetTooltipState() {
        tooltipViewModel.updateJob?.cancel()
        showCustomizeTooltipShimmer()
        isTrackingEnabled = true
        customizeTooltip.refreshPanel()
        timerViewModel.stopTimer()
        tooltipViewModel.getVehicleToolTipDataForMobile(vehicleId, null, null)
        tooltipViewModel.getTooltipOptionData(vehicleId)
        bsTooltip.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    // Heading from the last known position; keeps the previous heading while the vehicle stands still
    private fun updateVehicleAngle(data: TooltipBeanV2) {
        // When the vehicle moved since the cached position, the heading is the bearing from that
        // position, with negatives moved into 0 to 360: -90 becomes 270. When it did not move and
        // the message angle is 0, the cached angle is reused. A first sighting only caches the
        // given angle. Because a first sighting fills both maps, iconCache holds the id whenever
        // markerCache does here.
        try {
            data.vehicleInfo?.let { v ->
                var angle = v.angle
                val vehicleId = v.vehicleId
                if (markerCache.containsKey(vehicleId)) {
                    val distance = Utility.calculateHaversineKm(
                        markerCache[vehicleId]!!.latitude, v.lat, markerCache[vehicleId]!!.longitude, v.lng
                    )
                    if (distance > 0) {
                        angle = Utility.getBearing(markerCache[vehicleId], v.position)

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
                    iconCache[vehicleId] = angle
                }

                // The new position and heading are stored for the next comparison, and v.angle
                // carries the heading on to marker drawing.
                markerCache[vehicleId] = v.position
                v.angle = angle
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A pop-up window showing vehicle id 0 takes this vehicle and its queued points, and this
     * screen's live trail is then cleared. If the window shows another vehicle, the user is asked
     * whether to replace it. If it already shows this one, nothing happens. With no window at all,
     * showConfirmDialog finds no name and shows nothing.
     */
    private fun refreshPopUpWindow() {
        if (((VTSApplication.getInstance().popUpWindowV2
                ?: null)?.vehicleId == 0)
        ) {
            (VTSApplication.getInstance().popUpWindowV2 ?: null)?.showVehicle(
                selectedTooltip,
                alTooltipData
            )
            resetMapState()
        } else if (VTSApplication.getInstance().popUpWindowV2?.vehicleId != vehicleId) {
            showConfirmDialog()
        }
    }

    private var followVehicle2 = false
    private var currentMarker: Any? = null
    private var currentLatLng: LatLng? = null
    private var hasLocation = false
    private var markerLatLng: LatLng? = null
    private lateinit var mTooltipDigitalPortAdapter: TooltipDigitalPortAdapter
    private var isGoogleMapInitialized = false
    /**
     * Must run after setupTooltipPanel, which creates customizeTooltip, and after onCreate has set
     * vehicleId, which the parking check reads. It creates tooltipViewModel, which
     * intMoreOptionMenu and the first request in onCreate use.
     */
    private fun setupViews() {
        tooltipViewModel = ViewModelProvider(this).get(TooltipViewModelV2::class.java)
        binding.imageTwo.visibility =
            if (sessionHelper.getAppRule().isShowObjectTooltipSettings) View.VISIBLE else View.GONE
        isOverlayReady = true
        mTooltipDigitalPortAdapter = TooltipDigitalPortAdapter(this)
        binding.customizeTooltip.vehicleInfoV2.listView.adapter = mTooltipDigitalPortAdapter
        // True when the screen was opened from the pop-up window. The first tooltip then takes
        // over the window's queued points in updateTooltip, and the flag is cleared.
        isAlertShown = intent?.getBooleanExtra("openFromWindow", false) ?: false
        val isParking =
            SessionHelper.getInstance(this).getParkingObjectIds().contains(vehicleId.toString())
        setParkingIconVisible(isParking)
        intent?.let {
            val data =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getSerializableExtra("openTooltipModel", LiveTrackingModel::class.java)
                else
                    it.getSerializableExtra("openTooltipModel") as? LiveTrackingModel

            if (data != null) {
                setActionBarTitle(data.vehicleNumber)
                updateStatusText(data.vehicleStatus)
                isGoogleMapInitialized = data.isExpire
                vehicleId = data.vehicleId
                title = data.vehicleNumber
                vehicleType = data.vehicleType
                vehicleNumber = data.vehicleNumber
                sessionHelper.isSmooth
                hasLocation = true
                lat = data.lat
                lng = data.lon
                // true unless the pop-up window already shows this vehicle
                differentVehicle =
                    vehicleId != 0 && vehicleId != VTSApplication.getInstance().popUpWindowV2?.vehicleId
            }
        }

        // Created here, before any tooltip can arrive, because updateVehicleAngle reads them on
        // every update.
        markerCache = Hashtable()
        iconCache = Hashtable()
        inactiveMarkers = ArrayList()
        stoppageMarkers = ArrayList()
        // Registers this screen for pop-up window clicks; onDestroy passes null to undo it.
        VTSApplication.getInstance().popUpWindowV2?.setClickIntegration(this)

        binding.cardThree.setOnClickListener {
            openDateFilter(it)
        }

        customizeTooltip.setOnWidgetClickListener {
            openWidgetDetail(it)
        }

        customizeTooltip.setOnAddressClickListener {
            val bottomSheet = TooltipAddressBottomSheet().newInstance(it)
            bottomSheet.show(supportFragmentManager, "addressBottomSheet")
            // The sheet's action copies the vehicle's map link
            bottomSheet.setOnActionListener(CopyMapLinkAction(this))
        }

        // Any option submitted from the sheet removes the category at idx.
        customizeTooltip.setOnCategoryLongClickListener { idx, data ->
            val bottomSheet = TooltipWidgetOptionBottomSheet.newInstance(data)
            bottomSheet.show(supportFragmentManager, "")
            bottomSheet.setOptionSelectedListener {
                customizeTooltip.removeCategory(idx)
            }
        }
        customizeTooltip.setOnWidgetDataClickListener { tooltipBean, widgetData ->
            startActivity(
                Intent(this, TooltipElockWidgetDetailActivity::class.java)
                    .putExtra("tooltipWidgetData", widgetData)
                    .putExtra("tooltip_data", tooltipBean)
            )
        }
        customizeTooltip.setOnChartClickListener {
            val intent = Intent(this, BatteryUsageActivity::class.java)
                .putExtra("tooltipWidgetData", it)
                .putExtra("vehicle_id", vehicleId)
                .putExtra("vehicle_number", vehicleNumber)
            // The IMEI is added only when a full tooltip has loaded.
            tooltipBean?.vehicleInfo?.let { info -> intent.putExtra("imeiNo", info.imeiNo) }
            startActivity(intent)
        }
        customizeTooltip.setOnGroupClickListener {
            val lMarker = Intent(this, TooltipVehicleTripDetailActivity::class.java)
                .putExtra("vehicleId", vehicleId)
                .putExtra("tooltipWidgetData", it)
            startActivity(lMarker)
        }
        binding.customizeTooltip.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oX, oY ->
            onPanelScrolled(v, scrollX, scrollY, oX, oY)
        }
        customizeTooltip.setOnReadingClickListener {
            widgetDetailLauncher.launch(
                Intent(this, TooltipPressureGaugeActivity::class.java)
                    .putExtra("vehicleId", vehicleId)
                    .putExtra("tooltipWidgetData", it)
            )
        }
        customizeTooltip.setOnListClickListener {
            widgetDetailLauncher.launch(
                Intent(this, TooltipDetailMultipleWidgetActivity::class.java)
                    .putExtra("tooltipWidgetData", it)
                    .putExtra("vehicle_info", tooltipBean?.vehicleInfo)
            )
        }
    }

    /**
     * Changes only the icon and rotation of the existing marker, not its position. With
     * isStatusChange the running icon is used, keeping the status text's own case when it already
     * reads running. On OSM the rotation is 360 minus the angle: 90 becomes 270, and a
     * non-rotating type gets 360. Other providers are left as they are.
     */
    private fun updateVehicleMarker(tooltipBean: TooltipBeanV2, isStatusChange: Boolean = false) {
        tooltipBean.vehicleInfo?.let { veh ->
            val finalStatus = when {
                isStatusChange && veh.vehicleStatus.equals(
                    "RUNNING",
                    true
                ) -> veh.vehicleStatus

                isStatusChange -> "RUNNING"
                else -> veh.vehicleStatus
            }

            val bitmap = imageHelper.getVehicleMarkerBitmap(
                this,
                sessionHelper.isLoadMarkerFromUrl(),
                veh.vehicleType,
                finalStatus
            )
            when (VTSApplication.getInstance().getMapProvider()) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    currentMarker?.let { m ->
                        (m as Marker).setIcon(BitmapDescriptorFactory.fromBitmap((bitmap)))
                        m.rotation =
                            if (!Utility.isRotationDisabled(veh.vehicleType)) veh.angle else 0f
                    }
                }

                MapProvider.MAP_PROVIDER_OSM -> {
                    (currentMarker as? org.osmdroid.views.overlay.Marker)?.let { m ->
                        m.icon = BitmapDrawable(resources, bitmap)
                        m.rotation =
                            360 - (if (!Utility.isRotationDisabled(veh.vehicleType)) veh.angle else 0f)
                    }
                }

                else -> {}
            }

        }
    }

    /**
     * The height is in dp and is converted to pixels through toPixels before it is applied.
     */
    private fun setViewHeight(view: View, height: Int) {
        val params = view.layoutParams
        params.height = height.toPixels.toInt()
        view.layoutParams = params
    }

    /**
     * Shown while the vehicle id is in the session's parking list; set at start-up and after each
     * successful parking change.
     */
    private fun setParkingIconVisible(isCheck: Boolean) {
        if (isCheck) {
            binding.customizeTooltip.vehicleInfoV2.firstImage.visibility = View.VISIBLE
            binding.customizeTooltip.vehicleInfoV2.firstImage.setImageResource(R.drawable.ic_parking)
        } else {
            binding.customizeTooltip.vehicleInfoV2.firstImage.visibility = View.GONE
        }
    }

    /**
     * The positive button opens the system overlay settings for this package, but only if
     * permission is still missing. The result goes to onOverlayPermissionResult. The negative
     * button does nothing.
     */
    private fun showOverlayPermissionDialog() {
        try {
            DialogUtil.showCancelableAlert(this, getString(R.string.permission_draw_over_application), getString(R.string.permission_draw_over_application_messege), getString(R.string.grant_permission), getString(R.string.cancel), false,
                    object: DialogUtil.AlertButtonsDialogInterface {
                        override fun onNegativeClick() {
                        }

                        override fun onPositiveClick() {
                            if (!Settings.canDrawOverlays(this@SingleVehicleActivityV2)) {
                                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
                                overlayPermissionLauncher.launch(intent)
                            }
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private lateinit var bsTooltip: BottomSheetBehavior<View>
    /**
     * Queue of positions animated in order while differentVehicle is true, with activeIndex and
     * nextIndex pointing into it. resetMapState empties it, and updateTooltipData appends the
     * pop-up window's list.
     */
    private var alTooltipData = ArrayList<TooltipBeanV2>()
    private var currentStatus: String? = null
    /**
     * 0 means no animation has run yet; the first one raises it to 1.
     */
    private var nextIndex: Int = 0
    private var markerIndex: Int = 0
    private var speedUnitHolder: Any? = null
    /**
     * Set in updateTooltip. calculateDistance reads it, and any value other than km or miles gives
     * nautical miles.
     */
    internal var distanceUnit: String = ""

    /**
     * Timestamp of the last point queued into alTooltipData. An update with the same timestamp is
     * not queued again.
     */
    private var lastDataReceivedMillis: Long = 0L

    /**
     * Adds the marker only when none exists, so callers that want a redraw set currentMarker to
     * null first, as resetMapState and onTooltipClick do. The camera moves to the position with
     * the vehicle's angle as bearing.
     */
    private fun restoreMarker() {
        selectedTooltip?.vehicleInfo?.let { model ->
            if (currentMarker == null) {
                val markerDrawable =
                    imageHelper.getVehicleMarkerBitmap(
                        this,
                        sessionHelper.isLoadMarkerFromUrl(),
                        model.vehicleType,
                        model.vehicleStatus
                    )
                animateCameraWithCameraPosition(model.position, model.angle)
                currentMarker = addMarker(
                    model.position,
                    markerDrawable,
                    0.5f,
                    0.5f,
                    if (Utility.isNonRotatingVehicle(model.vehicleType)) 0f else model.angle
                )
                lastLatLng = model.position
            }
        }
    }

    /**
     * Handles every update. A full load (isFromTooltipApi) also fills the panel, name, mode icon
     * and image. Otherwise only the status text changes, plus the live fields unless the data came
     * from MQTT. It then records position, units and heading, and places or animates the marker.
     * Exceptions are printed with an error message, and hideLoading runs in finally either way.
     */
    private fun updateTooltip(
        tooltipBean: TooltipBeanV2,
        isFromTooltipApi: Boolean,
        isFromMqtt: Boolean = false
    ) {
        try {
            if (isFromTooltipApi) {
                customizeTooltip.setData(tooltipBean)
            }
            tooltipBean.vehicleInfo?.let { model ->
                if (isFromTooltipApi) {
                    updateLiveUi(tooltipBean)
                    binding.textFour.text = model.vehicleName
                    binding.textFour.text = model.vehicleName
                    binding.imageFour.setImageResource(
                        ImageHelper.getModeIconResId(model.modeId)
                    )
                    loadVehicleImage(model.vehicleImage)
                } else {
                    updateStatusText((model.vehicleStatus ?: "RUNNING"))
                    if (!isFromMqtt) {
                        updateLiveUi(tooltipBean)
                    }
                }

                lat = model.lat
                lng = model.lng
                speedUnit = model.speedUnit.toString()
                // Takes the part before the slash: "Km/h" gives "Km". A unit without a slash is
                // kept whole.
                distanceUnit = speedUnit.split("/")[0]

                updateVehicleAngle(tooltipBean)

                // The first update after opening from the pop-up window takes over the window's
                // queued points. If the window or its data is missing, the !! throws and the catch
                // below shows the tooltip error.
                if (isAlertShown) {
                    updateTooltipData(
                        VTSApplication.getInstance().popUpWindowV2?.tooltipList!!,
                        VTSApplication.getInstance().popUpWindowV2?.tooltipBean!!
                    )
                    isAlertShown = false
                } else {
                    restoreMarker()
                }

                vehicleType = model.vehicleType

                // Queued mode. With hasLocation, a point is queued only when both position and
                // timestamp differ from the previous update. Otherwise, while fewer than two
                // points are queued, only the icon is refreshed.
                if (differentVehicle) {
                    if (hasLocation) {
                        // endLatLng takes the previous markerLatLng, so the check compares the new
                        // position with the one before it, not with the marker.
                        endLatLng = markerLatLng
                        markerLatLng = model.position
                        endLatLng?.let { startLatLng ->
                            if (startLatLng != markerLatLng && lastDataReceivedMillis != model.dataReceivedMillisUtc) {
                                alTooltipData.add(tooltipBean)
                                lastDataReceivedMillis = model.dataReceivedMillisUtc
                            } else if (alTooltipData.size < 2) {
                                updateVehicleMarker(tooltipBean)
                            }
                        } ?: run {
                            // First update in queued mode: it seeds the queue, records its
                            // timestamp and sets the icon.
                            if (alTooltipData.size == 0) {
                                lastDataReceivedMillis = model.dataReceivedMillisUtc
                                alTooltipData.add(tooltipBean)
                                updateVehicleMarker(tooltipBean)
                            }
                        }

                        // A new segment starts only when no animation is running and a point
                        // exists past nextIndex. For example, with a queue of 2 and both indices
                        // 0, 2 > 1 holds, nextIndex becomes 1, and the marker moves from item 0 to
                        // item 1.
                        if (alTooltipData.size > 1 && followingVehicle) {
                            if (alTooltipData.size > nextIndex + 1) {
                                firstIndex = 0
                                if (nextIndex == 0)
                                    nextIndex = nextIndex + 1
                                alTooltipData[activeIndex].vehicleInfo?.let { oldInfo ->
                                    alTooltipData[nextIndex].vehicleInfo?.let { newInfo ->
                                        interpolatedPoints = getIntermediatePoints(oldInfo.position, newInfo.position)
                                        countSmooth = 0
                                        // For example, 8000 ms between the two points over 40
                                        // interpolated points gives a 200 ms step. A 25000 ms gap
                                        // is capped to 10000, giving 250 ms.
                                        var timeDifference = newInfo.dataReceivedMillisUtc - oldInfo.dataReceivedMillisUtc
                                        // Animation time between two points is capped at 10 seconds
                                        if (timeDifference >= 10000)
                                            timeDifference = 10000

                                        val time =
                                            timeDifference / interpolatedPoints.size

                                        // The step is below half the gap only when there are more
                                        // than two interpolated points. In that case the icon
                                        // switches to running for the move.
                                        if (time < timeDifference / 2) {
                                            updateVehicleMarker(
                                                alTooltipData[nextIndex],
                                                true
                                            )
                                        }

                                        // A step of 1 ms or less starts no timer and
                                        // followingVehicle stays true, so the next update tries
                                        // again from the same indices.
                                        if (time > 1) {
                                            if (isCameraAnimating && isCameraFollow) {
                                                animateCameraWithCameraPosition(
                                                    alTooltipData[activeIndex].vehicleInfo?.position ?: LatLng(
                                                        0.0,
                                                        0.0
                                                    ),
                                                    SphericalUtil.computeHeading(
                                                        alTooltipData[activeIndex].vehicleInfo?.position,
                                                        alTooltipData[nextIndex].vehicleInfo?.position
                                                    ).toFloat(),
                                                    getZoomLevel(15.6f)
                                                )
                                            }
                                            // Blocks a second animation from starting until the
                                            // timer reaches the end of the queue.
                                            followingVehicle = false
                                            startPlaybackTimer(time)
                                        }
                                    }
                                }
                            } else {
                                updateVehicleMarker(tooltipBean)
                            }
                        }
                    } else {
                        // Without hasLocation, each update is queued and joined to the previous
                        // one with a straight blue segment, and the marker is redrawn at the new
                        // position.
                        alTooltipData.add(tooltipBean)
                        addRoutePolyline(tooltipBean)
                        removeMarker(currentMarker)
                        val markerDrawable =
                            imageHelper.getVehicleMarkerBitmap(
                                this,
                                sessionHelper.isLoadMarkerFromUrl(),
                                model.vehicleType,
                                model.vehicleStatus
                            )
                        currentMarker = addMarker(
                            model.position,
                            markerDrawable,
                            0.5f,
                            0.5f,
                            if (Utility.isNonRotatingVehicle(model.vehicleType)) 0f else model.angle
                        )
                        if (isCameraFollow) {
                            animateCameraToLatLng(model.position)
                            lastLatLng = model.position
                        }
                    }
                } else {
                    // Plain mode: the marker is replaced at the new position, and the camera
                    // follows when isCameraFollow is set.
                    removeMarker(currentMarker)
                    val markerDrawable =
                        imageHelper.getVehicleMarkerBitmap(
                            this,
                            sessionHelper.isLoadMarkerFromUrl(),
                            model.vehicleType,
                            model.vehicleStatus
                        )
                    currentMarker = addMarker(
                        model.position, markerDrawable,
                        0.5f, 0.5f,
                        if (Utility.isNonRotatingVehicle(model.vehicleType)) 0f else model.angle
                    )
                    if (isCameraFollow)
                        animateCameraToLatLng(model.position)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            showMessage("Error in Tooltip")
        } finally {
            hideLoading()
        }
    }

    /**
     * Start point for the next addRoutePolyline segment. The camera also returns here after the
     * location permission is granted while the vehicle is followed. resetMapState clears it.
     */
    private var cameraLatLng: LatLng? = null

    /**
     * The first call only records the start point. Each later call draws a segment from the
     * previous position. For example, A, B, C gives segments A-B and B-C, kept in
     * trailSegmentPolylines.
     */
    private fun addRoutePolyline(item: TooltipBeanV2) {
        item.vehicleInfo?.let { model ->
            cameraLatLng?.let { marker ->
                trailSegmentPolylines.add(addPolyLine(marker, model.position, Color.BLUE, 8))
            }
            cameraLatLng = model.position
        }
    }

    /**
     * Runs in post so that the panel's height is measured first. The peek height is that height
     * plus 16 dp, in either orientation. Both control panels get a bottom margin of peek height
     * plus map_control_margin, so they sit just above the sheet. For example, 300 px plus 32 px
     * (16 dp at density 2) gives 332.
     */
    private fun applyPanelMargins(newConfig: Configuration, panelTooltipDetail: View) {
        panelTooltipDetail.post {
            val extraSpace = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                resources.displayMetrics
            ).roundToInt()
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                bsTooltip.setPeekHeight(panelTooltipDetail.height + extraSpace)
            } else {
                bsTooltip.setPeekHeight(panelTooltipDetail.height + extraSpace)
            }
            val params = binding.panelSecond.layoutParams as ConstraintLayout.LayoutParams
            val margin = resources.getDimension(R.dimen.map_control_margin).toInt()
            params.setMargins(0, 0, margin, bsTooltip.peekHeight + margin)
            binding.panelSecond.layoutParams = params
            val leftParams = binding.panel.layoutParams as ConstraintLayout.LayoutParams
            leftParams.setMargins(margin, 0, 0, bsTooltip.peekHeight + margin)
            binding.panel.layoutParams = leftParams
        }
    }

    /**
     * Each geofence's points become LatLng values in their listed order. The try encloses the
     * whole loop, so one failing entry stops the ones after it.
     */
    private fun drawGeofences(arrayList: ArrayList<GeofenceDataBean>) {
        try {
            for (geofenceDataBean in arrayList) {
                val geotype = geofenceDataBean.geotype
                val region = geofenceDataBean.region
                val latLngList = ArrayList<LatLng>()

                for (point in geofenceDataBean.geopoint) {
                    latLngList.add(LatLng(point.lat, point.lon))
                }
                drawGeofence(
                    latLngList,
                    region,
                    geotype,
                    geofenceDataBean.fillColor,
                    geofenceDataBean.strokeColor
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Nothing is shown when the pop-up window has no vehicle name. The window's name is the dialog
     * title. Yes hands this vehicle over only when online; otherwise a message is shown and
     * nothing changes.
     */
    private fun showConfirmDialog() {
        try {
            VTSApplication.getInstance().popUpWindowV2?.vehicleName?.let {
                val message =
                    this.getString(R.string.confirm_prefix) + " " + VTSApplication.getInstance().popUpWindowV2?.vehicleName + " " + this.getString(
                        R.string.confirm_suffix
                    ) + " ?"
                val positiveTitle = this.getString(R.string.yes)
                val negativeTitle = this.getString(R.string.no)

                DialogUtil.showCancelableAlert(
                    this,
                    it,
                    message,
                    positiveTitle,
                    negativeTitle, false,
                    object : DialogUtil.AlertButtonsDialogInterface {
                        override fun onPositiveClick() {
                            if (isInternetAvailable()) {
                                VTSApplication.getInstance().popUpWindowV2?.showVehicle(
                                    selectedTooltip,
                                    alTooltipData
                                )
                                resetMapState()
                            } else {
                                showMessage(getString(R.string.no_internet_connection))
                            }
                        }

                        override fun onNegativeClick() {}
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var lastIndex = 0
    /**
     * Result goes to onDateFilterResult, which starts the playback screen for the chosen range.
     */
    private val dateFilterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onDateFilterResult(this, result)
        }

    /**
     * Merges the incoming tooltip data into a copy of the current tooltip and shows it.
     * When the incoming message is not newer than the last one, the last known position is kept.
     */
    private fun mergeTooltipData(response: TooltipBeanV2) {

        // Compare timestamps to detect out-of-order messages
        lastDataReceivedMillisUtc?.let { previousTimeStamp ->
            response.vehicleInfo?.let { newVehicleInfo ->
                if (newVehicleInfo.dataReceivedMillisUtc <= previousTimeStamp) {
                    // The message's own position is replaced by the last live position, so a
                    // delayed update cannot pull the marker back.
                    lastDataReceivedMillisUtc = newVehicleInfo.dataReceivedMillisUtc
                    destinationLatLng?.let {
                        newVehicleInfo.lat = it.latitude
                        newVehicleInfo.lng = it.longitude
                    }
                }
            }
        } ?: run {
            lastDataReceivedMillisUtc = response.vehicleInfo?.dataReceivedMillisUtc
        }

        // Nothing is shown until a full tooltip has loaded, since the merged copy is built from
        // tooltipBean. Sensor data comes from the response and everything else from the copy.
        tooltipBean?.let { nonNullTooltip ->

            // Copy the current tooltip so the held object is not mutated directly
            val tooltipBeanCloned = nonNullTooltip.copy(
                sensorData = response.sensorData,
                vehicleInfo = nonNullTooltip.vehicleInfo?.copy()
            )

            tooltipBeanCloned.vehicleInfo?.apply {
                // Missing values become 0 or empty strings rather than keeping the old ones; only
                // tripDuration keeps its previous value when the new one is empty.
                angle = response.vehicleInfo?.angle ?: 0F
                lat = response.vehicleInfo?.lat ?: 0.0
                lng = response.vehicleInfo?.lng ?: 0.0
                speed = response.vehicleInfo?.speed ?: 0

                vehicleStatus = response.vehicleInfo?.vehicleStatus ?: ""
                dataReceivedMillis = response.vehicleInfo?.dataReceivedMillis ?: 0L
                dataReceivedMillisUtc = response.vehicleInfo?.dataReceivedMillisUtc ?: 0L
                dataReceivedTime = response.vehicleInfo?.dataReceivedTime ?: ""
                msgStatus = response.vehicleInfo?.msgStatus ?: ""
                location = response.vehicleInfo?.location ?: ""

                // Keep the previous trip duration when the new one is missing or empty
                tripDuration = response.vehicleInfo?.tripDuration?.takeIf { it.isNotEmpty() } ?: tripDuration

                isGpsDeviceConnected = response.vehicleInfo?.isGpsDeviceConnected ?: false

                // This message becomes the reference position and time for the next out-of-order
                // check.
                destinationLatLng = LatLng(response.vehicleInfo?.lat ?: 0.0, response.vehicleInfo?.lng ?: 0.0)
                lastDataReceivedMillisUtc = response.vehicleInfo?.dataReceivedMillisUtc ?: 0L

                // "Stopped" in any case becomes "stop", the value updateStatusText expects for
                // that state.
                if (vehicleStatus.equals("Stopped", true)) {
                    vehicleStatus = "stop"
                }
            }

            // selectedTooltip takes the merged copy on the main thread, and updateTooltip then
            // refreshes the live fields from it.
            runOnUiThread {
                selectedTooltip = tooltipBeanCloned
                updateTooltip(tooltipBeanCloned, false, false)
            }
        }
    }

    /**
     * Connects MQTT and listens for connectivity changes. It is called from onResume only when
     * isRefreshing is true, and onPause reverses both under the same condition.
     * CONNECTIVITY_ACTION is deprecated, hence the suppression.
     */
    private fun registerNetworkReceiver() {
        mqttHelper?.connect()
        val intentFilter = IntentFilter().apply {
            @Suppress("DEPRECATION")
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }

        // registerReceiver with a flags argument exists from Android O. RECEIVER_NOT_EXPORTED
        // keeps other apps from sending to this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(mNetworkChangeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mNetworkChangeReceiver, intentFilter)
        }
    }

    /**
     * Example for points A normal, B private, C private, D normal. A starts the list and B is
     * added. At C both C and B are private, so a dashed B–C piece and a blue [A, B] polyline are
     * drawn and the list restarts with C. D is then added, and drawPlaybackPath closes with a blue
     * [C, D].
     */
    private fun drawPathSegment(pathItem: TripWisePlaybackItem.Trip.Path) {
        try {
            val latLng = LatLng(pathItem.lat, pathItem.lon)

            // Without a previous point the current point starts the polyline
            if (currentPosition == null) {
                currentPathPoints.add(latLng)
            }

            currentPosition?.let { prevPoint ->

                // Both points in private mode: draw a dashed segment and close the current polyline
                if (pathItem.isPrivateMode && tripPath!!.isPrivateMode) {
                    val dashedLine = addDottedLine(prevPoint, latLng, R.color.private_mode_path, 20)
                    // Every drawn shape goes into trailSegmentPolylines so resetMapState can
                    // remove it.
                    trailSegmentPolylines.add(dashedLine)

                    val polyline = addPolyLine(Color.BLUE, 8, currentPathPoints)
                    trailSegmentPolylines.add(polyline)

                    currentPathPoints.clear()

                }

                currentPathPoints.add(latLng)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a BottomSheet dialog with options for the current vehicle.
     * Handles the option clicks and the parking action based on the immobilize setting.
     */
    private fun showOptionDialog() {

        // Uses selectedTooltip as it stands when the dialog opens; immobilize is offered only when
        // the vehicle allows it.
        val tooltipbean = selectedTooltip

        val optionDialog = TooltipOptionDialog(
            this, tooltipViewModel.singleVehicleOption,
            tooltipbean?.vehicleInfo?.isAllowImmobilize ?: false,
            vehicleId
        )

        optionDialog.show(supportFragmentManager, "")

        // Chosen option ids go to performTooltipOptionClick.
        optionDialog.onItemSelected = {
            performTooltipOptionClick(it)
        }

        optionDialog.onConfirmed = {

            //GA
            logAnalyticsEvent("tooltip", "tooltip_parking", "2032")

            selectedTooltip?.vehicleInfo?.apply {
                if (isAllowImmobilize) {

                    // Toggle the parking state; the last flag is set only when parking is switched on
                    if (SessionHelper.getInstance(this@SingleVehicleActivityV2).getParkingObjectIds().contains(
                            vehicleId.toString()
                        )){
                        // Because this branch runs only when the id is listed, the state sent is
                        // false, which turns parking off.
                        updateVehicleStateOf(this@SingleVehicleActivityV2,
                            !SessionHelper.getInstance(this@SingleVehicleActivityV2)
                                .getParkingObjectIds().contains(
                                    vehicleId.toString()
                                ), this,false
                        )
                    }else{
                        updateVehicleStateOf(this@SingleVehicleActivityV2,
                            !SessionHelper.getInstance(this@SingleVehicleActivityV2)
                                .getParkingObjectIds().contains(
                                    vehicleId.toString()
                                ), this,true
                        )
                    }
                } else {
                    // When immobilize is not allowed, the state still flips and the flag is sent
                    // as false.
                    updateVehicleStateOf(this@SingleVehicleActivityV2,
                        !SessionHelper.getInstance(this@SingleVehicleActivityV2)
                            .getParkingObjectIds().contains(
                                vehicleId.toString()
                            ), this,false
                    )
                }
                // The dialog closes only when a tooltip with vehicle info is selected; otherwise
                // the confirm does nothing.
                optionDialog.dismiss()
            }
        }

    }

    /**
     * Each emission removes all geofences and redraws them only when the list is non-empty and the
     * second value of getScreenModifyRights("3194") is true. loadSelectedGeofenceData then starts
     * the load that feeds this observer.
     */
    private fun observeGeofences() {

        val viewModel = ViewModelProvider(this).get(GeofenceViewModel::class.java)
        viewModel.geofences.observe(this) {

            removeAllGeofences()

            if (it.size > 0 && getScreenModifyRights("3194").second) {
                drawGeofences(it)
            }
        }

        loadSelectedGeofenceData()
    }

    /**
     * Shows a dialog confirming the end of a trip with address details.
     */
    private fun showTripEndDialog() {
        // The dialog is not cancelable, so only its two buttons close it. The detail button leaves
        // it open until the detail request succeeds, which dismisses it through detailDialog.
        val tooltipbean = selectedTooltip

        tooltipbean?.vehicleInfo?.apply {
            val binding = LayTripClassificationEndV2Binding.inflate(LayoutInflater.from(this@SingleVehicleActivityV2))
            val dialog = AppCompatDialog(this@SingleVehicleActivityV2, R.style.AppDialogTheme)
            detailDialog = dialog
            dialog.setContentView(binding.root)
            dialog.setCancelable(false)

            with(binding) {
                textView2.text = this@apply.location
                button2.setOnClickListener { fetchTripClassificationDetail(this@apply) }
                button1.setOnClickListener { dialog.dismiss() }
            }

            dialog.show()
        }
    }

    /**
     * Fetches full trip classification details from the API.
     */
    private fun fetchTripClassificationDetail(vehicleInfo: VehicleInfo) {
        // Sends the trip id from selectedIndex with the vehicle's IMEI and location. A failed or
        // empty response leaves any dialog open and shows no sheet. When offline, a no-internet
        // dialog appears.
        if (isInternetAvailable()) {
            showLoading()
            apiService.getTripClassificationDetail(
                vehicleInfo.imeiNo, selectedIndex,
                vehicleInfo.location, sessionHelper.userId, Constants.appProjectId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<TripClasiificationDetailItem>>(this@SingleVehicleActivityV2) {
                    override fun onSuccess(response: ApiResponse<TripClasiificationDetailItem>) {
                        if (response.isSuccess) {
                            detailDialog?.dismiss()
                            val data = response.data
                            if (data != null) {
                               showTripDetailSheet(data)
                            }
                        }
                    }
                })
        }else{
            showNoInternetDialog()
        }
    }

    /**
     * Resets map state, clears markers, polylines, and geofences, and restores the vehicle marker.
     */
    private fun resetMapState() {
        // Leaves the vehicle in plain mode with camera following. The animation is disposed first,
        // so no tick draws on a trail being cleared. Today's path in polylines and the playback
        // markers are left in place.
        differentVehicle = false
        followingVehicle = true
        cameraLatLng = null
        disposeSubscription()

        trailPolyline?.let { removePolyline(it); trailPolyline = null }

        for (shape in trailSegmentPolylines) {
            removePolyline(shape)
        }

        historyPolyline?.let { removePolyline(it); historyPolyline = null }
        routePolyline?.let { removePolyline(it); routePolyline = null }

        trailSegmentPolylines.clear()
        trailPoints.clear()
        // alTooltipData and interpolatedPoints must be initialised before this runs, otherwise
        // lateinit throws.
        alTooltipData.clear()
        interpolatedPoints.clear()
        currentLatLng = null
        centerLatLng = null
        markerLatLng = null
        endLatLng = null
        lastIndex = 0
        lastOptionId = 0

        // Only when a marker existed are the geofences redrawn and the marker put back at
        // selectedTooltip's position through restoreMarker.
        currentMarker?.let {
            removeMarker(it)
            currentMarker = null
            removeAllGeofences()
            loadSelectedGeofenceData()
            restoreMarker()
        }
    }

    /**
     * Sets the visibility of the toolbar and adjusts the curve visibility.
     */
    private fun setToolbarVisibility(isShowToolbar: Boolean) {
        // The curve is shown exactly when the sheet is not expanded.
        updateCurveVisibility(!isShowToolbar)
    }

    /**
     * Shows or hides the shadow and the curve of the tooltip panel.
     */
    private fun updateCurveVisibility(isShowCurve: Boolean) {
        binding.divider.visibility = if (isShowCurve) View.VISIBLE else View.GONE
        if (isShowCurve) {
            binding.customizeTooltip.root.background = ContextCompat.getDrawable(this, R.drawable.bg_top_curve)
            setViewHeight(binding.customizeTooltip.divider1, 20)
        } else {
            setViewHeight(binding.customizeTooltip.divider1, 0)
            binding.customizeTooltip.root.setBackgroundColor(ContextCompat.getColor(this, R.color.tooltip_background))
        }
    }

    private fun setOverlaysVisibility(arrayList: ArrayList<Any>, isShow: Boolean) {
        arrayList.forEach {
            if (isShow)setMarkerVisible(it, true)
            else setMarkerVisible(it, false)
        }
    }

    /**
     * Displays the Trip Classification summary bottom sheet.
     */
    private fun showTripClassificationSheet(tooltipBean: TooltipBeanV2?) {
        // Returns without showing anything when no tooltip is passed.
        val sheet = TripClassificationBottomSheet().newInstance(tooltipBean ?: return)
         sheet.show(supportFragmentManager, "tripClassificationBottomSheet")

    }

    private fun requestLocationPermission() {
        // The result is delivered to locationPermissionLauncher's callback.
        locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Displays the Trip Classification detail bottom sheet.
     */
    private fun showTripDetailSheet(tripClasiificationDetailItem: TripClasiificationDetailItem?) {
        // Returns without showing anything when the detail is null.
        val detailsSheet = TripClassificationDetailBottomSheet().newInstance(tripClasiificationDetailItem ?: return)
         detailsSheet.show(supportFragmentManager, "tripClassificationDetailBottomSheet")

    }

    /**
     * Without permission, a one-button alert leads to the system request. With permission, the
     * device location is requested right away, and, when the vehicle is being followed, a progress
     * indicator shows and followVehicle2 is set.
     */
    private fun checkLocationPermission() {
        if (!Utility.arePermissionsGranted(
                this,
                arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION)
            )
        ) {
            DialogUtil.showSingleButtonAlert(this, getString(R.string.gps_location_permission),
                getString(R.string.you_must_allow_current_location_permission),
                getString(R.string.allow), true,
                object : DialogUtil.AlertButtonDialogInterface {
                    override fun onButtonClick() {
                        requestLocationPermission()
                    }
                })
        } else {
            getCurrentLocation(isAnimateOnCurrentLocation)
            if (isFollowVehicle) {
                showProgress()
                followVehicle2 = true
            }
        }
    }

    /**
     * Gets a TimerViewModel scoped to this activity's store, separate from mLiveTrackingTimer,
     * which lives in its own store. Each tick calls the MQTT helper's keepAliveTimer. The
     * arguments are the start and the interval in milliseconds.
     */
    private fun startMqttKeepAliveTimer() {
        val timerViewModel = ViewModelProvider(this)[TimerViewModel::class.java]
        timerViewModel.elapsedSeconds.observe(this) { seconds: Long? ->
            if (seconds != null) {
                mqttHelper?.keepAliveTimer?.invoke()
            }
        }
        val startMillis: Long = 0
        val intervalMillis: Long = 10_000
        timerViewModel.startTimer(startMillis, intervalMillis)
    }

    /**
     * For 5000 m: km gives 5.0, miles about 3.107, and anything else about 2.7 nautical miles. The
     * km and miles results pass through Float, so they carry float precision.
     */
    internal fun calculateDistance(sourceLatLng: LatLng, destinationLatLng: LatLng): Double {
        val meters = SphericalUtil.computeDistanceBetween(sourceLatLng, destinationLatLng)
        var totalDistance = when {
            distanceUnit.equals("km", true) -> (meters / 1000).toFloat()
            distanceUnit.equals("miles", true) -> (meters / 1609.34).toFloat()
            else -> return meters * 0.000539957 // default nautical miles
        }
        return totalDistance.toDouble()
    }

    /**
     * The peek height is then taken from the shimmer, so the sheet fits the placeholder until
     * showVehicleInfoPanel resizes it to the real panel.
     */
    private fun showCustomizeTooltipShimmer() {
        binding.customizeTooltip.detailsLayout.visibility = View.GONE
        binding.customizeTooltip.shimmerLayout.visibility = View.VISIBLE
        binding.customizeTooltip.shimmerLayout.post { applyConfigurationToShimmer(this) }
    }

    /**
     * Empty or unparsable settings give an empty object. JSON that is not an object throws inside
     * the try and also gives an empty object.
     */
    private fun getSavedJsonObject(): JsonObject {
        return try {
            if (helper.getPlayBackSettings().isNotEmpty())
                JsonParser.parseString(helper.getPlayBackSettings()).asJsonObject
            else JsonObject()
        } catch (e: Exception) {
            e.printStackTrace()
            JsonObject()
        }
    }

    /**
     * Requests today's replay, from the start to the end of the day, for vehicleId. On success it
     * rebuilds alPlaybackTripPath, adds the three kinds of markers, sorts the trips and draws the
     * path. Only success is handled here; errors go to BaseObserver.
     */
    private fun loadTripWisePlayback() {
        calendarFrom[Calendar.SECOND] = 0
        showProgress()
        apiService.getReplay(
            helper.userId, vehicleId,
            Constants.getProjectId(), DateUtility.startOfToday().timeInMillis,
            DateUtility.endOfToday().timeInMillis, "NO"
        )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<TripWisePlaybackItem>>(this) {
                override fun onSuccess(response: ApiResponse<TripWisePlaybackItem>) {
                    try {
                        if (response.data != null) {
                            response.data?.let { data ->
                                playbackItem = data
                            }

                            alPlaybackTripPath.clear()

                            playbackItem?.trips?.forEach { trip ->
                                trip.path.forEach { p ->
                                    alPlaybackTripPath.add(p)
                                }
                            }
                            // remove first and last stoppage
                            playbackItem?.stoppages?.let {
                                // For example, 5 stoppages leave the middle 3, 2 leave none, and a
                                // single stoppage stays. The trimmed list stays in playbackItem
                                // for later redraws.
                                if (it.size > 1) {
                                    it.removeAt(0)
                                    it.removeAt(it.size - 1)
                                }
                            }
                            if (alPlaybackTripPath.size > 0) {
                                // Markers are added only when at least one path point exists. The
                                // index passed for idle items restarts at 1 for each trip.
                                playbackItem?.trips?.forEach { tripWisePlaybackItem ->
                                    var i = 0
                                    tripWisePlaybackItem.idle.forEachIndexed { index: Int, data: TripWisePlaybackItem.Trip.Idle ->
                                        addIdleMarker(data, ++i)
                                    }
                                }
                                // Stops and inactive periods are numbered from 1 in list order,
                                // and the number is stored on the item so the marker and the
                                // detail panel show the same value.
                                playbackItem?.stoppages?.let { list ->
                                    var i = 0
                                    for (data in list) {
                                        data.stopNo = (++i).toString()
                                        addStoppageMarker(data, i)
                                    }
                                }
                                playbackItem?.inactive?.let { list ->
                                    var i = 0
                                    for (data in list) {
                                        data.inactiveNo = (++i).toString()
                                        addInactiveMarker(data, i)
                                    }
                                }
                                // The sort runs after the path has been flattened, so it changes
                                // the trip order seen by later readers, such as the idle redraw in
                                // onPlaybackConfigResult, not the points already collected.
                                Collections.sort(
                                    playbackItem!!.trips
                                ) { tripItem1, tripItem2 ->
                                    tripItem1.startMillis.compareTo(tripItem2.startMillis)
                                }
                                drawPlaybackPath()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun applyConfigurationToShimmer(activity: SingleVehicleActivityV2) {
        val configuration: Configuration = activity.getResources().getConfiguration()
        val shimmer = activity.binding.customizeTooltip.shimmerLayout
        activity.applyPanelMargins(configuration, shimmer)
    }

    /**
     * Sends the current range and datePosition to the filter screen; the chosen range comes back
     * to onDateFilterResult.
     */
    private fun openDateFilter(v: View) {
        logAnalyticsEvent(
            "tooltip",
            "tooltip_playback",
            "2032"
        )
        dateFilterLauncher.launch(
            Intent(this, ReportDateDialogFilter::class.java)
                .putExtra("from", calendarFrom.time.time)
                .putExtra("to", calendarTo.time.time)
                .putExtra("playbackDateRange", true)
                .putExtra("isFromSingleVehicle", true)
                .putExtra("showTime", true)
                .putExtra("showInterval", true)
                .putExtra("datePosition", datePosition)
        )
    }

    private var countSmooth = 0
    private var isFollowVehicle = false

    /**
     * The first tick comes at once and later ones every time ms, delivered on the main thread.
     * Each tick moves the marker one interpolated point and draws a segment from the previous
     * step. At the end of the points it either moves on to the next queued pair or ends the
     * animation. An exception in a tick is printed and the interval keeps running.
     */
    private fun startPlaybackTimer(time: Long) {

        Observable.interval(0, time, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(aLong: Long) {
                    try {

                        if (interpolatedPoints.size > 0) {
                            // A tick does nothing when there is no marker or when every point of
                            // this pair has been used.
                            if (countSmooth < interpolatedPoints.size && currentMarker != null) {
                                // centerLatLng becomes the previous step and currentLatLng the new
                                // one. On the first step after resetMapState the previous one is
                                // null, so no segment is drawn for it.
                                centerLatLng = currentLatLng
                                currentLatLng = interpolatedPoints[countSmooth]

                                if (currentLatLng != null && centerLatLng != null) {

                                    selectedMarker?.let { marker ->
                                        removePolyline(marker)
                                        redrawPolyline()
                                        selectedMarker = null
                                    }

                                    // Once there are more than 50 one-step segments, they are
                                    // folded into the single trail polyline, which bounds the
                                    // number of overlays.
                                    if (trailSegmentPolylines.size > 50) {
                                        redrawPolyline()
                                    }

                                    trailSegmentPolylines.add(
                                        addPolyLine(
                                            centerLatLng!!,
                                            currentLatLng!!,
                                            Color.BLUE,
                                            8
                                        )
                                    )

                                    trailPoints.add(interpolatedPoints[countSmooth])

                                    previousPosition = currentLatLng

                                    // Despite its name, totalDistance holds a heading here:
                                    // SphericalUtil.computeHeading gives degrees from -180 to 180.
                                    // It is used for the marker rotation and camera bearing, and
                                    // non-rotating types get 0. A step that did not move keeps the
                                    // previous heading.
                                    if (centerLatLng != currentLatLng) {

                                        totalDistance =
                                            if (Utility.isNonRotatingVehicle(vehicleType))
                                                0.0
                                            else
                                                SphericalUtil.computeHeading(
                                                    centerLatLng,
                                                    currentLatLng
                                                )
                                    }

                                }

                                if (isCameraAnimating && isCameraFollow) {
                                    animateCameraWithCameraPosition(interpolatedPoints[countSmooth],
                                        totalDistance.toFloat(),
                                        getZoomLevel(15.6f))
                                }

                                currentMarker?.let {
                                    changeMarkerPosition(
                                        it, interpolatedPoints[countSmooth],
                                        imageHelper.getVehicleMarkerBitmap(
                                            this@SingleVehicleActivityV2,
                                            sessionHelper.isLoadMarkerFromUrl(),
                                            tooltipBean?.vehicleInfo?.vehicleType ?: "",
                                            "RUNNING"
                                        ), if (Utility.isNonRotatingVehicle(tooltipBean?.vehicleInfo?.vehicleType))
                                            0f else totalDistance.toFloat())
                                }

                                countSmooth += 1

                                // Keeps at most 3000 trail points, dropping the oldest first.
                                if (trailPoints.size > 3000) {
                                    trailPoints.removeAt(0)
                                }

                                if (countSmooth == interpolatedPoints.size) {

                                    if (isCameraFollow) {

                                        if (isCameraAnimating) {
                                            animateCameraToLatLng(
                                                interpolatedPoints[interpolatedPoints.size - 1],
                                            )

                                        }

                                    }

                                    interpolatedPoints.clear()

                                    // When more points are queued, this subscription is disposed
                                    // and a new one starts for the next pair. For example, with a
                                    // queue of 4 and indices 1 and 2, 4 > 3 holds, the indices
                                    // become 2 and 3, and the marker heads to item 3. Unlike in
                                    // updateTooltip, this step time is not capped at 10 seconds.
                                    if (alTooltipData.size > nextIndex + 1) {

                                        disposeSubscription()

                                        activeIndex = nextIndex
                                        nextIndex += 1

                                        alTooltipData[activeIndex].vehicleInfo?.let { fromInfo ->

                                            alTooltipData[nextIndex].vehicleInfo?.let { toInfo ->

                                                interpolatedPoints = getIntermediatePoints(
                                                    fromInfo.position,
                                                    toInfo.position,
                                                )

                                                updateLiveUi(alTooltipData[nextIndex])

                                                countSmooth = 0

                                                val segmentMillis =
                                                    toInfo.dataReceivedMillisUtc - fromInfo.dataReceivedMillisUtc

                                                val time = segmentMillis / interpolatedPoints.size

                                                if (isCameraAnimating && isCameraFollow) {

                                                    animateCameraWithCameraPosition(
                                                        alTooltipData[activeIndex].vehicleInfo?.position
                                                            ?: LatLng(0.0, 0.0),
                                                        SphericalUtil.computeHeading(
                                                            alTooltipData[activeIndex].vehicleInfo?.position,
                                                            alTooltipData[nextIndex].vehicleInfo?.position
                                                        ).toFloat(),
                                                        getZoomLevel(15.6f))

                                                }

                                                updateTimeOf(this@SingleVehicleActivityV2, time)
                                            }
                                        }

                                    } else {

                                        // End of the queue. Following is allowed again and the
                                        // indices still advance; for example, a queue of 3 with
                                        // indices 1 and 2 ends with 2 and 3. The panel then shows
                                        // the newest item.
                                        followingVehicle = true
                                        activeIndex = nextIndex
                                        nextIndex += 1

                                        updateLiveUi(alTooltipData[alTooltipData.size - 1])

                                        disposeSubscription()
                                    }
                                }
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })

    }

    /**
     * The argument is the CountDownTimer duration in milliseconds, with a tick every 1000 ms that
     * does nothing. When it finishes, imageThree appears; its click calls resetTooltipState. Any
     * earlier countdown is cancelled first.
     */
    private fun startCountDown(noOfMinutes: Int) {

        countDownTimer?.cancel()
        countDownTimer = object :
            CountDownTimer(noOfMinutes.toLong(), 1000) {

            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                binding.imageThree.visibility = View.VISIBLE
                countDownTimer = null
            }
        }
            .start()
    }

    private fun applyTooltipConfig() {
        val config = this@SingleVehicleActivityV2.resources.configuration
        binding.customizeTooltip.vehicleInfoV2.root.let {
            applyPanelMargins(
                newConfig = config,
                panelTooltipDetail = it
            )
        }

    }

    /**
     * The peek height is applied in post so it uses the vehicle panel's measured height.
     */
    private fun showVehicleInfoPanel() {

        binding.customizeTooltip.shimmerLayout.visibility = View.GONE
        binding.customizeTooltip.vehicleInfoV2.root.visibility = View.VISIBLE
        binding.customizeTooltip.detailsLayout.visibility = View.VISIBLE

        binding.customizeTooltip.vehicleInfoV2.root.post {
            applyTooltipConfig()
        }

        binding.customizeTooltip.shimmerLayout.stopShimmer()
    }

    /**
     * Must run before setupViews, which registers listeners on customizeTooltip. Nested scrolling
     * is turned off for the sensor list so the outer scroll view and the sheet handle drags.
     */
    private fun setupTooltipPanel() {

        customizeTooltip = CustomizeTooltipV2(this, binding.customizeTooltip)
        bsTooltip =
            BottomSheetBehavior.from(binding.customizeTooltip.root)
        bsTooltip.addBottomSheetCallback(MyBottomSetTooltipBehavior())

        showCustomizeTooltipShimmer()

        ViewCompat.setNestedScrollingEnabled(binding.customizeTooltip.vehicleInfoV2.listView, false)

    }

    /**
     * Fades in the header name and mode icon as the panel scrolls. scrollY 125 gives alpha 0.5 and
     * shows them, since it is over 100. From 250 on the alpha stays 1. At 100 or less they are
     * hidden whatever the alpha.
     */
    private fun onPanelScrolled(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {

        binding.textFour.alpha = (scrollY.toFloat() / 250).coerceIn(0f, 1f)
        binding.imageFour.alpha = (scrollY.toFloat() / 250).coerceIn(0f, 1f)
        binding.textFour.visibility = if (scrollY > 100) View.VISIBLE else View.GONE
        binding.imageFour.visibility = if (scrollY > 100) View.VISIBLE else View.GONE
    }

    private var pageIndex = 0
    internal var toLatLng: LatLng? = null
    private var isPlaybackConfigChange: Boolean = false
    /**
     * With follow on, the two flags are cleared so the camera-idle callback can switch follow off
     * again and location fixes no longer move the camera.
     */
    private fun updateFollowIcon() {
        binding.imageFour.setImageResource(
            if (isCameraFollow) R.drawable.l4 else R.drawable.q4
        )
        if (isCameraFollow) {
            isPanelExpanded = false
            isAnimateOnCurrentLocation = false
        }
    }

    // Keeps the map content below the back button
    private fun adjustPlaybackPadding(v: SingleVehicleActivityV2) {
        // For example, a cardOne height of 120 px with pageIndex 0 gives a top padding of 125.
        v.setMapFragmentPadding(
            0, v.binding.cardOne.height + v.pageIndex + 5, 0, 0
        )
    }

    /**
     * Undoes what the marker click opened: system bars hidden, stoppage panel gone, top card
     * visible.
     */
    private fun hidePlaybackStoppage(v: SingleVehicleActivityV2, view: View) {
        v.binding.playbackStoppage.root.setSystemBarsVisible(false, v.window)
        val r = v.binding.playbackStoppage.root
        r.visibility = View.GONE
        val d = v.binding.cardOne
        d.visibility = View.VISIBLE
    }

    /**
     * Fills the panel's live fields from the vehicle info. Sensor data is sorted in place by
     * value, largest first, before the adapter gets a copy, so the bean keeps that order.
     */
    private fun updateLiveUi(info: TooltipBeanV2) {
        val vehicleInfo = info.vehicleInfo

        if (vehicleInfo != null) {
            binding.customizeTooltip.vehicleInfoV2.subtitleView.text = "${getString(R.string.dr)} ${vehicleInfo.msgStatus}"
            binding.customizeTooltip.vehicleInfoV2.detailView.text = vehicleInfo.dataReceivedTime
            binding.customizeTooltip.vehicleInfoV2.valueView.text = vehicleInfo.tripDuration
            binding.customizeTooltip.vehicleInfoV2.statusView.text = vehicleInfo.location
            binding.customizeTooltip.vehicleInfoV2.titleView.text = "${vehicleInfo.tripDistance} ${vehicleInfo.distanceUnit}"
            binding.textThree.text = "${vehicleInfo.speed}"
            binding.textTwo.text = "${vehicleInfo.speedUnit}"
        }
        val data = info.sensorData
        if (data != null) {
            if (data.size > 1) {
                data.sortByDescending { it.value }
            }
            mTooltipDigitalPortAdapter.setItems(ArrayList<Any>(data))
        }
    }

    /**
     * Compared in lowercase with the English locale, so "RUNNING" and "Running" both match. Any
     * other status leaves the previous text and colour.
     */
    private fun updateStatusText(vehicleStatus: String) {
        when (vehicleStatus.lowercase(Locale.ENGLISH)) {
            "running" -> {
                binding.customizeTooltip.vehicleInfoV2.timeView.text = getString(R.string.NG)
                binding.customizeTooltip.vehicleInfoV2.timeView.setTextColor(ContextCompat.getColor(this, R.color.j5))
            }

            "idle" -> {
                binding.customizeTooltip.vehicleInfoV2.timeView.text = getString(R.string.Xo)
                binding.customizeTooltip.vehicleInfoV2.timeView.setTextColor(ContextCompat.getColor(this, R.color.g5))
            }

            "stop" -> {
                binding.customizeTooltip.vehicleInfoV2.timeView.text = getString(R.string.SK)
                binding.customizeTooltip.vehicleInfoV2.timeView.setTextColor(ContextCompat.getColor(this, R.color.k5))
            }

            "inactive" -> {
                binding.customizeTooltip.vehicleInfoV2.timeView.text = getString(R.string.Gp)
                binding.customizeTooltip.vehicleInfoV2.timeView.setTextColor(ContextCompat.getColor(this, R.color.h5))
            }
        }
    }

    /**
     * Skipped once the activity is destroyed, because Glide.with refuses a destroyed activity.
     * DiskCacheStrategy.ALL caches both the source and the resized image.
     */
    private fun loadVehicleImage(imageUrl: String?) {
        if (!isContextDestroyed()) {
            Glide.with(this).load(imageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.T6).dontAnimate().into(binding.customizeTooltip.vehicleInfoV2.avatarImage)
        }
    }

    /**
     * Same decision as refreshPopUpWindow, taken after returning from the overlay settings. If
     * permission is still missing, the explanation dialog is shown again.
     */
    private fun onOverlayPermissionResult(activity: SingleVehicleActivityV2, result: ActivityResult) {
        if (Settings.canDrawOverlays(activity)) {
            val window = VTSApplication.getInstance().popUpWindowV2
            if (window?.vehicleId == 0) {
                VTSApplication.getInstance().popUpWindowV2
                    ?.showVehicle(activity.selectedTooltip, activity.alTooltipData)
                activity.resetMapState()
            } else {
                val currentWindow = VTSApplication.getInstance().popUpWindowV2
                if (currentWindow?.vehicleId != activity.vehicleId) {
                    activity.showConfirmDialog()
                }
            }
        } else {
            activity.showOverlayPermissionDialog()
        }
    }

    /**
     * RESULT_OK from a widget detail screen reloads all tooltip data; any other result is ignored.
     */
    private fun onPlaybackRefresh(activity: SingleVehicleActivityV2, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.resetTooltipState()
        }
    }

    // Redraws stoppage and idle markers when the playback settings changed
    private fun onPlaybackConfigResult(activity: SingleVehicleActivityV2, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data ?: return
            // Only a playbackConfigChange extra of true reloads the settings. Inactive markers are
            // then shown or hidden in place, while stop and idle markers are removed and added
            // again so the new minimums apply.
            activity.isPlaybackConfigChange = data.getBooleanExtra("playbackConfigChange", false)
            if (activity.isPlaybackConfigChange) {
                activity.displayConfig = activity.getSavedJsonObject()
                if (activity.displayConfig.has("show_inactive")) {
                    if (activity.displayConfig.get("show_inactive").asBoolean) {
                        activity.setOverlaysVisibility(activity.inactiveMarkers, true)
                    } else {
                        activity.setOverlaysVisibility(activity.inactiveMarkers, false)
                    }
                }
                for (marker in activity.stoppageMarkers) {
                    activity.removeMarker(marker)
                }
                activity.stoppageMarkers.clear()
                // The stoppage list was trimmed when it was loaded, so numbering starts again at 1
                // on the remaining stops.
                activity.playbackItem?.stoppages?.forEachIndexed { index, stoppage ->
                    stoppage.stopNo = (index + 1).toString()
                    activity.addStoppageMarker(stoppage, index + 1)
                }
                for (marker in activity.idleMarkers) {
                    activity.removeMarker(marker)
                }
                activity.idleMarkers.clear()
                // The idle numbers set here are replaced inside addIdleMarker by the running
                // currentIndex.
                activity.playbackItem?.trips?.forEach { trip ->
                    trip.idle.forEachIndexed { index, idle ->
                        idle.idleNo = (index + 1).toString()
                        activity.addIdleMarker(idle, index + 1)
                    }
                }
            }
        }
    }

    /**
     * The observer is registered before the request is sent. The option card stays disabled until
     * a success arrives, and an error leaves it disabled and shows a toast. Progress is hidden on
     * any result.
     */
    private fun intMoreOptionMenu() {
        tooltipViewModel.tooltipOptionData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    binding.customizeTooltip.vehicleInfoV2.cardView.setEnabled(true)
                    tooltipViewModel.singleVehicleOption = result.data
                }

                is Result.Error -> {
                    showToast(result.message)
                }

                else -> {}
            }
        }
        tooltipViewModel.getTooltipOptionData(vehicleId)
        showProgress()
        binding.customizeTooltip.vehicleInfoV2.cardView.setEnabled(false)
    }

    /**
     * When offline, network settings open and nothing changes. On success the icon follows the new
     * mode, and the id is appended to or removed from the session's parking list; appending does
     * not check for an existing entry.
     */
    private fun updateParkingStatus(isParkingMode: Boolean, vehicleInfo: VehicleInfo, isImmobilize: Boolean) {
        val detail = ParkingObjectDetail()
        detail.objectId = vehicleInfo.vehicleId
        detail.objectName = vehicleInfo.vehicleName
        detail.isParkingStatus = isParkingMode
        detail.lat = vehicleInfo.lat
        detail.lon = vehicleInfo.lng
        detail.imeiNo = vehicleInfo.imeiNo.toString()

        if (isNetworkAvailable()) {
            showProgress()
            apiService.setParkingV2(
                BaseParameter.toJsonObject(
                    "fcm_key" to sessionHelper.getFcmToken(),
                    "vehicle_data" to BaseParameter.buildParkingArray(
                        ArrayList(),
                        detail.objectId,
                        detail
                    ),
                    "lat" to detail.lat,
                    "lng" to detail.lon,
                    "parking_mode" to if (isParkingMode) 1 else 0,
                    "is_immobilize" to isImmobilize
                ),
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(response: ApiResponse<JsonObject>) {
                        setParkingIconVisible(isParkingMode)
                        val helper = SessionHelper.getInstance(this@SingleVehicleActivityV2)
                        val list1 = ArrayList(helper.getParkingObjectIds())

                        if (isParkingMode) {
                            list1.add(vehicleInfo.vehicleId.toString())
                        } else {
                            list1.remove(vehicleInfo.vehicleId.toString())
                        }
                        helper.setParkingObjectIds(ArrayList(list1))
                    }
                })
        } else {
            openNetworkSettings()
        }
    }

    /**
     * Missing extras default to the current time for both ends and to 1 for datePosition. A
     * position inside the extended filter list logs its label. When online and with a vehicle
     * selected, it opens the playback screen class chosen by isNewDesign for that range, and the
     * result returns through activityResultLauncher. datePosition goes back to -1 in every case.
     */
    private fun onDateFilterResult(activity: SingleVehicleActivityV2, result: ActivityResult) {

        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data ?: return
            activity.calendarFrom.timeInMillis =
                data.getLongExtra("from", Calendar.getInstance().timeInMillis)
            activity.calendarTo.timeInMillis =
                data.getLongExtra("to", Calendar.getInstance().timeInMillis)
            activity.datePosition = data.getIntExtra("datePosition", 1)

            if (activity.datePosition < DateUtility.getExtendedDateFilter(activity).size) {
                activity.trackEvent(
                    "playback_date_filter",
                    DateUtility.getExtendedDateFilter(activity)[activity.datePosition].label,
                    "2032"
                )
            }
            if (activity.isNetworkAvailable()) {
                activity.selectedTooltip?.vehicleInfo?.let { info ->
                    activity.activityResultLauncher.launch(
                        Intent(activity, activity.sessionHelper.isNewDesign.getPlaybackClass())
                            .putExtra("toolTipModel", activity.tooltipViewModel.singleVehicleOption)
                            .putExtra("vehicleId", activity.vehicleId)
                            .putExtra("vehicleNo", activity.vehicleNumber)
                            .putExtra("imeiNo", info.imeiNo)
                            .putExtra("speedUnit", activity.speedUnit)
                            .putExtra("vehicleType", activity.vehicleType)
                            .putExtra("from", activity.calendarFrom.timeInMillis)
                            .putExtra("to", activity.calendarTo.timeInMillis)
                            .putExtra("datePosition", activity.datePosition)
                            .putExtra("secondaryVehicleId", info.secondaryVehicleId)
                    )
                }
            } else {
                activity.openNetworkSettings()
            }
            activity.datePosition = -1
        }
    }

    /**
     * RESULT_OK from the arrangement screen or the app settings page reloads all tooltip data.
     */
    private fun onPlaybackReload(activity: SingleVehicleActivityV2, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.resetTooltipState()
        }
    }

    /**
     * getApplicationInfo throws NameNotFoundException when the package is not found, which gives
     * false.
     */
    private fun isGoogleMapsLiteInstalled(): Boolean {
        return try {
            packageManager.getApplicationInfo("com.google.android.apps.mapslite", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private var routePolyline: Any? = null
    /**
     * Takes over the pop-up window's queued points. For example, a list of 4 gives activeIndex 3
     * and lastOptionId 4, so animation carries on from the newest point. lastDataReceivedMillis
     * takes the last item's timestamp so an equal update is not queued again. selectedTooltip is
     * set only when the list holds an item with vehicle info.
     */
    fun updateTooltipData(tooltipModelList: ArrayList<TooltipBeanV2>, tooltipBean: TooltipBeanV2) {
        try {
            val vehicleData = tooltipBean.vehicleInfo
            vehicleData?.let { vehicle ->
                if (differentVehicle) {
                    resetMapState()
                }
                vehicle.vehicleName?.let {
                    setToolbarTitle(it)
                }
                differentVehicle = true
                if (vehicleId != vehicle.vehicleId) {
                    if (currentMarker != null) {
                        currentMarker?.let {
                            removeMarker(it)
                        }
                    }
                    vehicleId = vehicle.vehicleId
                }
                if (tooltipModelList.isNotEmpty()) {
                    tooltipModelList[tooltipModelList.size - 1].vehicleInfo?.let {
                        lastDataReceivedMillis = it.dataReceivedMillisUtc
                    }
                }
                alTooltipData.addAll(tooltipModelList)
                if (tooltipModelList.size > 0) {
                    for (tooltip in tooltipModelList) {
                        tooltip.vehicleInfo?.let {
                            trailPoints.add(it.position)
                            markerLatLng = it.position
                            selectedTooltip = tooltipBean
                        }
                    }
                    activeIndex = tooltipModelList.size - 1
                    cameraLatLng = vehicle.position
                } else
                    activeIndex = 0
                lastOptionId = activeIndex + 1
                // One polyline through all taken-over points; resetMapState removes it through
                // routePolyline.
                routePolyline = addPolyLine(Color.BLUE, 8, trailPoints)
                if (bsTooltip.state == BottomSheetBehavior.STATE_EXPANDED)
                    bsTooltip.state = BottomSheetBehavior.STATE_COLLAPSED
                VTSApplication.getInstance().popUpWindowV2?.dismissPopup()
                val marker = currentMarker
                if (marker != null) {
                    removeMarker(marker)
                    val smallMarkerPin = imageHelper.getVehicleMarkerBitmap(
                        this,
                        sessionHelper.isLoadMarkerFromUrl(),
                        vehicle.vehicleType,
                        vehicle.vehicleStatus
                    )
                    // Vehicle types whose icon must not rotate are drawn without the heading angle
                    currentMarker = addMarker(
                        vehicle.position, smallMarkerPin, 0.5f, 0.5f,
                        if (Utility.isNonRotatingVehicle(vehicle.vehicleType)) 0f else vehicle.angle
                    )
                    // Moves the camera at once, without animation, to the taken-over vehicle.
                    moveCameraToLatLng(vehicle.position)
                } else restoreMarker()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getTooltipIndex() = firstIndex

    /**
     * Every overlay held in trailSegmentPolylines is removed first. The path is then drawn on the
     * existing polyline when there is one, and a new polyline is added otherwise.
     */
    fun redrawPolyline() {
        trailSegmentPolylines.forEach {
            removePolyline(it)
        }
        trailSegmentPolylines.clear()
        val polyline = trailPolyline
        if (polyline != null) {
            setPolylinePoints(trailPoints, polyline)
        } else
            trailPolyline = addPolyLine(Color.BLUE, 8, trailPoints)
    }

    fun getPathPoints() = trailPoints

    fun getRemovedOverlays() = trailSegmentPolylines

    fun setTooltipIndex(index: Int) {
        firstIndex = index
    }

    // The map goes into the screen's frame
    override fun getMapLayoutId(): Int {
        return binding.frame.id
    }
    /**
     * Sets camera following, whatever the name suggests; the camera-idle callback calls it with
     * false.
     */
    fun setTooltipEnabled(enabled: Boolean) {
        isCameraFollow = enabled
    }

    /**
     * Returns the translationY for panelSecond. Below 0.6 the status bar is hidden and the offset
     * is -200. From 0.6 up the bar shows and the offset is expansion × 500 − 500: 0.6 gives -200,
     * 0.8 gives -100, and 1.0 gives 0, so there is no jump at the switch.
     */
    fun updateSystemBarsForSheet(bottomSheetExpansion: Float): Float {
        val completelyExpanded = bottomSheetExpansion >= 0.6f

        val insetsController = WindowInsetsControllerCompat(window, binding.root)

        if (!completelyExpanded) {
            insetsController.hide(WindowInsetsCompat.Type.statusBars())

            return -200f
        } else {
            insetsController.show(WindowInsetsCompat.Type.statusBars())

            return bottomSheetExpansion * 500f - 500f
        }
    }
    /**
     * Options from the location list: 4 adds an address at the selected vehicle and 5 starts
     * navigation to lat and lng. Other ids are ignored.
     */
    override fun onOptionClick(optionId: Int) {
        when (optionId) {
            4 -> {
                logAnalyticsEvent("tooltip_location_option","tooltip_add_address","2032")
                startActivity(
                    Intent(
                        this,
                        AddPOIActivity::class.java
                    ).putExtra("poiDataIU", "insert")
                        .putExtra("isFromTracking", true)
                        .putExtra("toolTipModel", selectedTooltip?.vehicleInfo)
                )
            }
            5 -> {
                logAnalyticsEvent("tooltip_location_option","tooltip_driver_navigate","2032")
                openMapLocation(lat, lng, Utility(this))
            }
        }
    }
    /**
     * MQTT message. It is applied to a copy of tooltipBean, so nothing happens before a full load.
     * No timestamp comparison is made here; the message simply becomes the reference position and
     * time. isFromMqtt makes updateTooltip skip updateLiveUi, so panel fields other than the
     * status keep their previous text.
     */
    override fun onLiveDataReceived(response: MqttLiveData) {
        tooltipBean?.let {
            // Work on a copy so the current tooltip data is not changed in place
            val updatedTooltip: TooltipBeanV2 = it.copy(
                vehicleInfo = it.vehicleInfo?.copy()
            )
            updatedTooltip.vehicleInfo?.let { info ->
                info.angle = response.angle
                info.lat = response.latlng.lat
                info.lng = response.latlng.lng
                info.speed = response.speed
                info.vehicleStatus = response.status
                info.dataReceivedMillis = response.timeInMillis
                info.dataReceivedMillisUtc = response.timeInMillis
                info.location = response.loc
                destinationLatLng = LatLng(response.latlng.lat, response.latlng.lng)
                lastDataReceivedMillisUtc = response.timeInMillis
                if (info.vehicleStatus.equals("Stopped", true))
                    info.vehicleStatus = "stop"
            }

            runOnUiThread {
                updateTooltip(updatedTooltip, false, true)
            }
        }

    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Single Vehicle Live Tracking")
    }

    override fun onConnectionLost(disconnectByUser: Boolean) {
        // Reconnects only when the loss was not caused by the user and internet is available.
        if (!disconnectByUser && NetworkHelper.isInternetAvailable(this)) {
            mqttHelper?.connect()
        }
    }

    private var itemList: ArrayList<Any>? = null
    private var selectedValue: String? = null
    private var currentValue = 0.0

    /**
     * Registers map callbacks and data observers when baseMapInitialized is false. It then loads
     * today's path when the session setting is on, and starts observing geofences. The observers
     * rely on tooltipViewModel from setupViews.
     */
    override fun onMapViewReady() {
        if (!baseMapInitialized) {
            setCameraIdleCallback {
                // Each camera-idle event turns following off unless isPanelExpanded is set.
                if (!isPanelExpanded) {
                    setTooltipEnabled(false)
                    refreshMapOf(this)
                }
            }
            // A tap on the vehicle marks it followed. Distance mode starts only when both a
            // tooltip and the device location are known.
            setVehicleClickCallback {
                isFollowVehicle = true
                refreshMapOf(this)
                if (tooltipBean != null && toLatLng != null) {
                    hideProgressHud()
                    isPlaybackActive = true
                }
            }

            setLocationCallback { location ->
                location?.let {
                    toLatLng = LatLng(it.latitude, it.longitude)
                    if (isPlaybackActive) {
                        val marker = currentMarker ?: return@let
                        val latLng = currentLatLng ?: return@let
                        // The distance is worked out off the main thread and the info window shown on
                        // it, in a new scope for each location fix.
                        CoroutineScope(Dispatchers.Main).launch {
                            showDistanceInfoWindow(this@SingleVehicleActivityV2, marker, latLng)
                        }
                    } else {
                        if (isAnimateOnCurrentLocation) {
                            onCurrentLocationReceived(it)
                        }
                    }
                }
            }
            // Opens the detail panel for a tapped idle, inactive or stop marker. Action buttons
            // and icons start hidden, and the per-type block below shows the ones the screen
            // rights allow.
            setPlaybackMarkerClickCallback { _, playBackMarkerDetail ->
                binding.playbackStoppage.root.setSystemBarsVisible(true, window)

                val markerBackground = ContextCompat.getDrawable(this, R.drawable.w)
                binding.playbackStoppage.root.visibility = View.VISIBLE
                binding.imageOne.visibility = View.GONE
                binding.playbackStoppage.actionButton1.visibility = View.GONE
                binding.playbackStoppage.actionButton2.visibility = View.GONE
                binding.playbackStoppage.actionButton3.visibility = View.GONE
                binding.playbackStoppage.imageIcon1.visibility = View.GONE
                binding.playbackStoppage.imageIcon2.visibility = View.GONE
                binding.playbackStoppage.imageIcon3.visibility = View.GONE
                // Opens the add-geofence screen at the tapped item. A zero latitude or longitude
                // counts as no position and shows a toast instead. Alert markers use their start
                // coordinates.
                binding.playbackStoppage.imageIcon3.setOnClickListener { view ->

                    var selectedItem = VehicleInfo()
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
                    if (selectedItem.lat != 0.0 && selectedItem.lng != 0.0) {
                        startActivity(Intent(this, AddGeofenceActivity::class.java).putExtra("isFromTracking", true).putExtra("toolTipModel", selectedItem))
                    } else {
                        showShortToast(getString(R.string.Vr))
                    }
                }
                // Same item lookup as the geofence icon, opening the add-address screen in insert
                // mode instead.
                binding.playbackStoppage.imageIcon2.setOnClickListener { view ->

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

                // Toggles group1 and swaps the arrow icon; stop markers also toggle cardPanel1.
                binding.playbackStoppage.labelText40.setOnClickListener {
                    if (binding.playbackStoppage.group1.visibility == View.VISIBLE) {
                        binding.playbackStoppage.group1.visibility = View.GONE
                        binding.playbackStoppage.labelText40.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.S2, 0
                        )
                        if ( playBackMarkerDetail.type == "typeStop"){
                            binding.playbackStoppage.cardPanel1.visibility = View.GONE
                        }
                    } else {
                        binding.playbackStoppage.group1.visibility = View.VISIBLE
                        binding.playbackStoppage.labelText40.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.T2, 0
                        )
                        if (playBackMarkerDetail.type == "typeStop"){
                            binding.playbackStoppage.cardPanel1.visibility = View.VISIBLE
                        }
                    }
                }
                // Idle and stop markers show the address and geofence icons by screen rights;
                // inactive markers leave them hidden. Only stops fill speeds, distances and
                // durations, with the vehicle's units and "hrs" appended.
                when (playBackMarkerDetail.type) {
                    "typeIdle" -> {
                        binding.playbackStoppage.imageIcon2.visibility =
                            if (getScreenModifyRights("3194").third) View.VISIBLE else View.GONE
                        binding.playbackStoppage.imageIcon3.visibility =
                            if (getScreenModifyRights("3193").third) View.VISIBLE else View.GONE

                        binding.playbackStoppage.group1.visibility = View.GONE
                        val vehicleStatus = getString(R.string.Xo) + " - "
                        binding.playbackStoppage.labelText1.text = playBackMarkerDetail.idleItem.startDateTime
                        binding.playbackStoppage.labelText2.text = playBackMarkerDetail.idleItem.endDateTime
                        binding.playbackStoppage.labelText3.setTextColor(
                            ContextCompat.getColor(this, R.color.L5)
                        )
                        binding.playbackStoppage.labelText3.text = vehicleStatus
                        binding.playbackStoppage.labelText4.text = playBackMarkerDetail.idleItem.duration
                        binding.playbackStoppage.labelText5.text = playBackMarkerDetail.idleItem.location
                        binding.playbackStoppage.labelText6.text = playBackMarkerDetail.idleItem.driverInfo
                        if (markerBackground != null) {
                            markerBackground.setTint(ContextCompat.getColor(this, R.color.L5))
                            binding.playbackStoppage.labelText7.setBackground(markerBackground)
                        }
                        binding.playbackStoppage.labelText7.text = playBackMarkerDetail.idleItem.idleNo
                    }

                    "typeInactive" -> {
                        val vehicleStatus = getString(R.string.Gp) + " - "
                        binding.playbackStoppage.group1.visibility = View.GONE
                        binding.playbackStoppage.labelText1.text =
                            playBackMarkerDetail.inactiveItem.activeDateTime
                        binding.playbackStoppage.labelText2.text =
                            playBackMarkerDetail.inactiveItem.inactiveDateTime
                        binding.playbackStoppage.labelText3.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.G5
                            )
                        )
                        binding.playbackStoppage.labelText3.text = vehicleStatus
                        binding.playbackStoppage.labelText4.text = playBackMarkerDetail.inactiveItem.duration
                        binding.playbackStoppage.labelText5.text =
                            playBackMarkerDetail.inactiveItem.activeLocation
                        binding.playbackStoppage.labelText6.text =
                            playBackMarkerDetail.inactiveItem.driverInfo
                        if (markerBackground != null) {
                            markerBackground.setTint(ContextCompat.getColor(this, R.color.G5))
                            binding.playbackStoppage.labelText7.setBackground(markerBackground)
                        }
                        binding.playbackStoppage.labelText7.text =
                            playBackMarkerDetail.inactiveItem.inactiveNo

                    }

                    "typeStop" -> {
                        binding.playbackStoppage.imageIcon2.visibility =
                            if (getScreenModifyRights("3194").third) View.VISIBLE else View.GONE
                        binding.playbackStoppage.imageIcon3.visibility =
                            if (getScreenModifyRights("3193").third) View.VISIBLE else View.GONE

                        val vehicleStatus = getString(R.string.UK) + " - "
                        binding.playbackStoppage.group1.visibility = View.VISIBLE
                        binding.playbackStoppage.labelText1.text =
                            playBackMarkerDetail.stopItem.arrivalTime
                        binding.playbackStoppage.labelText2.text =
                            playBackMarkerDetail.stopItem.departureTime
                        binding.playbackStoppage.labelText3.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.G5
                            )
                        )
                        binding.playbackStoppage.labelText3.text = vehicleStatus
                        binding.playbackStoppage.labelText4.text = playBackMarkerDetail.stopItem.totalDuration
                        binding.playbackStoppage.labelText5.text = playBackMarkerDetail.stopItem.location
                        binding.playbackStoppage.labelText6.text = playBackMarkerDetail.stopItem.driverInfo
                        if (markerBackground != null) {
                            markerBackground.setTint(ContextCompat.getColor(this, R.color.G5))
                            binding.playbackStoppage.labelText7.setBackground(markerBackground)
                        }
                        binding.playbackStoppage.labelText7.text = playBackMarkerDetail.stopItem.stopNo
                        binding.playbackStoppage.labelText8.text =
                            playBackMarkerDetail.stopItem.avgSpeed.toString() + " " + playbackItem?.vehicleInfo?.speedUnit
                        binding.playbackStoppage.labelText9.text =
                            playBackMarkerDetail.stopItem.maxSpeed.toString() + " " + playbackItem?.vehicleInfo?.speedUnit
                        binding.playbackStoppage.labelText10.text = playBackMarkerDetail.stopItem.noOfAlert.toString()
                        binding.playbackStoppage.labelText11.text =
                            playBackMarkerDetail.stopItem.distance.totalDistance + " " + playbackItem?.vehicleInfo?.distanceUnit

                        binding.playbackStoppage.labelText12.text =
                            playBackMarkerDetail.stopItem.distance.fromLastStop + " " + playbackItem?.vehicleInfo?.distanceUnit

                        binding.playbackStoppage.labelText13.text =
                            playBackMarkerDetail.stopItem.distance.differenceDistance + " " + playbackItem?.vehicleInfo?.distanceUnit

                        binding.playbackStoppage.labelText14.text =
                            playBackMarkerDetail.stopItem.duration.fromLastStop + " hrs"

                        binding.playbackStoppage.labelText15.text =
                            playBackMarkerDetail.stopItem.duration.totalDuration + " hrs"

                        binding.playbackStoppage.labelText16.text =
                            playBackMarkerDetail.stopItem.duration.differenceDuration + " hrs"

                        binding.playbackStoppage.imageIcon4.visibility = View.VISIBLE

                        binding.playbackStoppage.imageIcon4.setOnClickListener {
                          openMapLocation(playBackMarkerDetail.stopItem.lat,playBackMarkerDetail.stopItem.lon,Utility(this))
                        }
                    }

                    else -> {}
                }

            }

            // The padding is set in post so that cardOne's height has been measured.
            binding.imageOne.post { adjustPlaybackPadding(this) }
            isAnimateOnCurrentLocation = false
            // Same distance-window update as the location callback, run when the base class
            // reports a changed location.
            locationUpdateCallback = setLocationUpdateCallback@{ changedLatLng ->
                toLatLng = changedLatLng
                if (isPlaybackActive) {
                    val marker = currentMarker ?: return@setLocationUpdateCallback
                    val latLng = currentLatLng ?: return@setLocationUpdateCallback
                    CoroutineScope(Dispatchers.Main).launch {
                        showDistanceInfoWindow(this@SingleVehicleActivityV2, marker, latLng)
                    }
                }
            }
            // A map tap ends distance mode and closes an open OSM info window.
            setMapClickCallback {
                isPlaybackActive = false
                if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_OSM) {
                    val currentOsmMarker = currentMarker
                    if (currentOsmMarker is org.osmdroid.views.overlay.Marker && currentOsmMarker.isInfoWindowShown) {
                        currentOsmMarker.closeInfoWindow()
                    }
                }
            }
            // Full tooltip results. When a newer position has already been applied, a response
            // that is not newer takes destinationLatLng as its position. The result becomes both
            // tooltipBean and selectedTooltip, the polling timer restarts, the loaded panel
            // replaces the shimmer, and the refresh button hides for 30 seconds.
            tooltipViewModel.mobileTooltipData.observe(this, Observer {
                isTrackingEnabled = true
                when (it) {
                    is Result.Error -> {
                        hideProgress()
                        it.showResultError(this)
                    }
                    is Result.Success -> {
                        val lastReceivedMillis = lastDataReceivedMillisUtc
                        if (lastReceivedMillis != null) {
                            val sentMillis = it.data.vehicleInfo?.dataReceivedMillisUtc
                            if (sentMillis != null) {
                                if (sentMillis <= lastReceivedMillis) {
                                    lastDataReceivedMillisUtc = sentMillis
                                    val latLng = destinationLatLng
                                    if (latLng != null) {
                                        it.data.vehicleInfo?.let { vehicle ->
                                            vehicle.lat = latLng.latitude
                                            vehicle.lng = latLng.longitude
                                        }
                                    }
                                }
                            } else {
                                // A response without a timestamp clears the reference, so the next
                                // one is taken as it stands.
                                lastDataReceivedMillisUtc = null
                            }
                        } else {
                            lastDataReceivedMillisUtc = it.data.vehicleInfo?.dataReceivedMillisUtc
                        }
                        // The bean is stored, and selected, before refreshTooltipView so that the
                        // refresh, the marker and later callbacks read the same data.
                        tooltipBean = it.data
                        selectedTooltip = it.data

                        updateTooltip(it.data, true)

                        // Same start and interval order as the keep-alive timer: first tick at
                        // once, then every 10000 ms.
                        mLiveTrackingTimer.startTimer(0, 10000)

                        reloadVehicleDataOf(this)
                        binding.imageThree.visibility = View.GONE
                        updateMinutesOf(this, 30000)
                    }
                    else -> {}
                }
            })

            // Live-tracking results go through the same timestamp check and then mergeTooltipData.
            // In distance mode the device location is requested again so the distance can be
            // refreshed.
            tooltipViewModel.liveTrackingData.observe(this, Observer {
                isTrackingEnabled = true
                when (it) {
                    is Result.Error -> {
                        it.showResultError(this)
                    }
                    is Result.Success -> {
                        val lastReceivedMillis = lastDataReceivedMillisUtc
                        if (lastReceivedMillis != null) {
                            val sentMillis = it.data.vehicleInfo?.dataReceivedMillisUtc
                            if (sentMillis != null) {
                                if (sentMillis <= lastReceivedMillis) {
                                    lastDataReceivedMillisUtc = sentMillis
                                    val latLng = destinationLatLng
                                    if (latLng != null) {
                                        it.data.vehicleInfo?.let { vehicle ->
                                            vehicle.lat = latLng.latitude
                                            vehicle.lng = latLng.longitude
                                        }
                                    }
                                }
                            } else {
                                lastDataReceivedMillisUtc = null
                            }
                        } else {
                            lastDataReceivedMillisUtc = it.data.vehicleInfo?.dataReceivedMillisUtc
                        }
                        mergeTooltipData(it.data)
                        if (isPlaybackActive) {
                            getCurrentLocation(
                                isAnimateOnCurrentLocation, false
                            )
                        }
                    }
                    else -> {}
                }
            })
        }
        // Today's path is loaded only when the session setting is on.
        isSubscribed = sessionHelper.isShowTodayPath()
        if (isSubscribed) loadTripWisePlayback()

        observeGeofences()
    }

    private var mapObject: Any? = null
    private var isExpired = false
    private var statusBarHeight = 0
    private var marginPx = 0f
    private var isRefreshing = false
    private lateinit var mLiveTrackingTimer: TimerViewModel
    private var mapTypeConfig: Pair<*, *>? = null
    private var previousLatLng: LatLng? = null
    private var lastBearing = 0.0
    private var isFirstLoad = true
    // Reconnects MQTT once the network is available again
    private val networkChangeReceiver = object : BroadcastReceiver() {
        // Reconnects MQTT when internet is back and the helper reports it is not connected.
        override fun onReceive(contex: Context?, intent: Intent?) {
            if (NetworkHelper.isInternetAvailable(this@SingleVehicleActivityV2)) {
                mqttHelper?.let {
                    if (!it.isConnected()) {
                        it.connect()
                    }
                }
            }
        }
    }

    fun disposeSubscription() {
        // Does nothing when no animation has started.
        disposable?.dispose()
    }

    // Switches the screen to the vehicle of the clicked tooltip
    override fun onTooltipClick(bean: TooltipBeanV2?) {
        // Acts only when the pop-up window currently shows this screen's vehicle. The screen then
        // switches to the clicked vehicle in queued mode, closes the window and puts the marker at
        // the clicked vehicle's position.
        if (bean != null) {
            try {
                val vehicleInfo = bean.vehicleInfo
                if (vehicleInfo != null) {
                    val popUpWindow = VTSApplication.getInstance().popUpWindowV2
                    if (popUpWindow != null && popUpWindow.vehicleId == vehicleId) {
                        differentVehicle = true
                        currentMarker?.let {
                            removeMarker(it)
                            currentMarker = null
                        }
                        vehicleId = vehicleInfo.vehicleId
                        VTSApplication.getInstance().popUpWindowV2?.dismissPopup()
                        selectedTooltip = bean
                        restoreMarker()
                        setTitle(vehicleInfo.vehicleName)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun isCameraFollowEnabled(): Boolean = isCameraFollow

    override fun onBackPressed() {
        // For an expired vehicle, back goes straight to the default handling. Otherwise open
        // fragments are popped before the sheet is collapsed.
        if (!isExpired) {
            // Pop open fragments first, then collapse the tooltip sheet
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
                return
            }
            if (bsTooltip.state != BottomSheetBehavior.STATE_COLLAPSED) {
                bsTooltip.setState(BottomSheetBehavior.STATE_COLLAPSED)
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * Single click handler for the header, card and panel views registered in onCreate.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.imageTwo.id -> {
                val intent =
                    Intent(this, TooltipWidgetArrangementActivityV2::class.java)
                intent.putExtra("static", "live")
                arrangementLauncher.launch(intent)
            }

            binding.cardTwo.id -> {
                // A new map choice restarts this screen with its original intent.
                MapChangeSheet {
                    finish()
                    startActivity(intent)
                }.show(supportFragmentManager, "MapChange")
            }

            binding.imageOne.id -> {
                onBackPressedDispatcher.onBackPressed()
            }

            binding.customizeTooltip.vehicleInfoV2.cardView.id, binding.cardFour.id -> {
                showOptionDialog()
            }

            binding.imageThree.id -> {
                resetTooltipState()
            }

            binding.cardOne.id -> {
                bsTooltip.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }

            // Turning follow on recenters on lastLatLng. Turning it off moves the camera to the
            // user's location instead, with isPanelExpanded set so the camera-idle callback leaves
            // the setting alone.
            binding.textOne.id -> {
                isCameraFollow = !isCameraFollow
                updateFollowIcon()
                if (isCameraFollow) {
                    lastLatLng?.let { animateCameraToLatLng(it) }
                } else {
                    isFollowVehicle = false
                    isAnimateOnCurrentLocation = true
                    checkLocationPermission()
                    isPanelExpanded = true
                    isCameraFollow = false
                    binding.imageFour.setImageResource(R.drawable.ic_follow_off)
                    followVehicle2 = false
                    hideInfoWindow(currentMarker)
                }
            }
        }
    }

    /**
     * Order matters: window setup, settings and timers first, then the intent values including
     * vehicleId, then setupTooltipPanel, setupViews and intMoreOptionMenu, each using what the
     * step before it set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Status and navigation bars are hidden and come back briefly on a swipe. The status bar
        // height then becomes the top margin so the cards clear it.
        WindowInsetsControllerCompat(window, binding.root).apply {
            hide(WindowInsetsCompat.Type.statusBars())
            hide(WindowInsetsCompat.Type.navigationBars())
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        statusBarHeight = resources.getDimensionPixelSize(
            resources.getIdentifier("status_bar_height", "dimen", "android")
        )
        val params = binding.cardOne.layoutParams as ViewGroup.MarginLayoutParams
        // The margins are raw pixels: 15 at the sides, the status bar height at the top and 10 at
        // the bottom.
        params.setMargins(15, statusBarHeight, 15, 10)
        binding.cardOne.layoutParams = params
        val containerParams = binding.container.layoutParams as ConstraintLayout.LayoutParams
        containerParams.setMargins(0, statusBarHeight, 0, 0)
        binding.container.layoutParams = containerParams

        displayConfig = getSavedJsonObject()

        // A new ViewModelStore gives a new TimerViewModel on every onCreate, not held in the
        // activity's own store, so onDestroy stops it itself.
        mLiveTrackingTimer = ViewModelProvider(
            ViewModelStore(), ViewModelProvider.NewInstanceFactory()
        ).get(TimerViewModel::class.java)
        timerViewModel = mLiveTrackingTimer
        showLoading()

        // instance points at the newest screen; the companion helpers take the activity as a
        // parameter instead.
        instance = this
        if (intent != null) {
            // A missing extra falls back to an empty LiveTrackingModel, so the title, status and
            // vehicleId take its defaults.
            val vehicle = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "openTooltipModel", LiveTrackingModel::class.java
                )
            } else {
                intent.getSerializableExtra("openTooltipModel") as? LiveTrackingModel
            }) ?: LiveTrackingModel()
            setToolbarTitle(vehicle.vehicleNumber)
            updateStatusText(vehicle.vehicleStatus)
            this.vehicleId = vehicle.vehicleId
            isExpired = vehicle.isExpire
        }
        val displayMetrics = resources.displayMetrics
        marginPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            displayMetrics
        )
        marginPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            displayMetrics
        )
        setupTooltipPanel()
        setupViews()
        intMoreOptionMenu()
        binding.playbackStoppage.root.configureFullStatusBar(this, window)
        binding.playbackStoppage.imageIcon5.setOnClickListener {
            hidePlaybackStoppage(this, it)
        }
        val mqttInfo =
            Gson().fromJson(sessionHelper.getRabbitMqttInfo(), MqttInfo::class.java)
        // MQTT is created only when both session switches are on and the server IP and port are
        // present. isRefreshing follows only the switches, so the receiver can be registered while
        // mqttHelper is null.
        mqttInfo?.let {
            isRefreshing = sessionHelper.isMqttEnable() && sessionHelper.isMqttLiveTrackingEnable()
            if (sessionHelper.isMqttEnable() && sessionHelper.isMqttLiveTrackingEnable()) {
                if (!it.serverIp.isNullOrEmpty() && !it.serverPort.isNullOrEmpty()) {
                    mqttHelper = MqttHelper(
                        this,
                        "${it.serverIp}:${it.serverPort}",
                        it.username ?: "",
                        it.password ?: "",
                        vehicleId,
                        this
                    )
                    startMqttKeepAliveTimer()
                }
            }
        }

        binding.cardOne.setOnClickListener(this)
        binding.imageTwo.setOnClickListener(this)
        binding.textOne.setOnClickListener(this)
        binding.cardTwo.setOnClickListener(this)
        binding.customizeTooltip.vehicleInfoV2.cardView.setOnClickListener(this)
        binding.imageOne.setOnClickListener(this)
        binding.cardFour.setOnClickListener(this)
        binding.imageThree.setOnClickListener(this)

        mapTypeConfig = loadMapTypeConfig()
        ApiLogUtility.addLogData("getTrackingWidgets")
        // First tooltip request right away; isTrackingEnabled is true when the screen is created.
        if (isTrackingEnabled) {
            tooltipViewModel.getVehicleToolTipDataForMobile(vehicleId, null, tooltipBean?.vehicleData)
        }
        // Polling ticks count only while the screen is resumed. The value is cleared after
        // handling so the same tick is not handled again when observation becomes active again,
        // for example after a resume.
        mLiveTrackingTimer.elapsedSeconds.observe(this) { seconds ->
            if (seconds != null) {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    val id = vehicleId
                    ApiLogUtility.addLogData("getTrackingWidgets")
                    if (isTrackingEnabled) {
                        tooltipViewModel.getVehicleToolTipDataForMobile(id, null, tooltipBean?.vehicleData)
                        isTrackingEnabled = false
                    }
                    mLiveTrackingTimer.elapsedSeconds.value = null
                }
            }
        }
        // A successful arrangement save reloads all tooltip data; an error is shown through
        // showResultError.
        tooltipViewModel.saveArrangementResult.observe(this) { result ->
            hideLoading()
            when (result) {
                is Result.Success -> resetTooltipState()
                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_single_vehicle, menu)
        // The more-options item is shown according to isFirstLoad, which starts true.
        menu.findItem(R.id.action_more).setVisible(isFirstLoad)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Clears the application's whole activity list, not just this screen. It then stops the
        // animation, polling and the shared countdown, and detaches from the pop-up window.
        VTSApplication.getInstance().activities.clear()
        disposeSubscription()
        mLiveTrackingTimer.stopTimer()
        countDownTimer?.cancel()
        countDownTimer = null
        VTSApplication.getInstance().popUpWindowV2?.setClickIntegration(null)
        overlayPermissionLauncher.unregister()
        dateFilterLauncher.unregister()
        arrangementLauncher.unregister()
        super.onDestroy()
    }

    override fun onPause() {
        // Stops MQTT listening and the receiver while the screen is in the background, paired with
        // onResume.
        super.onPause()
        if (isRefreshing) {
            unregisterReceiver(mNetworkChangeReceiver)
            mqttHelper?.stopListening()
        }
    }

    override fun onResume() {
        // A changed map provider restarts the screen with the same intent. A changed map type is
        // applied in place and remembered.
        super.onResume()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        if (mapProvider != VTSApplication.getInstance().getMapProvider()) {
            finish()
            startActivity(intent)
            mapProvider = VTSApplication.getInstance().getMapProvider()
        }
        if (currentMapType != sessionHelper.getMapType()) {
            applyMapType()
            currentMapType = sessionHelper.getMapType()
        }

        if (isRefreshing) {
            registerNetworkReceiver()
        }
    }

    /**
     * Keeps the sheet's UI in step with its drag. panelSecond moves by updateSystemBarsForSheet
     * unless the stoppage panel is open. The close icon scales from 1 when collapsed to 0 when
     * expanded, and the divider shrinks from 20 dp to 0, so an offset of 0.5 gives 10.
     */
    private inner class MyBottomSetTooltipBehavior : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (binding.playbackStoppage.root.visibility != View.VISIBLE) {
                binding.panelSecond.translationY = updateSystemBarsForSheet(slideOffset)
            }
            binding.customizeTooltip.closeIcon.scaleX = 1 - slideOffset
            binding.customizeTooltip.closeIcon.scaleY = 1 - slideOffset
            val iconSize = (20 - slideOffset * 20).toInt()
            setViewHeight(binding.customizeTooltip.divider1, iconSize)
        }

        /**
         * Expanded hides the curve. Collapsed scrolls the panel back to the top and shows the
         * curve again.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> setToolbarVisibility(true)
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    binding.customizeTooltip.scrollView.scrollTo(0, 0)
                    setToolbarVisibility(false)
                }

                else -> {}
            }
        }
    }

}
