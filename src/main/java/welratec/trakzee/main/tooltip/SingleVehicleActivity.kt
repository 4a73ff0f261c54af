/*
 * Shows one vehicle on a map with a bottom-sheet tooltip. It keeps the tooltip current from a
 * TimerViewModel poll of TooltipViewModel and, when MQTT is enabled, from live messages copied
 * into new TooltipBeans. Every bean goes through showVehicleTooltip, which fills the panels,
 * collects the bean in alTooltipData when position and time changed, and moves the marker either
 * at once or through startSmoothTimer, which walks interpolated points segment by segment using
 * segmentStartIndex and endIndex. loadTripPlayback can add today's paths and markers. Clicks lead
 * to other screens, network calls or the shared pop-up window. setupCustomizeTooltip must run
 * before initTooltip, which registers its callbacks.
 */
package welratec.trakzee.main.tooltip

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.RadioGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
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
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import io.reactivex.Observable
import io.reactivex.Observer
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.adapter.tooltip.TooltipMultipleInfoWidgetAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivitySingleVehicleBinding
import welratec.trakzee.databinding.LayDialogElockUnlockOtpBinding
import welratec.trakzee.databinding.LayTripClassificationStartBinding
import welratec.trakzee.dialog.AuthenticationBottomSheet
import welratec.trakzee.dialog.KeypadBottomSheet
import welratec.trakzee.dialog.VideoDurationBottomSheet
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.extension.isContextDestroyed
import welratec.trakzee.extension.openMapLocation
import welratec.trakzee.extension.showResultError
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
import welratec.trakzee.fragment.setting.ELockFragment
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.main.BatteryUsageActivity
import welratec.trakzee.main.BootActivity
import welratec.trakzee.main.BuzzerActivity
import welratec.trakzee.main.DoorActivity
import welratec.trakzee.main.ELockHistoryActivity
import welratec.trakzee.main.ImmobilizeActivity
import welratec.trakzee.main.JobShareActivity
import welratec.trakzee.main.OBDParameterActivity
import welratec.trakzee.main.SOCActivity
import welratec.trakzee.main.ShareLocationActivity
import welratec.trakzee.main.TPMSActivity
import welratec.trakzee.main.TooltipWidgetDetailActivity
import welratec.trakzee.main.expense.ExpenseDetailActivity
import welratec.trakzee.main.findnearby.FindNearByActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamRecordActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamSnapshotActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamVideoActivity
import welratec.trakzee.main.livecamera.dualcamapi.DualCamApiSnapShotActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoPortraitActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoSnapshotActivity
import welratec.trakzee.main.livecamera.twog_fourg.Live2g4gImagesActivity
import welratec.trakzee.main.singlevehicle.BLEAccessoriesActivity
import welratec.trakzee.main.singlevehicle.EyeBeaconLiveDataActivity
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.models.MqttInfo
import welratec.trakzee.models.MqttLiveData
import welratec.trakzee.models.OptionMenuItem
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripClasiificationDetailItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.reports.addgeofence.AddGeofenceActivity
import welratec.trakzee.reports.addpoi.AddPOIActivity
import welratec.trakzee.reports.maintenance.MaintenanceDetailActivity
import welratec.trakzee.reports.schedulecommand.ScheduleCommandDetailActivity
import welratec.trakzee.roomdatabase.parkingdetail.ParkingObjectDetail
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.viewmodel.GeofenceViewModel
import welratec.trakzee.widget.CustomizeTooltip
import welratec.trakzee.widget.PopUpMenu
import welratec.trakzee.widget.PopUpWindow
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

/**
 * The implemented interfaces let the shared pop-up window, the MQTT helper, the map buttons, the
 * location-option adapter and the multi-info widget adapter all call back into this activity, so
 * their handlers below run whenever those objects fire.
 */
