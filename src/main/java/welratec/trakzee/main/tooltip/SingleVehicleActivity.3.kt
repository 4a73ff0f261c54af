package welratec.trakzee.main.tooltip

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.provider.Settings
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Calendar
import java.util.Hashtable
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.adapter.tooltip.TooltipMultipleInfoWidgetAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivitySingleVehicleBinding
import welratec.trakzee.extension.getPlaybackClass
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.main.BootActivity
import welratec.trakzee.main.DoorActivity
import welratec.trakzee.main.ImmobilizeActivity
import welratec.trakzee.main.OBDParameterActivity
import welratec.trakzee.main.SOCActivity
import welratec.trakzee.main.ShareLocationActivity
import welratec.trakzee.main.TPMSActivity
import welratec.trakzee.main.expense.ExpenseDetailActivity
import welratec.trakzee.main.findnearby.FindNearByActivity
import welratec.trakzee.main.livecamera.twog_fourg.Live2g4gImagesActivity
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.models.OptionMenuItem
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.reports.addgeofence.AddGeofenceActivity
import welratec.trakzee.reports.addpoi.AddPOIActivity
import welratec.trakzee.reports.maintenance.MaintenanceDetailActivity
import welratec.trakzee.reports.schedulecommand.ScheduleCommandDetailActivity
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.CustomizeTooltip
import welratec.trakzee.widget.PopUpMenu
import welratec.trakzee.widget.PopUpWindow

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
class SingleVehicleActivity : BaseMapActivity<ActivitySingleVehicleBinding>(),
    PopUpWindow.ClickIntegration, MqttHelper.OnConnectionCallback, View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener,
    TooltipMultipleInfoWidgetAdapter.OnTooltipMultiInfoWidgetClickListener {
    private lateinit var mTooltipViewModel: TooltipViewModel
    private var lastTooltipBean: TooltipBean? = null
    private var tooltipBean: TooltipBean? = null
    private var vehicleId: Int = 0
    private var vehicleType: String? = null
    private var vehicleNumber: String? = null
    private var isFirstLoad = true
    private var isFromPlayback = false
    private lateinit var mTimerViewModel: TimerViewModel
    /**
     * -1 means no date filter position is pending.
     */
    private var datePosition = -1

    private var speedUnit = "Km/h"
    private  var cameraLatLng: LatLng?=null
    private  var secondLatLng: LatLng?=null
    private var vehicleLatLng: LatLng? = null
    private lateinit var alTooltipData: ArrayList<TooltipBean>
    private var currentTooltipPosition: Int = 0
    private var distanceUnit2: Int = 0
    private var dataTable: Hashtable<*, *>? = null
    private var selectedData: Any? = null
    private var mapTypePair: Pair<*, *>? = null

    // Returns from the overlay permission screen
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            if (Settings.canDrawOverlays(this)) {
                // If no pop-up window exists, this comparison is false and the next branch sees
                // null != vehicleId as true, so a missing window leads to the confirm dialog
                // rather than a direct show.
                val isEmptyWindow = VTSApplication.getInstance().getPopUpWindow()?.vehicleId == 0
                val popUpWindow = VTSApplication.getInstance().getPopUpWindow()
                if (isEmptyWindow) {
                    popUpWindow?.showTooltipWindow(tooltipBean, alTooltipData)
                    resetState()
                } else if (popUpWindow?.vehicleId != vehicleId) {
                    showConfirmDialog()
                }
            } else {
                // The permission is still missing after returning from settings, so the dialog is
                // shown again.
                showOverlayPermissionDialog()
            }
        }

    // Returns with the chosen playback date range and opens the playback again
    private val mapLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    fromCalendar.timeInMillis = data.getLongExtra("from", Calendar.getInstance().timeInMillis)
                    toCalendar.timeInMillis = data.getLongExtra("to", Calendar.getInstance().timeInMillis)
                    datePosition = data.getIntExtra("datePosition", 1)
                    // The bound check keeps the lookup from indexing past the filter list; a
                    // missing extra falls back to position 1.
                    if (datePosition < DateUtility.getDateFilterList(this).size) {
                        logEvent(
                            "playback_date_filter",
                            DateUtility.getDateFilterList(this)[datePosition].title,
                            "2032"
                        )
                    }
                    // The playback screen is launched through mapLauncher itself, so each OK
                    // result from playback comes back here and reopens playback with the returned
                    // range.
                    if (isNetworkAvailable()) {
                        tooltipBean?.vehicleInfo?.let { vehicleInfo ->
                            mapLauncher.launch(
                                Intent(applicationContext, sessionHelper.playbackType.getPlaybackClass())
                                    .putExtra("toolTipModel", mTooltipViewModel.singleVehicleOptionItem)
                                    .putExtra("vehicleId", vehicleId)
                                    .putExtra("vehicleNo", vehicleNumber)
                                    .putExtra("imeiNo", vehicleInfo.imeiNo)
                                    .putExtra("speedUnit", speedUnit)
                                    .putExtra("vehicleType", vehicleType)
                                    .putExtra("from", fromCalendar.timeInMillis)
                                    .putExtra("to", toCalendar.timeInMillis)
                                    .putExtra("datePosition", datePosition)
                                    .putExtra("secondaryVehicleId", vehicleInfo.secondaryVehicleId)
                            )
                        }
                    } else
                        openNetworkSettings()
                    // The position is placed in the extras before this reset, so it carries into
                    // one launch only; -1 marks that no filter choice is pending.
                    datePosition = -1
                }
            }
        }

    // Returns from the widget arrangement screen and reloads the widgets when asked to
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data?.getBooleanExtra("isReloadWidget", false) == true) {
                    // The running tooltip job is cancelled first so it cannot fill the panel after
                    // the widgets are reset below.
                    mTooltipViewModel.tooltipJob?.cancel()
                    setupShimmerPanel()
                    isFirstLoad = true
                    customizeTooltip.resetWidgets()
                    // Sets the timer count back to zero together with the first-load flag, so the
                    // widgets load again from a fresh state.
                    mTimerViewModel.timerCount.value = 0L
                }
            }
        }

    private var isCameraFollowing = true
    private var isCameraLocked = false


    companion object {
        /**
         * Held in the companion, so one timer is shared by every instance of the screen.
         */
        private var countDownTimer: CountDownTimer? = null

        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: SingleVehicleActivity
    }

    private fun showVehicleInfoPanel() {
        binding.panelCustomizeTooltip.shimmerVehicleInfo.visibility = View.GONE
        binding.panelCustomizeTooltip.panelVehicleInfo.root.visibility = View.VISIBLE
        // Posted so the layout update runs after the current message, once the panel has turned
        // visible.
        binding.panelCustomizeTooltip.panelVehicleInfo.root.post {
            updateTooltipLayout(resources.configuration, binding.panelCustomizeTooltip.panelVehicleInfo.root)
        }
        binding.panelCustomizeTooltip.shimmerVehicleInfo.stopShimmer()
    }

    /**
     * Ids map to tooltip menu entries; nothing runs while tooltipBean or its vehicleInfo is null,
     * and ids with no branch, such as 15, are ignored.
     */
    private fun moreOptionItemClick(optionItem: OptionMenuItem) {

        this@SingleVehicleActivity.tooltipBean?.let { tooltipBean ->
            val vehicleInfo = tooltipBean.vehicleInfo ?: return
            when (optionItem.id) {
                1 -> {

                    // The pop-up window draws over other apps, so the overlay permission must be
                    // granted first; the result comes back through activityResultLauncher.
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

                4 -> {
                    Constants.setLoading(false)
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

                6 -> {
                    if (isNetworkAvailable()) {
                        val intent =
                            Intent(this@SingleVehicleActivity, ImmobilizeActivity::class.java)
                        intent.apply {
                            putExtra("vehicleId", vehicleId)
                            putExtra("imeiNo", vehicleInfo.imeiNo.toString())
                            putExtra("vehicleNumber", vehicleInfo.vehicleName)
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
                        // The maintenance screen gets vehicleId as a String, while the expense and
                        // TPMS screens get the raw value.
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

                    // Without video data, or with no camera feature ids, the option does nothing
                    // and shows no message.
                    val videoData = mTooltipViewModel.singleVehicleOptionItem.videoData ?: return
                    if (isNetworkAvailable()) {
                        if (videoData.cameraFeatureIds.isNullOrEmpty()) return
                        val featureIds: List<String> = videoData.cameraFeatureIds!!.split(",")
                        val featureIdInt: MutableList<Int> = mutableListOf<Int>()
                        for (featureId: String in featureIds) {
                            // toInt() throws NumberFormatException on any entry that is not a bare
                            // integer, so the ids must be comma-separated with no spaces; "3,5"
                            // gives [3, 5], but "3, 5" fails on " 5".
                            featureIdInt.add(featureId.toInt())
                        }

                        val cameraType = videoData.cameraTypeName
                        // Only MDVR and dashcam types get the feature menu; other camera types do
                        // nothing here.
                        if (cameraType == Constants.CameraType.MDVR.getCameraType() || cameraType == Constants.CameraType.DASHCAM.getCameraType()) {
                            PopUpMenu.showFeatureMenu(this, R.menu.menu_camera_feature, binding.panelVehicleToolbar.root, Gravity.END,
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
                        // Street View URI with the vehicle position, e.g.
                        // "google.streetview:cbll=12.9,77.6".
                        val uri = "google.streetview:cbll=" + vehicleInfo.lat + "," + vehicleInfo.lng
                        val gmmIntentUri = Uri.parse(uri)
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        // Pinning the package sends the intent only to that maps app; if it is
                        // missing, startActivity throws ActivityNotFoundException, which the catch
                        // below takes.
                        mapIntent.setPackage(if (isGoogleMapsLiteInstalled()) "com.google.android.apps.mapslite" else "com.google.android.apps.maps")
                        startActivity(mapIntent)
                    } catch (e: Exception) {
                        getString(R.string.failed_to_open_google_maps)
                        e.printStackTrace()
                    }
                }

                12 -> {
                    fetchTripDetails(vehicleInfo.imeiNo)
                }

                13 -> {
                    val intent =
                        Intent(this@SingleVehicleActivity, OBDParameterActivity::class.java)
                    intent.putExtra("ObdParameterItem", this@SingleVehicleActivity.tooltipBean)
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
                    // reaches activityLauncher.
                    activityLauncher.launch(intent)
                }

                20 -> {

                    val intent =
                        Intent(this@SingleVehicleActivity, ScheduleCommandDetailActivity::class.java)
                    // Each value falls back to 0 when the tooltip or its vehicle info is null.
                    intent.putExtra("companyId", this@SingleVehicleActivity.tooltipBean?.vehicleInfo?.companyId?:0)
                    intent.putExtra("isFromSingleVehicle", true)
                    intent.putExtra("vehicleId", this@SingleVehicleActivity.tooltipBean?.vehicleInfo?.vehicleId?:0)
                    intent.putExtra("gpsDeviceModelTypeId ", this@SingleVehicleActivity.tooltipBean?.vehicleInfo?.deviceTypeId?:0)
                    startActivity(intent)
                }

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
                    MapChangeSheet {
                        // The screen finishes and starts again with its own launch intent, so it
                        // is rebuilt with the same extras after the map change.
                        finish()
                        startActivity(intent)
                    }.show(supportFragmentManager, "MapChange")
                }

                22 -> {
                    mapTypePair?.let {
                        // The second element must be a MapTypeBean; any other type throws
                        // ClassCastException.
                        showMapTypeDialog(it.second as MapTypeBean)
                    }

                }
        }
            }
    }

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private lateinit var customizeTooltip: CustomizeTooltip

    private fun updateMapToggleIcon() {
        binding.tooltipMapButtons.ivCameraFollow.setImageResource(
            if (isCameraFollowing) R.drawable.ic_camera_follow else R.drawable.ic_camera_unfollow
        )

        // Turning follow mode on always clears the lock and the playback flag, and resets the lock
        // icon to unlocked.
        if (isCameraFollowing) {
            isFromPlayback = false
            isCameraLocked = false
            setAnimateOnCurrentLocation(false)
            binding.tooltipMapButtons.ivCameraLock.setImageResource(R.drawable.lock_unlock)
        }
    }


}
