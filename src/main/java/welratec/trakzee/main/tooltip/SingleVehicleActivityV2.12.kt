package welratec.trakzee.main.tooltip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding
import welratec.trakzee.extension.configureFullStatusBar
import welratec.trakzee.extension.showResultError
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.extra.apilog.ApiLogUtility
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.MqttInfo
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.PopUpWindowV2

class SingleVehicleActivityV2 : BaseMapActivity<ActivitySingleVehicleV2Binding>(
    ActivitySingleVehicleV2Binding::inflate
), PopUpWindowV2.ClickIntegration, MqttHelper.OnConnectionCallback, View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener {

    companion object {
        lateinit var instance: SingleVehicleActivityV2
    }

    private lateinit var mTooltipViewModel: TooltipViewModelV2
    private var mapObject: Any? = null
    private var lastLatLng: LatLng? = null
    private var followVehicle2 = false
    private var isPanelExpanded = false
    private var isExpired = false
    private var statusBarHeight = 0
    private var mqttHelper: MqttHelper? = null
    private var marginPx = 0f
    private var tooltipBean: TooltipBeanV2? = null
    private var isRefreshing = false
    private lateinit var mLiveTrackingTimer: TimerViewModel
    private var vehicleId = 0
    private var cameraLatLng: LatLng? = null
    private var currentMarker: Any? = null
    private lateinit var bsTooltip: BottomSheetBehavior<View>
    private var mapTypeConfig: Pair<*, *>? = null
    private var selectedTooltip: TooltipBeanV2? = null
    private var previousLatLng: LatLng? = null
    private var selectedIndex = 0
    private var disposable: Disposable? = null
    private var lastBearing = 0.0
    private var differentVehicle: Boolean = true
    private var isFirstLoad = true
    private var isTrackingEnabled = true
    private var displayConfig = JsonObject()
    private var isCameraFollow = true

    private val overlayPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onLocationPermissionResult(isGranted)
    }

    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onDateFilterResult(result)
        }

    private val launcherThree =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onOverlayPermissionResult(result)
        }

    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPlaybackConfigResult(result)
        }
    private val launcherFive =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPlaybackReload(result)
        }
    private val alternateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPlaybackRefresh(result)
        }

    // Reconnects MQTT once the network is available again
    private val networkChangeReceiver = object : BroadcastReceiver() {
        // Reconnects only when the network check passes, a helper exists and it is not already
        // connected; otherwise the broadcast is ignored.
        override fun onReceive(contex: Context?, intent: Intent?) {
            if (NetworkHelper.instance.isInternetAvailable(this@SingleVehicleActivityV2)) {
                mqttHelper?.let {
                    if (!it.isConnected()) {
                        it.connect()
                    }
                }
            }
        }
    }

    fun disposeSubscription() {
        disposable?.dispose()
    }

    // Switches the screen to the vehicle of the clicked tooltip
    override fun onTooltipClick(bean: TooltipBeanV2?) {
        if (bean != null) {
            try {
                val vehicleInfo = bean.vehicleInfo
                if (vehicleInfo != null) {
                    val popUpWindow = VTSApplication.instance.popUpWindowV2
                    if (popUpWindow != null && popUpWindow.vehicleId == vehicleId) {
                        differentVehicle = true
                        // The old marker is removed before vehicleId changes, so restoreMarker
                        // draws only the newly selected vehicle.
                        currentMarker?.let {
                            removeMarker(it)
                            currentMarker = null
                        }
                        vehicleId = vehicleInfo.vehicleId
                        VTSApplication.instance.popUpWindowV2?.dismiss()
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
        // For an expired vehicle, back skips fragment and sheet handling and goes straight to the
        // default behaviour.
        if (!isExpired) {
            // Pop open fragments first, then collapse the tooltip sheet
            if (supportFragmentManager.t0() > 0) {
                supportFragmentManager.i1()
                return
            }
            if (bsTooltip.state != BottomSheetBehavior.STATE_COLLAPSED) {
                bsTooltip.c(BottomSheetBehavior.STATE_COLLAPSED)
                return
            }
        }
        super.onBackPressed()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imageTwo -> {
                val intent =
                    Intent(this, TooltipWidgetArrangementActivityV2::class.java)
                intent.putExtra("static", "live")
                launcherFive.launch(intent)
            }

            R.id.cardTwo -> {
                // A map change takes effect by finishing and restarting this screen with the same
                // intent, so the map is rebuilt from scratch.
                MapChangeSheet {
                    finish()
                    startActivity(intent)
                }.show(supportFragmentManager, "MapChange")
            }

            R.id.imageOne -> {
                onBackPressedDispatcher.m()
            }

            R.id.btnOptions, R.id.cardFour -> {
                showOptionDialog()
            }

            R.id.imageThree -> {
                resetTooltipState()
            }

            R.id.cardOne -> {
                bsTooltip.c(BottomSheetBehavior.STATE_COLLAPSED)
            }

            R.id.textOne -> {
                // Turning follow off stops tracking the vehicle and animates to the device
                // location instead, which is why the location permission is checked here.
                isCameraFollow = !isCameraFollow
                updateFollowIcon()
                if (isCameraFollow) {
                    lastLatLng?.let { animateCameraToLatLng(it) }
                } else {
                    setFollowVehicle(false)
                    setAnimateOnCurrentLocation(true)
                    checkLocationPermission()
                    isPanelExpanded = true
                    isCameraFollow = false
                    binding.imageFour.setImageResource(R.drawable.ic_follow_off)
                    followVehicle2 = false
                    closeMarkerInfoWindow(currentMarker)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog.setup(this, R.color.colorPrimary)
        // Drawing into the display cutout is only available from API 28, so older devices keep the
        // default cutout handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, binding.root).apply {
            a(WindowInsetsCompat.Type.e())
            a(WindowInsetsCompat.Type.d())
            e(2)
        }
        // The layout draws behind the system bars, so the status bar height becomes the top margin
        // that keeps the card and container below it. Side and bottom margins are raw pixels, not
        // dp.
        statusBarHeight = resources.getDimensionPixelSize(
            resources.getIdentifier("status_bar_height", "dimen", "android")
        )
        val params = binding.cardOne.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(15, statusBarHeight, 15, 10)
        binding.cardOne.layoutParams = params
        val containerParams = binding.container.layoutParams as ConstraintLayout.LayoutParams
        containerParams.setMargins(0, statusBarHeight, 0, 0)
        binding.container.layoutParams = containerParams

        displayConfig = getSavedJsonObject()

        // A fresh ViewModelStore means this timer is not shared with or retained by any other
        // owner; it lives only as long as this activity instance.
        mLiveTrackingTimer = ViewModelProvider(
            ViewModelStore(), ViewModelProvider.NewInstanceFactory()
        ).get(TimerViewModel::class.java)
        loadingDialog.show()

        // The companion reference always points to the most recently created instance.
        instance = this
        if (intent != null) {
            // The typed getSerializableExtra exists only from API 33; older versions use the
            // untyped call and a safe cast. A missing or wrong extra falls back to an empty
            // LiveTrackingModel.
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
        // Converts 10dp to pixels for the current density, e.g. 10dp at density 2.75 gives 27.5px.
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
        observeViewModel()
        binding.layPlaybackStoppage.root.configureFullStatusBar(this, window)
        binding.layPlaybackStoppage.ivClose.setOnClickListener {
            hidePlaybackStoppage()
        }
        val mqttInfo =
            Gson().fromJson(preferences.getMqttInfo(), MqttInfo::class.java)
        mqttInfo?.let {
            // isRefreshing pairs receiver registration in onResume with unregistration in onPause.
            // It is set from the flags alone, even when no helper gets created below.
            isRefreshing = preferences.isMqttEnabled() && preferences.isLiveMqttEnabled()
            if (preferences.isMqttEnabled() && preferences.isLiveMqttEnabled()) {
                // A helper is built only when both server ip and port are present; the broker
                // address is "ip:port", and missing credentials become empty strings.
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
        binding.panelCustomizeTooltip.layHeader.btnOptions.setOnClickListener(this)
        binding.imageOne.setOnClickListener(this)
        binding.cardFour.setOnClickListener(this)
        binding.imageThree.setOnClickListener(this)

        mapTypeConfig = loadMapTypeConfig()
        ApiLogUtility.addLogData("getTrackingWidgets")
        if (isTrackingEnabled) {
            mTooltipViewModel.getTrackingWidgets(vehicleId, null, tooltipBean?.vehicleData)
        }
        // A timer tick refreshes the widgets only while the activity is resumed; ticks that arrive
        // at other times are skipped.
        mLiveTrackingTimer.elapsedSeconds.observe(this) { seconds ->
            if (seconds != null) {
                if (isActivityResumed()) {
                    val id = getMarkerIndex()
                    ApiLogUtility.addLogData("getTrackingWidgets")
                    if (isTrackingEnabled) {
                        mTooltipViewModel.refreshTrackingWidgets(id)
                        setLiveTracking(false)
                    }
                    // Clearing the value consumes the tick, and the null check above ignores that
                    // cleared value.
                    mLiveTrackingTimer.elapsedSeconds.o(null)
                }
            }
        }
        mTooltipViewModel.saveArrangementResult.observe(this) { result ->
            hideLoading()
            when (result) {
                is Result.Success -> resetPlayback()
                is Result.Error -> result.showResultError(this)
                else -> {}
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_single_vehicle, menu)
        // The more action is shown only while isFirstLoad is still true.
        menu.findItem(R.id.action_more).setVisible(isFirstLoad)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        VTSApplication.instance.activities.clear()
        disposeSubscription()
        // Detaches this activity from the shared popup window so later popup clicks do not reach a
        // destroyed activity.
        VTSApplication.instance.popUpWindowV2?.setClickIntegration(null)
        launcherThree.c()
        activityLauncher.c()
        launcherFive.c()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Unregistering is guarded by the same flag as registration, because unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        if (isRefreshing) {
            unregisterReceiver(networkChangeReceiver)
            mqttHelper?.stopListening()
        }
    }

    override fun onResume() {
        super.onResume()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // If the map provider changed while this screen was away, the activity restarts so the new
        // provider's map is used.
        if (mapProvider != VTSApplication.instance.mapProvider) {
            finish()
            startActivity(intent)
            mapProvider = VTSApplication.instance.mapProvider
        }
        // Tiles are reloaded only when the stored map type differs from the one currently shown.
        if (currentMapType != preferences.getMapType()) {
            setupMapTiles()
            currentMapType = preferences.getMapType()
        }

        if (isRefreshing) {
            registerNetworkReceiver()
        }
    }


    private inner class MyBottomSetTooltipBehavior : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * slideOffset runs from 0 when collapsed to 1 when expanded.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // panelSecond is moved with the sheet only while the playback stoppage layer is
            // hidden.
            if (binding.layPlaybackStoppage.root.visibility != View.VISIBLE) {
                binding.panelSecond.translationY = updateSystemBarsForSheet(slideOffset)
            }
            // The drag handle shrinks from full size when collapsed to nothing when expanded.
            binding.panelCustomizeTooltip.ivHandle.scaleX = 1 - slideOffset
            binding.panelCustomizeTooltip.ivHandle.scaleY = 1 - slideOffset
            // The icon size goes from 20 when collapsed to 10 at half slide (offset 0.5) and to 0
            // when expanded.
            val iconSize = (20 - slideOffset * 20).toInt()
            handleLocationOption(binding.panelCustomizeTooltip.viewCurve, iconSize)
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // The toolbar is shown when the sheet is expanded and hidden when it is collapsed;
            // intermediate states leave it unchanged.
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> setToolbarVisibility(true)
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    binding.panelCustomizeTooltip.nestedScrollView.P(0, 0)
                    setToolbarVisibility(false)
                }

                else -> {}
            }
        }
    }
}