class SingleVehicleActivity : BaseMapActivity<ActivitySingleVehicleBinding>(ActivitySingleVehicleBinding::inflate),
    PopUpWindow.ClickIntegration,
    MqttHelper.OnConnectionCallback, View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener,
    TooltipMultipleInfoWidgetAdapter.OnTooltipMultiInfoWidgetClickListener {
    /**
     * countDownTimer is static, so the OTP dialog code can cancel and replace one shared timer.
     * instance is assigned in onCreate, and reading it before that throws, as any lateinit
     * property does.
     */
    companion object {
        internal var countDownTimer: CountDownTimer? = null
        lateinit var instance: SingleVehicleActivity
    }

    /**
     * Holds the validity text from the expiry table. "--" or empty counts as no validity: the
     * validity panel stays hidden and updateVehicleStatusColor picks the empty status background.
     */
    private var placeholderText = "--"
    // Smooth marker movement between two fixes (startSmoothTimer)
    private var countSmooth = 0
    /**
     * lastLatLng and currentPosition are the previous and current interpolated points. A short
     * line is drawn between them, and the bearing comes from the heading between them.
     */
    private var lastLatLng: LatLng? = null
    private var currentPosition: LatLng? = null
    private var currentPolyline: Any? = null
    /**
     * Short segments drawn by the smooth timer. Once there are more than 50, all of them are
     * removed, so the drawn tail restarts.
     */
    private val currentOverlays: ArrayList<Any> = arrayListOf()
    /**
     * Every interpolated point that was reached. It is capped at 3000 entries by dropping the
     * oldest.
     */
    private val mapPositionPolyline: ArrayList<LatLng> = arrayListOf()
    private var bearing = 0.0
    // Raised after each tooltip answer, so the next timer tick asks for the widgets once
    private var shouldLoadWidgets = true
    private var isFollowVehicle = false
    private var isPlaybackRunning = false
    private lateinit var customizeTooltip: CustomizeTooltip
    private var mapZoomLevel = 0f
    /**
     * Positions taken over from the pop-up window in updateTooltipData. refreshOverlays and
     * updateTooltipData draw them as one blue line.
     */
    private var trailPoints: ArrayList<LatLng> = arrayListOf()
    private var lastKnownLatLng: LatLng? = null
    private var currentPath: TripWisePlaybackItem.Trip.Path? = null
    private val currentPathPoints: ArrayList<LatLng> = arrayListOf()
    private var currentIndex = 0
    /**
     * Starts at 0 and is set from the opening model in initTooltip, and later from the pop-up
     * window's bean. It is sent with polls, intents and the MQTT helper.
     */
    private var vehicleId: Int = 0
    // Location & Maps
    private var currentLatLng: LatLng? = null
    /**
     * The one vehicle marker. Its type depends on the map provider, so updateVehicleMarker casts
     * it to the Google or osmdroid Marker as needed.
     */
    private var vehicleMarker: Any? = null
    /**
     * Behaviour of the tooltip bottom sheet. applyTooltipMargins sets its peek height from the
     * measured panel height.
     */
    private lateinit var bsTooltip: BottomSheetBehavior<View>
    private var tooltipBean: TooltipBean? = null
    private var isShimmerActive: Boolean = true
    private var isPanelExpanded: Boolean = false
    /**
     * While drawing today's paths, the previous path point. When it is null, drawPathSegment
     * treats the next point as the first of a line.
     */
    private var initialLatLng: LatLng? = null
    private var firstLatLng: LatLng? = null
    /**
     * Start index in alTooltipData of the segment being animated. endIndex is its end, normally
     * segmentStartIndex + 1.
     */
    private var segmentStartIndex = 0
    private var endIndex = 0
    /**
     * Segments drawn by addPolylineSegment and drawPathSegment. resetState and refreshOverlays
     * remove every entry.
     */
    private var polylineList: ArrayList<Any?> = ArrayList()
    /**
     * When false, showVehicleTooltip only redraws the marker at each new position and skips
     * collecting and animating beans. resetState sets it false; updateTooltipData and
     * onTooltipChanged set it true.
     */
    private var isInfoVisible: Boolean = true
    /**
     * Finished trip lines from drawTripPaths. Once the list has any entries, later calls only show
     * or hide them instead of drawing again.
     */
    private var polygonList: ArrayList<Any?> = arrayListOf()
    /**
     * Subscription of the latest smooth-move interval. Each new interval overwrites it in
     * onSubscribe, so cancelSubscription reaches only the most recent one.
     */
    private var connectionDisposable: Disposable? = null
    /**
     * The device's current location, written by the location callback. The vehicle click callback
     * reads it to mark playback as running.
     */
    internal var secondLatLng: LatLng? = null
    /**
     * Where the camera was last centred on the vehicle. Leaving playback and turning follow back
     * on both move the camera there.
     */
    private var cameraLatLng: LatLng? = null
    private var pendingOverlay: Any? = null
    private var vehicleType: String? = null
    private var vehicleNumber: String? = null
    /**
     * longitude and latitude feed the card click, the copied maps link and the navigate option.
     * They come first from the opening model and then from each shown bean.
     */
    private var longitude = 0.0
    private var isFromPlayback = false
    /**
     * Index of the date filter chosen in the report date dialog. It stays -1 until a range comes
     * back, and is set back to -1 after playback has been launched.
     */
    private var datePosition: Int = -1
    private var speedUnit = "Km/h"
    private var latitude = 0.0
    private var centerLatitude = 0.0
    internal lateinit var mTooltipViewModel: TooltipViewModel
    /**
     * True only when MQTT and MQTT live tracking are both enabled in the session. onResume
     * registers the network receiver on this flag, and onPause unregisters it on the same flag.
     */
    private var isMqttConnected = false
    private var trailPolyline: Any? = null
    /**
     * UTC time of the last bean added to alTooltipData. A bean with the same time is not added
     * again.
     */
    private var dataReceivedMillis: Long = 0L
    /**
     * showVehicleTooltip moves lastPosition into endLatLng before storing the new position.
     * endLatLng is therefore the position before the current one, and it is null for the first
     * bean.
     */
    private var endLatLng: LatLng? = null
    private var lastPosition: LatLng? = null
    internal var distanceUnit = ""
    private var isDetailVisible: Boolean = false
    /**
     * Trip distance unit picked in the start dialog by onUnitRadioChanged. startTripClassification
     * sends it.
     */
    private var tripDistanceUnitMode = 0
    private var tripNameInput: String = ""
    /**
     * Id of the running trip, filled from trip_id in the trip answers. 0 makes fetchTripDetails
     * open the start dialog instead of the details.
     */
    private var currentTooltipPosition = 0
    private var alertDialog: AlertDialog? = null
    private var otpAlertDialog: AlertDialog? = null
    private var isAutoRefreshing = false
    /**
     * Decides whether the customize entry appears in the options menu built by
     * onCreateOptionsMenu.
     */
    private var isWaitingForResult: Boolean = true
    /**
     * Last completed OTP from the dialog. Submit sends it as an Int with the unlock command.
     */
    private var otpCode: String = ""
    /**
     * Set when the screen was opened from the floating window. The first showVehicleTooltip then
     * takes over the window's list and clears the flag, so this happens once.
     */
    private var isPendingPopupRefresh = false
    // Vehicle & Data
    private var dataReceivedTime: Long? = null
    // region State
    private var previousSegmentEnd: LatLng? = null
    /**
     * Created in onCreate only when MQTT is enabled and both server address and port are present.
     * Otherwise it stays null and every use is skipped through ?.
     */
    private var mqttHelper: MqttHelper? = null
    /**
     * The last polled bean. MQTT messages are applied to a copy of it, the OTP dialog uses it, and
     * its vehicleData is sent with the next poll.
     */
    private var lastTooltipBean: TooltipBean? = null
    /**
     * When true, new positions do not move the camera. Playback sets it, and so does the smooth
     * timer when it reaches the last collected bean.
     */
    private var isCameraLocked = false
    /**
     * From the opening model. An expired vehicle gets no map callbacks and no polling, and back
     * exits without collapsing the sheet.
     */
    private var expired = false
    /**
     * Today's replay answer. It keeps the trips and stoppages so the playback settings result can
     * rebuild markers without a new request.
     */
    private var playbackItem: TripWisePlaybackItem? = null
    /**
     * Path points of all of today's trips, flattened in response order before the trips are
     * sorted.
     */
    private val infoItems: ArrayList<Any?> = arrayListOf()
    private lateinit var timerViewModel: TimerViewModel
    /**
     * Lets showVehicleTooltip start a smooth animation and lets the timer move the camera.
     * showVehicleTooltip clears it when it starts a timer; resetState sets it again.
     */
    private var isAutoCenter = true
    // Refresh interval -> comma separated category ids of the refreshable widgets
    private var categoryIds = Hashtable<Long, String>()
    /**
     * Saved playback settings, read once in onCreate. The idle, stoppage and inactive marker
     * adders read their show_* flags and minute thresholds from here.
     */
    private var settingsJson = JsonObject()
    /**
     * stoppageMarkers, idleMarkers and inactiveList keep the markers placed for today so they can
     * be removed, rebuilt or hidden later.
     */
    private var stoppageMarkers = ArrayList<Any>()
    private var idleMarkers = ArrayList<Any>()
    private var inactiveList = ArrayList<Any>()
    /**
     * True once an opening model was read. The card click and the collecting branch of
     * showVehicleTooltip both depend on it.
     */
    private var hasPosition: Boolean = false
    // Set once the user turns location on from the settings dialog (BaseMapActivity)
    var isLocationEnabled = false
    private var lastTooltipPosition = 0
    /**
     * Follow toggle for the camera. The camera-idle callback turns it off through
     * setTooltipEnabled(false), and btnCameraFollow flips it.
     */
    private var isCameraFollowing = true
    /**
     * Set from widget 314 by applyWidgetSettings and passed as isShowMaintenance to the
     * more-option dialog.
     */
    private var historyEnabled = true
    private var isPopupVisible: Boolean = false
    // Dialogs & Sheets
    private var authDialog: AlertDialog? = null
    private var pendingTripName: String = ""
    private var pendingAction: Pair<Any, Any>? = null
    /**
     * The open video duration sheet. It is dismissed before a new one is created, so only one is
     * shown at a time.
     */
    internal var videoDurationSheet: VideoDurationBottomSheet? = null
    private var authenticationSheet: AuthenticationBottomSheet? = null
    private var isAutoCenterChecked: Boolean = true
    // Returns from the overlay permission screen
    private val overlaySettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            if (Settings.canDrawOverlays(this)) {
                // A window vehicleId of 0 means the shared window shows no vehicle, so this
                // vehicle is handed over without asking. Another vehicle needs a confirmation; the
                // same vehicle needs nothing.
                val isEmptyWindow = VTSApplication.getInstance().popUpWindow?.vehicleId == 0
                val popUpWindow = VTSApplication.getInstance().popUpWindow
                if (isEmptyWindow) {
                    popUpWindow?.showTooltipWindow(tooltipBean, alTooltipData)
                    resetState()
                } else if (popUpWindow?.vehicleId != vehicleId) {
                    showConfirmDialog()
                }
            } else {
                // If the permission is still missing, the explanation dialog is shown again.
                showOverlayPermissionDialog()
            }
        }
    // Returns from the widget arrangement screen and reloads the widgets when asked to
    private val widgetArrangementLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only an explicit reload request acts; a plain OK leaves the widgets as they are.
                if (result.data?.getBooleanExtra("isReloadWidget", false) == true) {
                    // Cancels the request in flight, shows the shimmer again and clears the
                    // tooltip views. Setting elapsedSeconds to 0 makes the timer observer poll at
                    // once, provided shouldLoadWidgets is set.
                    mTooltipViewModel.vehicleToolTipJob?.cancel()
                    setupShimmerPanel()
                    isFirstLoad = true
                    customizeTooltip.clearChildViews()
                    timerViewModel.elapsedSeconds.value = 0L
                }
            }
        }
    /**
     * Registered only so onDestroy can unregister it; its result is ignored.
     */
    private val dialogLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    // Returns with the chosen playback date range and opens the playback again
    private val playbackLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Missing from and to extras fall back to the current time, so a bare result gives
                // a zero-length range at the moment of return.
                result.data?.let { data ->
                    calendarFrom.timeInMillis = data.getLongExtra("from", Calendar.getInstance().timeInMillis)
                    calendarTo.timeInMillis = data.getLongExtra("to", Calendar.getInstance().timeInMillis)
                    // A missing datePosition reads as 1. The analytics event is logged only when
                    // the index is inside the extended date filter list.
                    datePosition = data.getIntExtra("datePosition", 1)
                    if (datePosition < DateUtility.getExtendedDateFilter(this).size) {
                        logAnalyticsEvent(
                            "playback_date_filter",
                            DateUtility.getExtendedDateFilter(this)[datePosition].label,
                            "2032"
                        )
                    }
                    // The playback screen is launched through playbackLauncher itself, so each OK
                    // result from playback comes back here and reopens playback with the returned
                    // range.
                    if (isNetworkAvailable()) {
                        // Without a loaded vehicleInfo nothing is launched, and datePosition is
                        // still reset below.
                        tooltipBean?.vehicleInfo?.let { vehicleInfo ->
                            playbackLauncher.launch(
                                Intent(applicationContext, sessionHelper.isNewDesign.getPlaybackClass())
                                    .putExtra("toolTipModel", mTooltipViewModel.singleVehicleOptionItem)
                                    .putExtra("vehicleId", vehicleId)
                                    .putExtra("vehicleNo", vehicleNumber)
                                    .putExtra("imeiNo", vehicleInfo.imeiNo)
                                    .putExtra("speedUnit", speedUnit)
                                    .putExtra("vehicleType", vehicleType)
                                    .putExtra("from", calendarFrom.timeInMillis)
                                    .putExtra("to", calendarTo.timeInMillis)
                                    .putExtra("datePosition", datePosition)
                                    .putExtra("secondaryVehicleId", vehicleInfo.secondaryVehicleId)
                            )
                        }
                    } else
                        openNetworkSettings()
                    // Reset so the next date dialog opens without a preselected filter.
                    datePosition = -1
                }
            }
        }
    // Reconnects the MQTT client once the network comes back
    private val mNetworkChangeReceiver = object : BroadcastReceiver() {
        // Registered in registerNetworkReceiver and unregistered in onPause. Each connectivity
        // broadcast is checked against real internet access before reconnecting.
        override fun onReceive(contex: Context, intent: Intent) {
            // Reconnects only when a client exists and reports that it is not connected.
            if (NetworkHelper.isInternetAvailable(this@SingleVehicleActivity)) {
                this@SingleVehicleActivity.mqttHelper?.let {
                    if (!it.isConnected()) {
                        it.connect()
                    }
                }
            }
        }
    }

    // Joins the ids of every category whose interval (ms) evenly divides the given interval (s)
    private fun getCategoryIds(timeInterval: Long): String {
        // Builds the category list for one poll tick from the map filled by
        // groupRefreshableWidgets.
        val categoryIds = StringBuilder()
        // A tick of 0, which is the reset value, gives an empty string.
        if (timeInterval != 0L) {
            var separator = ""
            for (entry in this.categoryIds.entries) {
                // Keys are in ms and the tick in s. Keys 5000 and 10000 with tick 10 both divide
                // 10000, so "1,2" and "3" join to "1,2,3". Tick 15 matches only 5000.
                if (1000 * timeInterval % entry.key == 0L) {
                    categoryIds.append(separator)
                    categoryIds.append(entry.value)
                    separator = ","
                }
            }
        }
        return categoryIds.toString()
    }

    /**
     * A blank trimmed name shows a toast and keeps the dialog open. Otherwise the name is stored
     * in tripNameInput and the start request goes out, but only if the bean has vehicleInfo.
     */
    private fun onStartTripClick(adBinding: LayTripClassificationStartBinding, bean: TooltipBean?) {
        if (adBinding.passwordInput.text.toString().trim().isNotEmpty()) {
            tripNameInput = adBinding.passwordInput.text.toString().trim()

            val vi = bean?.vehicleInfo
            if (vi != null) {
                startTripClassification(vi)
            }
        } else {
            showToast(getString(R.string.bD))
        }
    }

    /**
     * Opens the date filter with the current range and time and interval pickers. Its answer
     * returns through playbackLauncher, which then opens the playback screen.
     */
    private fun onPlaybackClick() {
        logAnalyticsEvent("tooltip", "tooltip_playback", "2032")
        playbackLauncher.launch(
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

    /**
     * Builds CustomizeTooltip from the third value of two screen rights, attaches the sheet
     * callback and starts with the shimmer. Must run before initTooltip and before anything that
     * touches bsTooltip.
     */
    private fun setupCustomizeTooltip() {
        val hasDetailRights = getScreenModifyRights("3194").third
        val hasFastTagRights = getScreenModifyRights("3193").third

        customizeTooltip = CustomizeTooltip(
            this,
            binding.customizeTooltip,
            hasDetailRights,
            hasFastTagRights
        )

        bsTooltip =
            BottomSheetBehavior.from(binding.customizeTooltip.root)
        bsTooltip.apply {
            addBottomSheetCallback(MyBottomSetTooltipBehavior())

        }

        // The shimmer is shown first so the sheet gets a peek height before any data arrives.
        setupShimmerPanel()
        ViewCompat.setNestedScrollingEnabled(binding.customizeTooltip.vehicleInfo.firstList, false)
        ViewCompat.setNestedScrollingEnabled(binding.customizeTooltip.vehicleInfo.secondList, false)

    }

    private fun intMoreOptionMenu() {
        // The stored result feeds the video, immobilize, boot and share actions. vehicleId must
        // already be set by initTooltip when the request below is made.
        mTooltipViewModel.vehicleMoreOptionsLiveData.observe(this@SingleVehicleActivity) { result ->
            when (result) {
                is Result.Success -> {
                    mTooltipViewModel.singleVehicleOptionItem = result.data
                }

                is Result.Error -> showToast(result.message)
                else -> {}
            }
        }

        // Requested once per screen; other code reads singleVehicleOptionItem directly afterwards.
        mTooltipViewModel.getVehicleMoreOptions(vehicleId)
    }

    /**
     * Offline shows the no-internet dialog. Otherwise it sends IMEI, unit, location, name, user
     * and project, and the observer handles the answer.
     */
    private fun startTripClassification(vehicleInfo: VehicleInfo) {
        if (isNetworkAvailable()) {
            showProgress()
            apiService.startTripClassification(
                vehicleInfo.imeiNo,
                tripDistanceUnitMode,
                vehicleInfo.location,
                tripNameInput,
                sessionHelper.userId,
                Constants.getProjectId()

            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(response: ApiResponse<JsonObject>) {
                        if (response.isSuccess()) {
                            // On success the start dialog closes and the returned trip_id becomes
                            // currentTooltipPosition, so the next trip details click shows this
                            // running trip.
                            lastTooltipPosition = 0
                            tripClassificationDialog?.dismiss()
                            response.data?.let { tripId ->
                                currentTooltipPosition = tripId.get("trip_id").asInt

                            }
                            this@SingleVehicleActivity.showToast(getString(R.string.sP))

                        } else {
                            showToast(response.messageOrEmpty)
                        }
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * The dialog is not cancelable, so only its close button dismisses it.
     */
    private fun showTripDetailDialog(data: TripClasiificationDetailItem) {
        val builder: AlertDialog.Builder = CustomAlertDialogBuilder(this)
        val dialogView = View.inflate(this, R.layout.re, null)

        val tripName = dialogView.findViewById<AppCompatTextView>(R.id.tvTripName)
        val distance = dialogView.findViewById<AppCompatTextView>(R.id.tvDistance)
        val startTime = dialogView.findViewById<AppCompatTextView>(R.id.tvStartTime)
        val endTime = dialogView.findViewById<AppCompatTextView>(R.id.tvEndTime)
        val type = dialogView.findViewById<AppCompatTextView>(R.id.tvTripType)
        val startLoc = dialogView.findViewById<AppCompatTextView>(R.id.tvStartLocation)
        val endLoc = dialogView.findViewById<AppCompatTextView>(R.id.tvEndLocation)
        val btnClose = dialogView.findViewById<AppCompatButton>(R.id.btnCloseTripDetail)

        builder.setView(dialogView)
        // Back and outside taps cannot close it.
        builder.setCancelable(false)
        val detailDialog = builder.create()

        // Fill data
        tripName.text = data.tripName
        distance.text = data.distance.toString()
        startTime.text = data.tripStartTime
        endTime.text = data.tripEndTime
        type.text = data.tripStatus
        startLoc.text = data.tripStartLocation
        endLoc.text = data.tripEndLocation

        // Close
        btnClose.setOnClickListener { detailDialog.dismiss() }

        detailDialog.show()
    }

    /**
     * Drives the MQTT helper's keep-alive from a ViewModel timer kept apart from the poll timer.
     */
    private fun startMqttKeepAliveTimer() {
        // The ViewModel is scoped to this activity under its own key, so it is separate from the
        // tooltip poll timer and survives configuration changes.
        val model = ViewModelProvider(this).get("mqttKeepAliveTimer", TimerViewModel::class.java)

        // Each tick calls the helper's keepAliveTimer, if both a helper and the callback are set;
        // null ticks are skipped.
        model.elapsedSeconds.observe(this) { seconds ->
            seconds?.let {
                mqttHelper?.keepAliveTimer?.invoke()
            }
        }

        model.startTimer(0L, 10_000L)
    }

    /**
     * getApplicationInfo throws NameNotFoundException for an absent package, so the catch branch
     * is the not-installed answer.
     */
    private fun isGoogleMapsLiteInstalled(): Boolean {
        return try {
            packageManager.getApplicationInfo("com.google.android.apps.mapslite", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Shows the shimmer in place of the info view. The layout update is posted so that the shimmer
     * has a measured height when the sheet peek is computed.
     */
    private fun setupShimmerPanel() {
        // Hide the real UI
        binding.customizeTooltip.vehicleInfo.root.visibility = View.GONE
        binding.customizeTooltip.shimmerLayout.visibility = View.VISIBLE

        binding.customizeTooltip.shimmerLayout.post {
            updateTooltipLayout(resources.configuration, binding.customizeTooltip.shimmerLayout)
        }
    }

    private fun loadTooltipImage(imageUrl: String) {
        // Glide refuses loads for a destroyed activity, so a late answer returns here instead.
        if (isContextDestroyed()) return

        Glide.with(this)
            .load(imageUrl)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.T6)
            .dontAnimate()
            .into(binding.tooltipVehicleInfoToolbar.avatarImage)
    }

    /**
     * isStateChanged, selectedTimeMillis and selectedPosition are plain state holders with no
     * reads in the code around them.
     */
    private var isStateChanged = false
    private var selectedTimeMillis: Long? = null
    private var selectedPosition = 0
    /**
     * Set from the playback settings result; true makes the marker sets rebuild.
     */
    private var isPlaybackConfigChanged = false
    private var firstPosition: LatLng? = null
    /**
     * Interpolated points of the segment being animated. It is assigned in initTooltip before any
     * bean can arrive.
     */
    private lateinit var alDummyLatLng: ArrayList<LatLng>
    /**
     * Settings reloaded after the playback settings screen reports a change; only show_inactive is
     * read from it.
     */
    private var playbackSettings = JsonObject()
    /**
     * Steps the marker along alDummyLatLng, one point per tick, every time ms with the first tick
     * immediate. Ticks are delivered on the main thread so the map and marker can be touched
     * there.
     */
    // Removes the segments the smooth movement drew
    private fun clearOverlays() {
        // Each stored segment is removed from the map before the list is emptied.
        currentOverlays.forEach { removePolyline(it) }
        currentOverlays.clear()
    }

    // Shows when the vehicle's last data arrived
    private fun showVehicleTooltipTime(dataReceivedTime: String?) {
        // Writes the time text into the toolbar's date view, replacing whatever showVehicleTooltip
        // put there.
        binding.tooltipVehicleInfoToolbar.dateView.text = dataReceivedTime
    }

    // Removes the day's idle, stoppage and inactive markers
    private fun clearMarkers() {
        (stoppageMarkers + idleMarkers + inactiveList).forEach { removeMarker(it) }
        // The three lists are emptied after their markers are removed, so later rebuilds start
        // from nothing.
        stoppageMarkers.clear()
        idleMarkers.clear()
        inactiveList.clear()
    }

    /**
     * Starts an interval that moves the marker one interpolated point per tick and chains itself
     * to the next collected pair. Each call subscribes anew and overwrites connectionDisposable.
     */
    private fun startSmoothTimer(time: Long) {
        Observable.interval(0L, time, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                // Any exception in a tick is printed; the interval keeps running.
                override fun onNext(aLong: Long) {
                    try {
                        // Ticks on an empty list do nothing. This covers the gap after a segment
                        // ends and its points are cleared.
                        if (alDummyLatLng.size > 0) {
                            // With no vehicleMarker the tick does nothing and countSmooth does not
                            // advance, so playback waits instead of skipping points.
                            if (countSmooth < alDummyLatLng.size && vehicleMarker != null) {
                                // The previous current point becomes lastLatLng, so each tick
                                // draws exactly one short step.
                                lastLatLng = currentPosition
                                currentPosition = alDummyLatLng[countSmooth]

                                if (currentPosition != null && lastLatLng != null) {
                                    // A leftover currentPolyline is removed together with all
                                    // short segments before the next step is drawn.
                                    currentPolyline?.let {
                                        removePolyline(it)
                                        clearOverlays()
                                        currentPolyline = null
                                    }
                                    // More than 50 short segments: all are removed and the drawn
                                    // tail starts over.
                                    if (currentOverlays.size > 50) {
                                        clearOverlays()
                                    }
                                    currentOverlays.add(
                                        addPolyLine(
                                            lastLatLng!!,
                                            currentPosition!!,
                                            Color.BLUE,
                                            8
                                        )
                                    )
                                    // The reached point is recorded; the cap below keeps this list
                                    // at 3000 entries.
                                    mapPositionPolyline.add(alDummyLatLng[countSmooth])
                                    firstPosition = currentPosition
                                    // Equal points keep the previous bearing instead of turning to
                                    // the heading of a zero-length step.
                                    if (lastLatLng != currentPosition) {
                                        // Types matched by Utility.isNonRotatingVehicle always get
                                        // bearing 0, so their icon is not rotated.
                                        bearing = if (Utility.isNonRotatingVehicle(vehicleType)) {
                                            0.0
                                        } else {
                                            SphericalUtil.computeHeading(lastLatLng, currentPosition)
                                        }
                                    }
                                }
                                // The camera tracks each point only while both flags are set.
                                // showVehicleTooltip clears isAutoCenter before starting a timer,
                                // so from there this needs resetState or the chained path.
                                if (isAutoCenter && isCameraFollowing) {
                                    animateCameraWithCameraPosition(
                                        alDummyLatLng[countSmooth],
                                        bearing.toFloat(),
                                        getZoomLevel(15.6f)
                                    )
                                }
                                // The marker is always drawn with the RUNNING icon while moving,
                                // whatever status the bean reports.
                                vehicleMarker?.let { marker ->
                                    val icon =
                                        imageHelper.getVehicleMarkerBitmap(
                                            this@SingleVehicleActivity,
                                            sessionHelper.isLoadMarkerFromUrl(),
                                            tooltipBean?.vehicleInfo?.vehicleType ?: "",
                                            "RUNNING"
                                        )
                                    val currentLatLng = alDummyLatLng[countSmooth]
                                    changeMarkerPosition(
                                        marker,
                                        currentLatLng,
                                        icon,
                                        if (Utility.isNonRotatingVehicle(tooltipBean?.vehicleInfo?.vehicleType)) 0.0f else bearing.toFloat()
                                    )
                                }
                                // Advances to the next point. When this reaches the list size, the
                                // segment end block below runs.
                                countSmooth = countSmooth + 1
                                if (mapPositionPolyline.size > 3000) {
                                    mapPositionPolyline.removeAt(0)
                                }
                                // End of the interpolated segment: move on to the next recorded point
                                if (countSmooth == alDummyLatLng.size) {
                                    // At the final point the camera is placed on it directly, if
                                    // it is animating and following.
                                    if (isCameraAnimating && isAutoCenter && isCameraFollowing) {
                                        moveCameraToLatLng(alDummyLatLng[alDummyLatLng.size - 1])
                                    }
                                    // Clearing the points makes later ticks of this interval do
                                    // nothing until a new segment is built.
                                    alDummyLatLng.clear()
                                    // Another recorded point exists after endIndex, so the next
                                    // segment is interpolated and a new timer is chained.
                                    // Otherwise playback ends on the last item.
                                    if (alTooltipData.size > endIndex + 1) {
                                        // The old interval is disposed before the next one starts.
                                        // The indexes then move one pair on, for example from (3,
                                        // 4) to (4, 5).
                                        cancelSubscription()
                                        segmentStartIndex = endIndex
                                        endIndex = endIndex + 1
                                        alTooltipData[segmentStartIndex].vehicleInfo?.let { vehicleInfo ->
                                            alTooltipData[endIndex].vehicleInfo?.let { nextVehicleInfo ->
                                                alDummyLatLng = getIntermediatePoints(
                                                    vehicleInfo.position,
                                                    nextVehicleInfo.position
                                                )
                                                // The tooltip and toolbar show the end bean of the
                                                // new segment while the marker travels toward it.
                                                customizeTooltip.setData(alTooltipData[endIndex])
                                                showVehicleTooltipTime(nextVehicleInfo.dataReceivedTime)
                                                formattedAddress = nextVehicleInfo.dataReceivedTime
                                                countSmooth = 0
                                                // The real time gap is spread over the points. Fixes
                                                // 12 000 ms apart with 60 points give 200 ms per
                                                // step. Unlike in showVehicleTooltip, this gap is
                                                // not capped.
                                                val interval =
                                                    (nextVehicleInfo.dataReceivedMillisUtc - vehicleInfo.dataReceivedMillisUtc) / alDummyLatLng.size
                                                if (isAutoCenter && isCameraFollowing) {
                                                    animateCameraWithCameraPosition(
                                                        alTooltipData[segmentStartIndex].vehicleInfo?.position
                                                            ?: LatLng(0.0, 0.0),
                                                        SphericalUtil.computeHeading(
                                                            alTooltipData[segmentStartIndex].vehicleInfo?.position,
                                                            alTooltipData[endIndex].vehicleInfo?.position
                                                        ).toFloat(),
                                                        getZoomLevel(15.6f)
                                                    )
                                                }
                                                // Recursion: the next segment runs on a fresh
                                                // interval whose disposable replaces this one.
                                                startSmoothTimer(interval)
                                            }
                                        }
                                    } else {
                                        // Indexes still advance, so segmentStartIndex and endIndex
                                        // point past the last pair once finished.
                                        isCameraLocked = true
                                        segmentStartIndex = endIndex
                                        endIndex = endIndex + 1
                                        // The last collected bean stays on the tooltip and toolbar
                                        // once animation ends.
                                        customizeTooltip.setData(alTooltipData[alTooltipData.size - 1])
                                        showVehicleTooltipTime(
                                            alTooltipData[alTooltipData.size - 1].vehicleInfo!!.dataReceivedTime
                                        )
                                        formattedAddress =
                                            alTooltipData[alTooltipData.size - 1].vehicleInfo!!.dataReceivedTime
                                        cancelSubscription()
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Keeps the handle so cancelSubscription can stop this interval.
                override fun onSubscribe(d: Disposable) {
                    connectionDisposable = d
                }

                // Errors and completion are ignored. An interval never completes on its own, so
                // only dispose stops it.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Rebuilds markers when the playback settings screen reports a change. Rebuilt stoppage and
     * idle markers are still filtered by settingsJson, the values loaded in onCreate.
     */
    private val playbackConfigLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let {
                isPlaybackConfigChanged = it.getBooleanExtra("playbackConfigChange", false)
                if (isPlaybackConfigChanged) {
                    playbackSettings = loadSettings()
                    // Inactive markers follow show_inactive. Without that key they keep their
                    // current visibility.
                    if (playbackSettings.has("show_inactive")) {
                        if (playbackSettings.get("show_inactive").asBoolean) {
                            setItemsVisible(inactiveList, true)
                        } else {
                            setItemsVisible(inactiveList, false)
                        }
                    }
                    // Old stoppage markers are removed before the rebuild, so markers are not
                    // doubled.
                    stoppageMarkers.forEach { marker ->
                        removeMarker(marker)
                    }
                    stoppageMarkers.clear()
                    // Stops are renumbered 1..n in list order before they are added, so the number
                    // on each icon matches its position.
                    playbackItem?.stoppages?.forEachIndexed { index, item ->
                        item.stopNo = (index + 1).toString()
                        addStoppageMarker(item, index + 1)
                    }
                    idleMarkers.forEach { marker ->
                        removeMarker(marker)
                    }
                    idleMarkers.clear()
                    // Idle markers are numbered from 1 within each trip, as in loadTripPlayback.
                    playbackItem?.trips?.forEach {
                        it.idle.forEachIndexed { index, item ->
                            item.idleNo =
                                (index + 1).toString()
                            addIdleMarker(item, index + 1)
                        }
                    }
                }
            }
        }
    }

    private fun startTimer(noOfMinutes: Int, binding: LayDialogElockUnlockOtpBinding) {
        // Minutes become milliseconds with one tick per second; for example 2 gives 120 000 ms.
        // The timer goes into the shared countDownTimer, so a cancel there stops it.
        countDownTimer = object : CountDownTimer(noOfMinutes * 60 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {}
        }.start()
    }

    // This part of the class holds the handlers for the overlay permission, date filter and
    // reload results, the vehicle info panel, the tooltip option menu and the map toggle icon.
    // Members used here but declared in other parts:
    //   private final boolean isGoogleMapsLiteInstalled()
    //   private final void setupShimmerPanel()
    //   private static final boolean onCameraMenuItemClick(String cameraTypeName, SingleVehicleActivity activity, VehicleInfo info, MenuItem item)
    //   private final void fetchTripDetails(long imeiNo)
    //   private final void updatePopUpWindow()
    //   private final void showOverlayPermissionDialog()
    //   private final void updateTooltipLayout(Configuration newConfig, View panelTooltipDetail)
    //   private final void showConfirmDialog()
    //   private final void resetState()
    // UI & State Management
    private var isFirstLoad: Boolean = true
    /**
     * mTimerViewModel and vehicleLatLng are plain holders with no reads in the code around them.
     */
    private lateinit var mTimerViewModel: TimerViewModel
    private var vehicleLatLng: LatLng? = null
    /**
     * Beans collected in arrival order for animation. segmentStartIndex and endIndex index into
     * it, and the pop-up window receives the whole list on hand-over.
     */
    private lateinit var alTooltipData: ArrayList<TooltipBean>
    private var dataTable: Hashtable<*, *>? = null
    private var selectedData: Any? = null
    /**
     * Loaded in onCreate. first decides whether the more-option dialog offers the map type entry;
     * second is the config that the map type dialog opens with.
     */
    private var mapTypePair: Pair<Boolean, MapTypeBean>? = null

    /**
     * Swaps the shimmer for the info view and then re-measures the sheet peek from the info view
     * once it has a height.
     */
    private fun showVehicleInfoPanel() {
        binding.customizeTooltip.shimmerLayout.visibility = View.GONE
        binding.customizeTooltip.vehicleInfo.root.visibility = View.VISIBLE
        binding.customizeTooltip.vehicleInfo.root.post {
            updateTooltipLayout(resources.configuration, binding.customizeTooltip.vehicleInfo.root)
        }
        binding.customizeTooltip.shimmerLayout.stopShimmer()
    }

    /**
     * Ids come from the more-option dialog. Nothing happens without a tooltipBean that has
     * vehicleInfo, and ids with no branch do nothing.
     */
    private fun moreOptionItemClick(optionItem: OptionMenuItem) {

        this@SingleVehicleActivity.tooltipBean?.let { tooltipBean ->
            val vehicleInfo = tooltipBean.vehicleInfo ?: return
            when (optionItem.id) {
                // The floating window needs draw-over-apps permission first; once it is granted,
                // updatePopUpWindow decides whether to hand over at once or ask.
                1 -> {

                    // The pop-up window draws over other apps, so the overlay permission must be
                    // granted first; the result comes back through overlaySettingsLauncher.
                    if (!Settings.canDrawOverlays(this)) {
                        showOverlayPermissionDialog()
                    } else
                        updatePopUpWindow()
                }

                2 -> {
                    val intent =
                        Intent(this@SingleVehicleActivity, AddGeofenceActivity::class.java)
                            .putExtra("isFromTracking", true)
                            .putExtra("toolTipModel", vehicleInfo)

                    startActivity(intent)
                }

                3 -> {
                    val intent = Intent(this@SingleVehicleActivity, AddPOIActivity::class.java)
                        .putExtra("poiDataIU", "insert")
                        .putExtra("isFromTracking", true)
                        .putExtra("toolTipModel", vehicleInfo)

                    startActivity(intent)
                }

                // Constants.loading is cleared before the share screen opens. Email and SMS flags
                // come from the more-options result, so they need intMoreOptionMenu's answer.
                4 -> {
                    Constants.loading = false
                    val intent = Intent(this@SingleVehicleActivity, ShareLocationActivity::class.java)
                        .putExtra("isEmail", mTooltipViewModel.singleVehicleOptionItem.configData.isEmailConfig)
                        .putExtra("isSMS", mTooltipViewModel.singleVehicleOptionItem.configData.isSmsConfig)
                        .putExtra("imeiNo", vehicleInfo.imeiNo.toString())
                        .putExtra("lat", vehicleInfo.lat)
                        .putExtra("long", vehicleInfo.lng)
                        .putExtra("vehicleId", vehicleId.toString())
                        .putExtra("vehicleType", vehicleType)
                        .putExtra("location", vehicleInfo.location)
                        .putExtra("is_from_multiple_vehicle", false)
                        .putExtra("vehicle_number", vehicleInfo.vehicleName)
                    startActivity(intent)
                }

                5 -> {
                    if (isNetworkAvailable()) {
                        val intent = Intent(this@SingleVehicleActivity, FindNearByActivity::class.java)
                            .putExtra("toolTipModel", this@SingleVehicleActivity.tooltipBean)

                        startActivity(intent)
                    } else
                        openNetworkSettings()
                }

                // Immobilize flags and type come from singleVehicleOptionItem. Offline, the
                // network settings open instead.
                6 -> {
                    if (isNetworkAvailable()) {
                        val intent =
                            Intent(this@SingleVehicleActivity, ImmobilizeActivity::class.java)
                        intent.apply {
                            putExtra("vehicleId", vehicleId)
                            putExtra("imeiNo", vehicleInfo.imeiNo.toString())
                            putExtra("vehicleNumber", vehicleInfo.vehicleName)
                            // Unlike the immobilize widget click, these flags come from the server
                            // config instead of fixed values.
                            putExtra("isImmobilize", mTooltipViewModel.singleVehicleOptionItem.configData.isImmobilize)
                            putExtra("isSecurity", mTooltipViewModel.singleVehicleOptionItem.configData.isSecurity)
                            putExtra("immobilizeTypeData", mTooltipViewModel.singleVehicleOptionItem.immobilizeType)
                        }
                        startActivity(intent)
                    } else
                        openNetworkSettings()
                }

                7 -> {
                    if (isNetworkAvailable()) {
                        val intent = Intent(this@SingleVehicleActivity, DoorActivity::class.java)
                        intent.apply {
                            putExtra("vehicleId", vehicleInfo.vehicleId)
                            putExtra("imeiNo", vehicleInfo.imeiNo)
                            putExtra("vehicleNumber", vehicleInfo.vehicleName)
                        }
                        startActivity(intent)
                    } else
                        openNetworkSettings()
                }

                8 -> {
                    val intent =
                        Intent(this@SingleVehicleActivity, MaintenanceDetailActivity::class.java)
                    intent.apply {
                        putExtra("vehicleId", vehicleInfo.vehicleId.toString())
                        putExtra("vehicleNumber", vehicleInfo.vehicleName)
                    }
                    startActivity(intent)
                }

                9 -> {
                    val intent =
                        Intent(this@SingleVehicleActivity, ExpenseDetailActivity::class.java)
                    intent.apply {
                        putExtra("isFromSingleVehicle", true)
                        putExtra("vehicleId", vehicleInfo.vehicleId)
                    }
                    startActivity(intent)
                }

                10 -> {

                    // With no video data, or with empty feature ids, the option does nothing.
                    val videoData = mTooltipViewModel.singleVehicleOptionItem.videoData ?: return
                    if (isNetworkAvailable()) {
                        if (videoData.cameraFeatureIds.isNullOrEmpty()) return
                        // Feature ids arrive comma-separated; "1,3" gives [1, 3], which is passed
                        // to the feature menu. Unlike the panel click, entries are not trimmed
                        // here.
                        val featureIds: List<String> = videoData.cameraFeatureIds!!.split(",")
                        val featureIdInt: ArrayList<Int> = arrayListOf<Int>()
                        for (featureId: String in featureIds) {
                            featureIdInt.add(featureId.toInt())
                        }

                        val cameraType = videoData.cameraTypeName
                        // Only MDVR and dashcam cameras show the menu; other camera types do
                        // nothing.
                        if (cameraType == Constants.CameraType.MDVR.cameraType || cameraType == Constants.CameraType.DASHCAM.cameraType) {
                            PopUpMenu.showFeatureMenu(this, R.menu.menu_camera_feature, binding.tooltipVehicleInfoToolbar.root, Gravity.END,
                                featureIdInt
                                ).setOnMenuItemClickListener { item ->
                                    onCameraMenuItemClick(cameraType, this@SingleVehicleActivity, vehicleInfo, item)
                                }
                        }
                    } else
                        openNetworkSettings()
                }

                11 -> {
                    try {
                        // Street View URI at the vehicle, for example
                        // google.streetview:cbll=12.5,77.6. The lite app is preferred when
                        // installed, and a missing app ends in the catch with a toast.
                        val uri = "google.streetview:cbll=" + vehicleInfo.lat + "," + vehicleInfo.lng
                        val gmmIntentUri = Uri.parse(uri)
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        mapIntent.setPackage(if (isGoogleMapsLiteInstalled()) "com.google.android.apps.mapslite" else "com.google.android.apps.maps")
                        startActivity(mapIntent)
                    } catch (e: Exception) {
                        showToast(getString(R.string.failed_to_open_google_maps))
                        e.printStackTrace()
                    }
                }

                12 -> {
                    // The trip answer decides between the start dialog and the running trip
                    // details.
                    fetchTripDetails(vehicleInfo.imeiNo)
                }

                13 -> {
                    val intent =
                        Intent(this@SingleVehicleActivity, OBDParameterActivity::class.java)
                    intent.putExtra("ObdParameterItem", vehicleId)
                    intent.putExtra("ObdParameterTitle", optionItem.name)
                    startActivity(intent)
                }

                14 -> {
                    val intent = Intent(this@SingleVehicleActivity, TPMSActivity::class.java)
                    intent.apply {
                        putExtra("vehicleId", vehicleInfo.vehicleId)
                    }
                    startActivity(intent)
                }
                19 -> {
                    val intent =
                        Intent(this@SingleVehicleActivity, TooltipWidgetArrangementActivity::class.java)
                    // Launched for a result so that a reload request from the arrangement screen
                    // reaches widgetArrangementLauncher.
                    widgetArrangementLauncher.launch(intent)
                }

                20 -> {

                    val intent =
                        Intent(this@SingleVehicleActivity, ScheduleCommandDetailActivity::class.java)
                    // Missing values fall back to 0.
                    intent.putExtra("companyId", this@SingleVehicleActivity.tooltipBean?.vehicleInfo?.companyId?:0)
                    intent.putExtra("isFromSingleVehicle", true)
                    intent.putExtra("vehicleId", this@SingleVehicleActivity.tooltipBean?.vehicleInfo?.vehicleId?:0)
                    intent.putExtra("gpsDeviceModelTypeId ", this@SingleVehicleActivity.tooltipBean?.vehicleInfo?.deviceTypeId?:0)
                    startActivity(intent)
                }

                // Offline, this branch shows a short error toast instead of opening the network
                // settings.
                16 -> {
                    if (isNetworkAvailable()) {
                        val intent = Intent(this@SingleVehicleActivity, SOCActivity::class.java)
                        intent.apply {
                            putExtra("SOCItem", this@SingleVehicleActivity.tooltipBean)
                            putExtra("SOCTitle", optionItem.name)
                        }
                        startActivity(intent)
                    } else
                        showShortToast(getString(R.string.lbl_err_api))
                }

                17 -> {
                    if (isNetworkAvailable()) {
                        val intent =
                            Intent(this@SingleVehicleActivity, BootActivity::class.java)
                        intent.apply {
                            putExtra("vehicleId", vehicleId)
                            putExtra("imeiNo", vehicleInfo.imeiNo.toString())
                            putExtra("vehicleNumber", vehicleInfo.vehicleName)
                            putExtra("isBoot", mTooltipViewModel.singleVehicleOptionItem.configData.isBoot)
                        }
                        startActivity(intent)
                    } else
                        openNetworkSettings()
                }

                18 -> {
                    if (isNetworkAvailable()) {
                        val intent =
                            Intent(this@SingleVehicleActivity, Live2g4gImagesActivity::class.java)
                        intent.apply {
                            putExtra("vehicleId", vehicleId)
                            putExtra("imeiNo", vehicleInfo.imeiNo.toString())
                        }
                        startActivity(intent)
                    } else
                        openNetworkSettings()
                }

                21 -> {
                    // Changing the map provider restarts this screen with the same intent.
                    MapChangeSheet {
                        finish()
                        startActivity(intent)
                    }.show(supportFragmentManager, "MapChange")
                }

                22 -> {
                    // Does nothing until mapTypePair has been loaded in onCreate.
                    mapTypePair?.let {
                        showMapTypeDialog(it.second as MapTypeBean)
                    }

                }
        }
            }
    }


    /**
     * Turning follow on also leaves playback mode, unlocks the camera and resets the lock icon.
     * Turning it off changes only the follow icon.
     */
    private fun updateMapToggleIcon() {
        binding.tooltipMapButtons.ivCameraFollow.setImageResource(
            if (isCameraFollowing) R.drawable.ic_camera_follow else R.drawable.ic_camera_unfollow
        )

        if (isCameraFollowing) {
            isFromPlayback = false
            isCameraLocked = false
            isAnimateOnCurrentLocation = false
            binding.tooltipMapButtons.ivCameraLock.setImageResource(R.drawable.lock_unlock)
        }
    }


    private var currentZoom = 0f
    /**
     * Reads the opening model, creates the tables and lists that later code expects to exist,
     * registers with the pop-up window and attaches every CustomizeTooltip callback.
     * customizeTooltip must already exist.
     */
    private fun initTooltip() {
        mTooltipViewModel = ViewModelProvider(this).get(TooltipViewModel::class.java)
        // Marks overlays usable; onPlaybackClick moves the camera back only when this is set.
        isOverlayReady = true
        // When true, the first showVehicleTooltip takes over the floating window's collected
        // beans.
        isPendingPopupRefresh = intent?.getBooleanExtra("openFromWindow", false) ?: false

        val model = intent?.let {
            // getSerializableExtra with a class argument exists from API 33. Older versions cast,
            // and a wrong type gives null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("openTooltipModel", LiveTrackingModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializableExtra("openTooltipModel") as? LiveTrackingModel
            }
        }
        model?.let {
            setActionBarTitle(it.vehicleNumber)
            updateVehicleStatusColor(it.vehicleStatus)
            expired = it.isExpire
            vehicleId = it.vehicleId
            setTitle(it.vehicleNumber)
            vehicleType = it.vehicleType
            vehicleNumber = it.vehicleNumber
            sessionHelper.isSmooth
            // An opening model means the vehicle has a known position, which turns on bean
            // collection in showVehicleTooltip.
            hasPosition = true
            latitude = it.lat
            longitude = it.lon
            // Info stays hidden when this vehicle is already shown in the popup window
            isInfoVisible = vehicleId != 0 && vehicleId != VTSApplication.getInstance().popUpWindow?.vehicleId
        }

        // These must exist before the first bean: updateVehicleAngle uses the tables, and
        // showVehicleTooltip and startSmoothTimer use the lists.
        htLastLatLng = Hashtable()
        htPrevAngle = Hashtable()
        alTooltipData = ArrayList()
        alDummyLatLng = ArrayList()
        val popUpWindow = VTSApplication.getInstance()
            .popUpWindow
        if (popUpWindow != null) {
            // Clicks in the shared window now reach this activity; onDestroy sets the field back
            // to null.
            popUpWindow.clickIntegration = this

        }

        binding.card.setOnClickListener {
            showLoading()
            if (hasPosition) {
                CoroutineScope(Dispatchers.Main).launch {
                    // The delay suspends on the main thread, so the loading state can be drawn
                    // before the map app opens.
                    delay(100)
                    // Loading is hidden before the external map app takes over.
                    hideLoading()
                    openMapLocation(latitude, longitude, Utility(this@SingleVehicleActivity))
                }
            }
        }

        // The widget value sets the badge: "on" or "off", in any letter case, show the matching
        // icon, and any other value hides it.
        customizeTooltip.setOnImmobilize { widget ->
            when (widget.value.lowercase(Locale.ENGLISH)) {
                "on" -> {
                    binding.tooltipMapButtons.immobilizeStatusLayout.visibility = View.VISIBLE
                    binding.tooltipMapButtons.ivImmobilizeStatus.setImageResource(R.drawable.ic_immobilize_on)
                }

                "off" -> {
                    binding.tooltipMapButtons.immobilizeStatusLayout.visibility = View.VISIBLE
                    binding.tooltipMapButtons.ivImmobilizeStatus.setImageResource(R.drawable.ic_immobilize_off)

                }

                else -> {
                    binding.tooltipMapButtons.immobilizeStatusLayout.visibility = View.GONE
                }
            }
        }
        customizeTooltip.setOnSensorClick {
            // Copies a maps link with the current coordinates, such as ...q=12.5,77.6. The toast
            // shows even if no clipboard service exists.
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText(
                "Map",
                "http://maps.google.com/maps?q=" + latitude + "," + longitude
            )
            clipboard?.setPrimaryClip(clip)
            showShortToast(getString(R.string.location_copied))

        }

        //tooltip immobilize
        customizeTooltip.setOnImmobilizeClick {
            // The immobilize widget always sends isImmobilize true and isSecurity false, unlike
            // option 6, which reads the server config.
            logFirebaseAppFeaturesEvent("tooltip_detail_widget", "tooltip_immobilize_widget", "2032")

            tooltipBean?.vehicleInfo?.let { vehicleData ->
                if (isNetworkAvailable()) {
                    val intent = Intent(this@SingleVehicleActivity, ImmobilizeActivity::class.java).apply {
                        putExtra("vehicleId", vehicleId)
                        putExtra("imeiNo", vehicleData.imeiNo.toString())
                        putExtra("vehicleNumber", vehicleData.vehicleName)
                        putExtra("isImmobilize", true)
                        putExtra("isSecurity", false)
                    }
                    startActivity(intent)
                } else {
                    openNetworkSettings()
                }
            }
        }

        //tooltip door
        customizeTooltip.setOnDoorClick {
            logFirebaseAppFeaturesEvent("tooltip_detail_widget", "tooltip_door_widget", "2032")

            tooltipBean?.vehicleInfo?.let { vehicleData ->
                if (isNetworkAvailable()) {
                    val intent = Intent(this@SingleVehicleActivity, DoorActivity::class.java).apply {
                        putExtra("vehicleId", vehicleData.vehicleId)
                        putExtra("imeiNo", vehicleData.imeiNo)
                        putExtra("vehicleNumber", vehicleData.vehicleName)
                    }
                    startActivity(intent)
                } else {
                    openNetworkSettings()
                }
            }
        }

        //tooltip boot
        customizeTooltip.setOnBootClick {
            logFirebaseAppFeaturesEvent("tooltip_detail_widget", "tooltip_boot_widget", "2032")

            tooltipBean?.vehicleInfo?.let { vehicleData ->
                if (isNetworkAvailable()) {
                    val intent = Intent(this@SingleVehicleActivity, BootActivity::class.java).apply {
                        putExtra("vehicleId", vehicleId)
                        putExtra("imeiNo", vehicleData.imeiNo.toString())
                        putExtra("vehicleNumber", vehicleData.vehicleName)
                        putExtra("isBoot", true)
                    }
                    startActivity(intent)
                } else {
                    openNetworkSettings()
                }
            }
        }

        //tooltip buzzer
        customizeTooltip.setOnBuzzerClick {
            logFirebaseAppFeaturesEvent("tooltip_detail_widget", "tooltip_buzzer_widget", "2032")

            tooltipBean?.vehicleInfo?.let { vehicleData ->
                if (isNetworkAvailable()) {
                    val intent =
                        Intent(this@SingleVehicleActivity, BuzzerActivity::class.java).apply {
                            putExtra("vehicleId", vehicleId)
                            putExtra("imeiNo", vehicleData.imeiNo.toString())
                            putExtra("vehicleNumber", vehicleData.vehicleName)
                            putExtra("isBoot", true)
                        }
                    startActivity(intent)
                } else {
                    openNetworkSettings()
                }
            }
        }

        //tooltip video
        customizeTooltip.setOnPanelClick { option ->

            val videoData = mTooltipViewModel.singleVehicleOptionItem.videoData
            // Without video data the tap does nothing.
            if (videoData != null) {

                if (isNetworkAvailable()) {
                    // Comma-separated entries that do not parse as an Int are skipped, so a null
                    // or empty value gives an empty list. For example "1, 2" gives [1, 2].
                    val cameraIds = videoData.cameraFeatureIds.orEmpty().split(",").mapNotNull { it.trim().toIntOrNull() }
                    // cameraIds is built but the branches below choose screens from the tapped
                    // option and the camera type only.
                    val cameraType = videoData.cameraTypeName
                    val deviceType = videoData.deviceType
                    val modelId = videoData.modelId

                    cameraType.replace(" ", "")

                    // Show different dialogs based on camera type
                    when {
                        // Camera types other than these three do nothing.
                        cameraType == Constants.CameraType.MDVR.cameraType || cameraType == Constants.CameraType.DASHCAM.cameraType || cameraType == Constants.CameraType.DUALCAMAPI.cameraType -> {

                            val vehicleData = tooltipBean?.vehicleInfo

                            if (vehicleData != null ) {

                                // Vehicles that do not allow telematics get a toast and no screen.
                                if (vehicleData.isTelematicsAllow){
                                    val intent = when (option) {
                                        // live video
                                        4109, 4112 -> {
                                            when (cameraType) {
                                                Constants.CameraType.MDVR.cameraType -> Intent(
                                                    this,
                                                    LiveVideoPortraitActivity::class.java
                                                ).apply {
                                                    putExtra(
                                                        "toolTipModel",
                                                        mTooltipViewModel.singleVehicleOptionItem
                                                    )
                                                    // Non-zero secondary vehicle id and IMEI are sent in
                                                    // place of the vehicle's own.
                                                    putExtra("vehicleId", if (vehicleData.secondaryVehicleId != 0) vehicleData.secondaryVehicleId else vehicleData.vehicleId)
                                                    putExtra("imeiNo", if (vehicleData.secondaryVehicleImeiNo != 0L) vehicleData.secondaryVehicleImeiNo else vehicleData.imeiNo)
                                                    putExtra("camera_type", cameraType)
                                                    putExtra("device_type", deviceType)
                                                    putExtra("streaming_duration", videoData.streamingDuration)
                                                    putExtra("model_id", modelId)
                                                    putExtra("streaming_type", videoData.streamingProtocol)
                                                }

                                                Constants.CameraType.DASHCAM.cameraType -> Intent(
                                                    this, DashCamVideoActivity::class.java
                                                ).apply {
                                                    putExtra(
                                                        "toolTipModel",
                                                        mTooltipViewModel.singleVehicleOptionItem
                                                    )
                                                    putExtra("vehicleId", if (vehicleData.secondaryVehicleId != 0) vehicleData.secondaryVehicleId else vehicleData.vehicleId)
                                                    putExtra("imeiNo", if (vehicleData.secondaryVehicleImeiNo != 0L) vehicleData.secondaryVehicleImeiNo else vehicleData.imeiNo)
                                                    putExtra("camera_type", cameraType)
                                                    putExtra("device_type", deviceType)
                                                    putExtra("streaming_duration", videoData.streamingDuration)
                                                    putExtra("model_id", modelId)
                                                }

                                                Constants.CameraType.DUALCAMAPI.cameraType -> {

                                                    // Create and show bottom sheet
                                                    videoDurationSheet?.dismiss()
                                                    // Unlike the MDVR and dashcam branches, the video list
                                                    // opens with the primary vehicleId, never the
                                                    // secondary one.
                                                    videoDurationSheet = VideoDurationBottomSheet(createVideoSecondListener(vehicleData))

                                                    // Show the bottom sheet
                                                    videoDurationSheet?.show(
                                                        supportFragmentManager, "VideoDurationBottomSheet"
                                                    )
                                                    // The sheet replaces a screen here, so null skips
                                                    // startActivity.
                                                    null
                                                }

                                                else -> null
                                            }
                                        }

                                        // snapshot
                                        4110, 4113 -> {

                                            when (cameraType) {
                                                Constants.CameraType.MDVR.cameraType -> Intent(
                                                    this, LiveVideoSnapshotActivity::class.java
                                                ).apply {
                                                    putExtra(
                                                        "toolTipModel",
                                                        mTooltipViewModel.singleVehicleOptionItem
                                                    )
                                                    putExtra("vehicleId", if (vehicleData.secondaryVehicleId != 0) vehicleData.secondaryVehicleId else vehicleData.vehicleId)
                                                    putExtra("imeiNo", if (vehicleData.secondaryVehicleImeiNo != 0L) vehicleData.secondaryVehicleImeiNo else vehicleData.imeiNo)
                                                }

                                                Constants.CameraType.DASHCAM.cameraType -> Intent(
                                                    this, DashCamSnapshotActivity::class.java
                                                ).apply {
                                                    putExtra(
                                                        "toolTipModel",
                                                        mTooltipViewModel.singleVehicleOptionItem
                                                    )
                                                    putExtra("vehicleId", if (vehicleData.secondaryVehicleId != 0) vehicleData.secondaryVehicleId else vehicleData.vehicleId)
                                                    putExtra("imeiNo", if (vehicleData.secondaryVehicleImeiNo != 0L) vehicleData.secondaryVehicleImeiNo else vehicleData.imeiNo)
                                                }

                                                // The dual-cam snapshot screen gets only the primary
                                                // vehicleId.
                                                Constants.CameraType.DUALCAMAPI.cameraType -> Intent(
                                                    this, DualCamApiSnapShotActivity::class.java
                                                ).apply {
                                                    putExtra(
                                                        "vehicleId",
                                                        vehicleData.vehicleId
                                                    )

                                                }

                                                else -> null
                                            }
                                        }

                                        // recording
                                        4111 -> {
                                            when (cameraType) {
                                                Constants.CameraType.DASHCAM.cameraType -> Intent(
                                                    this, DashCamRecordActivity::class.java
                                                ).apply {
                                                    putExtra(
                                                        "toolTipModel",
                                                        mTooltipViewModel.singleVehicleOptionItem
                                                    )
                                                    putExtra("vehicleId", if (vehicleData.secondaryVehicleId != 0) vehicleData.secondaryVehicleId else vehicleData.vehicleId)
                                                    putExtra("imeiNo", if (vehicleData.secondaryVehicleImeiNo != 0L) vehicleData.secondaryVehicleImeiNo else vehicleData.imeiNo)
                                                }

                                                else -> null
                                            }
                                        }

                                        else -> null
                                    }

                                    // Options and camera types without a matching branch leave the
                                    // intent null and open nothing.
                                    intent?.let {
                                        startActivity(it)
                                    }

                                }
                                else {
                                    showShortToast(getString(R.string.telematics_not_allowed))
                                }

                            }

                        }
                    }
                } else {
                    openNetworkSettings()
                }

            }

        }

        customizeTooltip.setOnConsumptionClick { tooltipBean ->
            if (tooltipBean.verifyGeofence) {
                // The geofence check answers through LiveData. The progress HUD stays up until it
                // answers, and any result other than Success inside or Error only hides the HUD.
                val insideGeofence = mTooltipViewModel.getIsVehicleInsideGeofence(
                    tooltipBean.vehicleInfo?.vehicleId ?: 0, tooltipBean.vehicleInfo?.imeiNo ?: 0L
                )
                showProgressHud()
                insideGeofence.observe(this) { result ->
                    hideProgressHud()
                    // The lock command goes only for a vehicle inside its geofence.
                    if (result is Result.Success && result.data.isInsideGeofence) sendELockRequest(tooltipBean)
                    else if (result is Result.Error) result.showResultError(this)
                }
            } else {
                // Without geofence verification the unlock path starts at once.
                sendELockRequest(tooltipBean)
            }

        }

        customizeTooltip.setOnLastUpdatedClick {
            // Passes the vehicleInfo itself as tooltipWidgetData to the lock history screen.
            it.vehicleInfo?.let { dvaDeviceInfo ->
                val intent = Intent(this@SingleVehicleActivity, ELockHistoryActivity::class.java)
                intent.putExtra("tooltipWidgetData", dvaDeviceInfo)
                intent.putExtra("vehicle_id", vehicleId)
                intent.putExtra("vehicle_number", vehicleNumber)
                startActivity(intent)
            }
        }

        //tooltip carbon
        customizeTooltip.setOnCarbonClick {
            // The carbon and remaining widgets open detail screens with the tapped widget; the
            // IMEI is added only when vehicleInfo is loaded.
            val intent = Intent(this@SingleVehicleActivity, TooltipWidgetDetailActivity::class.java)
            intent.putExtra("tooltipWidgetData", it)
            intent.putExtra("vehicle_id", vehicleId)
            intent.putExtra("vehicle_number", vehicleNumber)
            val dvaDeviceInfo = tooltipBean?.vehicleInfo
            if (dvaDeviceInfo != null) {
                intent.putExtra("imeiNo", dvaDeviceInfo.imeiNo)
            }
            startActivity(intent)
        }

        //tooltip remaining
        customizeTooltip.setOnRemainingClick {
            val intent = Intent(this@SingleVehicleActivity, BatteryUsageActivity::class.java)
            intent.putExtra("tooltipWidgetData", it)
            intent.putExtra("vehicle_id", vehicleId)
            intent.putExtra("vehicle_number", vehicleNumber)
            val dvaDeviceInfo = tooltipBean?.vehicleInfo
            if (dvaDeviceInfo != null) {
                intent.putExtra("imeiNo", dvaDeviceInfo.imeiNo)
            }
            startActivity(intent)
        }

        //tooltip recharge
        customizeTooltip.setOnRefillClick { widget ->
            lastTooltipBean?.widgetTooltipData?.find { it.widgets?.contains(widget) == true }?.let { onWidgetClick(it) }
        }
    }

    private var selectedObject: Any? = null
    private var hasPendingAction: Boolean = false
    private var isLiveTracking: Boolean = true

    /**
     * Toggles today's path view. Entering locks the camera, stops following and loads the day's
     * replay. Leaving unlocks, resumes following and returns the camera to cameraLatLng.
     */
    private fun onPlaybackClick(view: View) {
        isAutoCenter = false
        // With a pending action, the vehicle marker is removed and the flag cleared first.
        if (hasPendingAction) {
            hasPendingAction = false
            removeMarker(vehicleMarker)
        }
        if (!isFromPlayback) {
            isCameraLocked = true
            loadTripPlayback()
            isFromPlayback = true
            isCameraFollowing = false
            updateMapToggleIcon()
            binding.tooltipMapButtons.iconThree.setImageResource(R.drawable.ic_playback_stop)
        } else {
            isFromPlayback = false
            isCameraLocked = false
            isCameraFollowing = true
            binding.tooltipMapButtons.iconThree.setImageResource(R.drawable.ic_playback_start)
            updateMapToggleIcon()
            // The camera returns only when overlays were marked ready in initTooltip.
            if (isOverlayReady) {
                moveCameraToLatLng(cameraLatLng!!)
            }
        }
    }

    /**
     * Routes the toolbar menu button through the dispatcher, so it behaves like a back press.
     */
    private fun onBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Hides the marker detail panel opened by the playback marker callback.
     */
    private fun hideInfoPanel(view: View) {
        binding.playbackStoppage.root.visibility = View.GONE
    }

    /**
     * MQTT updates enter showVehicleTooltip through here.
     */
    private fun onCopyTooltipClick(copyTooltipData: TooltipBean) {
        showVehicleTooltip(copyTooltipData)
    }

    /**
     * Asks for the vehicle's current trip. A trip_id in the answer becomes currentTooltipPosition,
     * and onComplete picks the dialog.
     */
    private fun fetchTripDetails(imeiNo: Long) {
        if (isNetworkAvailable()) {
            showProgress()
            apiService.getCurrentTripPlayback(
                imeiNo, sessionHelper.userId, Constants.getProjectId()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(response: ApiResponse<JsonObject>) {
                        // The progress is hidden before the answer is read, so the dialog shown in
                        // onComplete is not covered.
                        hideProgress()
                        if (response.data != null) {
                            response.data?.run {
                                if (this.has("trip_id"))
                                    currentTooltipPosition = this.get("trip_id").asInt
                            }
                        }
                    }

                    // The branch runs after onSuccess. The trip id is not reset here, so a
                    // response without trip_id keeps the earlier value. A value of 0 loads the
                    // trip start dialog; any other value shows the running trip.
                    override fun onComplete() {
                        super.onComplete()
                        if (currentTooltipPosition == 0)
                            showTripClassificationDialog(tooltipBean)
                        else
                            tooltipBean?.vehicleInfo?.let { fetchTripClassification(it) }
                    }
                })
        } else openNetworkSettings()
    }

    /**
     * With lines already drawn, it only shows or hides them by isAutoRefreshing. Otherwise, with
     * the setting on, it feeds every path point to drawPathSegment and, at the last point, draws
     * the remaining points as one line, dotted for private mode.
     */
    private fun drawTripPaths() {
        try {
            if (polygonList.size > 0) {
                polygonList.forEach {
                    setPolylineVisibility(it, isAutoRefreshing)
                }
            } else {
                if (infoItems.size > 0 && isAutoRefreshing) {
                    for (cardTripIndex: Int in infoItems.indices) {
                        // initialLatLng and currentPath are set after each call, so each point
                        // becomes the previous point for the next one.
                        drawPathSegment(infoItems[cardTripIndex] as TripWisePlaybackItem.Trip.Path)
                        initialLatLng =
                            (infoItems[cardTripIndex] as TripWisePlaybackItem.Trip.Path).position()
                        currentPath = infoItems[cardTripIndex] as TripWisePlaybackItem.Trip.Path
                        if (infoItems.size - 1 == cardTripIndex) {
                            // Cleared before the final line is stored, so a later run starts
                            // fresh.
                            initialLatLng = null
                            currentPath = null
                            polygonList.add(
                                if ((infoItems[cardTripIndex] as TripWisePlaybackItem.Trip.Path).isPrivateMode) {
                                    addDottedPolyline(
                                        R.color.private_mode_path, 20, currentPathPoints
                                    )
                                } else {
                                    addPolyLine(Color.BLUE, 8, currentPathPoints)
                                }
                            )
                            // Points are cleared only after the final line has been drawn from
                            // them.
                            currentPathPoints.clear()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Drawn only when show_idle is true and the idle minutes reach the idle setting. With a
     * setting of 15, 15 minutes passes and 12 does not. A failure is printed and that marker is
     * skipped.
     */
    private fun addIdleMarker(idleItem: TripWisePlaybackItem.Trip.Idle, index: Int) {
        if ((settingsJson.has("show_idle") && (settingsJson.get("show_idle").asBoolean) && settingsJson.has(
                "idle"
            ) && (Utility.parseTimeToMinutes(idleItem.duration)) >= (settingsJson.get("idle").asInt))
        ) {
            try {
                // The number is the index the caller passes, so idle numbering restarts at 1 for
                // each trip.
                idleItem.idleNo = index.toString()
                // PlayBackMarkerDetail carries the type string "typeIdle", which the marker click
                // callback switches on.
                val marker = addPlaybackMarker(
                    PlayBackMarkerDetail(
                        idleItem.idleMillis,
                        "typeIdle", idleItem.idleNo.toInt(), idleItem, index.toString()
                    ),
                    idleItem.position(),
                    imageHelper.getIdleIcon(
                        idleItem.idleNo,
                        idleItem.duration,
                        false
                    ),
                    0.5f,
                    0.5f,
                    0f
                )
                idleItem.marker = marker
                idleMarkers.add(marker)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Maps a camera menu item to a screen for the camera type: live video for MDVR or dashcam,
     * recording for dashcam only, snapshot for MDVR or dashcam. Any other pair opens nothing.
     * Every path returns true, so the menu treats the click as handled.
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

        // All three screens get the same extras: the more-options result, vehicle id and IMEI.
        activity.startActivity(
            i.putExtra("toolTipModel", model.singleVehicleOptionItem)
                .putExtra("vehicleId", info.vehicleId)
                .putExtra("imeiNo", info.imeiNo)
        )
        return true
    }

    /**
     * Builds categoryIds for getCategoryIds. Intervals 3000, 5000 and 10000 on categories 7, 8 and
     * 9 give 5000 to "7,8" and 10000 to "9". Entries are only added or replaced, so an interval
     * that later disappears keeps its old ids.
     */
    private fun groupRefreshableWidgets(widgetTooltipData: ArrayList<WidgetTooltipData>?) {
        widgetTooltipData?.let { itWidgetTooltipData ->

            // Normalize interval to minimum 5 seconds
            itWidgetTooltipData.forEach {
                // The 5000 ms floor is written back into the widget objects themselves.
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
     * Builds one parking entry and posts the toggle. On success it updates the icon and the
     * session's parked id list, which onClick reads to pick the next toggle.
     */
    private fun updateParkingStatus(
        isParking: Boolean,
        vehicleInfo: VehicleInfo,
        isImmobilize: Boolean
    ) {
        val parkingObjectDetail = ParkingObjectDetail().apply {
            objectId = vehicleInfo.vehicleId
            objectName = vehicleInfo.vehicleName
            isParkingStatus = isParking
            lat = vehicleInfo.lat
            lon = vehicleInfo.lng
            imeiNo = vehicleInfo.imeiNo.toString()
        }

        // Offline, nothing is posted and the network settings open.
        if (isNetworkAvailable()) {
            showProgress()
            apiService.setParkingV2(
                BaseParameter.toJsonObject(
                    Pair("fcm_key", sessionHelper.getFcmToken()),
                    Pair(
                        "vehicle_data",
                        BaseParameter.buildParkingArray(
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
                        updateFavoriteIcon(isParking)
                        val helper = SessionHelper.getInstance(this@SingleVehicleActivity)
                        val parkedVehicleIds =
                            helper.getParkingObjectIds().toMutableList() as ArrayList<String?>
                        // Parking adds the id; unparking removes it, and removing an absent id
                        // leaves the list as it was.
                        if (isParking) parkedVehicleIds.add(vehicleInfo.vehicleId.toString()) else parkedVehicleIds.remove(
                            vehicleInfo.vehicleId.toString()
                        )
                        helper.setParkingObjectIds(parkedVehicleIds)
                    }
                })
        } else openNetworkSettings()
    }

    /**
     * The centre uses the filled background only when a validity text is known. Status strings
     * other than the four listed leave both drawables untinted.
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

        // Matching ignores letter case through the English locale, so "Running" and "RUNNING"
        // match.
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

        // The same side drawable instance serves as background for both the start and the end
        // view.
        binding.tooltipVehicleInfoToolbar.viewStatusCenter.background = vehicleStatusDrawable
        binding.tooltipVehicleInfoToolbar.viewStatusStart.background = statusSideDrawable
        binding.tooltipVehicleInfoToolbar.viewStatusEnd.background = statusSideDrawable
    }

    /**
     * Needs show_stoppage true and a stoppage threshold; halts shorter than the threshold in
     * minutes are skipped. stopNo must already be numeric, as both callers set it.
     */
    private fun addStoppageMarker(stoppage: TripWisePlaybackItem.Stoppage, index: Int) {
        if ((settingsJson.has("show_stoppage") && (settingsJson.get("show_stoppage")).asBoolean)
            && settingsJson.has("stoppage")
        ) {
            val stopTime =
                (Utility.parseTimeToMinutes(stoppage.halt))
            try {
                if (stopTime >= (settingsJson.get("stoppage")).asInt) {
                    val marker = addPlaybackMarker(
                        PlayBackMarkerDetail(
                            stoppage.arrivalMillis,
                            "typeStop",
                            stoppage.stopNo.toInt(),
                            stoppage, index.toString()
                        ),
                        stoppage.position(),
                        imageHelper.getStopIcon(stoppage.stopNo),
                        0.5f,
                        0.5f,
                        0f
                    )
                    stoppage.marker = marker
                    stoppageMarkers.add(marker)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Unlike idle and stop markers there is no duration threshold, only the show flag. inactiveNo
     * must be numeric.
     */
    private fun addInactiveMarker(inactive: TripWisePlaybackItem.Inactive, index: Int) {
        if (settingsJson.has("show_inactive") && (settingsJson.get("show_inactive")).asBoolean) {
            try {
                val marker = addPlaybackMarker(
                    PlayBackMarkerDetail(
                        inactive.inactiveMillis,
                        "typeInactive",
                        inactive.inactiveNo.toInt(),
                        inactive, index.toString()
                    ),
                    inactive.position(),
                    imageHelper.getInactiveIcon(
                        inactive.inactiveNo,
                        inactive.duration, false
                    ),
                    0.5f,
                    0.5f, 0f
                )
                inactive.marker = marker
                inactiveList.add(marker)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * htPrevAngle and htLastLatLng hold the last heading and position per vehicle id, for
     * updateVehicleAngle. initTooltip creates them.
     */
    private lateinit var htPrevAngle: Hashtable<Int, Float>
    private lateinit var htLastLatLng: Hashtable<Int, LatLng>

    /**
     * Picks the unlock path from string flags in this order: keypad, Bluetooth, OTP, default
     * authentication, then a direct unlock. Only the first flag equal to "true" counts.
     */
    internal fun sendELockRequest(tooltipBean: TooltipBean) {
        if (tooltipBean.isKeypad == "true") {
            val vehicle = tooltipBean.vehicleInfo ?: return
            KeypadBottomSheet(vehicle.vehicleId).show(supportFragmentManager, "AuthenticationBottomSheet")
        } else if (tooltipBean.isBluetoothAvailable == "true") {
            val vehicleItem = tooltipBean.vehicleInfo ?: return
            val bundle = Bundle().apply {
                putSerializable(
                    "vehicleData", VehicleItem(
                        vehicleId = vehicleItem.vehicleId,
                        vehicleName = vehicleItem.vehicleName.orEmpty(),
                        deviceCode = vehicleItem.deviceCode,
                        lockData = tooltipBean.lockData,
                        macId = tooltipBean.macId
                    )
                )
            }
            ELockFragment().apply { arguments = bundle }
                .show(supportFragmentManager, "Elock")
        } else if (tooltipBean.isOtpVerify == "true") {
            val vehicleItem = tooltipBean.vehicleInfo ?: return
            // Only the OTP request goes out here; the dialog opens from the elockOtpLiveData
            // observer once the request succeeds.
            mTooltipViewModel.sendElockAuthenticationOtp(vehicleItem.vehicleId)
            hideProgress()
        } else if (tooltipBean.isDefaultElockAuthentication == "true") {
            authenticationSheet =
                AuthenticationBottomSheet { _, _ ->
                    val vehicleItem = tooltipBean.vehicleInfo ?: return@AuthenticationBottomSheet
                    // Both values the sheet passes are ignored; the unlock goes out without OTP.
                    mTooltipViewModel.applyElockUnlockCommand(
                        vehicleItem.vehicleId,
                        vehicleItem.imeiNo,
                        "Off",
                        false,
                        0
                    )
                    hideProgress()
                }
            authenticationSheet?.show(supportFragmentManager, "AuthenticationBottomSheet")
        } else {
            val vehicleItem = tooltipBean.vehicleInfo ?: return
            mTooltipViewModel.applyElockUnlockCommand(
                vehicleItem.vehicleId,
                vehicleItem.imeiNo,
                "Off",
                false,
                0
            )
            hideProgress()
        }

    }

    /**
     * Replaces the reported angle with the bearing from the last stored position when the vehicle
     * moved; a bearing of -90 becomes 270. A vehicle that did not move and reports 0 keeps its
     * previous heading. The first bean only stores its angle.
     */
    private fun updateVehicleAngle(tooltipBean: TooltipBean) {
        try {
            tooltipBean.vehicleInfo?.let {
                var angle = it.angle
                if (htLastLatLng.containsKey(it.vehicleId)) {
                    var distance = Utility.calculateHaversineKm(
                        htLastLatLng[it.vehicleId]!!.latitude,
                        it.lat, htLastLatLng[it.vehicleId]!!.longitude, it.lng
                    )

                    if (distance > 0.0) {
                        angle = Utility.getBearing(
                            htLastLatLng[it.vehicleId],
                            it.position
                        )
                        if (angle < 0) {
                            angle += 360F
                        }
                        htPrevAngle[it.vehicleId] = angle

                    } else {
                        // Vehicle has not moved: keep the previous heading when none is reported
                        if (angle == 0f) {
                            angle = htPrevAngle[it.vehicleId]!!
                        }
                        if (angle < 0) {
                            angle += 360F
                        }
                    }
                } else {
                    htPrevAngle[it.vehicleId] = angle
                }
                // The position is stored after the angle is computed, so the next bean measures
                // from this one.
                htLastLatLng[it.vehicleId] = it.position
                it.angle = angle
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Hands this vehicle to the shared window. An empty window, vehicleId 0, takes it at once and
     * this screen resets; another vehicle asks first; the same vehicle does nothing.
     */
    private fun updatePopUpWindow() {
        val isEmptyTooltip = VTSApplication.getInstance().popUpWindow?.vehicleId == 0
        val popUpWindow = VTSApplication.getInstance().popUpWindow
        if (isEmptyTooltip) {
            popUpWindow?.showTooltipWindow(tooltipBean, alTooltipData)
            resetState()
        } else if (popUpWindow?.vehicleId != vehicleId) {
            showConfirmDialog()
        }

    }

    /**
     * Changes icon and rotation of the existing marker in place; with no marker nothing changes.
     * isStatusChange forces the running icon.
     */
    private fun updateVehicleMarker(tooltipBean: TooltipBean, isStatusChange: Boolean = false) {
        tooltipBean.vehicleInfo?.let {
            var vehicleStatus = it.vehicleStatus
            if (isStatusChange) {
                if (it.vehicleStatus.equals("RUNNING", true))
                    vehicleStatus = it.vehicleStatus
                else vehicleStatus = "RUNNING"
            }
            val vehicleBitmap = imageHelper.getVehicleMarkerBitmap(
                this@SingleVehicleActivity,
                sessionHelper.isLoadMarkerFromUrl(),
                it.vehicleType,
                vehicleStatus
            )
            when (VTSApplication.getInstance().getMapProvider()) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    if (vehicleMarker != null) {
                        (vehicleMarker as Marker).setIcon(
                            BitmapDescriptorFactory.fromBitmap(vehicleBitmap)
                        )
                        (vehicleMarker as Marker).setRotation(
                            if (Utility.isNonRotatingVehicle(it.vehicleType)) 0f else it.angle
                        )
                    }
                }

                MapProvider.MAP_PROVIDER_OSM -> {
                    vehicleMarker?.let { marker ->
                        (marker as? org.osmdroid.views.overlay.Marker)?.let { mapMarker ->
                            mapMarker.setIcon(
                                BitmapDrawable(resources, vehicleBitmap)
                            )
                            // osmdroid gets 360 minus the angle, so 90 becomes 270; non-rotating
                            // types get 360.
                            mapMarker.setRotation(
                                360 - (if (Utility.isNonRotatingVehicle(it.vehicleType)) 0f else it.angle)
                            )
                        }
                    }
                }
            }

        }
    }

    private fun updateFavoriteIcon(isCheck: Boolean) {
        if (isCheck) {
            binding.tooltipMapButtons.favoriteIcon.setImageResource(R.drawable.v8)
        } else {
            binding.tooltipMapButtons.favoriteIcon.setImageResource(R.drawable.u8)
        }
    }

    /**
     * Parked state comes from the session list of vehicle ids stored as strings.
     */
    private fun updateFavoriteState(vehicleId: Int) {
        updateFavoriteIcon(SessionHelper.getInstance(this).getParkingObjectIds().contains(vehicleId.toString()))
    }

    /**
     * Explains why overlay permission is needed. Button handling lives in
     * SingleVehicleAlertButtonsListener, and a failure to show is printed.
     */
    private fun showOverlayPermissionDialog() {
        try {
            DialogUtil.showCancelableAlert(this,
                getString(R.string.VB),
                getString(R.string.WB),
                getString(R.string.bo),
                getString(R.string.L9),
                false,
                SingleVehicleAlertButtonsListener(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens this app's overlay permission page only when it is not granted. The return is handled
     * by overlaySettingsLauncher.
     */
    internal fun handleActivityResultConfirmation() {
        if (!Settings.canDrawOverlays(this@SingleVehicleActivity)) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:$packageName")
            )
            overlaySettingsLauncher.launch(intent)
        }
    }

    private var formattedAddress: String? = ""
    /**
     * Entry point for every new bean, polled or MQTT. After filling the panels it either collects
     * the bean for animation or, when info is hidden, redraws the marker at once. Any exception
     * shows a toast, and loading is hidden in every case.
     */
    private fun showVehicleTooltip(tooltipBean: TooltipBean) {
        try {
            customizeTooltip.setData(tooltipBean)

            val vehicleInfo = tooltipBean.vehicleInfo ?: return
            updateVehicleStatusColor(vehicleInfo.vehicleStatus)

            if (vehicleInfo.vehicleStatus.contains("running", ignoreCase = true)) {
                binding.tooltipVehicleInfoToolbar.runningIndicator.visibility = View.VISIBLE
            } else {
                binding.tooltipVehicleInfoToolbar.runningIndicator.visibility = View.GONE
            }

            if (vehicleInfo.vehicleStatus.contains("stop", ignoreCase = true)) {
                binding.tooltipMapButtons.stoppageButton.visibility = View.VISIBLE
                // The parking icon is refreshed only while the vehicle is stopped.
                updateFavoriteState(vehicleInfo.vehicleId)
            } else {
                binding.tooltipMapButtons.stoppageButton.visibility = View.GONE
            }

            binding.tooltipVehicleInfoToolbar.nameView.text = vehicleInfo.vehicleName
            binding.tooltipVehicleInfoToolbar.dateView.text = vehicleInfo.dataReceivedTime
            binding.tooltipVehicleInfoToolbar.tvMsgStatus.text = vehicleInfo.msgStatus
            binding.tooltipVehicleInfoToolbar.timeView.text = vehicleInfo.tripDuration
            binding.tooltipVehicleInfoToolbar.tvTripDistance.text =
                "${vehicleInfo.tripDistance} ${vehicleInfo.distanceUnit}"
            binding.tooltipVehicleInfoToolbar.iconImage.setImageResource(ImageHelper.getModeImage(vehicleInfo.modeId))

            loadTooltipImage(vehicleInfo.vehicleImage)

            binding.titleText.text = vehicleInfo.speed.toString()
            binding.subtitleText.text = vehicleInfo.speedUnit.toString()
            this.tooltipBean = tooltipBean
            latitude = vehicleInfo.lat
            longitude = vehicleInfo.lng
            speedUnit = vehicleInfo.speedUnit.toString()
            // The distance unit is the part of the speed unit before "/"; "Km/h" gives "Km".
            distanceUnit = speedUnit.split("/")[0]
            updateVehicleAngle(tooltipBean)
            // Opened from the floating window: its list is taken over once. Both the window's
            // tooltipList and currentTooltip must be present at that moment.
            if (isPendingPopupRefresh) {
                updateTooltipData(
                    VTSApplication.getInstance().popUpWindow?.tooltipList!!,
                    VTSApplication.getInstance().popUpWindow?.currentTooltip!!
                )

                isPendingPopupRefresh = false
                formattedAddress = tooltipBean.vehicleInfo?.dataReceivedTime
                showVehicleTooltipTime(tooltipBean.vehicleInfo?.dataReceivedTime)
            } else {
                // Otherwise a marker is created only if none exists yet.
                showDefaultMarker()
            }
            vehicleType = vehicleInfo.vehicleType

            if(isInfoVisible){
                if (hasPosition) {
                    endLatLng = lastPosition
                    lastPosition = vehicleInfo.position

                    // A bean is collected only when both its position and its time differ from the
                    // previous one. A repeat only updates the marker in place while fewer than two
                    // beans exist.
                    if (endLatLng != null) {
                        if (endLatLng != vehicleInfo.position && dataReceivedMillis != vehicleInfo.dataReceivedMillisUtc) {
                            alTooltipData.add(tooltipBean)
                            dataReceivedMillis = vehicleInfo.dataReceivedMillisUtc
                        }else{
                            if (alTooltipData.size < 2){
                                showVehicleTooltipTime(tooltipBean.vehicleInfo?.dataReceivedTime)
                                formattedAddress = tooltipBean.vehicleInfo?.dataReceivedTime
                                updateVehicleMarker(tooltipBean)
                            }
                        }
                    } else {
                        // First bean: collected and shown without animation.
                        if (alTooltipData.size == 0) {
                            dataReceivedMillis = vehicleInfo.dataReceivedMillisUtc
                            alTooltipData.add(tooltipBean)
                            updateVehicleMarker(tooltipBean)
                            showVehicleTooltipTime(tooltipBean.vehicleInfo?.dataReceivedTime)
                            formattedAddress = tooltipBean.vehicleInfo?.dataReceivedTime
                        }
                    }
                    // With two or more beans and no animation running, the next uncollected pair
                    // is animated.
                    if (alTooltipData.size > 1 && isAutoCenter == true) {
                        if (alTooltipData.size > endIndex + 1) {
                            currentIndex = 0
                            // endIndex 0 means nothing has been animated yet, so the first pair is
                            // 0 and 1.
                            if (endIndex == 0){
                                endIndex++
                            }
                            val startVehicleInfo = alTooltipData[segmentStartIndex].vehicleInfo ?: return
                            val endVehicleInfo = alTooltipData[endIndex].vehicleInfo ?: return

                            // Intermediate points between the two positions, used for smooth marker movement
                            alDummyLatLng =
                                getIntermediatePoints(startVehicleInfo.position, endVehicleInfo.position)

                            // The cap below means a gap of 40 s still animates in 10 s, so the
                            // marker catches up quickly.
                            var timeDiff =
                                endVehicleInfo.dataReceivedMillisUtc - startVehicleInfo.dataReceivedMillisUtc
                            val maxTimeDiffMillis = 10000L // Set a maximum time difference (10 seconds)

                            if (timeDiff >= maxTimeDiffMillis) {
                                timeDiff = maxTimeDiffMillis
                            }

                            // Calculate the interval
                            val interval = timeDiff / alDummyLatLng.size
                            // True whenever more than two points were made and the gap is
                            // positive; with two points 5000 is not below 5000. The end bean's
                            // angle and the running icon are applied first.
                            if (interval < timeDiff / 2){
                                updateVehicleMarker(alTooltipData[endIndex], true)
                                showVehicleTooltipTime(tooltipBean.vehicleInfo?.dataReceivedTime)
                                formattedAddress = tooltipBean.vehicleInfo?.dataReceivedTime
                            }
                            // A step of 1 ms or less, such as equal times, skips the animation and
                            // leaves isAutoCenter set.
                            if (interval > 1) {
                                if (isCameraAnimating && isCameraFollowing){
                                    animateCameraWithCameraPosition(alTooltipData[segmentStartIndex].vehicleInfo?.position ?: LatLng(0.0,0.0),
                                        SphericalUtil.computeHeading(alTooltipData[segmentStartIndex].vehicleInfo?.position,alTooltipData[endIndex].vehicleInfo?.position).toFloat(),
                                        getZoomLevel(15.6f))
                                }
                                // Cleared so later beans are only collected until the chain
                                // reaches them, instead of starting a second timer.
                                isAutoCenter = false
                                startSmoothTimer(interval)
                            }
                        } else {
                            // Every collected bean is already animated: only the marker and the
                            // time are refreshed.
                            showVehicleTooltipTime(tooltipBean.vehicleInfo?.dataReceivedTime)
                            formattedAddress = tooltipBean.vehicleInfo?.dataReceivedTime
                            updateVehicleMarker(tooltipBean)
                        }
                    }
                } else {
                    // Without an opening model every bean is collected, extends the trail by one
                    // segment and replaces the marker.
                    alTooltipData.add(tooltipBean)
                    addPolylineSegment(tooltipBean)
                    removeMarker(vehicleMarker)
                    val bitmap = imageHelper.getVehicleMarkerBitmap(
                        this,
                        sessionHelper.isLoadMarkerFromUrl(),
                        vehicleInfo.vehicleType,
                        vehicleInfo.vehicleStatus
                    )
                    vehicleMarker = addMarker(
                        vehicleInfo.position,
                        bitmap!!,
                        0.5f,
                        0.5f,
                        if (Utility.isNonRotatingVehicle(vehicleInfo.vehicleType)) 0.0f else vehicleInfo.angle
                    )
                    showVehicleTooltipTime(tooltipBean.vehicleInfo?.dataReceivedTime)
                    formattedAddress = tooltipBean.vehicleInfo?.dataReceivedTime

                    // The camera is centred unless locked, and cameraLatLng remembers where for
                    // the follow toggle.
                    if (!isCameraLocked) {
                        animateCameraToLatLng(vehicleInfo.position)
                        cameraLatLng = vehicleInfo.position
                    }
                }
            }else{
                // Info hidden: the marker is redrawn at the new spot and nothing is collected.
                removeMarker(vehicleMarker)
                val bitmap = imageHelper.getVehicleMarkerBitmap(
                    this,
                    sessionHelper.isLoadMarkerFromUrl(),
                    vehicleInfo.vehicleType,
                    vehicleInfo.vehicleStatus
                )
                vehicleMarker = addMarker(
                    vehicleInfo.position,
                    bitmap!!,
                    0.5f,
                    0.5f,
                    if (Utility.isNonRotatingVehicle(vehicleInfo.vehicleType)) 0.0f else vehicleInfo.angle
                )

                showVehicleTooltipTime(tooltipBean.vehicleInfo?.dataReceivedTime)
                formattedAddress =  tooltipBean.vehicleInfo?.dataReceivedTime

                if (!isCameraLocked) {
                    animateCameraToLatLng(vehicleInfo.position)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            showToast("Error in Tooltip")
        } finally {
            hideLoading()
        }
    }

    /**
     * Joins each position to the one before. The first call only stores the start, so n positions
     * give n - 1 segments.
     */
    private fun addPolylineSegment(item: TooltipBean) {
        item.vehicleInfo?.let { vehicleInfo ->
            previousSegmentEnd?.let { previousLatLng ->
                val polyline = addPolyLine(
                    previousLatLng,
                    vehicleInfo.position,
                    Color.BLUE,
                    8
                )
                polylineList.add(polyline)
            }
            previousSegmentEnd = vehicleInfo.position
        }
    }

    /**
     * Posts so the view's measured height is current when the margins are computed.
     */
    private fun updateTooltipLayout(
        newConfig: Configuration,
        panelTooltipDetail: View,
        ) {
        panelTooltipDetail.post {
            applyTooltipMargins(
                newConfig,
                panelTooltipDetail,
            )
        }
    }

    /**
     * Peek height is the panel height plus 16 dp; a 200 px panel at density 2 gives 232 px. The
     * map's bottom padding is that minus 4 dp, so 224 px. Card and panel sit margin_map_controls
     * above the peek.
     */
    private fun applyTooltipMargins(
        newConfig: Configuration,
        panelTooltipDetail: View,
    ) {
        val marginInDp = 16f
        val startMargin = 4f
        val marginInPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            marginInDp,
            resources.displayMetrics
        ).roundToInt()

        val startMarginPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            startMargin,
            resources.displayMetrics
        ).roundToInt()

        bsTooltip.peekHeight = marginInPx + panelTooltipDetail.height
        val bottomMargin = marginInPx + panelTooltipDetail.height

        binding.tooltipVehicleInfoToolbar.root.post {
            setMapPadding(bottomMargin, startMarginPx)
        }

        // tooltip margins
        val cardParams = binding.card.layoutParams as ConstraintLayout.LayoutParams
        // The card gets the end margin and the panel the start margin, both lifted above the sheet
        // peek.
        val m = resources.getDimension(R.dimen.margin_map_controls).toInt()
        cardParams.setMargins(0, 0, m, bsTooltip.peekHeight + m)
        binding.card.layoutParams = cardParams

        // panel margins
        val panelParam =
            binding.panel.layoutParams as ConstraintLayout.LayoutParams
        panelParam.setMargins(
            m,
            0,
            0,
            bsTooltip.peekHeight + m
        )
        binding.panel.layoutParams = panelParam
    }

    private fun setMapPadding(
        bottomMarginInPx: Int,
        marginInPx: Int
    ) {
        // Top padding equals the toolbar height, so map controls and centring stay below the
        // toolbar.
        updateMapPadding(
            0,
            binding.tooltipVehicleInfoToolbar.root.height,
            0,
            bottomMarginInPx - marginInPx
        )
    }

    /**
     * Creates the marker only when none exists, so later calls do nothing once a marker is on the
     * map. The camera jumps to the vehicle using its angle as bearing.
     */
    private fun showDefaultMarker() {
        tooltipBean?.vehicleInfo?.let { vehicleInfo ->
            if (vehicleMarker == null) {
                val bitmap = imageHelper.getVehicleMarkerBitmap(
                    context = this,
                    isLoadFromUrl = sessionHelper.isLoadMarkerFromUrl(),
                    vehicleType = vehicleInfo.vehicleType,
                    status = vehicleInfo.vehicleStatus
                )

                animateCameraWithCameraPosition(vehicleInfo.position, vehicleInfo.angle)

                vehicleMarker = addMarker(
                    vehicleInfo.position,
                    bitmap!!, 0.5f,
                    0.5f,
                    if (Utility.isNonRotatingVehicle(vehicleInfo.vehicleType)) 0.0f else vehicleInfo.angle,
                )

                // Remembered so the follow toggle and leaving playback can return here.
                cameraLatLng = vehicleInfo.position
            }
        }
    }

    /**
     * Converts each geofence's points to LatLng and draws it with its own colours. An exception
     * stops the remaining geofences.
     */
    private fun drawGeofences(list: ArrayList<GeofenceDataBean>) {
        try {
            for (bean in list) {
                val geotype = bean.geotype
                val region = bean.region
                val latLngList = ArrayList<LatLng>()
                for (geopoint in bean.geopoint) {
                    latLngList.add(LatLng(geopoint.lat, geopoint.lon))
                }
                drawGeofence(
                    latLngList,
                    region,
                    geotype,
                    bean.fillColor,
                    bean.strokeColor
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private var tripClassificationDialog: AlertDialog? = null
    private var locationDialog: AlertDialog? = null
    private var valuePair: Pair<*, *>? = null
    private var videoDurationBottomSheet: VideoDurationBottomSheet? = null
    private var tripPolyline: Any? = null
    private var selectedText: String? = null

    /**
     * Asks whether to replace the vehicle in the shared window; if the window has no vehicle name,
     * no dialog appears. Yes hands over this bean and the collected list, then resets this screen;
     * offline it only toasts.
     */
    private fun showConfirmDialog() {
        try {
            val vehicleName = VTSApplication.getInstance().popUpWindow?.vehicleName ?: return

            DialogUtil.showCancelableAlert(
                this,
                vehicleName,
                "${getString(R.string.confirm_message_prefix)} ${VTSApplication.getInstance().popUpWindow?.vehicleName} ${getString(R.string.confirm_message_suffix)} ?",
                getString(R.string.yes),
                getString(R.string.no),
                false,
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onPositiveClick() {
                        if (isNetworkAvailable()) {
                            VTSApplication.getInstance().popUpWindow?.showTooltipWindow(
                                tooltipBean,
                                alTooltipData
                            )
                            resetState()
                        } else {
                            showToast(this@SingleVehicleActivity.getString(R.string.network_not_available))
                        }
                    }

                    override fun onNegativeClick() {}
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Connects the client and listens for connectivity broadcasts to reconnect. onPause
     * unregisters, so each resume registers exactly once.
     */
    private fun registerNetworkReceiver() {
        mqttHelper?.connect()
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // From API 26 on the receiver is registered as not exported.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            registerReceiver(mNetworkChangeReceiver, filter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mNetworkChangeReceiver, filter)
        }
    }

    /**
     * Asks for confirmation with the vehicle's location. Yes calls fetchTripClassification for it.
     */
    private fun showLocationDialog() {
        val vehicleInfo = tooltipBean?.vehicleInfo ?: return
        val builder = CustomAlertDialogBuilder(this)
        builder.setTitle(getString(R.string.location_dialog_title))
        builder.setMessage(
            getString(R.string.location_label) + " : " + vehicleInfo.location
        )
        builder.setCancelable(false)
        builder.setNegativeButton(getString(R.string.no)) { dialog, _ -> dialog.dismiss() }
        builder.setPositiveButton(getString(R.string.yes)) { dialog, _ ->
            fetchTripClassification(vehicleInfo)
        }
        locationDialog = builder.create()
        locationDialog?.show()
    }

    /**
     * The first point only starts currentPathPoints. After that, a point where both it and the
     * previous point are private draws a dotted piece, flushes the collected solid line and clears
     * it. Every point is then collected.
     */
    private fun drawPathSegment(pathItem: TripWisePlaybackItem.Trip.Path) {
        try {
            val currentLatLng = LatLng(pathItem.lat, pathItem.lon)

            if (initialLatLng == null) currentPathPoints.add(currentLatLng)
            if (initialLatLng != null) {
                if (pathItem.isPrivateMode && currentPath!!.isPrivateMode) {

                    polylineList.add(
                        addDottedLine(
                            initialLatLng!!,
                            currentLatLng,
                            R.color.private_mode_path,
                            20
                        )
                    )

                    polylineList.add(
                        addPolyLine(
                            Color.BLUE,
                            8,
                            currentPathPoints
                        )
                    )
                    currentPathPoints.clear()
                }
                currentPathPoints.add(currentLatLng)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests details of the trip in currentTooltipPosition. Success closes the start dialog and
     * shows the details; an unsuccessful answer changes nothing here.
     */
    private fun fetchTripClassification(info: VehicleInfo) {
        if (isNetworkAvailable()) {
            showProgress()
            apiService.getTripClassificationDetail(
                info.imeiNo,
                currentTooltipPosition,
                info.location,
                sessionHelper.userId, Constants.getProjectId()
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<TripClasiificationDetailItem>>(this) {
                    override fun onSuccess(response: ApiResponse<TripClasiificationDetailItem>) {
                        if (response.isSuccess) {
                            this@SingleVehicleActivity.tripClassificationDialog?.dismiss()
                            (response.data as TripClasiificationDetailItem?)?.let { item ->
                                showTripDetailDialog(
                                    item
                                )
                            }
                        }
                    }
                })
        } else {
            openNetworkSettings()
        }
    }

    // Category 60 holds the map widget settings; widget 311 toggles the share button
    private fun applyWidgetSettings(data: TooltipBean) {
        // Each lookup finds category 60 again; a missing category or widget leaves its setting
        // unchanged.
        val widget = data.widgetTooltipData?.find { it.categoryId == 60 }
            ?.widgets?.find { it?.widgetId == 311 }
        // Without widget 311, the share button keeps the visibility set in onCreate.
        if (widget != null) {
            binding.tooltipMapButtons.btnShare.isVisible = (widget.value == "true")
        }
        // Widget 310 feeds isShimmerActive and widget 314 historyEnabled, both passed to the
        // more-option dialog.
        data.widgetTooltipData?.find { it.categoryId == 60 }?.widgets?.find { it?.widgetId == 310 }
            ?.let { isShimmerActive = it.value == "true" }
        data.widgetTooltipData?.find { it.categoryId == 60 }?.widgets?.find { it?.widgetId == 314 }
            ?.let { historyEnabled = it.value == "true" }
    }

    /**
     * Stops the animation, removes trail lines and clears collected beans and indexes, so the next
     * bean starts a new collection. Geofences and playback markers are removed only when a vehicle
     * marker existed, which showDefaultMarker then recreates.
     */
    private fun resetState() {

        // With info hidden, later beans only move the marker until something sets this again.
        isInfoVisible = false
        isAutoCenter = true
        currentLatLng = null
        cancelSubscription()
        tripPolyline?.let {
            removePolyline(it)
            tripPolyline = null
        }
        polylineList.forEach { polyline ->
            removePolyline(polyline)
        }
        pendingOverlay?.let {
            removePolyline(it)
            pendingOverlay = null
        }
        polylineList.clear()
        trailPoints.clear()
        alTooltipData.clear()
        alDummyLatLng.clear()

        firstLatLng = null
        lastKnownLatLng = null
        lastPosition = null
        endLatLng = null
        // endIndex 0 makes the next animation start from the first pair again.
        endIndex = 0
        currentIndex = 0

        vehicleMarker?.let {
            removeMarker(it)
            vehicleMarker = null
            removeAllGeofences()
            clearMarkers()
            showDefaultMarker()
        }
    }

    /**
     * Shows or hides each marker without removing it, so the same markers can be shown again
     * later.
     */
    private fun setItemsVisible(items: ArrayList<Any>, isShow: Boolean) {
        items.forEach {
            setMarkerVisible(it, isShow)
        }
    }

    /**
     * OTP dialog. Submit starts disabled, a completed OTP enables it and any edit disables it
     * again. Tapping the title resends the OTP, clears the field and restarts the countdown.
     */
    private fun showOtpDialog(tooltipBean: TooltipBean) {
        val builder = CustomAlertDialogBuilder(this)
        val popDialogBinding = LayDialogElockUnlockOtpBinding.inflate(LayoutInflater.from(this))
        otpAlertDialog = builder.create()
        otpAlertDialog?.setView(popDialogBinding.root)
        builder.setCancelable(true)
        // The countdown goes into the shared static timer, so the resend path can cancel it.
        countDownTimer = SingleVehicleCountDownTimer(30000, popDialogBinding, this).start()
        popDialogBinding.otpView.apply {
            setOnClickListener {
                popDialogBinding.otpView.requestFocus()
            }
        }
        // Submit stays disabled until the OTP view reports a complete code.
        popDialogBinding.submitButton.apply {
            isEnabled = false
            setTextColor(ContextCompat.getColor(this@SingleVehicleActivity, welratec.trakzee.R.color.disabled_text))
        }

        popDialogBinding.otpView.apply {
            setOtpCompletionListener { otp ->
                otpCode = otp ?: ""
                popDialogBinding.submitButton.apply {
                    isEnabled = true
                    setTextColor(ContextCompat.getColor(this@SingleVehicleActivity, welratec.trakzee.R.color.enabled_text))
                    setOnClickListener { v: View? ->
                        if (otpCode.trim().equals("", ignoreCase = true)) {
                            showToast(getString(R.string.enter_otp))
                        } else {
                            // The unlock goes out with OTP verification on and the typed code as
                            // an Int.
                            tooltipBean.vehicleInfo?.let { item->
                                mTooltipViewModel.applyElockUnlockCommand(
                                    item.vehicleId,
                                    item.imeiNo,
                                    "Off", true,
                                    otpCode.toInt()
                                )
                                showProgress()
                            }

                        }
                    }
                }

            }

            // Any text change disables submit, even when the change fills the code. Re-enabling
            // relies on the completion listener.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Editing the OTP disables submit until the completion listener enables it again
                    popDialogBinding.submitButton.apply {
                        isEnabled = false
                        setTextColor(ContextCompat.getColor(this@SingleVehicleActivity, welratec.trakzee.R.color.disabled_text))
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }

        // Resend: the code is cleared and the countdown restarts, so an old code cannot be
        // submitted with the new one.
        popDialogBinding.titleText.setOnClickListener {
            isPanelExpanded = true
            popDialogBinding.submitButton.apply {
                isEnabled = false
                setTextColor(ContextCompat.getColor(this@SingleVehicleActivity, welratec.trakzee.R.color.disabled_text))
            }
            tooltipBean.vehicleInfo?.let { item->
                mTooltipViewModel.sendElockAuthenticationOtp(item.vehicleId)
                showProgress()
            }

            popDialogBinding.otpView.text?.clear()
            // The running countdown is cancelled before a new one replaces it, so only one ticks.
            countDownTimer?.cancel()
            countDownTimer = SingleVehicleCountDownTimer(30000, popDialogBinding, this).start()
        }
        otpAlertDialog?.show()
    }

    private fun requestLocationPermission() {
        locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Without fine location it explains and then asks. With it, it fetches the current location;
     * in follow mode it marks a pending action that the location and tooltip callbacks finish.
     */
    private fun checkLocationPermission() {
        if (!Utility.instance.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            DialogUtil.showSingleButtonAlert(this@SingleVehicleActivity, getString(R.string.gps_location_permission), getString(R.string.location_permission_message), getString(R.string.allow), true, object : DialogUtil.AlertButtonDialogInterface {
                override fun onButtonClick() {
                    this@SingleVehicleActivity.requestLocationPermission()
                }
            })
        } else {
            getCurrentLocation(isAnimateOnCurrentLocation)
            if (isFollowVehicle) {
                showProgress()
                hasPendingAction = true
            }
        }
    }

    /**
     * Converts the metres between two points by distanceUnit. 1500 m gives 1.5 for km and about
     * 0.93 for miles. Any other unit returns nautical miles at once, without the float rounding
     * below.
     */
    internal fun computeDistance(sourceLatLng: LatLng, destinationLatLng: LatLng): Double {
        val distance = SphericalUtil.computeDistanceBetween(sourceLatLng, destinationLatLng)
        val distanceKm = when {
            distanceUnit.equals("km", ignoreCase = true) -> distance / 1000 // Kilometers
            distanceUnit.equals("miles", ignoreCase = true) -> distance / 1609.34 // Miles
            else -> return distance * 0.000539957 // Nautical miles
        }
        // Rounding through Float trims the value to float precision.
        return distanceKm.toFloat().toDouble()
    }

    /**
     * Start-trip dialog. Its title shows the vehicle location, the radio group sets the unit, the
     * first button closes it and the second starts the trip.
     */
    private fun showTripClassificationDialog(tooltipBean: TooltipBean?) {
        val builder: AlertDialog.Builder = CustomAlertDialogBuilder(this)
        val binding = LayTripClassificationStartBinding.inflate(LayoutInflater.from(this))

        val alertDialog = builder.create()
        alertDialog.setView(binding.root)
        alertDialog.setCancelable(true)
        binding.radioGroup.setOnCheckedChangeListener { group, id: Int ->
            this@SingleVehicleActivity.onUnitRadioChanged(group, id)
        }
        tooltipBean?.vehicleInfo?.let { binding.titleText.text = it.location }
        binding.firstButton.setOnClickListener { v ->
            this@SingleVehicleActivity.onDialogCloseClick(v)
        }
        binding.secondButton.setOnClickListener { v ->
            this@SingleVehicleActivity.onStartTripClick(binding, tooltipBean)
        }
        // Stored so a successful start or detail answer can dismiss it.
        tripClassificationDialog = alertDialog
        tripClassificationDialog?.show()
    }

    // region Properties
    private var startIndex = 0
    private var isMarkerUpdating = false
    private var selectedItem: Any? = null

    // The map goes into the screen's frame
    override fun getMapLayoutId(): Int = binding.frame.id

    /**
     * Handles the location options row. Ids 1 to 5 each log an event first; any other id does
     * nothing.
     */
    override fun onOptionClick(optionId: Int) {
        when (optionId) {
            1 -> {
                trackEvent("tooltip_location_option", "tooltip_find_near_by", "2032")
                // Find nearby needs location enabled; otherwise the location dialog shows.
                if (isLocationEnabled){
                    startActivity(Intent(this, FindNearByActivity::class.java).putExtra("toolTipModel",tooltipBean?.vehicleInfo))
                }else{
                    showLocationDialog()
                }
            }
            2 -> {
                trackEvent("tooltip_location_option", "tooltip_street_view", "2032")
                tooltipBean?.vehicleInfo?.let { vehicleInfo ->
                    try {
                        // Same Street View launch as option 11, with the lite app preferred.
                        val uri = "google.streetview:cbll=" + vehicleInfo.lat + "," + vehicleInfo.lng // StreetView coordinates
                        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

                        // Set the appropriate Google Maps app package
                        val packageName = if (isGoogleMapsLiteInstalled()) {
                            "com.google.android.apps.mapslite"
                        } else {
                            "com.google.android.apps.maps"
                        }

                        mapIntent.setPackage(packageName)

                        startActivity(mapIntent)
                    } catch (ex: Exception) {
                        showToast(getString(R.string.error_no_google_maps_app))
                        ex.printStackTrace()
                    }
                }
            }
            3 -> {
                trackEvent("tooltip_location_option", "tooltip_add_geofence", "2032")
                startActivity(Intent(this, AddGeofenceActivity::class.java).putExtra("isFromTracking", true)
                    .putExtra("toolTipModel",tooltipBean?.vehicleInfo))
            }
            4 -> {
                trackEvent("tooltip_location_option", "tooltip_add_address", "2032")
                startActivity(Intent(this, AddPOIActivity::class.java).putExtra("poiDataIU", "insert").putExtra("isFromTracking", true)
                    .putExtra("toolTipModel",tooltipBean?.vehicleInfo))
            }
            5 -> {
                trackEvent("tooltip_location_option", "tooltip_driver_navigate", "2032")
                openMapLocation(latitude,longitude,Utility(this))
            }
        }
    }

    /**
     * Disposes the latest smooth interval. Calling it with no timer, or a second time, has no
     * effect.
     */
    fun cancelSubscription() {
        if (connectionDisposable != null) connectionDisposable!!.dispose()
    }
    //endregion
    fun isPlaybackFinished(): Boolean = isCameraLocked

    fun isSmoothPlaying(): Boolean = isCameraFollowing

    /**
     * Sets isCameraLocked; true stops new positions from moving the camera.
     */
    fun setTrackingPaused(s: Boolean) {
        this.isCameraLocked = s
    }
    /**
     * Overwrites the index that getCurrentIndex returns.
     */
    fun setCurrentIndex(s_index: Int) {
        this.currentIndex = s_index
    }

    /**
     * Sets isCameraFollowing; the camera-idle callback passes false.
     */
    fun setTooltipEnabled(s: Boolean) {
        this.isCameraFollowing = s
    }

    /**
     * Names this screen for user action logging.
     */
    override fun getDefaultActionItem(): UserActionItem = UserActionItem("Single Vehicle Screen Tooltip")

    /**
     * Applies one live fix to a copy of lastTooltipBean and shows the copy on the UI thread.
     * Before the first poll there is no bean, so messages are dropped.
     */
    override fun onLiveDataReceived(response: MqttLiveData) {
        lastTooltipBean?.let { oldBean ->
            // Create an independent copy of the existing bean
            val updatedBean = TooltipBean()
            // Lists are new ArrayLists over the same elements, and vehicleInfo is a copy, so the
            // polled bean keeps its own values.
            oldBean.sensorData?.let { updatedBean.sensorData = ArrayList(it) }
            updatedBean.vehicleInfo = oldBean.vehicleInfo?.copy()
            oldBean.widgetTooltipData?.let { updatedBean.widgetTooltipData = ArrayList(it) }
            oldBean.obdParameterData?.let { updatedBean.obdParameterData = ArrayList(it) }
            oldBean.socData?.let { updatedBean.socData = ArrayList(it) }
            updatedBean.options = ArrayList(oldBean.options)

            // Modify the copied bean
            updatedBean.vehicleInfo?.apply {
                // Both the local and the UTC time take the message time.
                angle = response.angle
                lat = response.latlng.lat
                lng = response.latlng.lng
                speed = response.speed
                vehicleStatus = response.status
                dataReceivedMillis = response.timeInMillis
                dataReceivedMillisUtc = response.timeInMillis
                currentLatLng = LatLng(response.latlng.lat, response.latlng.lng)
                // Recorded so a later poll that is not newer keeps this live position.
                this@SingleVehicleActivity.dataReceivedTime = response.timeInMillis
                // "Stopped" becomes "stop" so the status checks that match "stop" also apply.
                if (vehicleStatus.equals("Stopped", true))
                    vehicleStatus = "stop"
            }

            // Update UI if needed
            runOnUiThread {
                // The update reaches the UI through runOnUiThread.
                onCopyTooltipClick(updatedBean)
            }
        }
    }

    override fun onConnectionLost(disconnectByUser: Boolean) {
        // Reconnect only when the connection dropped on its own and the network is back
        if (!disconnectByUser && NetworkHelper.isInternetAvailable(this)) {
            // Reconnects with the existing client and its settings.
            mqttHelper?.connect()
        }
    }

    /**
     * Fetches today's replay, flattens trip paths into infoItems, drops the first and last
     * stoppage, numbers and places markers, sorts trips by start and draws the paths. The loading
     * shown here is not hidden in this method.
     */
    private fun loadTripPlayback() {
        calendarFrom.set(Calendar.SECOND, 0)
        showLoading()
        val startMillis = DateUtility.startOfToday().timeInMillis
        val endMillis = DateUtility.endOfToday().timeInMillis
        val timeZoneId = helper.timeZone
        // The range runs from the start to the end of today.
        val service = apiService.getReplay(helper.userId, vehicleId, Constants.getProjectId(), startMillis, endMillis,"NO")
        service.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<TripWisePlaybackItem>>(this) {
                override fun onSuccess(response: ApiResponse<TripWisePlaybackItem>) {
                    try {
                        if (response.data != null) {
                            response.data?.let { playbackItem = it }
                            infoItems.clear()
                            playbackItem?.let {
                                it.trips?.let { trips ->
                                    val paths = trips.flatMap { trip -> trip.path }
                                    infoItems.addAll(paths)
                                }
                            }
                            // Drop the first and last stoppage of the day
                            playbackItem?.stoppages?.let { stoppages ->
                                if (stoppages.size > 1) {
                                    // With 5 stoppages, stops 2 to 4 remain and are renumbered 1
                                    // to 3; with 2, both are removed; with 1, it stays.
                                    stoppages.removeAt(0)
                                    stoppages.removeAt(stoppages.size - 1)
                                }
                            }
                            // Without any path point no markers or lines are drawn, even when
                            // stoppages exist.
                            if (infoItems.size > 0) {
                                playbackItem?.trips?.forEach {
                                    it.idle.forEachIndexed { index, idle ->
                                        addIdleMarker(idle, index + 1)
                                    }
                                }
                                playbackItem?.stoppages?.forEachIndexed { index, stoppage ->
                                    stoppage.stopNo = (index + 1).toString()
                                    addStoppageMarker(stoppage, index + 1)
                                }
                                playbackItem?.inactive?.forEachIndexed { index, inactive ->
                                    inactive.inactiveNo = (index + 1).toString()
                                    addInactiveMarker(inactive, index + 1)
                                }
                                // Sorting happens after infoItems was filled, so the drawn path
                                // keeps the response order.
                                Collections.sort(playbackItem!!.trips) { trip1, trip2 -> trip1.startMillis.compareTo(trip2.startMillis) }
                                drawTripPaths()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }
    //endregion
    private fun loadSettings(): JsonObject {
        // Empty or unreadable saved settings give an empty object. Every show_* flag then reads as
        // absent, and the marker adders draw nothing.
        return try {
            if(helper.getPlayBackSettings().length > 0) JsonParser.parseString(helper.getPlayBackSettings()).asJsonObject  else JsonObject()
        } catch (e: Exception) {
            e.printStackTrace()
            JsonObject()
        }

    }

    // endregion
    private fun onDialogCloseClick(view: View) {
        // Closes the start-trip dialog without sending anything.
        tripClassificationDialog?.dismiss()
    }

    private fun onUnitRadioChanged(group: RadioGroup, checkedId: Int) {
        // Radio ids other than the two units leave tripDistanceUnitMode unchanged. 0 means
        // kilometres and 1 means miles.
        val unitMode = when (checkedId) {
            R.id.first_option -> 0
            R.id.second_option -> 1
            else -> return
        }
        tripDistanceUnitMode = unitMode
    }
    // region Tooltip Data Handling
    override fun onWidgetClick(widgetData: WidgetTooltipData) {
        // Negative ids and a few positive category ids open dedicated screens. The rest log an
        // analytics name when one is known and open the generic detail screen.
        when (widgetData.categoryId) {

            -2 -> {
                val intent = Intent(this@SingleVehicleActivity, TPMSActivity::class.java).putExtra("vehicleId", vehicleId)
                startActivity(intent)
                trackEvent("tooltip_detail_widget", "tooltip_tpms_detail", "2032")
            }

            -1 -> {
                trackEvent("tooltip_detail_widget", "tooltip_engine_parameter_detail", "2032")
                val obdIntent = Intent(this@SingleVehicleActivity, OBDParameterActivity::class.java)
                    .putExtra("ObdParameterItem", vehicleId).putExtra("ObdParameterTitle",Utility.translateLabel("2032",
                        widgetData.label))
                startActivity(obdIntent)
            }

            117 -> {
                val obdIntent = Intent(this@SingleVehicleActivity, EyeBeaconLiveDataActivity::class.java).putExtra("vehicleId", vehicleId).putExtra("imeiNo",tooltipBean?.vehicleInfo?.imeiNo ?:0L)
                startActivity(obdIntent)
                trackEvent("tooltip_detail_widget", "tooltip_eye_beacon_detail", "2032")
            }

            145 -> {
                val obdIntent = Intent(this@SingleVehicleActivity, BLEAccessoriesActivity::class.java).putExtra("vehicleId", vehicleId).putExtra("imeiNo",tooltipBean?.vehicleInfo?.imeiNo ?:0L)
                startActivity(obdIntent)
            }

            else -> {
                val event: String? = when (widgetData.categoryId) {
                    69 -> "tooltip_live_job_summary_detail"
                    89 -> "tooltip_gps_information_detail"
                    100 -> "tooltip_toll_tax_detail"
                    103 -> "tooltip_driver_information"
                    118 -> "tooltip_euro_sensor_detail"
                    131 -> "tooltip_eye_sensor_detail"
                    65 -> "tooltip_driving_behaviour_detail"
                    66 -> "tooltip_object_information_detail"
                    67 -> "tooltip_alert_info_detail"
                    71 -> "tooltip_gps_device_parameter_detail"
                    72 -> "tooltip_network_parameter_detail"
                    73 -> "tooltip_documents"
                    else -> null
                }
                event?.let { trackEvent("tooltip_detail_widget", it, "2032") }

                // Only an empty list stops here; a null list still opens the detail screen.
                if (widgetData.widgets?.isEmpty() == true) {
                    showMessage(getString(R.string.widget_data_not_available))
                    return
                }
                val intent = Intent(this@SingleVehicleActivity, TooltipWidgetDetailActivity::class.java)
                    .putExtra("tooltipWidgetData", widgetData).putExtra("vehicle_id", vehicleId).putExtra("vehicle_number",vehicleNumber)
                // The IMEI is added only when the current bean has vehicleInfo.
                tooltipBean?.vehicleInfo?.let { intent.putExtra("imeiNo", it.imeiNo) }
                startActivity(intent)
            }
        }
    }

    /**
     * Opens job sharing with the vehicle id as a string and the tapped job's id.
     */
    override fun onJobClick(widgetData: WidgetTooltipData, jobId: String) {
        val  intent = Intent(this@SingleVehicleActivity, JobShareActivity::class.java).putExtra("vehicleId",vehicleId.toString()).putExtra("job_id",jobId)
        startActivity(intent)
    }
    // endregion

    override fun onMapViewReady() {
        // Map callbacks and observers are set only for a non-expired vehicle. Loading today's path
        // below runs either way when the session setting is on.
        if (!expired) {

            // Every time the camera goes idle, following is switched off and the trail is redrawn.
            setCameraIdleCallback {
                setTooltipEnabled(false)
                refreshOverlays()
            }

            // A vehicle tap turns on follow-vehicle mode and redraws the trail. With a device
            // location it also marks playback as running.
            setVehicleClickCallback {

                isFollowVehicle = true

                refreshOverlays()
                val tooltip = tooltipBean ?: return@setVehicleClickCallback

                if (secondLatLng != null) {
                    hideProgressHud()
                    isPlaybackRunning = true
                    return@setVehicleClickCallback
                }
            }
            // Stores the device location. With a pending action it shows marker info toward the
            // vehicle's last position; otherwise, when moving to the current location, it hands
            // the location on.
            setLocationCallback { location ->
                location?.let { location ->
                    secondLatLng = LatLng(
                        location.latitude,
                        location.longitude
                    )
                    // Needs both a marker and a last position; without either, the pending action
                    // stays pending.
                    if (hasPendingAction) {
                        val vehicleMarker = vehicleMarker ?: return@setLocationCallback
                        val destinationLatLng = lastPosition ?: return@setLocationCallback

                        CoroutineScope(Dispatchers.Main).launch {
                            showVehicleMarkerInfo(vehicleMarker, destinationLatLng)
                        }
                    }
                    else {
                        if (isAnimateOnCurrentLocation) {
                            isPlaybackRunning = true
                            binding.tooltipMapButtons.iconThree.setImageResource(R.drawable.Q5)
                            onCurrentLocationReceived(location)
                        }
                    }
                }
            }

            // Fills the detail panel for a tapped idle, stop or inactive marker, hiding the alert,
            // video, image and driver parts first.
            setPlaybackMarkerClickCallback { _, playbackMarkerClickData ->
                val shape = ContextCompat.getDrawable(
                    this,
                    R.drawable.w
                )
                binding.playbackStoppage.root.visibility = View.VISIBLE
                binding.playbackStoppage.alertDetailButton.visibility = View.GONE
                binding.playbackStoppage.videoButton.visibility = View.GONE
                binding.playbackStoppage.imagesButton.visibility = View.GONE
                binding.playbackStoppage.groupDriverInfo.visibility = View.GONE
                // The show and hide buttons toggle each other and the info section, so exactly one of them stays
                // visible.
                binding.playbackStoppage.showInfoButton.setOnClickListener {
                    binding.playbackStoppage.expandedView.visibility = View.VISIBLE
                    binding.playbackStoppage.showInfoButton.visibility = View.GONE
                }
                binding.playbackStoppage.hideInfoButton.setOnClickListener {
                    binding.playbackStoppage.expandedView.visibility = View.GONE
                    binding.playbackStoppage.showInfoButton.visibility = View.VISIBLE
                }
                // The type strings match those set by addIdleMarker, addStoppageMarker and
                // addInactiveMarker; any other type leaves the panel as last filled.
                when (playbackMarkerClickData.type) {
                    "typeIdle" -> {
                        binding.playbackStoppage.stopDetailGroup.visibility = View.GONE
                        val strTitle =
                            getString(R.string.Xo) + " - "
                        binding.playbackStoppage.startText.text =
                            playbackMarkerClickData.idleItem.startDateTime
                        binding.playbackStoppage.endText.text =
                            playbackMarkerClickData.idleItem.endDateTime
                        binding.playbackStoppage.titleText.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.L5
                            )
                        )
                        binding.playbackStoppage.titleText.text = strTitle
                        binding.playbackStoppage.durationText.text = playbackMarkerClickData.idleItem.duration
                        binding.playbackStoppage.locationText.text =
                            playbackMarkerClickData.idleItem.location
                        // getDrawable may return null. In that case the count keeps its old background but
                        // still gets the new number text.
                        shape?.let {
                            it.setTint(
                                ContextCompat.getColor(
                                    this,
                                    R.color.L5
                                )
                            )
                            binding.playbackStoppage.tvCount.background = it
                        }
                        binding.playbackStoppage.tvCount.text = playbackMarkerClickData.idleItem.idleNo
                    }
                    "typeStop" -> {
                        val strTitle =
                            getString(R.string.UK) + " - "
                        // Only stops show the stop detail section and the open-location button.
                        binding.playbackStoppage.stopDetailGroup.visibility = View.VISIBLE
                        binding.playbackStoppage.startText.text =
                            playbackMarkerClickData.stopItem.arrivalTime
                        binding.playbackStoppage.endText.text =
                            playbackMarkerClickData.stopItem.departureTime
                        binding.playbackStoppage.titleText.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.G5
                            )
                        )
                        binding.playbackStoppage.titleText.text = strTitle
                        binding.playbackStoppage.durationText.text =
                            playbackMarkerClickData.stopItem.totalDuration
                        binding.playbackStoppage.locationText.text = playbackMarkerClickData.stopItem.location
                        shape?.let {
                            it.setTint(
                                ContextCompat.getColor(
                                    this,
                                    R.color.G5
                                )
                            )
                            binding.playbackStoppage.tvCount.background = it
                        }
                        binding.playbackStoppage.tvCount.text = playbackMarkerClickData.stopItem.stopNo
                        // Speed and distance units come from the replay's vehicleInfo.
                        binding.playbackStoppage.avgSpeedText.text = "${playbackMarkerClickData.stopItem.avgSpeed} " +
                                playbackItem?.vehicleInfo?.speedUnit
                        binding.playbackStoppage.maxSpeedText.text = "${playbackMarkerClickData.stopItem.maxSpeed} " +
                                playbackItem?.vehicleInfo?.speedUnit
                        binding.playbackStoppage.alertCountText.text =
                            playbackMarkerClickData.stopItem.noOfAlert.toString()
                        binding.playbackStoppage.totalDistanceText.text =
                            playbackMarkerClickData.stopItem.distance.totalDistance + " " + playbackItem?.vehicleInfo?.distanceUnit
                        binding.playbackStoppage.distanceFromLastStopText.text =
                            playbackMarkerClickData.stopItem.distance.fromLastStop + " " + playbackItem?.vehicleInfo?.distanceUnit
                        binding.playbackStoppage.differenceDistanceText.text =
                            playbackMarkerClickData.stopItem.distance.differenceDistance + " " + playbackItem?.vehicleInfo?.distanceUnit
                        binding.playbackStoppage.durationFromLastStopText.text =
                            playbackMarkerClickData.stopItem.duration.fromLastStop + " hrs"
                        binding.playbackStoppage.totalDurationText.text =
                            playbackMarkerClickData.stopItem.duration.totalDuration + " hrs"
                        binding.playbackStoppage.differenceDurationText.text =
                            playbackMarkerClickData.stopItem.duration.differenceDuration + " hrs"
                        // The open-location button opens the stop's own coordinates in the map
                        // app.
                        binding.playbackStoppage.stopLocationButton.visibility = View.VISIBLE
                        binding.playbackStoppage.stopLocationButton.setOnClickListener {
                            openMapLocation(
                                playbackMarkerClickData.stopItem.lat,
                                playbackMarkerClickData.stopItem.lon,
                                Utility(this)
                            )
                        }
                    }
                    "typeInactive" -> {
                        val strTitle =
                            getString(R.string.Gp) + " - "
                        binding.playbackStoppage.stopDetailGroup.visibility = View.GONE
                        binding.playbackStoppage.startText.text =
                            playbackMarkerClickData.inactiveItem.activeDateTime
                        binding.playbackStoppage.endText.text =
                            playbackMarkerClickData.inactiveItem.inactiveDateTime
                        binding.playbackStoppage.titleText.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.G5
                            )
                        )
                        binding.playbackStoppage.titleText.text = strTitle
                        binding.playbackStoppage.durationText.text =
                            playbackMarkerClickData.inactiveItem.duration
                        binding.playbackStoppage.locationText.text =
                            playbackMarkerClickData.inactiveItem.activeLocation
                        shape?.let {
                            it.setTint(
                                ContextCompat.getColor(
                                    this,
                                    R.color.G5
                                )
                            )
                            binding.playbackStoppage.tvCount.background = it
                        }
                        binding.playbackStoppage.tvCount.text =
                            playbackMarkerClickData.inactiveItem.inactiveNo
                    }
                }
            }

            // The map starts unlocked and not animating to the current location.
            isCameraLocked = false
            isAnimateOnCurrentLocation = false
            // The card toggles today's path view through onPlaybackClick.
            binding.tooltipMapButtons.cardTwo.setOnClickListener {
                onPlaybackClick(it)
            }
            setMapFragmentPadding(0, resources.getDimension(R.dimen.e)
                .toInt(), 0, 0)

            val geofenceViewModel =
                ViewModelProvider(this)[GeofenceViewModel::class.java]
            val geofenceDataResult =
                geofenceViewModel.geofences
            // Geofences are redrawn on every emission, and only when the second value of the
            // screen right allows it.
            geofenceDataResult.observe(this)
            { geoData ->
                removeAllGeofences()
                if (geoData.size > 0) {
                    if (getScreenModifyRights("3194").second) {
                        drawGeofences(geoData)
                    }
                }
            }
            loadSelectedGeofenceData()

            locationUpdateCallback = { }

            // A map tap ends playback running and closes an open osmdroid info window on the
            // vehicle marker.
            setMapClickCallback {
                isPlaybackRunning = false
                if(VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_OSM){
                    val infoWindow = vehicleMarker as? org.osmdroid.views.overlay.Marker
                    if(infoWindow != null && infoWindow.isInfoWindowShown())
                    {
                        infoWindow.closeInfoWindow()
                    }

                }
            }

            val tooltipDataResult =
                mTooltipViewModel.vehicleTooltipLiveData
            // Every poll answer lands here. Success updates widget settings and intervals, shows
            // the bean, stores it and re-arms polling; an error re-arms and shows the error.
            tooltipDataResult.observe(
                this
            ) { result ->
                isFirstLoad = false
                when (result) {
                    is Result.Success -> {
                        // dataReceivedTime holds the last live time. A poll not newer than it
                        // takes the marker's last live position instead of its own, so a stale
                        // poll does not pull the marker back.
                        dataReceivedTime?.let { imeiNo ->
                            result.data.vehicleInfo?.let {
                                if (it.dataReceivedMillisUtc <= imeiNo) {
                                    dataReceivedTime = it.dataReceivedMillisUtc
                                    currentLatLng?.let { lastMarkerLatLng ->
                                        it.lat = lastMarkerLatLng.latitude
                                        it.lng = lastMarkerLatLng.longitude
                                    }
                                }
                            }
                        } ?:run {
                            // With no live time yet, the poll's own time starts the comparison.
                            dataReceivedTime = result.data.vehicleInfo?.dataReceivedMillisUtc
                        }
                        applyWidgetSettings(result.data)
                        // Intervals are refreshed from each answer before getCategoryIds next
                        // reads them.
                        groupRefreshableWidgets(result.data.widgetTooltipData)
                        showVehicleTooltip(result.data)
                        showVehicleInfoPanel()
                        lastTooltipBean = result.data
                        // Re-arms polling; the next tick requests again.
                        shouldLoadWidgets = true
                        // A pending follow action asks for one location update, which the location
                        // callback handles.
                        if (hasPendingAction) {
                            locationUtility.setContinuousUpdates(false)
                            locationUtility.requestLocationUpdate()
                        }
                    }
                    is Result.Error      -> {
                        shouldLoadWidgets = true
                        hideProgress()
                        result.showResultError(this)
                    }
                    else                 -> {}
                }
            }

            val elockCommandDataResult =
                mTooltipViewModel.elockCommandLiveData
            elockCommandDataResult.observe(
                this
            ) { result ->
                hideProgress()
                // A successful unlock closes the OTP dialog if it is open; the progress is hidden
                // in every case.
                when (result) {
                    is Result.Success -> {
                        otpAlertDialog?.dismiss()
                        showShortToast(getString(R.string.Ya))
                    }
                    is Result.Error   -> {
                        result.showResultError(this)
                    }
                    else              -> {}
                }
            }

            val elockOtpDataResult =
                mTooltipViewModel.elockOtpLiveData
            elockOtpDataResult.observe(
                this
            ) { result ->
                hideProgress()
                when (result) {
                    is Result.Success -> {
                        // After an OTP success, the OTP dialog opens for lastTooltipBean unless it is
                        // already open (a resend); with no cached bean, nothing happens.
                        if(otpAlertDialog?.isShowing != true) {
                            lastTooltipBean?.let {
                                showOtpDialog(it)
                            }
                        }
                    }
                    is Result.Error   -> {
                        result.showResultError(this)
                    }
                    else              -> {}
                }
            }
        }
        // Reads the show-today-path session setting; drawTripPaths also uses it to show or hide
        // the lines.
        isAutoRefreshing = sessionHelper.isShowTodayPath()
        if (isAutoRefreshing) {
            loadTripPlayback()
        }
    }

    /**
     * The permission answer returns here. A grant runs the check again, which then finds the
     * permission and fetches the location.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onLocationPermissionResult(isGranted) }

    // With the permission granted the current location is fetched
    private fun onLocationPermissionResult(isGranted: Boolean) {
        if (isGranted) checkLocationPermission()
    }
    // Removes the drawn polylines and redraws the route from the collected positions
    fun refreshOverlays() {
        // Every tracked segment is removed before the route is drawn again from trailPoints.
        polylineList.forEach {
            removePolyline(it)
        }
        polylineList.clear()
        // An existing pendingOverlay is updated in place with the full trailPoints, so repeated
        // calls keep one route line instead of stacking new ones. It is created only when none
        // exists yet.
        pendingOverlay?.let {
            setPolylinePoints(trailPoints, it)
        } ?: run {
            pendingOverlay =
                addPolyLine(Color.BLUE, 8, trailPoints)
        }
    }

    /**
     * Takes over the pop-up window's beans. It resets if info was showing, switches vehicle,
     * appends the batch, points the segment indexes at the last pair, draws the trail, collapses
     * the sheet, clears the window's overlays and redraws the marker.
     */
    fun updateTooltipData(tooltipModelList: ArrayList<TooltipBean>, tooltipBean: TooltipBean) {
        try {
            tooltipBean.vehicleInfo?.let { vehicleInfo ->
                if (isInfoVisible) {
                    resetState()
                }
                vehicleInfo.vehicleName?.let { setActionBarTitle(it) }
                isInfoVisible = true
                // Switching vehicle removes the old marker, but the reference is kept, so the
                // branch below still sees a marker.
                if (vehicleId != vehicleInfo.vehicleId) {
                    vehicleMarker?.let {
                        removeMarker(it)
                    }
                    vehicleId = vehicleInfo.vehicleId
                }
                if (tooltipModelList.isNotEmpty())
                    // The batch's last time becomes dataReceivedMillis, so that same fix is not
                    // collected again.
                    tooltipModelList.last().vehicleInfo?.let { dataReceivedMillis = it.dataReceivedMillisUtc }
                alTooltipData.addAll(tooltipModelList)
                if (tooltipModelList.isNotEmpty()) {
                    tooltipModelList.forEach {
                        it.vehicleInfo?.let { info ->
                            trailPoints.add(info.position)
                            lastPosition = info.position
                            // Every entry sets this.tooltipBean to the window's current bean, not
                            // to the entry.
                            this.tooltipBean = tooltipBean
                        }
                    }
                    // Index of the last entry in this batch. For example, 5 entries give
                    // segmentStartIndex = 4 and endIndex = 5, while an empty batch gives 0 and 1.
                    segmentStartIndex = tooltipModelList.size - 1
                    previousSegmentEnd = vehicleInfo.position
                } else {
                    segmentStartIndex = 0
                }
                // For an empty batch this gives the pair 0 and 1.
                endIndex = segmentStartIndex + 1
                trailPolyline =
                    addPolyLine(Color.BLUE, 8, trailPoints)
                // An expanded sheet is collapsed so the map and trail are visible.
                if (bsTooltip.state == BottomSheetBehavior.STATE_EXPANDED)
                    bsTooltip.state = BottomSheetBehavior.STATE_COLLAPSED

                val window = VTSApplication.getInstance().popUpWindow
                if (window != null) {
                    window.clearMapOverlays()
                }
                if (vehicleMarker != null) {
                    removeMarker(vehicleMarker!!)
                    val bmp = imageHelper.getMarkerIcon(
                        this,
                        sessionHelper.isLoadMarkerFromUrl(),
                        vehicleInfo.vehicleType,
                        vehicleInfo.vehicleStatus
                    )

                    vehicleMarker = addMarker(
                        vehicleInfo.position,
                        bmp,
                        xAnchor = 0.5f,
                        yAnchor = 0.5f,
                        if (Utility.isNonRotatingIcon(vehicleInfo.vehicleType)) 0f else vehicleInfo.angle
                    )
                    moveCameraToLatLng(vehicleInfo.position)
                } else {
                    showDefaultMarker()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called by the pop-up window. It acts only while the window shows this same vehicle, then
     * switches to the window's new bean and redraws the marker.
     */
    override fun onTooltipChanged(tooltipBean: TooltipBean?) {
        if (tooltipBean != null) {
            try {
                val vehicleInfo = tooltipBean.vehicleInfo ?: return
                val window = VTSApplication.getInstance().popUpWindow
                if (window != null && window.vehicleId == vehicleId) {
                    isInfoVisible = true
                    vehicleMarker?.let {
                        removeMarker(it)
                        vehicleMarker = null
                    }
                    vehicleId = vehicleInfo.vehicleId
                    VTSApplication.getInstance().popUpWindow?.clearMapOverlays()
                    this.tooltipBean = tooltipBean
                    showDefaultMarker()
                    setTitle(vehicleInfo.vehicleName)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * getOverlays, getPositions and getCurrentIndex give outside callers the trail lines, the
     * trail positions and the current index.
     */
    fun getOverlays() = polylineList
    fun getPositions() = trailPoints
    fun getCurrentIndex() = currentIndex

    /**
     * Pops a fragment first, else collapses the sheet, else leaves. An expired vehicle leaves at
     * once.
     */
    override fun onBackPressed() {
        if (!expired) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else if (bsTooltip.state != BottomSheetBehavior.STATE_COLLAPSED) {
                bsTooltip.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Shared handler for the map buttons; ids not listed do nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnParking -> {
                logAnalyticsEvent("tooltip", "tooltip_parking", "2032")
                val vehicleInfo = tooltipBean?.vehicleInfo ?: return
                // Without auto-immobilize, or when already parked, the toggle goes straight out
                // without immobilize. Otherwise the dialog asks: Apply parks with immobilize,
                // Cancel still toggles without it.
                if (!vehicleInfo.isAllowImmobilize ||
                    SessionHelper.getInstance(this).getParkingObjectIds().contains(vehicleInfo.vehicleId.toString())
                ) {
                    val isParking = !SessionHelper.getInstance(this)
                        .getParkingObjectIds().contains(vehicleInfo.vehicleId.toString())
                    updateParkingStatus(isParking, vehicleInfo, false)
                } else {
                    DialogUtil.showCancelableAlert(this,
                        getString(R.string.alert),
                        getString(R.string.auto_immobilize_message_parking_mode),
                        getString(R.string.apply),
                        getString(R.string.cancel),
                        false,
                        object : DialogUtil.AlertButtonsDialogInterface {
                            override fun onPositiveClick() {
                                if (isNetworkAvailable()) {
                                    val isParking = !SessionHelper.getInstance(
                                        this@SingleVehicleActivity
                                    ).getParkingObjectIds().contains(vehicleInfo.vehicleId.toString())
                                    updateParkingStatus(
                                        isParking, vehicleInfo, true
                                    )
                                } else {
                                    openNetworkSettings()
                                }
                            }

                            override fun onNegativeClick() {
                                val isParking = !SessionHelper.getInstance(
                                    this@SingleVehicleActivity
                                ).getParkingObjectIds().contains(vehicleInfo.vehicleId.toString())
                                updateParkingStatus(
                                    isParking,
                                    vehicleInfo, false
                                )
                            }
                        })
                }
            }

            R.id.btnFollow -> {
                logAnalyticsEvent("tooltip", "tooltip_follow", "2032")
                tooltipBean?.let {
                    if (it.vehicleInfo != null) {
                        // Follow uses the same overlay permission path as more-option 1.
                        if (!Settings.canDrawOverlays(this)) {
                            showOverlayPermissionDialog()
                        } else {
                            updatePopUpWindow()
                        }
                    }
                }
            }

            R.id.btnImmobilize -> {
                logAnalyticsEvent("tooltip", "tooltip_immobilize", "2032")
                tooltipBean?.vehicleInfo?.let {
                    if (isNetworkAvailable()) {
                        val intent = Intent(this, ImmobilizeActivity::class.java)
                        intent.putExtra("vehicleId", vehicleId)
                        intent.putExtra("imeiNo", it.imeiNo.toString())
                        intent.putExtra("vehicleNumber", it.vehicleName)
                        intent.putExtra("isImmobilize", true)
                        startActivity(intent)
                    } else {
                        openNetworkSettings()
                    }
                }
            }

            R.id.btnShareLocation -> {
                logAnalyticsEvent("tooltip", "tooltip_share_location", "2032")
                // Constants.loading is cleared before the share screen opens, as in more-option 4.
                Constants.loading = false
                tooltipBean?.vehicleInfo?.let {
                    val intent = Intent(this, ShareLocationActivity::class.java)
                        .putExtra("isEmail", mTooltipViewModel.singleVehicleOptionItem.configData.isEmailConfig)
                        .putExtra("isSMS", mTooltipViewModel.singleVehicleOptionItem.configData.isSmsConfig)
                        .putExtra("imeiNo", it.imeiNo.toString())
                        .putExtra("lat", it.lat)
                        .putExtra("long", it.lng)
                        .putExtra("vehicleId", vehicleId.toString())
                        .putExtra("vehicleType", vehicleType)
                        .putExtra("location", it.location)
                        .putExtra("is_from_multiple_vehicle", false)
                        .putExtra("vehicle_number", it.vehicleName)
                    startActivity(intent)
                }
            }

            // Changing the map provider restarts this screen with its intent.
            R.id.btnMapChange -> {
                val mapChangeFragment = MapChangeSheet(
                ) { finish()
                    startActivity(intent)}
                mapChangeFragment.show(supportFragmentManager, "MapChange")
            }
            R.id.btnMapType -> {
                val pair = mapTypePair ?: return
                showMapTypeDialog(pair.second)
            }
            // Turning follow on moves the camera back to the last vehicle position, if one is
            // known.
            R.id.btnCameraFollow -> {
                isCameraFollowing =
                    !isCameraFollowing
                updateMapToggleIcon()

                if (isCameraFollowing) {
                    cameraLatLng?.let { animateCameraToLatLng(it) }
                }
            }
            R.id.btnMoreOption->{
                val screens = tooltipBean?.screenRights?.sendCommand
                // Widget 310 and widget 314 values decide two entries, the send-command right
                // another, and mapTypePair.first the map type entry.
                TooltipMoreOptionDialog(
                    isShowFollow = isShimmerActive,
                    isShowMaintenance = historyEnabled,
                    isShowGroupMap = true,
                    isShowGroupMapType = mapTypePair!!.first,
                    isVisibleSendCommand = screens,
                    onItemClick = { moreOptionItemClick(it) }).show(
                    supportFragmentManager, "More Option"
                )
            }
            // Needs a bean with vehicleInfo; otherwise nothing happens.
            R.id.btnTripDetails -> {
                val bean = tooltipBean ?: return
                val imeiNo = bean.vehicleInfo?.imeiNo ?: return
                fetchTripDetails(imeiNo)
            }
        }
    }

    /**
     * On a connectivity broadcast, restarts the keep-alive timer when MQTT is enabled and the
     * network is available.
     */
    private val networkChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (isMqttConnected && isInternetAvailable()) {
                startMqttKeepAliveTimer()
            }
        }
    }
    /**
     * Order matters: settings, timer ViewModel and instance come first; setupCustomizeTooltip runs
     * before initTooltip, and initTooltip before intMoreOptionMenu and the MQTT helper, both of
     * which use vehicleId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // From API 30 the status bar is hidden through the insets controller; older versions use
        // the fullscreen flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController =
                window.insetsController
            insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        settingsJson = loadSettings()
        timerViewModel = ViewModelProvider(this)[TimerViewModel::class.java]

        instance = this
        binding.tooltipVehicleInfoToolbar.root.visibility = View.VISIBLE
        binding.tooltipVehicleInfoToolbar.menuButton.setOnClickListener {
            onBackClick(it)
        }
        if (intent != null) {
            // A missing model falls back to a default LiveTrackingModel, so the header can still
            // be set.
            val openTooltipModel: LiveTrackingModel =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("openTooltipModel", LiveTrackingModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("openTooltipModel") as? LiveTrackingModel
                }) ?: LiveTrackingModel()
            setToolbarTitle(openTooltipModel.vehicleNumber)
            updateVehicleStatusColor(openTooltipModel.vehicleStatus)
            binding.playbackStoppage.panelVehicleHeader.text.text = openTooltipModel.vehicleNumber
            expired = openTooltipModel.isExpire
        }
        val metrics = resources.displayMetrics
        mapZoomLevel = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            metrics
        )
        mapZoomLevel = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            resources.displayMetrics
        )

        setupCustomizeTooltip()

        initTooltip()

        intMoreOptionMenu()

        binding.playbackStoppage.panelVehicleHeader.button.setOnClickListener {
            hideInfoPanel(it)
        }
        // The saved MQTT info is JSON. A missing value makes Gson return null, and MQTT stays off.
        val mqttInfo = Gson().fromJson(sessionHelper.getRabbitMqttInfo(), MqttInfo::class.java)
        if (mqttInfo != null) {
            isMqttConnected = sessionHelper.isMqttEnable() && sessionHelper.isMqttLiveTrackingEnable()
            if (isMqttConnected) {
                // Live updates need both the server address and port
                if (!mqttInfo.serverIp.isNullOrEmpty() && !mqttInfo.serverPort.isNullOrEmpty()) {
                    mqttHelper = MqttHelper(
                        this,
                        "${mqttInfo.serverIp}:${mqttInfo.serverPort}",
                        mqttInfo.username ?: "",
                        mqttInfo.password ?: "",
                        vehicleId,
                        this
                    )
                    // The keep-alive timer starts only when a client was created.
                    startMqttKeepAliveTimer()
                }
            }
        }

        if (sessionHelper.selectedProjectId == 48){
            binding.tooltipMapButtons.btnShare.visibility = View.GONE
        }else{
            binding.tooltipMapButtons.btnShare.visibility = View.VISIBLE
        }
        binding.tooltipMapButtons.btnZoomIn.setOnClickListener(this)
        binding.tooltipMapButtons.btnCurrentLocation.setOnClickListener(this)
        binding.tooltipMapButtons.btnZoomOut.setOnClickListener(this)
        binding.tooltipMapButtons.btnShare.setOnClickListener(this)
        binding.tooltipMapButtons.btnTraffic.setOnClickListener(this)
        binding.tooltipMapButtons.btnNavigation.setOnClickListener(this)
        binding.tooltipMapButtons.btnMapLayer.setOnClickListener(this)
        binding.tooltipMapButtons.btnStreetView.setOnClickListener(this)
        binding.tooltipMapButtons.stoppageButton.setOnClickListener(this)
        // Stored for the more-option dialog and the map type button.
        mapTypePair = loadMapTypeConfig() as Pair<Boolean, MapTypeBean>
        binding.tooltipMapButtons.btnMapLayer.visibility = View.GONE
        appDatabase.objectExpiryDao().getByVehicleId(vehicleId)
            .observe(this) { model ->
                model?.let {
                    placeholderText = it.validity
                    binding.tooltipVehicleInfoToolbar.tvValidity.text = placeholderText
                }
                // If no expiry row exists, the previous validity text is kept. The panel shows only
                // for a value other than "--" or empty.
                binding.tooltipVehicleInfoToolbar.panelValidity.visibility =
                    if (placeholderText != "--" && placeholderText != "") View.VISIBLE else View.GONE
            }
        // Each tick, when online, logs the call and, if the last answer has arrived, polls with
        // the category ids due at this second count. The value is then set to null, so the same
        // tick is not handled twice and null emissions are skipped.
        timerViewModel.elapsedSeconds.observe(this) { seconds ->
            seconds?.let {
                if (isInternetAvailable()) {
                    val popUpWindow = vehicleId
                    ApiLogUtility.addLogData("getTrackingWidgets")
                    if (shouldLoadWidgets) {
                        mTooltipViewModel.getVehicleToolTipDataForMobile(
                            popUpWindow,
                            getCategoryIds(it),
                            lastTooltipBean?.vehicleData
                        )
                        shouldLoadWidgets = false
                    }
                    timerViewModel.elapsedSeconds.value = null
                }
            }
        }

        // Polling runs only for a non-expired vehicle.
        if (!expired)
            timerViewModel.startTimer(0, 5000)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_single_vehicle, menu)
        // The customize entry follows isWaitingForResult.
        menu.findItem(R.id.action_customize).isVisible = isWaitingForResult
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Clears the app's activity list, stops the smooth timer, detaches from the pop-up window and
     * unregisters three launchers.
     */
    override fun onDestroy() {
        VTSApplication.getInstance().activities.clear()
        cancelSubscription()
        VTSApplication.getInstance().popUpWindow?.clickIntegration = null
        dialogLauncher.unregister()
        overlaySettingsLauncher.unregister()
        widgetArrangementLauncher.unregister()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * Undoes onResume's registration under the same flag and stops listening for live data.
     */
    override fun onPause() {
        super.onPause()
        if (isMqttConnected){
            unregisterReceiver(mNetworkChangeReceiver)
            mqttHelper?.stopListening()
        }
    }

    /**
     * Keeps the keyboard hidden, restarts if the map provider changed, reapplies a changed map
     * type and registers the network receiver when MQTT is on.
     */
    override fun onResume() {
        super.onResume()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // Restart the screen when the map provider was changed elsewhere
        if (mapProvider != VTSApplication.getInstance().getMapProvider()) {
            finish()
            startActivity(intent)
            mapProvider = VTSApplication.getInstance().getMapProvider()
        }

        // A changed map type is applied without restarting, and the layer button is hidden again.
        if (currentMapType != sessionHelper.getMapType()) {
            binding.tooltipMapButtons.btnMapLayer.visibility = View.GONE
            applyMapType()
            currentMapType = sessionHelper.getMapType()
        }

        if (isMqttConnected)
            registerNetworkReceiver()
    }

    /**
     * Collapsing the sheet scrolls its content back to the top, so it opens at the start next
     * time.
     */
    private inner class MyBottomSetTooltipBehavior : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                binding.customizeTooltip.scrollView.scrollTo(0, 0)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

}
