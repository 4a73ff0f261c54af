package welratec.trakzee.main.tooltip

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding
import welratec.trakzee.extension.openMapLocation
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.MqttLiveData
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.reports.addpoi.AddPOIActivity
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.PopUpWindowV2

class SingleVehicleActivityV2 :
    BaseMapActivity<ActivitySingleVehicleV2Binding>(),
    PopUpWindowV2.ClickIntegration,
    MqttHelper.OnConnectionCallback,
    View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener {
    private var cameraLatLng: LatLng? = null
    private var currentMarker: Any? = null
    private var lat = 0.0
    private var lng = 0.0
    private var destinationLatLng: LatLng? = null
    private var selectedTooltip: TooltipBeanV2? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private var lastDataReceivedMillis: Long = 0
    private var vehicleType: String? = null
    private var activeIndex: Int = 0
    private var markerLatLng: LatLng? = null
    private var lastDataReceivedMillisUtc: Long? = null
    private var lastOptionId: Int = 0
    private var totalDistance = 0.0
    private var listOne = arrayListOf<LatLng>()
    private var listTwo = arrayListOf<Any>()
    private var vehicleId = 0
    private var firstIndex: Int = 0
    private var mqttHelper: MqttHelper? = null
    private var differentVehicle = true
    private lateinit var tooltipDataList: ArrayList<TooltipBeanV2>
    private var selectedItem: Any? = null
    private var routePolyline: Any? = null
    private var tooltipBean: TooltipBeanV2? = null
    fun updateTooltipData(tooltipModelList: ArrayList<TooltipBeanV2>, tooltipBean: TooltipBeanV2) {
        try {
            val vehicleData = tooltipBean.vehicleInfo
            vehicleData?.let { vehicle ->
                if (differentVehicle) {
                    resetMapState()
                }
                vehicle.vehicleName?.let {
                    setToolbarTitle(it)
                }
                differentVehicle = true
                // The old marker is removed only when the vehicle id changes. Repeated updates for
                // the same vehicle keep it.
                if (vehicleId != vehicle.vehicleId) {
                    if (currentMarker != null) {
                        currentMarker?.let {
                            removeMarkerFromMap(it)
                        }
                    }
                    vehicleId = vehicle.vehicleId
                }
                if (tooltipModelList.isNotEmpty()) {
                    // The last item's UTC time becomes the latest received time, so the list is
                    // expected in time order.
                    tooltipModelList[tooltipModelList.size - 1].vehicleInfo?.let {
                        lastDataReceivedMillis = it.dataReceivedMillisUtc
                    }
                }
                tooltipDataList.addAll(tooltipModelList)
                if (tooltipModelList.size > 0) {
                    for (tooltip in tooltipModelList) {
                        tooltip.vehicleInfo?.let {
                            listOne.add(it.position)
                            markerLatLng = it.position
                            // Set only when at least one item carries vehicleInfo, so an all-empty
                            // list leaves the previous selection.
                            selectedTooltip = tooltipBean
                        }
                    }
                    activeIndex = tooltipModelList.size - 1
                    cameraLatLng = vehicle.position
                } else
                    activeIndex = 0
                // Always one more than activeIndex. Three items give activeIndex 2 and
                // lastOptionId 3, and an empty list gives 0 and 1.
                lastOptionId = activeIndex + 1
                routePolyline = addPolyLineData(Color.BLUE, 8, listOne)
                // An expanded sheet is collapsed on every update, and any open popup is dismissed.
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                VTSApplication.getInstance().popUpWindowV2?.dismissPopup()
                // An existing marker is replaced by a new one at the latest position, with the
                // camera moved there. With no marker, restoreMarker runs instead.
                val marker = currentMarker
                if (marker != null) {
                    removeMarkerFromMap(marker)
                    val smallMarkerPin = getMarkerHelper().getVehicleMarker(
                        this,
                        getSessionHelper().getMarkerIconType(),
                        vehicle.vehicleType,
                        vehicle.vehicleStatus
                    )
                    // Vehicle types whose icon must not rotate are drawn without the heading angle
                    currentMarker = addMarker(
                        vehicle.position, smallMarkerPin, 0.5f, 0.5f,
                        if (Utility.isNonRotatingVehicle(vehicle.vehicleType)) 0f else vehicle.angle
                    )
                    moveCameraToLatLng(vehicle.position)
                } else restoreMarker()
            }
        } catch (e: Exception) {
            // Any exception, including one from a lateinit field not yet set, is only logged.
            // Fields assigned before the failure keep their new values.
            e.printStackTrace()
        }
    }

    fun getTooltipIndex() = firstIndex

    /**
     * Every overlay held in listTwo is removed first. The path is then drawn on the existing
     * polyline when there is one, and a new polyline is added otherwise.
     */
    fun redrawPolyline() {
        listTwo.forEach {
            removePolyline(it)
        }
        listTwo.clear()
        val polyline = selectedItem
        if (polyline != null) {
            setPolylinePoints(listOne, polyline)
        } else
            selectedItem = addPolyLineData(Color.BLUE, 8, listOne)
    }


    fun getPathPoints() = listOne

    fun getRemovedOverlays() = listTwo

    fun setTooltipIndex(index: Int) {
        firstIndex = index
    }

    override fun getMapLayoutId(): Int {
        return R.id.map
    }
    private var isCameraFollow: Boolean = true
    fun setTooltipEnabled(enabled: Boolean) {
        isCameraFollow = enabled
    }

    /**
     * Returns an offset that tracks the sheet. Below 0.6 expansion it stays at -200. From 0.6 up
     * it runs linearly from -200 at 0.6 to 0 at 1.0, so the two branches meet without a jump. For
     * example, 0.8 gives 0.8 * 500 - 500 = -100.
     */
    fun updateSystemBarsForSheet(bottomSheetExpansion: Float): Float {
        val completelyExpanded = bottomSheetExpansion >= 0.6f

        val insetsController = WindowInsetsControllerCompat(window, binding.root)

        if (!completelyExpanded) {
            insetsController.a(WindowInsetsCompat.Type.e())

            return -200f
        } else {
            insetsController.f(WindowInsetsCompat.Type.e())

            return bottomSheetExpansion * 500f - 500f
        }
    }
    override fun onOptionClick(optionId: Int) {
        // Option ids other than 4 and 5 are ignored.
        when (optionId) {
            4 -> {
                logAnalyticsEvent("tooltip_location_option","tooltip_add_address","2032")
                startActivity(
                    Intent(
                        this,
                        AddPOIActivity::class.java
                    ).putExtra("poiDataIU", "insert")
                        .putExtra("isFromTracking", true)
                        .putExtra("toolTipModel", selectedTooltip?.vehicleInfo)
                )
            }
            5 -> {
                logAnalyticsEvent("tooltip_location_option","tooltip_driver_navigate","2032")
                openMapLocation(this, lat, lng, Utility(this))
            }
        }
    }
    override fun onLiveDataReceived(response: MqttLiveData) {
        tooltipBean?.let {
            // Work on a copy so the current tooltip data is not changed in place
            val updatedTooltip: TooltipBeanV2 = it.copy(
                vehicleInfo = it.vehicleInfo?.copy()
            )
            updatedTooltip.vehicleInfo?.let { info ->
                info.angle = response.angle
                info.lat = response.latlng.lat
                info.lng = response.latlng.lng
                info.speed = response.speed
                info.vehicleStatus = response.status
                info.dataReceivedMillis = response.timeInMillis
                // Both the local and UTC receive times take the same MQTT timestamp.
                info.dataReceivedMillisUtc = response.timeInMillis
                info.location = response.loc
                destinationLatLng = LatLng(response.latlng.lat, response.latlng.lng)
                lastDataReceivedMillisUtc = response.timeInMillis
                // A "Stopped" status, in any letter case, is stored as "stop".
                if (info.vehicleStatus.equals("Stopped", true))
                    info.vehicleStatus = "stop"
            }


            // The updated copy is applied on the UI thread, because this callback may arrive on
            // another thread.
            runOnUiThread {
                copyTooltipFromMqtt(this@SingleVehicleActivityV2,updatedTooltip)
            }
        }

    }

    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem("Single Vehicle Live Tracking")
    }

    override fun onConnectionLost(disconnectByUser: Boolean) {
        // Reconnects only after a drop the user did not start, and only while the network is
        // reachable. Otherwise the client stays disconnected.
        if (!disconnectByUser && NetworkHelper.isInternetAvailable(this)) {
            mqttHelper?.connect()
        }
    }
}
