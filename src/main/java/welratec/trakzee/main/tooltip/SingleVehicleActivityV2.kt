package welratec.trakzee.main.tooltip

import android.content.BroadcastReceiver
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatDialog
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable
import java.util.Hashtable
import kotlin.Pair
import welratec.trakzee.adapter.tooltip.TooltipDigitalPortAdapter
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding
import welratec.trakzee.dialog.VideoDurationBottomSheet
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.main.TooltipWidgetDetailActivityV2
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.CustomizeTooltipV2
import welratec.trakzee.widget.PopUpWindowV2

class SingleVehicleActivityV2 : BaseMapActivity<ActivitySingleVehicleV2Binding>(), PopUpWindowV2.ClickIntegration,
    MqttHelper.OnConnectionCallback, View.OnClickListener, TooltipLocationOptionAdapter.OnLocationOptionClickListener {

    companion object {
        /**
         * Set from outside the companion; reading it before any assignment throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: SingleVehicleActivityV2

        /**
         * Held in the companion, so one timer is shared by every instance of this activity rather
         * than owned by each.
         */
        private var countDownTimer: CountDownTimer? = null
    }

    /**
     * Launchers must be registered before the activity reaches STARTED, as the Activity Result API
     * requires; launching one that was never assigned throws.
     */
    private lateinit var overlayPermissionLauncher: ActivityResultLauncher<Intent>
    private lateinit var launcherThree: ActivityResultLauncher<Intent>
    private lateinit var launcherFour: ActivityResultLauncher<Intent>
    private lateinit var launcherFive: ActivityResultLauncher<Intent>
    private lateinit var launcherSix: ActivityResultLauncher<Intent>
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var mNetworkChangeReceiver: BroadcastReceiver

    private var isAlertShown = false
    private var markerCount = 0
    /**
     * A val: the list reference never changes, only its contents do.
     */
    private val listFive = arrayListOf<Any>()
    private var listOne = arrayListOf<Any>()
    private var listTwo = arrayListOf<Any>()
    private var listThree = arrayListOf<Any>()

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
     * Starts at -1, outside every valid list index, until a position is assigned.
     */
    private var datePosition: Int = -1
    private var speedUnit: String = "Km/h"

    /**
     * Following, tracking and camera-follow all start enabled.
     */
    private var followingVehicle = true
    private var isTrackingOn = true
    private var isAlwaysFollow = true
    private var isCameraFollow = true
    private var isTrackingEnabled = true
    private var isPanelExpanded = false

    private var detailDialog: AppCompatDialog? = null
    private var timerViewModel: TimerViewModel? = null

    private var activeIndex = 0
    private var lastError: String = ""
    private var vehicleStatus: String = ""

    private var selectedDate: String? = null
    private var addDays = 0

    private var tooltipBean: TooltipBeanV2? = null
    private var previousTooltipBean: TooltipBeanV2? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var tooltipDataList: ArrayList<Any>? = null
    private var pathPointList: ArrayList<Any>? = null

    private var baseMapInitialized = false
    /**
     * Fixed list instance; callers holding it keep seeing later additions and removals.
     */
    private val currentPathPoints: ArrayList<Any> = ArrayList()

    private var isSubscribed = false
    private var firstIndex = 0
    private var lastOptionId = 0
    private var selectedIndex = 0
    private var idleList: ArrayList<Any> = arrayListOf()
    private var stopList: ArrayList<Any> = arrayListOf()
    private var inactiveList: ArrayList<Any> = arrayListOf()
    private var tooltipViewModel: TooltipViewModelV2? = null
    private var disposable: Disposable? = null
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

    private var customizeTooltip: CustomizeTooltipV2? = null
    private var mqttHelper: MqttHelper? = null
    private var digitalPortAdapter: TooltipDigitalPortAdapter? = null
    private var videoDurationBottomSheet: VideoDurationBottomSheet? = null
    private var resultPair: Pair<*, *>? = null
    private var markerHashtable: Hashtable<Any, Any>? = null
    private var polylineHashtable: Hashtable<Any, Any>? = null
    /**
     * Starts as an empty JSON object, so reads never meet null.
     */
    private var jsonParams = JsonObject()

    private var zoomLevel = 0f
    private var bearing = 0.0
    private var totalDistance = 0.0
    private var currentSpeed = 0.0
    private var lastUpdateTime = 0L
    /**
     * Null means no timestamp has been chosen, which stays distinct from 0.
     */
    private var selectedTimestamp: Long? = null

    /**
     * Opens the widget detail screen for one widget, passing the current vehicle info alongside
     * it.
     */
    private fun openWidgetDetail(data: WidgetTooltipDataV2) {
        // Uses activityResultLauncher, so it is only valid after that launcher has been assigned.
        activityResultLauncher.launch(
            Intent(this, TooltipWidgetDetailActivityV2::class.java)
                .putExtra("tooltipWidgetData", data)
                .putExtra("vehicle_info", tooltipBean?.vehicleInfo)
        )
    }

}
