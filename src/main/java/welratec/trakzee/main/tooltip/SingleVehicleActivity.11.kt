package welratec.trakzee.main.tooltip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.adapter.tooltip.TooltipMultipleInfoWidgetAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivitySingleVehicleBinding
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.main.ImmobilizeActivity
import welratec.trakzee.main.ShareLocationActivity
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.PopUpWindow

class SingleVehicleActivity : BaseMapActivity<ActivitySingleVehicleBinding>(
    ActivitySingleVehicleBinding::inflate
), PopUpWindow.ClickIntegration, MqttHelper.OnConnectionCallback, View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener, TooltipMultipleInfoWidgetAdapter.OnTooltipMultiInfoWidgetClickListener {

    private lateinit var mTooltipViewModel: TooltipViewModel
    private var pendingOverlay: Any? = null
    private val permissionLauncher3 = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onLocationPermissionResult(isGranted) }
    private var dataReceivedMillis = 0L
    private var cameraLatLng: LatLng? = null
    private var expired: Boolean = false
    private var currentIndex: Int = 0
    private var vehicleId = 0

    private var currentLatLng2: LatLng? = null
    private var vehicleMarker: Any? = null
    private lateinit var bsTooltip: BottomSheetBehavior<*>
    private var tooltipBean: TooltipBean? = null
    private var lastPosition: LatLng? = null
    private var idleCount = 0
    private var currentIndex2 = 0
    private var endIndex = 0
    private lateinit var alTooltipData: ArrayList<TooltipBean>
    private var mapTypePair: Pair<Boolean, MapTypeBean>? = null
    private var isCameraFollowing = true
    private var distanceUnit3: Any? = null
    private var vehicleType: String? = null

    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onDateFilterResult(result) }

    private val dialogLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onOverlayPermissionResult(result) }

    private val mapLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onPlaybackConfigResult(result) }

    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onReloadWidgetResult(result) }

    private var isInfoVisible = true
    private var historyEnabled = true
    private var isShimmerActive = true

    // Reconnects the MQTT client once the network comes back
    private val mNetworkChangeReceiver = object : BroadcastReceiver() {
        // Connects only when internet is available, a helper exists and it is not already
        // connected, so repeated broadcasts do not reconnect twice.
        override fun onReceive(contex: Context, intent: Intent) {
            if (NetworkHelper.isInternetAvailable(this@SingleVehicleActivity)) {
                getMqttHelper(this@SingleVehicleActivity)?.let {
                    if (!it.isConnected) {
                        it.connect()
                    }
                }
            }
        }
    }

    // Removes the drawn polylines and redraws the route from the collected positions
    fun refreshOverlays() {
        polylineList.forEach {
            removePolyline(it)
        }
        polylineList.clear()
        // An existing pendingOverlay is updated in place with the full markerList, so repeated
        // calls keep one route line instead of stacking new ones. It is created only when none
        // exists yet.
        pendingOverlay?.let {
            setPolylinePoints(markerList, it)
        } ?: run {
            pendingOverlay =
                addPolyLineData(Color.BLUE, 8, markerList)
        }
    }

    fun updateTooltipData(tooltipModelList: ArrayList<TooltipBean>, tooltipBean: TooltipBean) {
        try {
            // The whole update is skipped when the bean has no vehicleInfo.
            tooltipBean.vehicleInfo?.let { vehicleInfo ->
                if (isInfoVisible) {
                    resetState()
                }
                vehicleInfo.vehicleName?.let { setActionBarTitle(it) }
                isInfoVisible = true
                // The old marker is removed only when the vehicle changes, before the new id is
                // stored.
                if (vehicleId != vehicleInfo.vehicleId) {
                    vehicleMarker?.let {
                        removeMarkerFromMap(it)
                    }
                    vehicleId = vehicleInfo.vehicleId
                }
                if (tooltipModelList.isNotEmpty())
                    // The received time comes from the last entry of the batch and is left
                    // unchanged when the batch is empty.
                    tooltipModelList.last().vehicleInfo?.let { dataReceivedMillis = it.dataReceivedMillisUtc }
                alTooltipData.addAll(tooltipModelList)
                if (tooltipModelList.isNotEmpty()) {
                    // this.tooltipBean is set to the argument, not to the list entry, and only if
                    // at least one entry carries vehicleInfo.
                    tooltipModelList.forEach {
                        it.vehicleInfo?.let { info ->
                            markerList.add(info.position)
                            lastPosition = info.position
                            this.tooltipBean = tooltipBean
                        }
                    }
                    // Index of the last entry in this batch. For example, 5 entries give
                    // currentIndex2 = 4 and endIndex = 5, while an empty batch gives 0 and 1.
                    currentIndex2 = tooltipModelList.size - 1
                    // The current position comes from the argument bean, not from the last entry
                    // of the list.
                    currentLatLng2 = vehicleInfo.position
                } else {
                    currentIndex2 = 0
                }
                endIndex = currentIndex2 + 1
                distanceUnit3 =
                    addPolyLineData(Color.BLUE, 8, markerList)
                // Only an expanded sheet is collapsed; other states are left as they are.
                if (bsTooltip.state == BottomSheetBehavior.STATE_EXPANDED)
                    bsTooltip.state = BottomSheetBehavior.STATE_COLLAPSED

                val window = VTSApplication.instance.popUpWindow
                if (window != null) {
                    window.clearMapOverlays()
                }
                // An existing marker is replaced by a fresh icon at the new position. Without one,
                // the default marker is shown and the camera is not moved here.
                if (vehicleMarker != null) {
                    removeMarkerFromMap(vehicleMarker!!)
                    val bmp = getImageHelper().getMarkerIcon(
                        this,
                        getSessionHelper().isLoadMarkerFromUrl,
                        vehicleInfo.vehicleType,
                        vehicleInfo.vehicleStatus
                    )

                    // The 0.5/0.5 anchor centres the icon on the position. Icon types that do not
                    // rotate always get angle 0.
                    vehicleMarker = addMarker(
                        vehicleInfo.position,
                        bmp,
                        anchorU = 0.5f,
                        anchorV = 0.5f,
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

    override fun onTooltipChanged(tooltipBean: TooltipBean?) {
        if (tooltipBean != null) {
            try {
                val vehicleInfo = tooltipBean.vehicleInfo ?: return
                val window = VTSApplication.instance.popUpWindow
                // The update applies only while a popup window exists for this same vehicle. A
                // null bean or missing vehicleInfo changes nothing.
                if (window != null && window.vehicleId == vehicleId) {
                    isInfoVisible = true
                    vehicleMarker?.let {
                        removeMarkerFromMap(it)
                        vehicleMarker = null
                    }
                    vehicleId = vehicleInfo.vehicleId
                    VTSApplication.instance.popUpWindow?.clearMapOverlays()
                    this.tooltipBean = tooltipBean
                    showDefaultMarker()
                    setTitle(vehicleInfo.vehicleName)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Companion members are shared by all instances. Reading instance before it is assigned
         * throws.
         */
        private var countDownTimer: CountDownTimer? = null
        lateinit var instance: SingleVehicleActivity

    }

    private var markerList: ArrayList<LatLng> = arrayListOf()
    private val polylineList: ArrayList<Any> = arrayListOf()


    /**
     * These return the live lists themselves, so callers see and affect later changes.
     */
    fun getOverlays() = polylineList
    fun getPositions() = markerList
    fun getMapType() = currentIndex

    /**
     * Back first pops a fragment, then collapses the sheet, then leaves. Once expired, it always
     * leaves at once.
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


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnParking -> {
                logAnalyticsEvent("tooltip", "tooltip_parking", "2032")
                val vehicleInfo = tooltipBean?.vehicleInfo ?: return
                // Parking toggles directly when immobilize is not allowed or the vehicle is
                // already parked. Otherwise a confirm dialog asks first. Ids are compared as
                // strings.
                if (!vehicleInfo.isAllowImmobilize ||
                    SessionHelper.getInstance(this).parkingObjectIds.contains(vehicleInfo.vehicleId.toString())
                ) {
                    val isParking = !SessionHelper.getInstance(this)
                        .parkingObjectIds.contains(vehicleInfo.vehicleId.toString())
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
                                    // The parking state is read again at click time, because the
                                    // set may have changed while the dialog was open.
                                    val isParking = !SessionHelper.getInstance(
                                        this@SingleVehicleActivity
                                    ).parkingObjectIds.contains(vehicleInfo.vehicleId.toString())
                                    forwardVehicleStatus(
                                        this@SingleVehicleActivity,
                                        isParking, vehicleInfo, true
                                    )
                                } else {
                                    openNetworkSettings()
                                }
                            }

                            // Cancel still forwards the toggle, only with the immobilize flag
                            // false.
                            override fun onNegativeClick() {
                                val isParking = !SessionHelper.getInstance(
                                    this@SingleVehicleActivity
                                ).parkingObjectIds.contains(vehicleInfo.vehicleId.toString())
                                forwardVehicleStatus(
                                    this@SingleVehicleActivity, isParking,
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
                        // Following needs draw-over-apps permission before the popup can be shown.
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
                // The shared loading flag is reset before opening the share screen.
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

            R.id.btnMapChange -> {
                val mapChangeFragment = MapChangeSheet(
                ) { finish()
                    startActivity(intent)}
                mapChangeFragment.show(supportFragmentManager, "MapChange")
            }
            R.id.btnMapType -> {
                // Does nothing until map types have been loaded.
                val pair = mapTypePair ?: return
                showMapTypeDialog(pair.second)
            }
            R.id.btnCameraFollow -> {
                isCameraFollowing =
                    !isCameraFollowing
                updateMapToggleIcon()

                // Re-enabling follow jumps to the last known camera position, if there is one.
                if (isCameraFollowing) {
                    cameraLatLng?.let { animateCameraToLatLng(it) }
                }
            }
            R.id.btnMoreOption->{
                val screens = tooltipBean?.screenRights?.sendCommand
                // mapTypePair must already be set when this button is used, because !! throws
                // otherwise. sendCommand may be null.
                TooltipMoreOptionDialog(
                    showFollow = isShimmerActive,
                    showMaintenance = historyEnabled,
                    showGroupMap = true,
                    mapChangeEnabled = mapTypePair!!.first,
                    visibleSendCommand = screens,
                    onItemClick = { onOptionMenuItemSelected(it) }).show(
                    supportFragmentManager, "More Option"
                )
            }
            R.id.btnTripDetails -> {
                val bean = tooltipBean ?: return
                // Trip details are not fetched without an IMEI.
                val imeiNo = bean.vehicleInfo?.imeiNo ?: return
                fetchTripDetails(imeiNo)
            }
        }
    }

}
