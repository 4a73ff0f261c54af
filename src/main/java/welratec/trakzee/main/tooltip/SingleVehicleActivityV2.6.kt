package welratec.trakzee.main.tooltip

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding
import welratec.trakzee.databinding.LayTripClassificationEndV2Binding
import welratec.trakzee.dialog.TripClassificationBottomSheet
import welratec.trakzee.dialog.TripClassificationDetailBottomSheet
import welratec.trakzee.dialog.VideoDurationBottomSheet
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.TripClasiificationDetailItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.viewmodel.GeofenceViewModel
import welratec.trakzee.widget.PopUpWindowV2
import welratec.trakzee.widget.TooltipOptionDialog

class SingleVehicleActivityV2 : BaseMapActivity<ActivitySingleVehicleV2Binding>(),
    PopUpWindowV2.ClickIntegration, MqttHelper.OnConnectionCallback, View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener {

    private lateinit var mTooltipViewModel: TooltipViewModelV2

    private var playbackItem: TripWisePlaybackItem? = null
    private var lastOptionId = 0

    private var selectedTooltip: TooltipBeanV2? = null
    private var tooltipBean: TooltipBeanV2? = null
    private var detailDialog: AppCompatDialog? = null
    private var videoDurationSheet: VideoDurationBottomSheet? = null
    private var mqttHelper: MqttHelper? = null
    /**
     * Null until the first tooltip message is merged.
     */
    private var lastDataReceivedMillisUtc: Long? = null
    /**
     * The last position shown, reused for messages that arrive out of order.
     */
    private var destinationLatLng: LatLng? = null


    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: SingleVehicleActivityV2
    }


    /**
     * Points of the path segment not yet drawn as a polyline.
     */
    private val currentPathPoints = ArrayList<LatLng>()
    private var markerLatLng: LatLng? = null
    private var endLatLng: LatLng? = null
    private var lastIndex = 0
    private lateinit var alTooltipData: ArrayList<TooltipBeanV2>
    private lateinit var alDummyLatLng: ArrayList<LatLng>
    private var centerLatLng: LatLng? = null
    private var currentLatLng: LatLng? = null
    private var currentPosition: LatLng? = null
    private var selectedItem: Any? = null
    private var vehicleType: String? = null
    private var totalDistance = 0.0
    private var listOne = ArrayList<Any?>()
    private var listTwo = ArrayList<Any?>()
    private var historyPolyline: Any? = null
    private var differentVehicle = true

    private var distanceUnit: String = ""
    private var cameraLatLng: LatLng? = null

    private var followingVehicle = true
    private var tripPath: TripWisePlaybackItem.Trip.Path? = null
    private var vehicleId = 0
    private var isPanelExpanded = false
    private var currentMarker: Any? = null
    private var markerCount = 0

    private lateinit var overlayPermissionLauncher: ActivityResultLauncher<String>
    private var isTrackingEnabled = true
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    private lateinit var mNetworkChangeReceiver: BroadcastReceiver


    /**
     * Merges the incoming tooltip data into a copy of the current tooltip and shows it.
     * When the incoming message is not newer than the last one, the last known position is kept.
     */
    private fun mergeTooltipData(response: TooltipBeanV2) {

        // Compare timestamps to detect out-of-order messages
        lastDataReceivedMillisUtc?.let { previousTimeStamp ->
            response.vehicleInfo?.let { newVehicleInfo ->
                if (newVehicleInfo.dataReceivedMillisUtc <= previousTimeStamp) {
                    // An incoming message not newer than the last one keeps the last shown
                    // position, e.g. previous 1000, incoming 900: its lat and lng are replaced
                    // with destinationLatLng before the merge below. The stored timestamp moves
                    // back to 900.
                    lastDataReceivedMillisUtc = newVehicleInfo.dataReceivedMillisUtc
                    destinationLatLng?.let {
                        newVehicleInfo.lat = it.latitude
                        newVehicleInfo.lng = it.longitude
                    }
                }
            }
        } ?: run {
            // The first message only seeds the timestamp. This stays null when that message has no
            // vehicleInfo.
            lastDataReceivedMillisUtc = response.vehicleInfo?.dataReceivedMillisUtc
        }

        // With no current tooltip, the message is dropped, but the timestamp above is already
        // updated.
        tooltipBean?.let { nonNullTooltip ->

            // Copy the current tooltip so the held object is not mutated directly
            val tooltipBeanCloned = nonNullTooltip.copy(
                sensorData = response.sensorData,
                vehicleInfo = nonNullTooltip.vehicleInfo?.copy()
            )

            // The fields below take the incoming values. A missing vehicleInfo yields zeros, empty
            // strings and position 0.0, 0.0 rather than the old values.
            tooltipBeanCloned.vehicleInfo?.apply {
                angle = response.vehicleInfo?.angle ?: 0F
                lat = response.vehicleInfo?.lat ?: 0.0
                lng = response.vehicleInfo?.lng ?: 0.0
                speed = response.vehicleInfo?.speed ?: 0

                vehicleStatus = response.vehicleInfo?.vehicleStatus ?: ""
                dataReceivedMillis = response.vehicleInfo?.dataReceivedMillis ?: 0L
                dataReceivedMillisUtc = response.vehicleInfo?.dataReceivedMillisUtc ?: 0L
                dataReceivedTime = response.vehicleInfo?.dataReceivedTime ?: ""
                msgStatus = response.vehicleInfo?.msgStatus ?: ""
                location = response.vehicleInfo?.location ?: ""

                // Keep the previous trip duration when the new one is missing or empty
                tripDuration = response.vehicleInfo?.tripDuration?.takeIf { it.isNotEmpty() } ?: tripDuration

                isGpsDeviceConnected = response.vehicleInfo?.isGpsDeviceConnected ?: false

                // Remembered so a later out-of-order message can be pinned to this position.
                destinationLatLng = LatLng(response.vehicleInfo?.lat ?: 0.0, response.vehicleInfo?.lng ?: 0.0)
                lastDataReceivedMillisUtc = response.vehicleInfo?.dataReceivedMillisUtc ?: 0L

                // Any casing of "Stopped" is normalised to "stop".
                if (vehicleStatus.equals("Stopped", true)) {
                    vehicleStatus = "stop"
                }
            }

            // updateTooltip touches views, so both assignments run on the UI thread together.
            runOnUiThread {
                selectedTooltip = tooltipBeanCloned
                updateTooltip(tooltipBeanCloned, false, false)
            }
        }
    }


    private fun registerNetworkReceiver() {
        // The MQTT connection is opened before the connectivity receiver is registered.
        mqttHelper?.connect()
        val intentFilter = IntentFilter().apply {
            @Suppress("DEPRECATION")
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registered as not exported, so only broadcasts meant for this app reach the
            // receiver.
            registerReceiver(mNetworkChangeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mNetworkChangeReceiver, intentFilter)
        }
    }



    private fun drawPathSegment(pathItem: TripWisePlaybackItem.Trip.Path) {
        try {
            val latLng = LatLng(pathItem.lat, pathItem.lon)

            // Without a previous point the current point starts the polyline
            if (currentPosition == null) {
                currentPathPoints.add(latLng)
            }

            currentPosition?.let { prevPoint ->

                // Both points in private mode: draw a dashed segment and close the current polyline
                if (pathItem.isPrivateMode && tripPath!!.isPrivateMode) {
                    val dashedLine = drawDashedLine(prevPoint, latLng, R.color.private_mode_path, 20)
                    // Every drawn shape goes into listTwo so resetMapState can remove it.
                    listTwo.add(dashedLine)

                    // Flushes the points gathered so far as one solid line. The current point then
                    // starts the next line.
                    val polyline = drawPolyline(Color.BLUE, 8, currentPathPoints)
                    listTwo.add(polyline)

                    currentPathPoints.clear()

                }

                currentPathPoints.add(latLng)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




    /**
     * Shows a BottomSheet dialog with options for the current vehicle.
     * Handles the option clicks and the parking action based on the immobilize setting.
     */
    private fun showOptionDialog() {

        val tooltipbean = selectedTooltip

        val optionDialog = TooltipOptionDialog(
            this, mTooltipViewModel.singleVehicleOption,
            tooltipbean?.vehicleInfo?.isAllowImmobilize ?: false,
            vehicleId
        )

        optionDialog.show(supportFragmentManager, "")


        optionDialog.setOnItemSelected {
            performTooltipOptionClick(it)
        }

        optionDialog.setOnConfirmed {

            //GA
            logAnalyticsEvent("tooltip", "tooltip_parking", "2032")

            // Without a selected tooltip or vehicleInfo nothing is updated and the dialog stays
            // open.
            selectedTooltip?.vehicleInfo?.apply {
                // The first argument is true when the vehicle is not yet in the parking ids,
                // meaning parking is being switched on. The second argument is this vehicleInfo.
                if (isAllowImmobilize) {

                    // Toggle the parking state; the last flag is set only when parking is switched on
                    if (SessionHelper.getInstance(this@SingleVehicleActivityV2).getParkingObjectIds().contains(
                            vehicleId.toString()
                        )){
                        // The id is present here, so the first argument evaluates to false.
                        updateVehicleStateOf(
                            !SessionHelper.getInstance(this@SingleVehicleActivityV2)
                                .getParkingObjectIds().contains(
                                    vehicleId.toString()
                                ), this,false
                        )
                    }else{
                        // The id is absent here, so the first argument evaluates to true.
                        updateVehicleStateOf(
                            !SessionHelper.getInstance(this@SingleVehicleActivityV2)
                                .getParkingObjectIds().contains(
                                    vehicleId.toString()
                                ), this,true
                        )
                    }
                } else {
                    // Without immobilize rights the last flag is always false.
                    updateVehicleStateOf(
                        !SessionHelper.getInstance(this@SingleVehicleActivityV2)
                            .getParkingObjectIds().contains(
                                vehicleId.toString()
                            ), this,false
                    )
                }
                optionDialog.dismiss()
            }
        }

    }

    private fun observeGeofences() {

        val viewModel = ViewModelProvider(this).get(GeofenceViewModel::class.java)
        viewModel.geofences.observe(this) {

            // Shapes from the previous emission are removed first, so they never stack.
            removeGeoShapes()

            // An empty list or a missing right leaves the map without geofences.
            if (it.size > 0 && checkUserRights("3194").second) {
                showTooltipList(it)
            }
        }

        // Fetched after the observer is attached, so the result reaches it.
        fetchGeofences()
    }




    /**
     * Shows a dialog confirming the end of a trip with address details.
     */
    private fun showTripEndDialog() {
        val tooltipbean = selectedTooltip

        tooltipbean?.vehicleInfo?.apply {
            val binding = LayTripClassificationEndV2Binding.inflate(LayoutInflater.from(this@SingleVehicleActivityV2))
            val dialog = AppCompatDialog(this@SingleVehicleActivityV2, R.style.AppDialogTheme)
            detailDialog = dialog
            dialog.setContentView(binding.root)
            // Only the two buttons close this dialog.
            dialog.setCancelable(false)

            with(binding) {
                textView2.text = this@apply.location
                // This dialog is not closed here. It stays open while the detail request runs.
                button2.setOnClickListener { fetchTripClassificationDetail(this@apply) }
                button1.setOnClickListener { dialog.dismiss() }
            }

            dialog.show()
        }
    }

    /**
     * Fetches full trip classification details from the API.
     */
    private fun fetchTripClassificationDetail(vehicleInfo: VehicleInfo) {
        // Without a connection, no request is sent and no loading is shown.
        if (isInternetAvailable()) {
            showLoading()
            getApiService().getTripClassificationDetail(
                vehicleInfo.imeiNo, markerCount,
                vehicleInfo.location, getSessionHelper().userId, Constants.sessionLimit
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<TripClasiificationDetailItem>>(this@SingleVehicleActivityV2) {
                    override fun onSuccess(response: ApiResponse<TripClasiificationDetailItem>) {
                        // A failed response or null data shows nothing further.
                        if (response.isSuccess) {
                            getTooltipDialog()?.dismiss()
                            val data = response.data
                            if (data != null) {
                               showTripClassification(data)
                            }
                        }
                    }
                })
        }else{
            showNoInternetDialog()
        }
    }



    /**
     * Resets map state, clears markers, polylines, and geofences, and restores the vehicle marker.
     */
    private fun resetMapState() {
        differentVehicle = false
        followingVehicle = true
        cameraLatLng = null
        // Subscriptions are disposed before the drawn shapes and lists are cleared.
        disposeSubscription()

        selectedItem?.let { removePolyline(it); selectedItem = null }

        for (shape in listTwo) {
            removePolyline(shape)
        }

        historyPolyline?.let { removePolyline(it); historyPolyline = null }

        listTwo.clear()
        listOne.clear()
        // alTooltipData and alDummyLatLng must be initialised before this runs, otherwise lateinit
        // throws.
        alTooltipData.clear()
        alDummyLatLng.clear()
        currentLatLng = null
        centerLatLng = null
        markerLatLng = null
        endLatLng = null
        lastIndex = 0
        lastOptionId = 0

        // Geofences are reloaded and the marker restored only when a marker was on the map.
        currentMarker?.let {
            removeMarkerFromMap(it)
            currentMarker = null
            removeGeoShapes()
            fetchGeofences()
            restoreMarker()
        }
    }

    /**
     * Sets the visibility of the toolbar and adjusts the curve visibility.
     */
    private fun setToolbarVisibility(isShowToolbar: Boolean) {
        // The curve is shown exactly when the toolbar is hidden.
        updateCurveVisibility(!isShowToolbar)
    }

    /**
     * Shows or hides the shadow and the curve of the tooltip panel.
     */
    private fun updateCurveVisibility(isShowCurve: Boolean) {
        binding.bsShadow.visibility = if (isShowCurve) View.VISIBLE else View.GONE
        if (isShowCurve) {
            binding.panelCustomizeTooltip.root.background = ContextCompat.getDrawable(this, R.drawable.bg_top_curve)
            // Height 20 shows the curve strip, height 0 collapses it.
            setViewHeight(binding.panelCustomizeTooltip.viewCurve, 20)
        } else {
            setViewHeight(binding.panelCustomizeTooltip.viewCurve, 0)
            binding.panelCustomizeTooltip.root.setBackgroundColor(ContextCompat.getColor(this, R.color.tooltip_background))
        }
    }


    private fun setOverlaysVisibility(arrayList: ArrayList<Any?>, isShow: Boolean) {
        arrayList.forEach {
            if (isShow)setMarkerVisible(it, true)
            else setMarkerVisible(it, false)
        }
    }


    /**
     * Displays the Trip Classification summary bottom sheet.
     */
    private fun showTripClassificationSheet(tooltipBean: TooltipBeanV2?) {
        val sheet = TripClassificationBottomSheet().newInstance(tooltipBean)
         sheet.show(supportFragmentManager, "tripClassificationBottomSheet")

    }

    private fun requestLocationPermission() {
        // The result is delivered to overlayPermissionLauncher's callback.
        overlayPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }






    /**
     * Displays the Trip Classification detail bottom sheet.
     */
    private fun showTripDetailSheet(tripClasiificationDetailItem: TripClasiificationDetailItem?) {
        val detailsSheet = TripClassificationDetailBottomSheet().newInstance(tripClasiificationDetailItem)
         detailsSheet.show(supportFragmentManager, "tripClassificationDetailBottomSheet")

    }
}
