package welratec.trakzee.main.tooltip

import android.Manifest
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.adapter.tooltip.TooltipMultipleInfoWidgetAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivitySingleVehicleBinding
import welratec.trakzee.databinding.LayDialogElockUnlockOtpBinding
import welratec.trakzee.databinding.LayTripClassificationStartBinding
import welratec.trakzee.dialog.VideoDurationBottomSheet
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TripClasiificationDetailItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.PopUpWindow

class SingleVehicleActivity : BaseMapActivity<ActivitySingleVehicleBinding>(),
    PopUpWindow.ClickIntegration,
    MqttHelper.OnConnectionCallback,
    View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener,
    TooltipMultipleInfoWidgetAdapter.OnTooltipMultiInfoWidgetClickListener {

    private lateinit var mTooltipViewModel: TooltipViewModel
    /**
     * Holds every drawn polyline, so resetState can remove them from the map.
     */
    private var polylineList: ArrayList<Any?> = ArrayList()
    private var pendingOverlay: Any? = null
    private var lastPosition: LatLng? = null
    private var endLatLng: LatLng? = null
    private var vehicleMarker: Any? = null
    private var tooltipBean: TooltipBean? = null
    private var hasPendingAction: Boolean = false
    private var currentTooltipPosition: Int = 0
    private var tripClassificationDialog: AlertDialog? = null
    private var locationDialog: AlertDialog? = null
    private var mqttHelper: MqttHelper? = null
    private var initialLatLng: LatLng? = null
    private var currentPath: TripWisePlaybackItem.Trip.Path? = null
    private var currentLatLng: LatLng? = null
    private var currentIndex: Int = 0
    private var endIndex: Int = 0
    private var isPanelExpanded: Boolean = false
    private var otpDialog: AlertDialog? = null
    private var valuePair: Pair<*, *>? = null
    private var videoDurationBottomSheet: VideoDurationBottomSheet? = null
    private var lastKnownLatLng: LatLng? = null
    private var firstLatLng: LatLng? = null
    private var tripPolyline: Any? = null
    private var selectedText: String? = null
    private var placeholderText: String = "--"
    private var markerList: ArrayList<Any?> = ArrayList()


    private lateinit var alTooltipData: ArrayList<Any?>
    private lateinit var alDummyLatLng: ArrayList<Any?>

    private lateinit var locationPermissionLauncher: ActivityResultLauncher<String>


    private lateinit var activityResultLauncher: ActivityResultLauncher<*>
    /**
     * Points of the current solid run, collected until drawPathSegment flushes them.
     */
    private val currentPathPoints: ArrayList<Any?> = ArrayList()

    private var isInfoVisible: Boolean = true
    private var isAutoCenter: Boolean = true
    private var distanceUnit: String = ""
    private var isFirstLoad: Boolean = true
    private var historyEnabled: Boolean = true
    private var isShimmerActive: Boolean = true
    private var otpCode: String = ""


    private lateinit var mNetworkChangeReceiver: BroadcastReceiver

    companion object {
        /**
         * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
         */
        lateinit var instance: SingleVehicleActivity
        /**
         * Held in the companion, so one timer is shared by every instance of this activity.
         */
        private var countDownTimer: CountDownTimer? = null
    }

    private fun showConfirmDialog() {
        try {
            // With no popup window or no vehicle name, the method returns and no dialog appears.
            val vehicleName = VTSApplication.instance.popUpWindow?.vehicleName ?: return

            DialogUtil.instance.showCancelableAlert(
                this,
                vehicleName,
                "${getString(R.string.confirm_message_prefix)} ${VTSApplication.instance.popUpWindow?.vehicleName} ${getString(R.string.confirm_message_suffix)} ?",
                getString(R.string.yes),
                getString(R.string.no),
                false,
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onPositiveClick() {
                        // Network is checked at confirm time, not when the dialog opens.
                        if (isNetworkAvailable()) {
                            VTSApplication.instance.popUpWindow?.showTooltipWindow(
                                selectedTooltip,
                                alTooltipData
                            )
                            refreshTripView()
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

    private fun registerNetworkReceiver() {
        // The MQTT connection is started before the receiver is registered.
        mqttHelper?.connect()
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // The flags overload of registerReceiver is used only from API 26 (O). Older versions get
        // the two-argument form. RECEIVER_NOT_EXPORTED keeps other apps from delivering to this
        // receiver.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            registerReceiver(mNetworkChangeReceiver, filter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mNetworkChangeReceiver, filter)
        }
    }

    private fun showLocationDialog() {
        // Without vehicle info, no dialog is shown.
        val vehicleInfo = tooltipBean?.vehicleInfo ?: return
        val builder = CustomAlertDialogBuilder(this)
        builder.setTitle(getString(R.string.location_dialog_title))
        builder.setMessage(
            getString(R.string.location_label) + " : " + vehicleInfo.location
        )
        // Not cancelable, so only the Yes or No buttons close it.
        builder.setCancelable(false)
        builder.setNegativeButton(getString(R.string.no)) { dialog, _ -> dialog.dismiss() }
        builder.setPositiveButton(getString(R.string.yes)) { dialog, _ ->
            fetchTripClassification(vehicleInfo)
        }
        locationDialog = builder.create()
        locationDialog?.show()
    }

    /**
     * While initialLatLng is null, points only accumulate. After that, a private-mode pair draws a
     * dashed link and flushes the collected points as one solid line.
     */
    private fun drawPathSegment(pathItem: TripWisePlaybackItem.Trip.Path) {
        try {
            val currentLatLng = LatLng(pathItem.lat, pathItem.lon)

            if (initialLatLng == null) currentPathPoints.add(currentLatLng)
            if (initialLatLng != null) {
                // If currentPath is null, the !! throws and the catch below swallows it, so this
                // point is never added.
                if (pathItem.isPrivateMode && currentPath!!.isPrivateMode) {

                    polylineList.add(
                        drawDashedLine(
                            initialLatLng!!,
                            currentLatLng,
                            R.color.private_mode_path,
                            20
                        )
                    )

                    polylineList.add(
                        drawPolyline(
                            Color.BLUE,
                            8,
                            currentPathPoints
                        )
                    )
                    // Cleared only after drawPolyline has been given the points. The current point
                    // is then added below and starts the next solid run.
                    currentPathPoints.clear()
                }
                currentPathPoints.add(currentLatLng)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun fetchTripClassification(info: VehicleInfo) {
        if (isNetworkAvailable()) {
            showProgress()
            getApi().getTripClassification(
                info.imeiNo,
                currentTooltipPosition,
                info.location,
                session.token, Constants.sessionLimit
            ).K(Schedulers.b()).x(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<TripClasiificationDetailItem>>(this) {
                    override fun onSuccess(response: ApiResponse<TripClasiificationDetailItem>) {
                        // The info dialog is dismissed only on success. A success with null data
                        // dismisses it but forwards nothing.
                        if (response.isSuccess) {
                            this@SingleVehicleActivity.getInfoDialogUnused()?.dismiss()
                            (response.data as TripClasiificationDetailItem?)?.let { item ->
                                forwardTripItem(
                                    item
                                )
                            }
                        }
                    }
                })
        } else {
            // Without a network, no request is made and no progress is shown.
            showNoNetworkMessage()
        }
    }

    // Category 60 holds the map widget settings; widget 311 toggles the share button
    private fun applyWidgetSettings(data: TooltipBean) {
        // If a widget is absent, its flag keeps its current value. Any value other than the exact,
        // case-sensitive "true" counts as false.
        val widget = data.widgetTooltipData?.find { it.categoryId == 60 }
            ?.widgets?.find { it.widgetId == 311 }
        if (widget != null) {
            binding.panelMapButtons.btnShare.isVisible = (widget.value == "true")
        }
        // Widget 310 in the same category drives isShimmerActive.
        data.widgetTooltipData?.find { it.categoryId == 60 }?.widgets?.find { it.widgetId == 310 }
            ?.let { isShimmerActive = it.value == "true" }
        // Widget 314 in the same category drives historyEnabled.
        data.widgetTooltipData?.find { it.categoryId == 60 }?.widgets?.find { it.widgetId == 314 }
            ?.let { historyEnabled = it.value == "true" }
    }

    private fun resetState() {

        isInfoVisible = false
        isAutoCenter = true
        currentLatLng = null
        // The subscription is cancelled before any map objects are removed.
        cancelSubscription()
        tripPolyline?.let {
            removePolyline(it)
            tripPolyline = null
        }
        // Polylines are taken off the map before the list is cleared, because once cleared nothing
        // holds them.
        polylineList.forEach { polyline ->
            removePolyline(polyline)
        }
        pendingOverlay?.let {
            removePolyline(it)
            pendingOverlay = null
        }
        polylineList.clear()
        markerList.clear()
        alTooltipData.clear()
        alDummyLatLng.clear()

        firstLatLng = null
        lastKnownLatLng = null
        lastPosition = null
        endLatLng = null
        endIndex = 0
        currentIndex = 0

        // Geo shapes and markers are cleared, and the default marker shown, only when a vehicle
        // marker existed.
        vehicleMarker?.let {
            removeMarkerFromMap(it)
            vehicleMarker = null
            removeGeoShapes()
            clearMarkers()
            showDefaultMarker()
        }
    }

    private fun setItemsVisible(items: ArrayList<Any?>, isShow: Boolean) {
        items.forEach {
            setMarkerVisible(it, isShow)
        }
    }

    private fun showOtpDialog(tooltipBean: TooltipBean) {
        val builder = CustomAlertDialogBuilder(this)
        val popDialogBinding = LayDialogElockUnlockOtpBinding.inflate(LayoutInflater.from(this))
        otpDialog = builder.create()
        otpDialog?.setView(popDialogBinding.root)
        builder.setCancelable(true)
        // 30000 ms gives a 30-second countdown. The title-click handler restarts it with the same
        // length.
        startCountdownTimer(30000, popDialogBinding)
        popDialogBinding.otpView.apply {
            setOnClickListener {
                popDialogBinding.otpView.requestFocus()
            }
        }
        // Submit starts disabled and is enabled only by the OTP completion listener.
        popDialogBinding.submitButton.apply {
            isEnabled = false
            setTextColor(ContextCompat.c(this@SingleVehicleActivity, welratec.trakzee.R.color.disabled_text))
        }

        popDialogBinding.otpView.apply {
            setOtpCompletionListener { otp ->
                otpCode = otp ?: ""
                popDialogBinding.submitButton.apply {
                    isEnabled = true
                    setTextColor(ContextCompat.c(this@SingleVehicleActivity, welratec.trakzee.R.color.enabled_text))
                    setOnClickListener { v: View? ->
                        if (otpCode.trim().equals("", ignoreCase = true)) {
                            showToast(getString(R.string.enter_otp))
                        } else {
                            tooltipBean.vehicleInfo?.let { item->
                                mTooltipViewModel.sendCommand(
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

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Editing the OTP disables submit until the completion listener enables it again
                    popDialogBinding.submitButton.apply {
                        isEnabled = false
                        setTextColor(ContextCompat.c(this@SingleVehicleActivity, welratec.trakzee.R.color.disabled_text))
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }

        // Tapping the title resets the e-lock command, clears the entry and restarts the timer.
        // Clearing the text also fires onTextChanged, which keeps submit disabled.
        popDialogBinding.titleText.setOnClickListener {
            isPanelExpanded = true
            popDialogBinding.submitButton.apply {
                isEnabled = false
                setTextColor(ContextCompat.c(this@SingleVehicleActivity, welratec.trakzee.R.color.disabled_text))
            }
            tooltipBean.vehicleInfo?.let { item->
                mTooltipViewModel.resetElockCommand(item.vehicleId)
                showProgress()
            }

            popDialogBinding.otpView.text?.clear()
            startCountdownTimer(30000, popDialogBinding)
        }
        otpDialog?.show()
    }

    private fun requestLocationPermission() {
        locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun checkLocationPermission() {
        if (!Utility.instance.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            DialogUtil.instance.showSingleButtonAlert(this@SingleVehicleActivity, getString(R.string.gps_location_permission), getString(R.string.location_permission_message), getString(R.string.allow), true, object : DialogUtil.AlertButtonDialogInterface {
                override fun onButtonClick() {
                    this@SingleVehicleActivity.resetPlayback()
                }
            })
        } else {
            requestCurrentLocation(isAnimateOnCurrentLocation)
            // When following the vehicle, progress is shown and hasPendingAction is set after the
            // location request is made.
            if (isFollowVehicle) {
                showProgress()
                hasPendingAction = true
            }
        }
    }

    /**
     * Any unit other than "km" or "miles" takes the third branch, which returns at once and so
     * skips the Float narrowing below. Examples: 5000 becomes 5.0 for km, 1609.34 becomes 1.0 for
     * miles, and 1852 becomes about 1.0 otherwise.
     */
    private fun computeDistance(sourceLatLng: LatLng, destinationLatLng: LatLng): Double {
        val distance = SphericalUtil.c(sourceLatLng, destinationLatLng)
        val distanceKm = when {
            distanceUnit.equals("km", ignoreCase = true) -> distance / 1000 // Kilometers
            distanceUnit.equals("miles", ignoreCase = true) -> distance / 1609.34 // Miles
            else -> return distance * 0.000539957 // Nautical miles
        }
        // Only km and miles reach this line. The round trip through Float keeps about seven
        // significant digits, so 1.23456789 comes back near 1.2345679.
        return distanceKm.toFloat().toDouble()
    }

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
            this@SingleVehicleActivity.onDialogDismissClick(v)
        }
        binding.secondButton.setOnClickListener { v ->
            this@SingleVehicleActivity.onTripNameSubmitClick(binding, tooltipBean, v)
        }
        // Kept in a field so the dialog can be reached after this method returns.
        tripClassificationDialog = alertDialog
        tripClassificationDialog?.show()
    }
}
