package welratec.trakzee.main.tooltip

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding
import welratec.trakzee.dialog.VideoDurationBottomSheet
import welratec.trakzee.extension.openMapLocation
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.SecurityActivity
import welratec.trakzee.main.ShareLocationActivity
import welratec.trakzee.main.TooltipRecordingDetailActivity
import welratec.trakzee.main.VideoHistoryPlaybackActivity
import welratec.trakzee.main.findnearby.FindNearByActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamSnapshotActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamVideoActivity
import welratec.trakzee.main.livecamera.dualcamapi.DualCamApiSnapShotActivity
import welratec.trakzee.main.livecamera.dualcamapi.DualCamApiVideoListActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoPortraitActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoSnapshotActivity
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.VideoData
import welratec.trakzee.reports.addgeofence.AddGeofenceActivity
import welratec.trakzee.reports.addpoi.AddPOIActivity
import welratec.trakzee.reports.maintenance.MaintenanceDetailActivity
import welratec.trakzee.reports.schedulecommand.ScheduleCommandDetailActivity
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.PopUpWindowV2

/**
 * Single-vehicle map screen. It routes tooltip menu actions to feature screens and handles the
 * popup and camera flows for the selected vehicle.
 */
class SingleVehicleActivityV2 : BaseMapActivity<ActivitySingleVehicleV2Binding>(),
    PopUpWindowV2.ClickIntegration,
    MqttHelper.OnConnectionCallback,
    View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener {

    private lateinit var mTooltipViewModel: TooltipViewModelV2
    private var selectedTooltip: TooltipBeanV2? = null
    private var lastOptionId = 0
    /**
     * Kept so that an open duration sheet can be dismissed before a new one is shown.
     */
    private var videoDurationSheet: VideoDurationBottomSheet? = null

    private var totalDistance = 0.0
    private var vehicleId = 0
    private var vehicleNumber: String? = null
    private var vehicleType: String? = null

    /**
     * Coordinates used by the driver-navigate option.
     */
    private var lat = 0.0
    private var lng = 0.0

    /**
     * The settings screen returns no useful result code, so the overlay permission is checked
     * again here. The popup is refreshed only once the permission has actually been granted.
     */
    private val overlayPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (Settings.canDrawOverlays(this)) {
            refreshPopUpWindow()
        }
    }

    private val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }

    private val alternateLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }

    /**
     * Dispatches a tooltip menu id to its action. Ids not listed here do nothing.
     */
    private fun performTooltipOptionClick(menuId: Int) {
        when (menuId) {

            436 -> {
                logFirebaseAppFeaturesEvent(
                    eventType = "tooltip",
                    eventName = "tooltip_follow",
                    menuid = "2032"
                )

                // Following needs vehicle info. Without it, neither the permission dialog nor the
                // popup is shown.
                if (selectedTooltip?.vehicleInfo == null) return
                if (!Settings.canDrawOverlays(this)) {
                    showOverlayPermissionDialog()
                } else {
                    refreshPopUpWindow()
                }
            }

            3 -> {
                // Security settings need the device IMEI, so nothing opens when no vehicle info is
                // selected.
                val device = selectedTooltip?.vehicleInfo ?: return
                startActivity(
                    Intent(this, SecurityActivity::class.java)
                        .putExtra("vehicleId", vehicleId)
                        .putExtra("imeiNo", device.imeiNo)
                        .putExtra(
                            "dataItem",
                            Gson().toJson(mTooltipViewModel.singleVehicleOption.configData)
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
                    eventType = "tooltip_location_option",
                    eventName = "tooltip_street_view",
                    menuid = "2032"
                )

                try {
                    val device = selectedTooltip?.vehicleInfo
                    if (device != null) {
                        // The coordinates are appended as "lat,lng". For example, lat 23.02 and
                        // lng 72.57 give "google.streetview:cbll=23.02,72.57".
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
                        // This restricts the intent to that one maps app. If it is not installed,
                        // startActivity throws, and the catch below absorbs it.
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
                    eventType = "tooltip",
                    eventName = "tooltip_share_location",
                    menuid = "2032"
                )

                // The loading flag is cleared before the vehicle-info check, so it is reset even
                // when the return below is taken.
                Constants.setLoading(false)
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
                    eventType = "tooltip_location_option",
                    eventName = "tooltip_driver_navigate",
                    menuid = "2032"
                )

                // This uses the activity's own lat and lng fields, not the selected tooltip's
                // coordinates.
                openMapLocation(this, lat, lng, Utility(this))
            }

            315 -> {

                logFirebaseAppFeaturesEvent(
                    eventType = "tooltip_location_option",
                    eventName = "tooltip_add_geofence",
                    menuid = "2032"
                )

                startActivity(
                    Intent(this, AddGeofenceActivity::class.java)
                        .putExtra("isFromTracking", true)
                        .putExtra("toolTipModel", selectedTooltip?.vehicleInfo)
                )
            }

            316 -> {

                logFirebaseAppFeaturesEvent(
                    eventType = "tooltip_location_option",
                    eventName = "tooltip_add_address",
                    menuid = "2032"
                )

                startActivity(
                    Intent(this, AddPOIActivity::class.java)
                        .putExtra("poiDataIU", "insert")
                        .putExtra("isFromTracking", true)
                        .putExtra("toolTipModel", selectedTooltip?.vehicleInfo)
                )
            }

            2 -> {
                // With no vehicle info, the trip lookup runs with IMEI 0.
                val imeiNo = selectedTooltip?.vehicleInfo?.imeiNo ?: 0L
                fetchTripForImei(imeiNo)
            }

            440 -> {
                // Calling toString on a nullable value yields the text "null" when no vehicle info
                // is selected, so this extra is never null.
                val vehicleID = selectedTooltip?.vehicleInfo?.vehicleId.toString()
                val vehicleName = selectedTooltip?.vehicleInfo?.vehicleName
                // This goes through alternateLauncher, whose result callback is empty, so nothing
                // is refreshed on return.
                alternateLauncher.launch(
                    Intent(this, MaintenanceDetailActivity::class.java)
                        .putExtra("vehicleId", vehicleID)
                        .putExtra("vehicleNumber", vehicleName)
                )
            }

            123 -> {

                val videoData = mTooltipViewModel.singleVehicleOption.videoData ?: return

                // If several features match, the last match wins. If none match, command_id stays
                // 0, no branch of the when below applies, and the tap does nothing.
                var command_id = 0
                for (feature in videoData.cameraFeature) {
                    if (feature.featureId == 4109 || feature.featureId == 4112) {
                        command_id = feature.featureId
                    }
                }
                // The network is checked before any camera data is read, so offline taps open
                // network settings and stop.
                if (isNetworkAvailable().not()) {
                    openNetworkSettings()
                    return
                }

                val cameraView = videoData.cameraFeatureIds

                // Throws if cameraFeatureIds is null or holds a non-numeric entry. For example,
                // "4109,4110" parses, but "4109," fails on the empty last item. This runs after
                // the network check, so an offline device never reaches it.
                val cameraFeatureList = cameraView!!.split(",")
                    .map { it.toInt() }

                val cameraTypeName = videoData.cameraTypeName
                val device_type = videoData.deviceType
                val model_id = videoData.modelId

                val camtypeName = cameraTypeName.replace(" ", "")
                // This compares the unmodified cameraTypeName, so only an exact match with one of
                // the three camera types continues.
                if (cameraTypeName != Constants.CameraType.MDVR.cameraType && //MDVR
                    cameraTypeName != Constants.CameraType.DASHCAM.cameraType && //Dashcam
                    cameraTypeName != Constants.CameraType.DUALCAMAPI.cameraType //DualCamApi
                ) return

                val selectedInfo = selectedTooltip ?: return
                val vehicleInfo = selectedInfo.vehicleInfo ?: return

                // The telematics permission is checked only after the camera type and vehicle info
                // are known. A refused vehicle shows a toast and opens nothing.
                if (!vehicleInfo.isTelematicsAllow) {
                    showShortToast(getString(R.string.telematics_not_allowed))
                    return
                }

                when (command_id) {
                    4109, 4112 -> {
                        // A secondary id or IMEI of 0 means there is none, so the primary
                        // vehicle's value is sent. Otherwise the secondary one is sent.
                        val vehicleIdToSend =
                            if (vehicleInfo.secondaryVehicleId != 0) vehicleInfo.secondaryVehicleId else vehicleInfo.vehicleId
                        val imeiNoToSend =
                            if (vehicleInfo.secondaryVehicleImeiNo != 0L) vehicleInfo.secondaryVehicleImeiNo else vehicleInfo.imeiNo

                        // MDVR also receives streaming type, while Dashcam receives the same
                        // extras without it.
                        if (cameraTypeName == Constants.CameraType.MDVR.cameraType) {
                            startActivity(
                                Intent(this, LiveVideoPortraitActivity::class.java)
                                    .putExtra("toolTipModel", mTooltipViewModel.singleVehicleOption)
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
                                    .putExtra("toolTipModel", mTooltipViewModel.singleVehicleOption)
                                    .putExtra("vehicleId", vehicleIdToSend)
                                    .putExtra("imeiNo", imeiNoToSend)
                                    .putExtra("camera_type", cameraTypeName)
                                    .putExtra("device_type", device_type)
                                    .putExtra("streaming_duration", videoData.streamingDuration)
                                    .putExtra("model_id", model_id)
                            )
                        } else if (cameraTypeName == Constants.CameraType.DUALCAMAPI.cameraType) {
                            // Any sheet still showing is dismissed first, so repeated taps do not
                            // stack several duration sheets.
                            videoDurationSheet?.dismiss()

                            // The chosen video duration is passed on only when the sheet's start
                            // button is pressed. The sheet is dismissed before the next screen
                            // opens.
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

                val videoData = mTooltipViewModel.singleVehicleOption.videoData ?: return

                var command_id = 0
                // Snapshots use the 4110 and 4113 feature ids, in the same way that live video
                // uses 4109 and 4112.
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

                val cameraFeatureList = cameraView!!.split(",")
                    .map { it.toInt() }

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
                                    .putExtra("toolTipModel", mTooltipViewModel.singleVehicleOption)
                                    .putExtra("vehicleId", vehicleIdToSend)
                                    .putExtra("imeiNo", imeiNoToSend)
                            )
                        } else if (cameraTypeName == Constants.CameraType.DASHCAM.cameraType) {
                            startActivity(
                                Intent(this, DashCamSnapshotActivity::class.java)
                                    .putExtra("toolTipModel", mTooltipViewModel.singleVehicleOption)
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

                // Empty strings stand in for missing video data, so the playback screen always
                // receives these extras.
                val model_id = mTooltipViewModel.singleVehicleOption.videoData?.modelId ?: ""
                val device_type = mTooltipViewModel.singleVehicleOption.videoData?.cameraTypeName ?: ""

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
                        .putExtra("channel_list", mTooltipViewModel.singleVehicleOption.videoData?.channelList ?: ArrayList<VideoData.ChanelList>())
                        .putExtra("model_id", model_id)
                        .putExtra("device_type", device_type)
                )
            }

            1 -> {
                val intent =
                    Intent(this, ScheduleCommandDetailActivity::class.java)
                // Each missing value falls back to 0, so the schedule command screen always
                // receives all three numbers.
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
                    eventType = "tooltip_location_option",
                    eventName = "tooltip_find_near_by",
                    menuid = "2032"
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
}
