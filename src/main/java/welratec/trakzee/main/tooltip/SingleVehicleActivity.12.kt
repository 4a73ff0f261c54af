package welratec.trakzee.main.tooltip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.JsonObject
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.adapter.tooltip.TooltipMultipleInfoWidgetAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivitySingleVehicleBinding
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.extra.apilog.ApiLogUtility
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.MqttInfo
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.PopUpWindow

/**
 * Map screen for one vehicle. The tooltip refreshes on a repeating timer, and MQTT live updates
 * run only when enabled in the session.
 */
class SingleVehicleActivity : BaseMapActivity<ActivitySingleVehicleBinding>(),
    PopUpWindow.ClickIntegration, MqttHelper.OnConnectionCallback, View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener,
    TooltipMultipleInfoWidgetAdapter.OnTooltipMultiInfoWidgetClickListener {

    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    private val dialogLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var mapZoomLevel = 0f
    private var isWaitingForResult = true
    private lateinit var timerViewModel: TimerViewModel
    private var alertDialog2: AlertDialog? = null
    private var currentLatLng2: LatLng? = null
    private var mqttHelper: MqttHelper? = null
    private var vehicleId = 0
    private var expired: Boolean = false
    private var isMqttConnected = false

    companion object {
        /**
         * Set in onCreate. Reading it before any instance has been created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: SingleVehicleActivity
        private var countDownTimer: CountDownTimer? = null
    }

    private var mapTypePair: Pair<String, Int>? = null
    private val networkChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The keep-alive restarts only when MQTT is enabled and the network is back.
            if (isMqttConnected && isInternetAvailable()) {
                startKeepAliveTimer()
            }
        }
    }
    private var settingsJson = JsonObject()
    private var isFirstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 30+ hides the status bar through the insets controller. Older versions use the
        // fullscreen window flag.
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

        mapHelper().initialize()
        instance = this
        binding.panelVehicleToolbar.root.visibility = View.VISIBLE
        binding.panelVehicleToolbar.btnBack.setOnClickListener {
            onBackClick(this, it)
        }
        if (intent != null) {
            // API 33+ uses the typed overload. A missing extra, or one of another type, falls back
            // to an empty LiveTrackingModel, so the title and status are set from defaults.
            val openTooltipModel: LiveTrackingModel =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("openTooltipModel", LiveTrackingModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("openTooltipModel") as? LiveTrackingModel
                }) ?: LiveTrackingModel()
            setToolbarTitle(openTooltipModel.vehicleNumber)
            updateVehicleStatusColor(openTooltipModel.vehicleStatus)
            binding.playbackStoppage.panelVehicleHeader.tvVehicleNumber.text = openTooltipModel.vehicleNumber
            expired = openTooltipModel.isExpire
        }
        val metrics = resources.displayMetrics
        // Converts 10dp to pixels. At a density of 3.0 this gives 30f.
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

        observeTooltipOptions()

        binding.playbackStoppage.panelVehicleHeader.ivClose.setOnClickListener {
            hideInfoPanel(this, it)
        }
        // Gson returns null for a null or empty string, so a missing stored config skips MQTT
        // entirely.
        val mqttInfo = Gson().fromJson(sessionHelper().getMqttInfoJson(), MqttInfo::class.java)
        if (mqttInfo != null) {
            // This means MQTT is enabled, not that a connection exists. It is set only here, so
            // onResume registering the receiver and onPause unregistering it stay paired.
            // Unregistering a receiver that was never registered throws IllegalArgumentException.
            isMqttConnected = sessionHelper().isMqttEnabled() && sessionHelper().isMqttTrackingEnabled()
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
                    startKeepAliveTimer()
                }
            }
        }

        if (sessionHelper().getUserType() == 48){
            binding.panelMapButtons.btnShare.visibility = View.GONE
        }else{
            binding.panelMapButtons.btnShare.visibility = View.VISIBLE
        }
        binding.panelMapButtons.btnZoomIn.setOnClickListener(this)
        binding.panelMapButtons.btnCurrentLocation.setOnClickListener(this)
        binding.panelMapButtons.btnZoomOut.setOnClickListener(this)
        binding.panelMapButtons.btnShare.setOnClickListener(this)
        binding.panelMapButtons.btnTraffic.setOnClickListener(this)
        binding.panelMapButtons.btnNavigation.setOnClickListener(this)
        binding.panelMapButtons.btnMapLayer.setOnClickListener(this)
        binding.panelMapButtons.btnStreetView.setOnClickListener(this)
        mapTypePair = loadMapTypeConfig()
        binding.panelMapButtons.btnMapLayer.visibility = View.GONE
        appDatabase().objectExpiryDao().getExpiryItem(vehicleId)
            .observe(this) { model ->
                model?.let {
                    validityText = it.validity
                    binding.panelVehicleToolbar.tvValidity.text = validityText
                }
                // If no expiry row exists, the previous validityText is kept. The panel shows only
                // for a value other than "--" or empty.
                binding.panelVehicleToolbar.panelValidity.visibility =
                    if (validityText != "--" && validityText != "") View.VISIBLE else View.GONE
            }
        // LiveData hands its last value to any new observer. Clearing it after handling keeps one
        // tick from firing twice. While offline, the value is kept and nothing is cleared.
        timerViewModel.elapsedSeconds.observe(this) { seconds ->
            seconds?.let {
                if (isInternetAvailable()) {
                    val popUpWindow = popUpWindowId
                    ApiLogUtility.addLogData("getTrackingWidgets")
                    // At most one widget request goes out per raised flag, however often the timer
                    // ticks.
                    if (shouldLoadWidgets) {
                        tooltipViewModel.loadVehicleToolTipDataForMobile(
                            popUpWindow,
                            getTimeIntervalText(it),
                            lastTooltipBean?.vehicleData
                        )
                        shouldLoadWidgets = false
                    }
                    timerViewModel.elapsedSeconds.value = null
                }
            }
        }

        // Expired vehicles are never polled for tooltip data.
        if (!expired)
            timerViewModel.startTimer(0, 5000)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_single_vehicle, menu)
        menu.findItem(R.id.action_customize).isVisible = isWaitingForResult
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Detaching the app-wide popup's callback keeps that popup from calling into this
        // destroyed screen.
        VTSApplication.instance.activities.clear()
        cancelSubscription()
        VTSApplication.instance.popUpWindow?.clickIntegration = null
        dialogLauncher.unregister()
        activityResultLauncher.unregister()
        activityLauncher.unregister()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        if (isMqttConnected){
            unregisterReceiver(networkChangeReceiver)
            mqttHelper?.stopListening()
        }
    }

    override fun onResume() {
        super.onResume()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // Restart the screen when the map provider was changed elsewhere
        if (getMapProvider() != VTSApplication.instance.mapProvider) {
            finish()
            startActivity(intent)
            setMapProvider(VTSApplication.instance.mapProvider)
        }

        // Tiles are reloaded only when the stored map type differs, and the remembered type is
        // updated after setup.
        if (currentMapType != sessionHelper().getMapType()) {
            binding.panelMapButtons.btnMapLayer.visibility = View.GONE
            setupMapTiles()
            currentMapType = sessionHelper().getMapType()
        }

        if (isMqttConnected)
            registerNetworkReceiver()
    }

    /**
     * Scrolls the customize panel back to the top on collapse, so the next open starts at the
     * first item.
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
