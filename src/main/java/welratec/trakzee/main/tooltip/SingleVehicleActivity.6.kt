package welratec.trakzee.main.tooltip

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import java.util.Hashtable
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.adapter.tooltip.TooltipMultipleInfoWidgetAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivitySingleVehicleBinding
import welratec.trakzee.dialog.AuthenticationBottomSheet
import welratec.trakzee.dialog.KeypadBottomSheet
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.fragment.setting.ELockFragment
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.PopUpWindow

class SingleVehicleActivity : BaseMapActivity<ActivitySingleVehicleBinding>(),
    PopUpWindow.ClickIntegration, MqttHelper.OnConnectionCallback, View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener, TooltipMultipleInfoWidgetAdapter.OnTooltipMultiInfoWidgetClickListener {

    private var vehicleNumber: String? = null
    private var vehicleType: String? = null
    private var vehicleId = 0
    private lateinit var alTooltipData: ArrayList<TooltipBean>
    private var currentTooltipPosition = 0
    private lateinit var mTooltipViewModel: TooltipViewModel
    private var distanceUnit3: Any? = null
    private var hasPendingAction = false
    private var isFromPlayback = false
    private var lastKnownLatLng: LatLng? = null
    private var tooltipBean: TooltipBean? = null
    private var authenticationSheet: AuthenticationBottomSheet? = null
    private var alertDialog: AlertDialog? = null
    private var lastTooltipBean: TooltipBean? = null
    private lateinit var htPrevAngle: Hashtable<Int, Float>
    private lateinit var htLastLatLng: Hashtable<Int, LatLng>

    private var vehicleMarker: Any? = null
    private var endIndex = 0
    private var timerViewModel: TimerViewModel? = null

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the activity is started.
     */
    private val activityResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // In follow mode the progress is dropped and the action is marked pending, to be
                // handled once a location arrives.
                if (isFollowVehicle) {
                    hideProgress()
                    hasPendingAction = true
                }
                requestCurrentLocation(isAnimateOnCurrentLocation)
                if (isAnimateOnCurrentLocation) {
                    isFromPlayback = true
                    binding.tooltipMapButtons.subtitleText.setImageResource(R.drawable.Q5)
                }
            } else {
                DialogUtil.showCancelableAlert(this,
                    getString(R.string.Xn),
                    getString(R.string.aT),
                    getString(R.string.Hn),
                    getString(R.string.L9),
                    false,
                    object : DialogUtil.AlertButtonsDialogInterface {
                        override fun onPositiveClick() {
                            // Accepting the rationale asks for the permission again. Declining
                            // leaves the feature without location.
                            requestLocationPermission(isAnimateOnCurrentLocation)
                        }

                        override fun onNegativeClick() {

                        }
                    })
            }
        }

    companion object {
        /**
         * Held in the companion object, so one timer is shared by every instance of this activity.
         */
        private var countDownTimer: CountDownTimer? = null
    }

    /**
     * Branches are checked in a fixed order: keypad, Bluetooth, OTP, default authentication, then
     * a direct command. The flags must equal "true" exactly, including case. Each branch returns
     * silently when vehicleInfo is null.
     */
    private fun sendELockRequest(tooltipBean: TooltipBean) {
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
                        macID = tooltipBean.macId
                    )
                )
            }
            ELockFragment().apply { arguments = bundle }
                .show(supportFragmentManager, "Elock")
        } else if (tooltipBean.isOtpVerify == "true") {
            val vehicleItem = tooltipBean.vehicleInfo ?: return
            mTooltipViewModel.sendOtpRequest(vehicleItem.vehicleId)
            hideProgress()
        } else if (tooltipBean.isDefaultElockAuthentication == "true") {
            // Here the command is sent only from the sheet's callback, after the user
            // authenticates.
            authenticationSheet =
                AuthenticationBottomSheet {
                    val vehicleItem = tooltipBean.vehicleInfo ?: return@AuthenticationBottomSheet
                    mTooltipViewModel.sendElockCommand(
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
            mTooltipViewModel.sendElockCommand(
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
     * Derives a heading for the vehicle from its last recorded position. Any exception is printed
     * and leaves the reported angle unchanged.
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

                    // The bearing is recomputed only when the vehicle has moved, because a zero
                    // displacement has no direction.
                    if (distance > 0.0) {
                        angle = Utility.getDistanceInMeters(
                            htLastLatLng[it.vehicleId],
                            it.position
                        )
                        // Folds a negative bearing into 0–360, e.g. -90 becomes 270.
                        if (angle < 0) {
                            angle += 360F
                        }
                        htPrevAngle[it.vehicleId] = angle

                    } else {
                        // Vehicle has not moved: keep the previous heading when none is reported
                        if (angle == 0f) {
                            // Every path in this method that records a last position has already
                            // stored a heading for that vehicle, so this lookup is expected to
                            // find one.
                            angle = htPrevAngle[it.vehicleId]!!
                        }
                        if (angle < 0) {
                            angle += 360F
                        }
                    }
                } else {
                    htPrevAngle[it.vehicleId] = angle
                }
                // Recorded after the heading is worked out, so the next update measures from this
                // fix.
                htLastLatLng[it.vehicleId] = it.position
                it.angle = angle
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    private fun updatePopUpWindow() {
        // A window vehicleId of 0 means no vehicle is shown. If popUpWindow is null this is false
        // and the next check is true, so the confirm dialog appears.
        val isEmptyTooltip = VTSApplication.getInstance().popUpWindow?.vehicleId == 0
        val popUpWindow = VTSApplication.getInstance().popUpWindow
        if (isEmptyTooltip) {
            popUpWindow?.showTooltipWindow(tooltipBean, alTooltipData)
            resetState()
        } else if (popUpWindow?.vehicleId != vehicleId) {
            showConfirmDialog()
        }

    }

    private fun updateVehicleMarker(tooltipBean: TooltipBean, isStatusChange: Boolean = false) {
        tooltipBean.vehicleInfo?.let {
            var vehicleStatus = it.vehicleStatus
            // A status change always draws the RUNNING icon, whatever status is reported.
            if (isStatusChange) {
                if (it.vehicleStatus.equals("RUNNING", true))
                    vehicleStatus = it.vehicleStatus
                else vehicleStatus = "RUNNING"
            }
            val vehicleBitmap = getMarkerIconFactory().createMarkerBitmap(
                this@SingleVehicleActivity,
                sessionHelper.isLoadMarkerFromUrl,
                it.vehicleType,
                vehicleStatus
            )
            when (VTSApplication.getInstance().mapProvider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    // Only an existing Google marker is updated; nothing is created here.
                    if (vehicleMarker != null) {
                        (vehicleMarker as Marker).setIcon(
                            BitmapDescriptorFactory.fromBitmap(vehicleBitmap)
                        )
                        (vehicleMarker as Marker).o(
                            if (Utility.isVehicleType(it.vehicleType)) 0f else it.angle
                        )
                    }
                }

                MapProvider.MAP_PROVIDER_OSM -> {
                    vehicleMarker?.let { marker ->
                        (marker as? org.osmdroid.views.overlay.Marker)?.let { mapMarker ->
                            mapMarker.Y(
                                BitmapDrawable(resources, vehicleBitmap)
                            )
                            // The OSM marker gets 360 minus the heading, e.g. 90 becomes 270, so
                            // it turns the opposite way to the Google marker.
                            mapMarker.e0(
                                360 - (if (Utility.isVehicleType(it.vehicleType)) 0f else it.angle)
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


    private fun updateFavoriteState(vehicleId: Int) {
        // Favourite state comes from whether the vehicle id, as a string, is in parkingObjectIds.
        updateFavoriteIcon(SessionHelper.getInstance(this).parkingObjectIds.contains(vehicleId.toString()))
    }


    private fun showOverlayPermissionDialog() {
        try {
            DialogUtil.showCancelableAlert(this,
                getString(R.string.VB),
                getString(R.string.WB),
                getString(R.string.bo),
                getString(R.string.L9),
                false,
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onPositiveClick() {
                        // Checked again on click because the permission may have been granted
                        // while the dialog was open. If it is already granted, nothing is
                        // launched.
                        if (!Settings.canDrawOverlays(this@SingleVehicleActivity)) {
                            val intent = Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:$packageName")
                            )
                            overlayPermissionLauncher.launch(intent)
                        }
                    }

                    override fun onNegativeClick() {

                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
