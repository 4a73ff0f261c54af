package welratec.trakzee.main.tooltip

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import java.util.Hashtable
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.adapter.tooltip.TooltipMultipleInfoWidgetAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivitySingleVehicleBinding
import welratec.trakzee.dialog.VideoDurationBottomSheet
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.BatteryUsageActivity
import welratec.trakzee.main.BootActivity
import welratec.trakzee.main.BuzzerActivity
import welratec.trakzee.main.DoorActivity
import welratec.trakzee.main.ELockHistoryActivity
import welratec.trakzee.main.ImmobilizeActivity
import welratec.trakzee.main.TooltipWidgetDetailActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamRecordActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamSnapshotActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamVideoActivity
import welratec.trakzee.main.livecamera.dualcamapi.DualCamApiSnapShotActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoPortraitActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoSnapshotActivity
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.VideoLiveStreamRequest
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.CustomizeTooltip
import welratec.trakzee.widget.PopUpWindow

class SingleVehicleActivity : BaseMapActivity<ActivitySingleVehicleBinding>(),
    PopUpWindow.ClickIntegration, MqttHelper.OnConnectionCallback, View.OnClickListener, TooltipLocationOptionAdapter.OnLocationOptionClickListener, TooltipMultipleInfoWidgetAdapter.OnTooltipMultiInfoWidgetClickListener {

    companion object {
        /**
         * Because it lives in the companion object, one timer is shared by every instance of this
         * activity and outlives each of them.
         */
        private var countDownTimer: CountDownTimer? =null
    }

    private var isPendingPopupRefresh = false

    private lateinit var tooltipViewModel: TooltipViewModel


    private var alertDialog2: AlertDialog? = null
    private lateinit var customizeTooltip: CustomizeTooltip
    private var currentZoom = 0f
    private var currentIndex = 0
    private var categoryMap: Hashtable<String, String>? = null
    private var longitude = 0.0
    private var latitude = 0.0
    private var lastLatLngTable: Hashtable<Float, Float>? = null
    private var tooltipDataList: ArrayList<Any>? = null
    private var dummyLatLngList: ArrayList<Any>? = null
    private var vehicleType: String? = null
    private var vehicleNumber: String? = null
    private var vehicleId: Int = 0
    private var isInfoVisible = true
    private var hasPosition = false

    private var expired = false


    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // On RESULT_OK the returned intent is reused as the next screen's intent, with "chan"
            // set to the String "1", not an Int. A result without data starts nothing.
            val data: Intent? = result.data
            data?.let {
                it.putExtra("chan", "1")
                startActivity(it)
            }
        }
    }


    private fun initTooltip() {
        tooltipViewModel = ViewModelProvider(this).get(TooltipViewModel::class.java)
        setOverlayReady(true)
        // Defaults to false when the intent is null or the extra is absent.
        isPendingPopupRefresh = intent?.getBooleanExtra("openFromWindow", false) ?: false

        // From API 33 the typed overload is used. Before that, the cast uses as?, so an extra of
        // another type gives null rather than a crash.
        val model = intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("openTooltipModel", LiveTrackingModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializableExtra("openTooltipModel") as? LiveTrackingModel
            }
        }
        // With no model, the defaults remain: vehicleId 0, hasPosition false, latitude and
        // longitude 0.0, and isInfoVisible true.
        model?.let {
            setActionBarTitle(it.vehicleNumber)
            updateVehicleStatusColor(it.vehicleStatus)
            expired = it.isExpire
            vehicleId = it.vehicleId
            setTitle(it.vehicleNumber)
            vehicleType = it.vehicleType
            vehicleNumber = it.vehicleNumber
            sessionHelper.refreshSession()
            hasPosition = true
            latitude = it.lat
            longitude = it.lon
            // Info stays hidden when this vehicle is already shown in the popup window
            isInfoVisible = vehicleId != 0 && vehicleId != VTSApplication.getInstance().popUpWindow?.vehicleId
        }


        // These collections are recreated on each call, dropping anything gathered before.
        lastLatLngTable = Hashtable()
        categoryMap = Hashtable()
        tooltipDataList = ArrayList()
        dummyLatLngList = ArrayList()
        val popUpWindow = VTSApplication.getInstance()
            .popUpWindow
        // Click callbacks from the popup window are routed here only when a popup window already
        // exists.
        if (popUpWindow != null) {
            popUpWindow.setClickIntegration(this)

        }

        binding.card.setOnClickListener {
            showLoading()
            // Playback is requested only when a position arrived with the opening model.
            if (hasPosition) {
                showMapLoading()
                CoroutineScope(Dispatchers.Main).launch {
                    // The delay suspends on the main thread, so the map loading state can be drawn
                    // before playback loading starts.
                    delay(100)
                    tooltipViewModel.loadPlayback(this@SingleVehicleActivity, latitude, longitude)
                }
            }
        }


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
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText(
                "Map",
                "http://maps.google.com/maps?q=" + latitude + "," + longitude
            )
            clipboard?.setPrimaryClip(clip)
            // The toast is shown whether or not a clipboard service was returned.
            showShortToast(getString(R.string.location_copied))

        }

        //tooltip immobilize
        customizeTooltip.setOnImmobilizeClick {
            logFirebaseAppFeaturesEvent("tooltip_detail_widget", "tooltip_immobilize_widget", "2032")

            // Each control action needs a selected tooltip with vehicleInfo, or the click is
            // ignored. When there is no network, the network settings are opened instead.
            getSelectedTooltip()?.vehicleInfo?.let { vehicleData ->
                if (isNetworkAvailable()) {
                    val intent = Intent(this@SingleVehicleActivity, ImmobilizeActivity::class.java).apply {
                        // This uses the vehicleId taken from the opening model, not
                        // vehicleData.vehicleId as the door action does.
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

            getSelectedTooltip()?.vehicleInfo?.let { vehicleData ->
                if (isNetworkAvailable()) {
                    val intent = Intent(this@SingleVehicleActivity, DoorActivity::class.java).apply {
                        putExtra("vehicleId", vehicleData.vehicleId)
                        // The IMEI is passed in its own type here, while the immobilize, boot and
                        // buzzer screens receive it as a String. Each receiving screen must read
                        // it with the matching getter.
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

            getSelectedTooltip()?.vehicleInfo?.let { vehicleData ->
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

            getSelectedTooltip()?.vehicleInfo?.let { vehicleData ->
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

            val videoData = tooltipViewModel.singleVehicleOptionItem.videoData
            // Without videoData the panel click does nothing, and the network is not checked.
            if (videoData != null) {

                if (isNetworkAvailable()) {
                    // cameraFeatureIds must not be null, and every comma-separated entry must
                    // parse as an Int. For example "1,2" gives [1, 2], while "1, 2" throws
                    // NumberFormatException because of the space.
                    val cameraIds = videoData.cameraFeatureIds!!.split(",").map { it.toInt() }
                    val cameraType = videoData.cameraTypeName
                    val deviceType = videoData.deviceType
                    val modelId = videoData.modelId


                    cameraType.replace(" ", "")


                    // Show different dialogs based on camera type
                    when {
                        // Camera types other than these three make the panel click do nothing.
                        cameraType == Constants.CameraType.MDVR.cameraType || cameraType == Constants.CameraType.DASHCAM.cameraType || cameraType == Constants.CameraType.DUALCAMAPI.cameraType -> {

                            val vehicleData = getSelectedTooltip()?.vehicleInfo

                            // Without a selected tooltip carrying vehicleInfo, the click is
                            // ignored without any message.
                            if (vehicleData != null ) {

                                if (vehicleData.isTelematicsAllow){
                                    // Stays null when the option and camera type have no screen
                                    // here, for example option 4111 with an MDVR camera. In that
                                    // case nothing is started.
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
                                                        tooltipViewModel.singleVehicleOptionItem
                                                    )
                                                    // A secondaryVehicleId of 0 means there is none. For
                                                    // example, secondaryVehicleId 0 with vehicleId 57
                                                    // sends 57, and secondaryVehicleId 88 sends 88.
                                                    putExtra("vehicleId", if (vehicleData.secondaryVehicleId != 0) vehicleData.secondaryVehicleId else vehicleData.vehicleId)
                                                    // Likewise, a secondaryVehicleImeiNo of 0L falls
                                                    // back to the primary IMEI. This pairing keeps the
                                                    // id and IMEI extras consistent for each screen.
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
                                                        tooltipViewModel.singleVehicleOptionItem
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
                                                    getVideoDurationSheet()?.dismiss()
                                                    // Unlike the MDVR and dashcam branches, the request
                                                    // uses the primary vehicleId and imeiNo, never the
                                                    // secondary ones.
                                                    setVideoDurationSheet( VideoDurationBottomSheet { duration, channel ->

                                                        val videoLiveStreamRequest = VideoLiveStreamRequest(
                                                            authId = vehicleData.authId,
                                                            vehicleId = vehicleData.vehicleId,
                                                            imei = vehicleData.imeiNo.toString(),
                                                            channel = channel,
                                                            streamType = 1,
                                                            actionId = 1,
                                                            duration = duration
                                                        )
                                                        tooltipViewModel.dualCamApiVideoStream(videoLiveStreamRequest)
                                                    })

                                                    // Show the bottom sheet
                                                    getVideoDurationSheet()?.show(
                                                        supportFragmentManager, "VideoDurationBottomSheet"
                                                    )
                                                    // This branch yields no intent. The stream request
                                                    // is made later from the bottom sheet callback, so
                                                    // the startActivity below is skipped for this camera
                                                    // type.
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
                                                        tooltipViewModel.singleVehicleOptionItem
                                                    )
                                                    putExtra("vehicleId", if (vehicleData.secondaryVehicleId != 0) vehicleData.secondaryVehicleId else vehicleData.vehicleId)
                                                    putExtra("imeiNo", if (vehicleData.secondaryVehicleImeiNo != 0L) vehicleData.secondaryVehicleImeiNo else vehicleData.imeiNo)
                                                }



                                                Constants.CameraType.DASHCAM.cameraType -> Intent(
                                                    this, DashCamSnapshotActivity::class.java
                                                ).apply {
                                                    putExtra(
                                                        "toolTipModel",
                                                        tooltipViewModel.singleVehicleOptionItem
                                                    )
                                                    putExtra("vehicleId", if (vehicleData.secondaryVehicleId != 0) vehicleData.secondaryVehicleId else vehicleData.vehicleId)
                                                    putExtra("imeiNo", if (vehicleData.secondaryVehicleImeiNo != 0L) vehicleData.secondaryVehicleImeiNo else vehicleData.imeiNo)
                                                }



                                                Constants.CameraType.DUALCAMAPI.cameraType -> Intent(
                                                    this, DualCamApiSnapShotActivity::class.java
                                                ).apply {
                                                    // The DualCamApi snapshot screen receives only the
                                                    // primary vehicleId, with no model or IMEI extras.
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
                                                        tooltipViewModel.singleVehicleOptionItem
                                                    )
                                                    putExtra("vehicleId", if (vehicleData.secondaryVehicleId != 0) vehicleData.secondaryVehicleId else vehicleData.vehicleId)
                                                    putExtra("imeiNo", if (vehicleData.secondaryVehicleImeiNo != 0L) vehicleData.secondaryVehicleImeiNo else vehicleData.imeiNo)
                                                }




                                                else -> null
                                            }
                                        }

                                        else -> null
                                    }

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
                val insideGeofence = tooltipViewModel.getIsVehicleInsideGeofence(
                    tooltipBean.vehicleInfo?.vehicleId ?: 0, tooltipBean.vehicleInfo?.imeiNo ?: 0L
                )
                showProgressHud()
                insideGeofence.observe(this) {
                    hideProgressHud()
                    widgetHandler(tooltipBean)
                }
            } else {
                widgetHandler(tooltipBean)
            }


        }


        customizeTooltip.setOnLastUpdatedClick {
            // History opens only when the clicked widget carries vehicleInfo.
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
            val intent = Intent(this@SingleVehicleActivity, TooltipWidgetDetailActivity::class.java)
            intent.putExtra("tooltipWidgetData", it)
            intent.putExtra("vehicle_id", vehicleId)
            intent.putExtra("vehicle_number", vehicleNumber)
            val dvaDeviceInfo = getSelectedTooltip()?.vehicleInfo
            // The imeiNo extra is added only when a selected tooltip exists, so the detail screen
            // has to cope with it being absent.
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
            val dvaDeviceInfo = getSelectedTooltip()?.vehicleInfo
            // As with the carbon widget, imeiNo may be missing from the intent.
            if (dvaDeviceInfo != null) {
                intent.putExtra("imeiNo", dvaDeviceInfo.imeiNo)
            }
            startActivity(intent)
        }

        //tooltip recharge
        customizeTooltip.setOnRefillClick {
            onWidgetClick(it)
        }
    }

}
