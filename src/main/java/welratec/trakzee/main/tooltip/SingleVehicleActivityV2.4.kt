package welratec.trakzee.main.tooltip

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import io.reactivex.disposables.Disposable
import java.util.Hashtable
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipDigitalPortAdapter
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding
import welratec.trakzee.dialog.TooltipAddressBottomSheet
import welratec.trakzee.dialog.TooltipWidgetOptionBottomSheet
import welratec.trakzee.extension.toPixels
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.main.BatteryUsageActivity
import welratec.trakzee.main.TooltipDetailMultipleWidgetActivity
import welratec.trakzee.main.TooltipElockWidgetDetailActivity
import welratec.trakzee.main.TooltipPressureGaugeActivity
import welratec.trakzee.main.TooltipVehicleTripDetailActivity
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.TooltipOptionEnum
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.CustomizeTooltipV2
import welratec.trakzee.widget.PopUpWindowV2

class SingleVehicleActivityV2 : BaseMapActivity<ActivitySingleVehicleV2Binding>(),
    PopUpWindowV2.ClickIntegration,
    MqttHelper.OnConnectionCallback,
    View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener {

    private var mqttHelper: MqttHelper? = null
    private var vehicleId: Int = 0
    private var vehicleNumber: String? = null
    private var vehicleType: String? = null
    private var lat = 0.0
    private var lng = 0.0

    private var isPanelExpanded = false
    private var followVehicle2 = false
    private lateinit var markerCache: Hashtable<Any, Any>
    private lateinit var iconCache: Hashtable<Any, Any>
    private var currentMarker: Any? = null
    private var selectedItem: Any? = null
    private lateinit var tooltipViewModel: TooltipViewModelV2
    private var timerViewModel: TimerViewModel? = null
    private var currentLatLng: LatLng? = null
    private var currentIndex = 0
    private var selectedIndex = 0
    private var differentVehicle = true
    private var hasLocation = false
    private lateinit var customizeTooltip: CustomizeTooltipV2
    private var centerLatLng: LatLng? = null

    private var markerLatLng: LatLng? = null
    private var totalDistance = 0.0
    private var isAlertShown = false
    private var disposable: Disposable? = null

    private lateinit var inactiveMarkers: ArrayList<Any>
    private lateinit var stoppageMarkers: ArrayList<Any>
    private var alDummyLatLng: ArrayList<LatLng> = ArrayList()
    private lateinit var mTooltipDigitalPortAdapter: TooltipDigitalPortAdapter
    private var isGoogleMapInitialized = false
    private var tooltipDataList = ArrayList<Any>()

    /**
     * Activity result launchers must be registered before the activity is started, so this is a
     * field initializer. The grant result is handled in the companion's
     * onLocationPermissionResult.
     */
    private val activityResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onLocationPermissionResult(this, isGranted)
        }

    /**
     * The result is ignored. This launcher only opens the app details settings screen, and the
     * user returns here afterwards.
     */
    private val launcherFive: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }


    private fun setupViews() {
        tooltipViewModel = ViewModelProvider(this).get(TooltipViewModelV2::class.java)
        binding.tvEditWidget.visibility =
            if (sessionHelper.appRule.isShowObjectTooltipSettings) View.VISIBLE else View.GONE
        overlayPermissionReady = true
        mTooltipDigitalPortAdapter = TooltipDigitalPortAdapter(this)
        binding.panelCustomizeTooltip.panelVehicleInfo.rvPorts.adapter = mTooltipDigitalPortAdapter
        // Defaults to false when the activity was not opened with the openFromWindow extra.
        isAlertShown = intent?.getBooleanExtra("openFromWindow", false) ?: false
        // parkingObjectIds holds ids as strings, so the numeric id is converted before the lookup.
        val isParking =
            SessionHelper.getInstance(this).parkingObjectIds.contains(vehicleId.toString())
        setParkingIconVisible(isParking)
        intent?.let {
            // From API 33 the typed getSerializableExtra overload is used. Older versions cast
            // with as?, so an extra of another type becomes null, like a missing one.
            val data =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getSerializableExtra("openTooltipModel", LiveTrackingModel::class.java)
                else
                    it.getSerializableExtra("openTooltipModel") as? LiveTrackingModel

            // Without a model, vehicleId stays 0, lat and lng stay 0.0 and hasLocation stays
            // false.
            if (data != null) {
                showVehicleNumber(data.vehicleNumber)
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

        // The caches and marker lists are created here, so they must not be read before setupViews
        // has run.
        markerCache = Hashtable()
        iconCache = Hashtable()
        inactiveMarkers = ArrayList()
        stoppageMarkers = ArrayList()
        // This activity receives the pop-up window's click callbacks. Nothing is registered when
        // no pop-up window exists.
        VTSApplication.getInstance().popUpWindowV2?.setClickIntegration(this)

        binding.cardThree.setOnClickListener {
            openDateFilter()
        }

        customizeTooltip.setOnWidgetClickListener {
            onWidgetTooltipData(it)
        }

        customizeTooltip.setOnAddressClickListener {
            val bottomSheet = TooltipAddressBottomSheet().newInstance(it)
            bottomSheet.show(supportFragmentManager, "addressBottomSheet")
            bottomSheet.setOnActionListener(object :
                TooltipAddressBottomSheet.OnActionListener {
                override fun onChange(
                    orgAddress: String,
                    address: String,
                    title: String,
                    unit: String
                ) {
                    // The general data widget is matched by title, and its value and unit are
                    // replaced with the edited address.
                    customizeTooltip.updateGeneralDataWidgetByTitle(
                        title = title,
                        newValue = address,
                        newUnit = unit
                    )
                }
            })
        }

        // Any option submitted from the sheet, including null, removes the category at idx.
        customizeTooltip.setOnCategoryLongClickListener { idx, data ->
            val bottomSheet = TooltipWidgetOptionBottomSheet.newInstance(data)
            bottomSheet.show(supportFragmentManager, "")
            bottomSheet.setOptionSelectedListener(object :
                TooltipWidgetOptionBottomSheet.OnOptionSelected {
                override fun onSubmit(opt: TooltipOptionEnum?) {
                    customizeTooltip.removeCategory(idx)
                }

            })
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
            // imeiNo is added only when both tooltipBean and its vehicleInfo are non-null.
            tooltipBean?.vehicleInfo?.let { info -> intent.putExtra("imeiNo", info.imeiNo) }
            startActivity(intent)
        }
        customizeTooltip.setOnGroupClickListener {
            val lMarker = Intent(this, TooltipVehicleTripDetailActivity::class.java)
                .putExtra("vehicleId", vehicleId)
                .putExtra("tooltipWidgetData", it)
            startActivity(lMarker)
        }
        binding.panelCustomizeTooltip.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oX, oY ->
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
     * When isStatusChange is true the marker is always drawn as running. An existing "running"
     * status in any letter case keeps its own spelling, and any other status becomes "RUNNING".
     * With isStatusChange false, vehicleStatus is used as is.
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

            val bitmap = markerHelper.createMarkerBitmap(
                this,
                sessionHelper.isLoadMarkerFromUrl,
                veh.vehicleType,
                finalStatus
            )
            // Only the Google and OSM providers update the marker. With any other provider, or
            // when currentMarker is null, the icon and rotation are left as they were.
            when (VTSApplication.getInstance().mapProvider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    currentMarker?.let { m ->
                        (m as Marker).setIcon(BitmapDescriptorFactory.fromBitmap((bitmap)))
                        // The Google marker takes the heading unchanged, or 0 when rotation is
                        // disabled for this vehicle type.
                        m.rotation =
                            if (!Utility.isRotationDisabled(veh.vehicleType)) veh.angle else 0f
                    }
                }

                MapProvider.MAP_PROVIDER_OSM -> {
                    (currentMarker as? org.osmdroid.views.overlay.Marker)?.let { m ->
                        m.icon = BitmapDrawable(resources, bitmap)
                        // OSM rotation is stored as 360 minus the heading. A heading of 90 gives
                        // 270, and a type with rotation disabled gives 360.
                        m.rotation =
                            360 - (if (!Utility.isRotationDisabled(veh.vehicleType)) veh.angle else 0f)
                    }
                }

                else -> {}
            }

        }
    }

    private fun setViewHeight(view: View, height: Int) {
        val params = view.layoutParams
        // The height is passed through toPixels before it is applied. The view must already have
        // layout params, and assigning them back makes the new height take effect.
        params.height = height.toPixels().toInt()
        view.layoutParams = params
    }

    /**
     * GONE rather than INVISIBLE, so a hidden parking icon takes no space in the panel.
     */
    private fun setParkingIconVisible(isCheck: Boolean) {
        if (isCheck) {
            binding.panelCustomizeTooltip.panelVehicleInfo.ivParking.visibility = View.VISIBLE
            binding.panelCustomizeTooltip.panelVehicleInfo.ivParking.setImageResource(R.drawable.ic_parking)
        } else {
            binding.panelCustomizeTooltip.panelVehicleInfo.ivParking.visibility = View.GONE
        }
    }

    private fun showOverlayPermissionDialog() {
        try {
            DialogUtil.instance.showCancelableAlert(this, getString(R.string.permission_draw_over_application), getString(R.string.permission_draw_over_application_messege), getString(R.string.grant_permission), getString(R.string.cancel), false,
                    object: DialogUtil.AlertButtonsDialogInterface {
                        override fun onNegativeClick() {
                        }

                        override fun onPositiveClick() {
                            // Settings open only while overlay permission is still missing. If it
                            // was granted in the meantime, the positive button does nothing.
                            if (!Settings.canDrawOverlays(this@SingleVehicleActivityV2)) {
                                // The package: URI points the overlay settings screen at this app.
                                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
                                pathLauncher.launch(intent)
                            }
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * These helpers take the activity explicitly and forward to its members or return its state.
     */
    companion object {
        fun updateMinutesOf(
            activity: SingleVehicleActivityV2,
            minutes: Int
        ) {
            activity.startCountDown(minutes)
        }

        fun getTooltipViewModel(activity: SingleVehicleActivityV2): TooltipViewModelV2 {
            return activity.tooltipViewModel
        }

        fun refreshMapOf(activity: SingleVehicleActivityV2) {
            activity.updateFollowIcon()
        }

        fun reloadVehicleDataOf(activity: SingleVehicleActivityV2) {
            activity.showVehicleInfoPanel()
        }

        fun updateVehicleStateOf(
            activity: SingleVehicleActivityV2,
            isEnabled: Boolean,
            vehicleInfo: VehicleInfo,
            isImmobilize: Boolean
        ) {
            activity.updateParkingStatus(isEnabled, vehicleInfo, isImmobilize)
        }

        private fun onLocationPermissionResult(
            activity: SingleVehicleActivityV2,
            isGranted: Boolean
        ) {
            // When the permission is granted, the activity moves to the vehicle only if following
            // is on. The current location is requested either way, and the panel is expanded only
            // when animating to it.
            if (isGranted) {
                if (activity.isFollowVehicle) {
                    activity.moveToVehicle()
                    activity.followVehicle2 = true
                }
                activity.requestCurrentLocation(activity.isAnimateOnCurrentLocation)
                if (activity.isAnimateOnCurrentLocation) activity.isPanelExpanded = true
            } else {
                // When the permission is denied, the non-cancelable dialog can only be left
                // through its buttons. Cancel does nothing.
                DialogUtil.instance.showCancelableAlert(
                    context = activity,
                    title = activity.getString(R.string.gps_location_permission),
                    message = activity.getString(R.string.you_must_allow_current_location_permission),
                    positiveButton = activity.getString(R.string.go_to_settings),
                    negativeButton = activity.getString(R.string.cancel),
                    isCancelable = false,
                    listener = object : DialogUtil.AlertButtonsDialogInterface {
                        override fun onPositiveClick() {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            // ACTION_APPLICATION_DETAILS_SETTINGS needs the package URI to know
                            // which app's details to show.
                            val uri = Uri.fromParts("package", activity.packageName, null)
                            intent.data = uri
                            activity.launcherFive.launch(intent)
                        }

                        override fun onNegativeClick() {
                        }
                    }
                )
            }
        }

        fun updateTimeOf(activity: SingleVehicleActivityV2, timeMillis: Long) {
            activity.startPlaybackTimer(timeMillis)
        }

        fun getMqttHelper(activity: SingleVehicleActivityV2): MqttHelper? {
            return activity.mqttHelper
        }

        /**
         * Returns launcherFive, the app settings launcher whose result is ignored.
         */
        fun getLocationPermissionLauncher(activity: SingleVehicleActivityV2): ActivityResultLauncher<Intent> {
            return activity.launcherFive
        }

        fun getTimerViewModel(activity: SingleVehicleActivityV2): TimerViewModel? {
            return activity.timerViewModel
        }

        /**
         * Stays 0.0 when no tooltip model came with the intent.
         */
        fun getLat2(activity: SingleVehicleActivityV2): Double {
            return activity.lat
        }

        /**
         * Stays 0.0 when no tooltip model came with the intent.
         */
        fun getLon2(activity: SingleVehicleActivityV2): Double {
            return activity.lng
        }
    }

}
